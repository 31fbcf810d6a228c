/*
 * Activity that, on creation, inflates its layout and stores itself as the context, then wires
 * events and sets up the status bar in that order.
 */
package mars.nomad.com.l10_videocreator;

import android.os.Bundle;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;

public class ActivityVideoCreatorTester extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs first so the content view exists before setEvent or the status-bar setup touch it.
        initView();
        setEvent();
        setStatusBarWrapper();
    }



    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_video_creator_tester);
            mContext = this;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

    }
}
