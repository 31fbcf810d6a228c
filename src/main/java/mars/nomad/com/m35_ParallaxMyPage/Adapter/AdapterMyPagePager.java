/*
 * Supplies the my-page tabs to a view pager. The constructor builds a study-status fragment, a
 * square fragment and an info fragment in that order, and passes the shared page callback to the
 * last two. The pager then reads them back by index through getItem and getCount.
 */
package mars.nomad.com.m35_ParallaxMyPage.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m35_ParallaxMyPage.Fragment.BaseMyPageFragment;
import mars.nomad.com.m35_ParallaxMyPage.Fragment.FragmentMyInfo;
import mars.nomad.com.m35_ParallaxMyPage.Fragment.FragmentMySquare;
import mars.nomad.com.m35_ParallaxMyPage.Fragment.FragmentStudyStatus;
import mars.nomad.com.m35_ParallaxMyPage.FragmentMyPageMain;

public class AdapterMyPagePager extends FragmentStatePagerAdapter {
    /**
     * Holds the tabs in pager order: position 0 is the study status page, 1 is the square page and
     * 2 is the info page.
     */
    List<BaseMyPageFragment> mFragment = new ArrayList<>();

    public AdapterMyPagePager(FragmentManager fm, FragmentMyPageMain.MyPageCallback callback) {
        super(fm);
        // If any newInstance call throws, the error is reported and the list keeps only the
        // fragments added before it, so getCount returns fewer than three.
        try {
            mFragment.add(FragmentStudyStatus.newInstance());
            mFragment.add(FragmentMySquare.newInstance(callback));
            mFragment.add(FragmentMyInfo.newInstance(callback));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt instance on every call instead of creating a new one. The
        // position must be below getCount, or the list throws.
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }
}
