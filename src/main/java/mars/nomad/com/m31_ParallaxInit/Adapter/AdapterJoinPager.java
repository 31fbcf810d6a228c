/*
 * Serves the sign-up steps as ViewPager pages, all sharing one progress callback for moving back
 * and forward and toggling loading. The first step is left out for an SNS login, so each step's
 * index depends on that flag. For that reason, startQuery and setPageByAge look for their target
 * fragment by type at both possible indices. instantiateItem replaces list entries with the
 * fragments actually attached, so those calls reach live pages.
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

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Fragment.Join.BaseJoinFragment;
import mars.nomad.com.m31_ParallaxInit.Fragment.Join.FragmentJoinProgress1;
import mars.nomad.com.m31_ParallaxInit.Fragment.Join.FragmentJoinProgress2;
import mars.nomad.com.m31_ParallaxInit.Fragment.Join.FragmentJoinProgress3;
import mars.nomad.com.m31_ParallaxInit.Fragment.Join.FragmentJoinProgress4;

public class AdapterJoinPager extends FragmentStatePagerAdapter {
    private List<BaseJoinFragment> mFragmentList = new ArrayList<>();
    private IJoinProgressCallback mProgressCallback;

    public AdapterJoinPager(FragmentManager fm, boolean isSnsLogin, IJoinProgressCallback progressCallback) {
        super(fm);
        try {
            mProgressCallback = progressCallback;

            // With isSnsLogin true, the list is [Progress2, Progress3, Progress4]; otherwise it is
            // [Progress1, Progress2, Progress3, Progress4].
            if(!isSnsLogin) {
                mFragmentList.add(FragmentJoinProgress1.newInstance(progressCallback));
            }

            mFragmentList.add(FragmentJoinProgress2.newInstance(progressCallback));
            mFragmentList.add(FragmentJoinProgress3.newInstance(progressCallback));
            mFragmentList.add(FragmentJoinProgress4.newInstance(progressCallback));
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
        Object fragment = super.instantiateItem(container, position);
        // Replaces the entry with the attached instance, which can differ from the one created
        // here after a state restore.
        mFragmentList.set(position, (BaseJoinFragment) fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void startQuery() {
        try {
            // Example: an SNS login gives 3 pages, so Progress4 sits at index 2. Otherwise index 2
            // holds Progress3 and the check falls through to index 3. The size test keeps get(3)
            // from throwing on a 3-page list.
            if(mFragmentList.get(2) instanceof FragmentJoinProgress4) {
                ((FragmentJoinProgress4) mFragmentList.get(2)).startQuery();
            } else if(mFragmentList.size() > 3 && mFragmentList.get(3) instanceof FragmentJoinProgress4) {
                ((FragmentJoinProgress4) mFragmentList.get(3)).startQuery();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setPageByAge() {
        try {
            // Progress3 sits at index 1 for an SNS login and at index 2 otherwise; the first index
            // that matches is used.
            if(mFragmentList.get(1) instanceof FragmentJoinProgress3) {
                ((FragmentJoinProgress3) mFragmentList.get(1)).setPageByAge();
            } else if(mFragmentList.size() > 2 && mFragmentList.get(2) instanceof FragmentJoinProgress3) {
                ((FragmentJoinProgress3) mFragmentList.get(2)).setPageByAge();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Subclasses implement the prev, next and loading actions. describeContents returns 0 and
     * writeToParcel writes nothing, so a parcelled instance carries no subclass state.
     */
    public static abstract class IJoinProgressCallback implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }

        public abstract void onClickPrev();
        public abstract void onClickNext();
        public abstract void setLoading(boolean isLoading);
    }
}
