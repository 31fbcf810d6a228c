/*
 * Non-cancelable loading dialog built on the dialog_loading layout that dims the screen behind it.
 * It configures its window in the constructor instead of through setWindow, and it resizes rather
 * than pans when the keyboard appears.
 */
package mars.nomad.com.m0_commonview.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_commonview.R;
import mars.nomad.com.m0_logger.ErrorController;

public class LoadingDialog extends BaseNsDialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                , WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setDimAmount(0.8f);
        // Blocks cancel by the back key and by outside touch; cancelable is set false again in
        // onCreate.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setCancelable(false);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Overrides the non-cancelable setting for the back key: dismiss closes the dialog directly,
     * and no cancel listener is invoked.
     */
    @Override
    public void onBackPressed() {
        this.dismiss();
    }

    protected void initView() {

    }

    protected void setEvent() {

    }
}
