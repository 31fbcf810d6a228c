/*
 * Shows a push message from the launching Intent's "msg" extra as an alert dialog and closes the
 * app's task when the user taps its button. onCreate builds the layout, events and status bar
 * first, and calls processPush last so the dialog opens over a ready view.
 */
package com.gallerio.inmun;

import android.content.DialogInterface;
import android.os.Bundle;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;

public class ActivityPush extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.initView();
        this.setEvent();
        this.setStatusBarWrapper();

        this.processPush();

    }


    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_push);
            mContext = this;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

    }


    private void processPush() {
        try {
            // Without a "msg" extra no dialog opens and the screen just shows its layout.
            if (getIntent().hasExtra("msg"))
                this.showSimpleAlertDialog(getIntent().getStringExtra("msg"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finishAffinity closes this screen and the activities beneath it in the
                        // task that share its affinity.
                        finishAffinity();
                    }
                });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
