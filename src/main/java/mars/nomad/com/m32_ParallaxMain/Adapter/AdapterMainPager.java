/*
 * Backs a FragmentStatePagerAdapter with a list of AMainViewItem entries: page position n returns
 * the fragment of item n, and the page count is the list size.
 */
package mars.nomad.com.m32_ParallaxMain.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import mars.nomad.com.m0_commonview.MainView.AMainViewItem;

public class AdapterMainPager extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so later changes to the caller's list show up in the next getCount and
     * getItem calls.
     */
    private List<AMainViewItem> mModuleList;

    public AdapterMainPager(FragmentManager fm, List<AMainViewItem> mModuleList) {
        super(fm);
        this.mModuleList = mModuleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mModuleList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mModuleList.size();
    }

    public AMainViewItem getDataFromPosition(int position) {
        return mModuleList.get(position);
    }
}
