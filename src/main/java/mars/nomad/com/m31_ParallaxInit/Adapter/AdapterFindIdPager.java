/*
 * Serves the three steps of a find-ID flow as ViewPager pages, creating them up front in a fixed
 * order and giving each the same progress callback. Because the order is fixed, the other methods
 * reach a step by index: the user search result goes to index 1, and index 0 is cleared.
 * instantiateItem keeps the list pointing at the fragments the FragmentManager actually attaches,
 * so those index-based calls reach live pages.
 */
package mars.nomad.com.m31_ParallaxInit.Adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFindIdDataModel;
import mars.nomad.com.m31_ParallaxInit.Fragment.FindId.FragmentFindIdProgress1;
import mars.nomad.com.m31_ParallaxInit.Fragment.FindId.FragmentFindIdProgress2;
import mars.nomad.com.m31_ParallaxInit.Fragment.FindId.FragmentFindIdProgress3;

public class AdapterFindIdPager extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private IFindIdProgressCallback mProgressCallback;

    public AdapterFindIdPager(FragmentManager fm, IFindIdProgressCallback progressCallback) {
        super(fm);
        try {
            mProgressCallback = progressCallback;

            // The add order fixes the page indices at 0, 1 and 2, and setUserSearchResult and
            // clear depend on those indices.
            mFragmentList.add(FragmentFindIdProgress1.newInstance(progressCallback));
            mFragmentList.add(FragmentFindIdProgress2.newInstance(progressCallback));
            mFragmentList.add(FragmentFindIdProgress3.newInstance(progressCallback));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a state restore, FragmentStatePagerAdapter can return a fragment it recreated
        // instead of the one from getItem; storing it keeps index lookups on the attached
        // instance.
        Object item = super.instantiateItem(container, position);
        if (item instanceof BaseFragment) {
            mFragmentList.set(position, (BaseFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Page 1 is cast to FragmentFindIdProgress2. Any exception, such as a failed cast, is caught
     * and reported rather than thrown.
     */
    public void setUserSearchResult(List<PFindIdDataModel> userIdList) {
        try {
            ((FragmentFindIdProgress2) mFragmentList.get(1)).setUserIdList(userIdList);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Page 0 is cast to FragmentFindIdProgress1, with the same catch-and-report handling.
     */
    public void clear() {
        try {
            ((FragmentFindIdProgress1) mFragmentList.get(0)).clear();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Subclasses implement each step's button actions and the loading toggle. describeContents
     * returns 0 and writeToParcel writes nothing, so parcelling records none of the subclass's
     * state.
     */
    public static abstract class IFindIdProgressCallback implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }

        public abstract void onClickFindId(String um_nm, String um_phone);
        public abstract void onClickFindPw();
        public abstract void onClickLogin();
        public abstract void onClickJoin();
        public abstract void onClickDoAgain();
        public abstract void setLoading(boolean isLoading);
    }
}
