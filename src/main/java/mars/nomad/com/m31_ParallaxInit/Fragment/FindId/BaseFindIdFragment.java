/*
 * Shared base for the find-ID step fragments. onCreate gets a FindIdViewModel scoped to this
 * fragment and reads back the progress callback that each subclass's newInstance stores under the
 * "mCallback" argument key. Subclasses use both fields from handlers that run after onCreate.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.FindId;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterFindIdPager;
import mars.nomad.com.m31_ParallaxInit.mvvm.FindIdViewModel;

public abstract class BaseFindIdFragment extends BaseFragment {
    protected FindIdViewModel mViewModel;
    protected AdapterFindIdPager.IFindIdProgressCallback mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            this.mViewModel = ViewModelProviders.of(this).get(FindIdViewModel.class);
            // If no arguments were set, getArguments() returns null. The exception is then logged
            // by the catch and mCallback stays null, which is why subclasses null-check it before
            // each use.
            this.mCallback = (AdapterFindIdPager.IFindIdProgressCallback) getArguments().getParcelable("mCallback");
        } catch (Exception error) {
            ErrorController.showError(error);
        }
    }


}
