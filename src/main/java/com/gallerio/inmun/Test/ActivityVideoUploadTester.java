/*
 * Provides a manual test screen for the video upload operations of UploadOvpVideoViewModel.
 * Picking a video goes through ImageSelectionPresenter; its result arrives in onActivityResult and
 * is stored as the view model's video path and shown on screen. Four more buttons each call one
 * view model operation (getApiKey, getTokenFromWecando, uploadVideo, uploadToGnb) and report
 * success or the failure text. onCreate must run initView before setEvent, because setEvent
 * attaches listeners to the views and uses the view model and presenter that initView creates.
 */
package com.gallerio.inmun.Test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.gallerio.inmun.R;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.mvvm.ImageSelectionPresenter;
import mars.nomad.com.m30_parallaxcommon.mvvm.UploadOvpVideoViewModel;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

public class ActivityVideoUploadTester extends BaseActivity {

    private Button buttonSelectVideo;
    private TextView textViewVideoPath;
    private Button buttonGetApiKey;
    private TextView textViewApiKey;

    private Button buttonOvpUpload;

    private Button buttonOvpKey;
    private TextView textViewOvpKey;

    private Button buttonGnbFinishApi;


    /**
     * Obtained through ViewModelProviders, so the same instance is returned after a configuration
     * change and any state it holds outlives this activity instance.
     */
    private UploadOvpVideoViewModel mViewModel;
    /**
     * Created fresh in initView, unlike the view model, so it does not survive recreation of the
     * activity.
     */
    private ImageSelectionPresenter mImageSelectionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();

        setStatusBarWrapper();
    }

    @Override
    protected void initView() {
        // If any lookup here throws, the error is only reported and later fields stay null;
        // setEvent would then hit a null button and report that too.
        try {
            setContentView(R.layout.activity_video_upload_tester);

            buttonSelectVideo = findViewById(R.id.buttonSelectVideo);
            textViewVideoPath = findViewById(R.id.textViewVideoPath);
            buttonGetApiKey = findViewById(R.id.buttonGetApiKey);
            textViewApiKey = findViewById(R.id.textViewApiKey);

            buttonOvpUpload = findViewById(R.id.buttonOvpUpload);

            buttonOvpKey = findViewById(R.id.buttonOvpKey);
            textViewOvpKey = findViewById(R.id.textViewOvpKey);

            buttonGnbFinishApi = findViewById(R.id.buttonGnbFinishApi);

            mContext = this;

            // Scoped to this activity, so every call below goes to the same view model instance
            // that holds the selected video path.
            mViewModel = ViewModelProviders.of(this).get(UploadOvpVideoViewModel.class);
            mImageSelectionPresenter = new ImageSelectionPresenter();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            buttonSelectVideo.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The chosen video is not returned here; the picker's result is delivered to
                    // onActivityResult, which stores it.
                    mImageSelectionPresenter.showSelectionDialogMov(getContext(), getActivity(), null);
                }
            }));

            buttonGetApiKey.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The loading indicator started here is stopped in both onSuccess and
                    // onFailed, so either outcome clears it.
                    startLoading();
                    // The result object is ignored; the screen only shows a fixed success text or
                    // the failure message.
                    mViewModel.getApiKey("V", "", "", new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            // Only this success path is wrapped in try, so an exception from
                            // stopLoading or the dialog is reported instead of propagating.
                            try {
                                stopLoading();
                                showSimpleAlertDialog("SUCCESS");
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String fault) {
                            stopLoading();
                            showSimpleAlertDialog(fault);
                        }
                    });
                }
            }));

            buttonOvpKey.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Unlike the other actions, no loading indicator is shown, and success is
                    // written into textViewOvpKey rather than a dialog; the returned object itself
                    // is never displayed.
                    mViewModel.getTokenFromWecando(new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            textViewOvpKey.setText("SUCCESS");
                        }

                        @Override
                        public void onFailed(String fault) {
                            showSimpleAlertDialog(fault);
                        }
                    });
                }
            }));

            buttonOvpUpload.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    startLoading();
                    // Shows the loading indicator for the whole call, then a fixed success text or
                    // the failure message in a dialog.
                    mViewModel.uploadVideo(new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            stopLoading();
                            showSimpleAlertDialog("SUCCESS TO UPLOAD VIDEO");
                        }

                        @Override
                        public void onFailed(String fault) {
                            stopLoading();
                            showSimpleAlertDialog(fault);
                        }
                    });
                }
            }));

            buttonGnbFinishApi.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    startLoading();
                    // Same pattern as the upload button, calling uploadToGnb instead and showing
                    // its own success text.
                    mViewModel.uploadToGnb(new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            stopLoading();
                            showSimpleAlertDialog("SUCCESS TO UPLOAD TO GNB");
                        }

                        @Override
                        public void onFailed(String fault) {
                            stopLoading();
                            showSimpleAlertDialog(fault);
                        }
                    });
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Every result is forwarded to the presenter regardless of requestCode, so any filtering of
     * unrelated results is left to ImageSelectionPresenter; super runs first so BaseActivity also
     * sees it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            mImageSelectionPresenter.onActivityResult(requestCode, resultCode, data, getActivity(), new CommonCallback.SingleObjectCallback<AlbumDataModel>() {
                @Override
                public void onSuccess(AlbumDataModel result) {
                    try {
                        // The path is stored in the view model first and then read back for
                        // display, so the text shows the value the view model actually holds.
                        mViewModel.setVideoPath(result.getFullPath());
                        textViewVideoPath.setText(mViewModel.getVideoPath());
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String fault) {
                    // The presenter's failure text is shown in a dialog and the stored video path
                    // is left unchanged.
                    showSimpleAlertDialog(fault);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
