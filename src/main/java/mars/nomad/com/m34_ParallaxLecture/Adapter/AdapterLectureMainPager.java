/*
 * Page adapter serving five FragmentLectureMainCell pages, all created once in the constructor.
 * getItem returns the stored instance for a position, and getCount returns the list size, so the
 * pager always has five pages.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m34_ParallaxLecture.Fragment.FragmentLectureMainCell;

public class AdapterLectureMainPager extends FragmentStatePagerAdapter {

    private List<FragmentLectureMainCell> mFragment = new ArrayList<FragmentLectureMainCell>();

    public AdapterLectureMainPager(FragmentManager fm) {
        super(fm);

        mFragment = new ArrayList<FragmentLectureMainCell>();
        mFragment.add(new FragmentLectureMainCell());
        mFragment.add(new FragmentLectureMainCell());
        mFragment.add(new FragmentLectureMainCell());
        mFragment.add(new FragmentLectureMainCell());
        mFragment.add(new FragmentLectureMainCell());


    }

    @Override
    public Fragment getItem(int position) {

        // Positions outside 0 to 4 throw IndexOutOfBoundsException; every call for the same
        // position returns the same instance.
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

}
