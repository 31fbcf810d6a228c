/*
 * Builds the community pager's three pages and keeps its own list of them, so a tab index can
 * reach the page fragment on screen. The constructor creates the pages with one shared callback.
 * instantiateItem replaces list entries with the fragments the framework actually attaches, and
 * openFilter calls openFilter on the page at a given index.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m36_ParallaxCommunity.Fragment.BaseCommunityFragment;
import mars.nomad.com.m36_ParallaxCommunity.Fragment.FragmentArtGalleryList;
import mars.nomad.com.m36_ParallaxCommunity.Fragment.FragmentDebateList;
import mars.nomad.com.m36_ParallaxCommunity.Fragment.FragmentGroupList2;

public class AdapterCommunityPager extends FragmentStatePagerAdapter
{
    private List<BaseCommunityFragment> mFragmentList;

    private ICommunityCallback mCallback;

    public AdapterCommunityPager(FragmentManager fm, ICommunityCallback callback)
    {
        super(fm);

        // The list is created before the try block so getCount and getItem still work if a page
        // factory throws; the pager then holds only the pages added before the failure.
        mFragmentList = new ArrayList<>();

        try
        {
            mCallback = callback;

            // This order fixes the tab indices that openFilter uses: 0, 1 and 2.
            mFragmentList.add(FragmentArtGalleryList.newInstance(callback));
            mFragmentList.add(FragmentDebateList.newInstance(callback));
            mFragmentList.add(FragmentGroupList2.newInstance(callback));
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    @Override
    public Fragment getItem(int i)
    {
        return mFragmentList.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object fragment = super.instantiateItem(container, position);
        // FragmentStatePagerAdapter can restore a saved fragment without calling getItem, so the
        // entry is replaced to keep openFilter aimed at the live page; the cast expects a
        // BaseCommunityFragment.
        mFragmentList.set(position, (BaseCommunityFragment) fragment);
        return fragment;
    }

    @Override
    public int getCount()
    {
        return mFragmentList.size();
    }

    public void openFilter(int selectedTab)
    {
        try
        {
            BaseCommunityFragment fragment = mFragmentList.get(selectedTab);
            fragment.openFilter();
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    public static abstract class ICommunityCallback implements Parcelable
    {
        public abstract void onUpdateFilter();

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {

        }
    }
}
