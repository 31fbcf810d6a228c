/*
 * Supplies four tutorial pages to a ViewPager, all built with the same ITutorialAnimationCallback,
 * and lets the host hide a page or start its animation by position. The page list is built once in
 * a fixed order. instantiateItem then updates it with whatever fragment the FragmentManager
 * attaches, so position-based calls act on the displayed instances. Failures in those calls are
 * caught and reported through ErrorController.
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
import mars.nomad.com.m31_ParallaxInit.Fragment.Tutorial.BaseTutorialFragment;
import mars.nomad.com.m31_ParallaxInit.Fragment.Tutorial.FragmentTutorial1;
import mars.nomad.com.m31_ParallaxInit.Fragment.Tutorial.FragmentTutorial2;
import mars.nomad.com.m31_ParallaxInit.Fragment.Tutorial.FragmentTutorial3;
import mars.nomad.com.m31_ParallaxInit.Fragment.Tutorial.FragmentTutorial4;

public class AdapterTutorialPager extends FragmentStatePagerAdapter {
    private List<BaseTutorialFragment> mFragmentList = new ArrayList<>();

    public AdapterTutorialPager(FragmentManager fm, ITutorialAnimationCallback callback) {
        super(fm);
        try {
            mFragmentList.add(FragmentTutorial1.newInstance(callback));
            mFragmentList.add(FragmentTutorial2.newInstance(callback));
            mFragmentList.add(FragmentTutorial3.newInstance(callback));
            mFragmentList.add(FragmentTutorial4.newInstance(callback));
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
        // After a state restore, the returned fragment can be a recreated one; storing it keeps
        // hide and startAnimation acting on the attached page.
        mFragmentList.set(position, (BaseTutorialFragment) fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Logs the position first, then hides that page. A position outside 0 to 3 throws inside the
     * try and is reported rather than propagated.
     */
    public void hide(int position) {
        try {
            ErrorController.showMessage("HIDE : " + position);
            mFragmentList.get(position).hideView();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Starts the page's own custom animation; out-of-range positions are reported the same way as
     * in hide.
     */
    public void startAnimation(int position) {
        try {
            BaseTutorialFragment fragment = mFragmentList.get(position);
            fragment.startCustomAnimation();

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Subclasses implement onNextBtnAnimation. The Parcelable methods return 0 and write nothing,
     * so a parcelled instance holds no subclass state.
     */
    public static abstract class ITutorialAnimationCallback implements Parcelable {
        public abstract void onNextBtnAnimation();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }
    }
}
