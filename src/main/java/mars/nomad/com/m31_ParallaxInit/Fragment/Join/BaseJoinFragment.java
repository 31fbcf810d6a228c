/*
 * Base for the join-flow pages: on creation each fragment gets its own JoinViewModel and reads the
 * pager's progress callback from its arguments bundle, so subclasses can use both once their views
 * are built.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.Join;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterJoinPager;
import mars.nomad.com.m31_ParallaxInit.mvvm.JoinViewModel;

public abstract class BaseJoinFragment extends BaseFragment {

    protected JoinViewModel mViewModel;
    protected AdapterJoinPager.IJoinProgressCallback mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // ViewModelProviders.of(this) scopes the view model to this fragment, so each join
            // page holds a separate instance.
            mViewModel = ViewModelProviders.of(this).get(JoinViewModel.class);
            // With no arguments the lookup throws, the catch reports it, and mCallback stays null.
            mCallback = getArguments().getParcelable("mCallback");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
