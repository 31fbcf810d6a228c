/*
 * Base for community fragments: each subclass must implement openFilter, and onCreate reads the
 * pager callback stored under the "callback" argument key, as FragmentArtGalleryList.newInstance
 * does.
 */
package mars.nomad.com.m36_ParallaxCommunity.Fragment;

import android.os.Bundle;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.AdapterCommunityPager;

public abstract class BaseCommunityFragment extends BaseFragment {


    public abstract void openFilter();

    protected AdapterCommunityPager.ICommunityCallback mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.mCallback = getArguments().getParcelable("callback");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
