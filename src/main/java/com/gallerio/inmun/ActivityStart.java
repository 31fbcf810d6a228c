/*
 * Entry screen that sets the shared storage paths in CommonConstants from the app's private files
 * directory, registers the screen keys through ActivityRegister, then opens ActivityLoading and
 * closes itself without an exit animation.
 */
package com.gallerio.inmun;

import android.os.Bundle;
import android.util.Log;

import mars.nomad.com.m0_commonview.BaseView.BaseApplicationActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m1_common.Value.CommonConstants;

public class ActivityStart extends BaseApplicationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // BASE_DIR must be set first because the other two paths are built from it. For a files
        // dir of /x/files, CAPTURE_PATH becomes /x/files/inmun and CACHE_DIR becomes
        // /x/files/inmunCache.
        CommonConstants.BASE_DIR = getFilesDir().getAbsolutePath();
        CommonConstants.CAPTURE_PATH = CommonConstants.BASE_DIR + "/inmun";
        CommonConstants.CACHE_DIR = CommonConstants.BASE_DIR + "/inmunCache";

        Log.d("LEE", "CommonConstants.BASE_DIR::::ActivityStart::::" + CommonConstants.BASE_DIR);
        Log.d("LEE", "CommonConstants.BASE_DIR::::ActivityStart::::" + CommonConstants.CAPTURE_PATH);
        Log.d("LEE", "CommonConstants.BASE_DIR::::ActivityStart::::" + CommonConstants.CACHE_DIR);

        this.initView();
        this.setEvent();
        // setActivityManager must run before goToNextActivity, because the launch uses the
        // "ActivityLoading" key that register adds.
        this.setActivityManager();
        this.goToNextActivity();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void setActivityManager() {
        try {
            // mMem is assigned a new Object before register runs, and this order is kept.
            ActivityManager.mMem = new Object();
            ActivityRegister.register();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void goToNextActivity() {
        try {
            ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityLoading");
            // finish removes this start screen, so Back from the loading screen does not return to
            // it. overridePendingTransition(0, 0) suppresses the exit animation.
            this.finish();
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
