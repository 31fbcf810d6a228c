/*
 * Wraps a list of strings in a pager with one FragmentHomeMenu1 page per string, in list order.
 * All pages are built up front in the constructor, and getItem and getCount then read that list by
 * position.
 */
package mars.nomad.com.m33_ParallaxHome.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m33_ParallaxHome.Fragment.FragmentHomeMenu1;

public class AdapterMenu1Pager extends FragmentStatePagerAdapter {
    private List<FragmentHomeMenu1> mFragmentList = new ArrayList<>();

    public AdapterMenu1Pager(FragmentManager fm, List<String> dataList) {
        super(fm);
        try {
            // If dataList is null or newInstance throws, the error is only logged. The pager keeps
            // the pages built before the failure, possibly none, so getCount can be 0.
            for(String item : dataList) {
                mFragmentList.add(FragmentHomeMenu1.newInstance(item));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
