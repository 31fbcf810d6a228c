/*
 * Supplies two debate screens to a ViewPager, team status at position 0 and live debate at
 * position 1, both built with the same callback. instantiateItem writes back whatever fragment the
 * base adapter returns, which may be one restored from saved state rather than the one made in the
 * constructor. As a result, reloadUI and reloadItem reach the fragment actually in use.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m36_ParallaxCommunity.Fragment.Debate.BaseDebateFragment;
import mars.nomad.com.m36_ParallaxCommunity.Fragment.Debate.FragmentDebateLiveDebate;
import mars.nomad.com.m36_ParallaxCommunity.Fragment.Debate.FragmentDebateTeamStatus;

public class AdapterDebatePager extends FragmentStatePagerAdapter {
    private List<BaseDebateFragment> mFragment;

    /**
     * Callback shared by both fragments for asking the host to reload everything or a single item
     * on one screen.
     */
    public abstract static class ADebatePagerCallback extends CommonCallback.BasicAdapterPagerCallback {
        public abstract void onReloadAll();
        public abstract void onReloadScreen(int viewType, DebateOpinionDataModel item);
    }

    public AdapterDebatePager(FragmentManager fm, ADebatePagerCallback callback) {
        super(fm);

        mFragment = new ArrayList<>();
        mFragment.add(FragmentDebateTeamStatus.newInstance(callback));
        mFragment.add(FragmentDebateLiveDebate.newInstance(callback));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Without this write-back, after a state restore the list could still point at the
        // constructor's fragments rather than the attached ones, and reloads would miss the
        // visible page.
        mFragment.set(position, (BaseDebateFragment) fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    /**
     * viewType is the page index, 0 or 1; any other value makes get throw, which is logged and
     * ignored.
     */
    public void reloadUI(int viewType) {
        try {
            mFragment.get(viewType).reloadScreen();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Uses the same page index as reloadUI and passes the item to that fragment's reloadItem.
     */
    public void reloadItem(int viewType, DebateOpinionDataModel item) {
        try {
            mFragment.get(viewType).reloadItem(item);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
