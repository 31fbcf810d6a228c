/*
 * Custom view for one recording cell. It shows a background image, loaded with Glide from a path
 * plus the record's name, and start, stop and re-record buttons whose taps go to an
 * IRecordCallback. Start and re-record first ask for confirmation in a two-choice dialog. The host
 * drives the state: setRecording(true) shows the stop button, setRecordPath can mark the record
 * finished and so show the re-record button, and setDuration moves a read-only seek bar.
 * setCallback and setRecordObject must be called before any tap, because the handlers use
 * mCallback and mRecordObject directly and the resulting exceptions are only reported through
 * ErrorController.
 */
package mars.nomad.com.m34_ParallaxLecture.View;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_imageloader.ErrorController.ILErrorController;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.xml.record_;
import mars.nomad.com.m34_ParallaxLecture.R;

public class LayoutCellMyArt extends BaseNsCustomView {

    /**
     * onStartRecording receives the cell's current record object, both for a first recording and
     * for a re-record.
     */
    public interface IRecordCallback {
        void onStartRecording(record_ item);
        void onStopRecording();
    }

    /**
     * Set by setCallback. Every button handler calls it with no null check, so a missing callback
     * ends up as a caught exception.
     */
    private IRecordCallback mCallback;
    private ImageView imageViewMyArtBackground;
    private FrameLayout frameLayoutProgress;
    private SeekBar seekbarProgress;
    private TextView textViewProgress;
    private ImageButton imageButtonStartRecord, imageButtonStopRecord, imageButtonComplete;

    /**
     * Changed only by setRecording. Button taps never update it, so the host must report the
     * recording state back.
     */
    private boolean isRecording = false;
    private record_ mRecordObject;
    /**
     * The path prefix joined with the record name, built in setRecordObject and used as the Glide
     * load model.
     */
    private String mImgFullPath;
    /**
     * Null until setRecordPath is called; a non-null value there marks the record finished.
     */
    private String mRecordPath = null;
    /**
     * Last bitmap delivered by Glide, assigned on the UI thread. It stays null until the first
     * load completes.
     */
    private Bitmap mBitmap;

    public LayoutCellMyArt(Context context) {
        super(context);
        // Views must be looked up before setEvent runs, because setEvent dereferences the buttons
        // and the seek bar.
        initView();
        setEvent();
    }

    public LayoutCellMyArt(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        getAttrs(attrs);
    }

    private void getAttrs(AttributeSet attrs) {

    }

    @Override
    protected void initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated without attaching and is added by addView only after every
            // child reference and the seek bar maximum are set.
            View view = inflater.inflate(R.layout.layout_cell_my_art, this, false);
            imageViewMyArtBackground = view.findViewById(R.id.imageViewMyArtBackground);
            frameLayoutProgress = view.findViewById(R.id.frameLayoutProgress);
            seekbarProgress = view.findViewById(R.id.seekbarProgress);
            textViewProgress = view.findViewById(R.id.textViewProgress);
            imageButtonStartRecord = view.findViewById(R.id.imageButtonStartRecord);
            imageButtonStopRecord = view.findViewById(R.id.imageButtonStopRecord);
            imageButtonComplete = view.findViewById(R.id.imageButtonComplete);

            // Progress is counted in whole seconds, since setDuration divides milliseconds by
            // 1000. A maximum of 30 therefore makes the bar full at 30 seconds.
            seekbarProgress.setMax(30);

            addView(view);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonStartRecord.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The dialog's listener dismisses the dialog and then asks the host to
                        // start recording with the current record object.
                        NsAlertDialog.showTwoChoiceDialog(getContext(), "녹음을 시작하시겠습니까?",
                                "확인", "취소", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        try {
                                            mCallback.onStartRecording(mRecordObject);
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            imageButtonStopRecord.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Stop goes straight to the host with no confirmation. Button visibility
                        // is not changed here; it waits for setRecordPath.
                        mCallback.onStopRecording();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            // The complete button is shown once the record is finished and acts as re-record.
            // After confirmation it calls the same onStartRecording as a first recording, and the
            // dialog text warns that the earlier file is replaced.
            imageButtonComplete.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        NsAlertDialog.showTwoChoiceDialog(getContext(), "다시 녹음하시겠습니까? 재녹음 시, 이전 파일은 사라집니다.",
                                "확인", "취소", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        try {
                                            mCallback.onStartRecording(mRecordObject);
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            // Returning true consumes every touch, so the user cannot drag the bar; only
            // setDuration moves it.
            seekbarProgress.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The loading overload: the other setRecordObject only stores the record, without loading the
     * image or refreshing the buttons.
     */
    public void setRecordObject(final Activity activity, String path, record_ recordObject) {
        try {
            this.mRecordObject = recordObject;
            // With a null record the field is cleared, but the image and buttons keep their
            // previous state.
            if (recordObject != null) {
                // Plain concatenation, so no separator is inserted: "dir/" plus "a.png" gives
                // "dir/a.png".
                mImgFullPath = path + recordObject.getName();
                // Clears whatever Glide previously put on this image view before the new request
                // starts.
                Glide.with(getContext()).clear(imageViewMyArtBackground);
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .dontTransform()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .priority(Priority.HIGH);
                // submit() loads into a background future rather than into the view, so the result
                // arrives only through the listener, which posts it to the UI thread through the
                // activity.
                Glide.with(getContext())
                        .asBitmap()
                        .load(mImgFullPath)
                        .apply(options)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                ILErrorController.showError(e);
                                // Returning false lets the failure continue to the target; the
                                // image view keeps what it showed before.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                try {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                mBitmap = resource;
                                                imageViewMyArtBackground.setImageBitmap(resource);
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    ILErrorController.showError(e);
                                }
                                // Returning true tells Glide the resource has been handled here.
                                return true;
                            }
                        })
                        .submit();
                // Runs right after submit, without waiting for the image, so the buttons reflect
                // the record's finished flag at once.
                setBtnVisibility(false);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setTypeArray(TypedArray a) {

    }

    /**
     * Exactly one button is visible in every branch. With true, only stop is shown. With false,
     * complete is shown if the record is finished, otherwise start. A false call with a null
     * record throws, and the error is caught below.
     */
    private void setBtnVisibility(boolean mode) {
        try {
            if (mode) {
                imageButtonStartRecord.setVisibility(GONE);
                imageButtonStopRecord.setVisibility(VISIBLE);
                imageButtonComplete.setVisibility(GONE);
            } else {
                if (mRecordObject.isFinished()) {
                    imageButtonStartRecord.setVisibility(GONE);
                    imageButtonStopRecord.setVisibility(GONE);
                    imageButtonComplete.setVisibility(VISIBLE);
                } else {
                    imageButtonStartRecord.setVisibility(VISIBLE);
                    imageButtonStopRecord.setVisibility(GONE);
                    imageButtonComplete.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public record_ getRecordObject() {
        return mRecordObject;
    }

    public void setRecordObject(record_ recordObject) {
        this.mRecordObject = recordObject;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setCallback(IRecordCallback callback) {
        this.mCallback = callback;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Only true refreshes the buttons. Passing false leaves the stop button showing until
     * setRecordPath or the loading setRecordObject refreshes them.
     */
    public void setRecording(boolean recording) {
        isRecording = recording;
        if (isRecording) {
            setBtnVisibility(true);
        }
    }

    public String getRecordPath() {
        return mRecordPath;
    }

    /**
     * A non-null path sets the record finished, and the refresh then shows only the complete
     * button. For example, passing the saved file path after a stop swaps stop for re-record. A
     * null path leaves the finished flag as it was. The record object must be set before a
     * non-null path arrives.
     */
    public void setRecordPath(String recordPath) {
        try {
            this.mRecordPath = recordPath;
            if (StringChecker.isStringNotNull(mRecordPath)) {
                mRecordObject.setFinished(true);
            }
            setBtnVisibility(false);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void showOrHideSeekbar(boolean show) {
        try {
            if (show) {
                frameLayoutProgress.setVisibility(VISIBLE);
            } else {
                frameLayoutProgress.setVisibility(GONE);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Milliseconds are truncated to whole seconds, so 12,500 becomes 12: the label reads "0:"
     * followed by the padded 12, and the bar moves to 12 of 30. The minutes part is always 0.
     */
    public void setDuration(long duration) {
        try {
            int dur = (int) (duration / 1000);
            textViewProgress.setText("0:" + StringProcesser.datePadding(dur));
            seekbarProgress.setProgress(dur);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
