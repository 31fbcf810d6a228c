/*
 * Abstract base for debate fragments that restores a pager callback from the fragment arguments in
 * onCreate and makes subclasses supply two reload operations, one for a single opinion and one for
 * the whole screen.
 */
package mars.nomad.com.m36_ParallaxCommunity.Fragment.Debate;

import android.os.Bundle;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterDebatePager;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate.DebateDetailViewModel;

public abstract class BaseDebateFragment extends BaseFragment {

    protected AdapterDebatePager.ADebatePagerCallback mCallback;
    protected DebateDetailViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // A missing key yields null, while null arguments throw; that exception is reported
            // and mCallback stays null, so subclasses must tolerate a null callback.
            mCallback = getArguments().getParcelable("callback");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public abstract void reloadItem(DebateOpinionDataModel data);
    public abstract void reloadScreen();
}
