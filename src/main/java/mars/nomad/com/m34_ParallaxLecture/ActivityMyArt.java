/*
 * Runs a screen of up to six image cells, each of which can record one voice clip from the
 * microphone, and then merges the clips into a video. The cells report start and stop requests
 * through a callback; the activity keeps a single MediaRecorder and a single Timer for the one
 * cell that is recording. The timer updates that cell's elapsed time and stops the recording at 30
 * seconds. MyArtViewModel supplies the record list, the output paths and the checks that all cells
 * are done. It also builds the video, after which the confirm screen opens. Back, the more button
 * and the exit button all go through a finish overlay that leads to the lecture movie screen or
 * closes.
 */
package mars.nomad.com.m34_ParallaxLecture;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.Http.xml.record_;
import mars.nomad.com.m30_parallaxcommon.mvvm.UploadOvpVideoViewModel;
import mars.nomad.com.m34_ParallaxLecture.View.LayoutCellMyArt;
import mars.nomad.com.m34_ParallaxLecture.mvvm.MyArtViewModel;

/**
 * One screen holding six recording cells; only one cell may record at a time, enforced through the
 * view model check in the cell callback.
 */
public class ActivityMyArt extends BaseActivity {

    /**
     * The six cells are bound in initView and also kept, in this order, in mLayoutList.
     */
    private LayoutCellMyArt layoutCellMyArt1;
    private LayoutCellMyArt layoutCellMyArt2;
    private LayoutCellMyArt layoutCellMyArt3;
    private LayoutCellMyArt layoutCellMyArt4;
    private LayoutCellMyArt layoutCellMyArt5;
    private LayoutCellMyArt layoutCellMyArt6;

    private ImageButton imageButtonMore;
    private ImageButton imageButtonSave;

    private LinearLayout linearLayoutBottom;

    private FrameLayout frameLayoutFinishView;
    private ImageView imageViewMovie;
    private ImageView imageViewAbstract;
    private ImageView imageViewExit;

    private RelativeLayout relativeLayoutLoading;

    /**
     * Activity-scoped view model; it is given this activity in initView and holds the lecture
     * data, record list and output paths used throughout.
     */
    private MyArtViewModel mViewModel;
    private UploadOvpVideoViewModel mOvpViewModel;

    /**
     * Cells in layout order 1 to 6; loadData relies on this order to match record i to cell i, and
     * the view model checks take the whole list.
     */
    private List<LayoutCellMyArt> mLayoutList = new ArrayList<>();

    /**
     * Null whenever no recording timer runs; startTimer replaces it and stopTimer cancels it and
     * sets it back to null.
     */
    private Timer mTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before setEvent, since setEvent walks mLayoutList and attaches
        // listeners to the views initView looks up.
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setDarkStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(mars.nomad.com.m0_commonview.R.color.colorBlack);
        // getData hands the intent to the view model before loadData asks it to load; a failed
        // getData shows a closing dialog, but loadData still runs after it.
        getData();
        loadData();

        // Keeps the display awake for the whole visit, so the screen cannot sleep during a
        // recording.
        keepScreenOn(true);
    }

    /**
     * Set by startRecording and set back to null by stopRecording, or by startRecording on failure.
     */
    private MediaRecorder mRecorder;

    @Override
    protected void initView() {
        try {
            // The content view must be set before any findViewById call, or every lookup returns
            // null.
            setContentView(R.layout.activity_my_art);
            layoutCellMyArt1 = findViewById(R.id.layoutCellMyArt1);
            layoutCellMyArt2 = findViewById(R.id.layoutCellMyArt2);
            layoutCellMyArt3 = findViewById(R.id.layoutCellMyArt3);
            layoutCellMyArt4 = findViewById(R.id.layoutCellMyArt4);
            layoutCellMyArt5 = findViewById(R.id.layoutCellMyArt5);
            layoutCellMyArt6 = findViewById(R.id.layoutCellMyArt6);
            imageButtonMore = findViewById(R.id.imageButtonMore);

            imageButtonSave = findViewById(R.id.imageButtonSave);
            linearLayoutBottom = findViewById(R.id.linearLayoutBottom);
            frameLayoutFinishView = findViewById(R.id.frameLayoutFinishView);

            imageViewMovie = findViewById(R.id.imageViewMovie);
            imageViewAbstract = findViewById(R.id.imageViewAbstract);
            imageViewExit = findViewById(R.id.imageViewExit);
            relativeLayoutLoading = findViewById(R.id.relativeLayoutLoading);

            // mContext is set here, after the view lookups, so anything in BaseActivity that needs
            // it is usable from setEvent on.
            mContext = this;



            // ViewModelProviders.of(this) scopes both view models to this activity, so the same
            // instances come back for the life of the screen.
            mViewModel = (MyArtViewModel) ViewModelProviders.of(this).get(MyArtViewModel.class);
            mViewModel.setActivity(this);

            mOvpViewModel = (UploadOvpVideoViewModel) ViewModelProviders.of(this).get(UploadOvpVideoViewModel.class);

            // Added in layout order; changing this order changes which record each cell shows in
            // loadData.
            mLayoutList.add(layoutCellMyArt1);
            mLayoutList.add(layoutCellMyArt2);
            mLayoutList.add(layoutCellMyArt3);
            mLayoutList.add(layoutCellMyArt4);
            mLayoutList.add(layoutCellMyArt5);
            mLayoutList.add(layoutCellMyArt6);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {

            // Every cell gets its own callback that closes over that cell, so start and stop
            // always act on the cell that raised them.
            for (final LayoutCellMyArt layoutCellMyArt : mLayoutList) {
                layoutCellMyArt.setCallback(new LayoutCellMyArt.IRecordCallback() {
                    @Override
                    public void onStartRecording(final record_ record) {
                        // A new recording begins only when the view model reports that no cell in
                        // the list is recording; otherwise a toast is shown and nothing changes.
                        if (!mViewModel.isRecording(mLayoutList)) {
                            // Clears any earlier clip path for this cell before it is marked
                            // recording, so a new take replaces the old one.
                            layoutCellMyArt.setRecordPath(null);
                            layoutCellMyArt.setRecording(true);
                            layoutCellMyArt.showOrHideSeekbar(true);
                            // The timer starts before the recorder; if startRecording fails, its
                            // catch block stops this timer again.
                            startTimer(layoutCellMyArt);
                            startRecording();
                            // startRecording leaves mRecorder null when any step fails, so this
                            // resets the cell to its idle look.
                            if (mRecorder == null) {
                                layoutCellMyArt.setRecording(false);
                                layoutCellMyArt.setRecordPath(null);
                                layoutCellMyArt.showOrHideSeekbar(false);
                            }
                        } else {
                            ErrorController.showToast(getContext(), "이미 녹음 중인 이미지가 있습니다.");
                        }
                    }

                    @Override
                    public void onStopRecording() {
                        try {
                            stopRecording(layoutCellMyArt);
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                });
            }

            // The more button only shows the finish overlay; tapping the overlay itself hides it
            // again.
            imageButtonMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    frameLayoutFinishView.setVisibility(View.VISIBLE);
                }
            }));

            frameLayoutFinishView.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    frameLayoutFinishView.setVisibility(View.GONE);
                }
            }));

            imageViewMovie.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The movie button passes 0 and the abstract button passes 1 as the fourth
                        // argument; both then close this screen.
                        ActivityManagerParallax.goActivityLectureMovie(getActivity(),
                                null,
                                mViewModel.getLectureWrapper(),
                                0,
                                false);
                        finish();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            imageViewAbstract.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        ActivityManagerParallax.goActivityLectureMovie(getActivity(),
                                null,
                                mViewModel.getLectureWrapper(),
                                1,
                                false);
                        finish();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            imageViewExit.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Asks for confirmation first; the listener passed here dismisses the dialog
                    // and closes the screen.
                    NsAlertDialog.showTwoChoiceDialog(getContext(),
                            "종료하시겠습니까?",
                            "종료",
                            "취소",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                }
            }));

            imageButtonSave.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Saving is ignored while any cell is still recording, and refused with an
                        // alert until the view model reports every cell complete.
                        if (mViewModel.isRecording(mLayoutList)) return;
                        if (!mViewModel.isRecordingComplete(mLayoutList)) {
                            showSimpleAlertDialog("녹음을 완료하지 않은 이미지가 있습니다. 녹음을 완료해주세요.");
                            return;
                        }

                        NsAlertDialog.showTwoChoiceDialog(getContext(),
                                "녹음을 저장하시겠습니까?",
                                "확인",
                                "취소",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        try {
                                            // The loading overlay is shown before saveAsVideo
                                            // starts; the onFailed and onStartLoading callbacks
                                            // control it from then on.
                                            startLoading(relativeLayoutLoading);
                                            mViewModel.saveAsVideo(getContext(), mLayoutList, new MyArtViewModel.CreateVideoCallback() {
                                                @Override
                                                public void onSuccess(final String filePath) {
                                                    try {
                                                        // Each saveAsVideo callback goes through
                                                        // runOnUiThread so views are touched on the main
                                                        // thread whichever thread the view model calls from.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    // The confirm screen gets the chapter's reg_seq, the
                                                                    // target chapter number and the path of the built
                                                                    // video.
                                                                    ActivityManagerParallax.goActivityMyArtConfirm(getActivity()
                                                                            , mViewModel.getLectureWrapper().getChapterInfo().getReg_seq()
                                                                            , mViewModel.getLectureWrapper().getTargetChapter().getNum()
                                                                            , filePath);
                                                                } catch (Exception e) {
                                                                    ErrorController.showError(e);
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        ErrorController.showError(e);
                                                    }
                                                }

                                                @Override
                                                public void onFailed(final String fault) {
                                                    try {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    stopLoading(relativeLayoutLoading);
                                                                    showSimpleAlertDialog(fault);
                                                                } catch (Exception e) {
                                                                    ErrorController.showError(e);
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        ErrorController.showError(e);
                                                    }
                                                }

                                                @Override
                                                public void onStartLoading(final boolean isStart) {
                                                    try {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    if (isStart) {
                                                                        startLoading(relativeLayoutLoading);
                                                                    } else {
                                                                        stopLoading(relativeLayoutLoading);
                                                                    }
                                                                } catch (Exception e) {
                                                                    ErrorController.showError(e);
                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        ErrorController.showError(e);
                                                    }
                                                }
                                            });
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
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Stops the current recording and stores its path on the given cell; it does nothing when
     * mRecorder is already null, so repeated calls are harmless. One example is a timer tick that
     * was queued before stopTimer ran.
     */
    private void stopRecording(final LayoutCellMyArt layoutCellMyArt) {
        try {
            if (mRecorder != null) {
                // mRecorder is copied and cleared at once, so a second stop or a new start sees no
                // active recorder while the delayed stop is still pending.
                final MediaRecorder recorder = mRecorder;
                mRecorder = null;
                try {
                    // The real stop runs 500 ms later on the main thread, so the recorder keeps
                    // capturing for another half second after the cell is marked done.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // MediaRecorder.stop throws a RuntimeException when nothing usable
                                // was recorded; the catch logs it and the finally still releases
                                // the recorder.
                                recorder.stop();
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            } finally {
                                recorder.release();
                            }
                        }
                    }, 500);

                } catch (Exception e) {
                    ErrorController.showError(e);
                    // If posting the delayed stop fails, the recorder is released right away so
                    // its resources are not held.
                    recorder.release();
                }
                stopTimer();
                layoutCellMyArt.setRecording(false);
                // The path comes from the view model before clearRecordOutputPath clears it, so
                // this order must stay.
                layoutCellMyArt.setRecordPath(mViewModel.getRecordedAudioPath());
                layoutCellMyArt.showOrHideSeekbar(false);
                mViewModel.clearRecordOutputPath();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Ticks every 100 ms on the Timer's own thread and moves the work to the main thread, where
     * the cell's views and stopRecording can be used.
     */
    private void startTimer(final LayoutCellMyArt layoutCellMyArt) {
        try {
            // The start time is taken once and captured by the task, so each tick measures from
            // the same moment.
            final long current = System.currentTimeMillis();
            // Cancels any earlier timer so only one is ever running.
            stopTimer();
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    long duration = System.currentTimeMillis() - current;
                                    // At 30,000 ms or more the recording ends on its own. Before
                                    // that the cell shows the time so far; for example, 12,300 ms
                                    // after start it is given 12300.
                                    if (duration >= 30000) {
                                        stopRecording(layoutCellMyArt);
                                    } else {
                                        layoutCellMyArt.setDuration(duration);
                                    }
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }, 0, 100);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Creates and starts the shared recorder, writing MPEG-4 with AAC audio to a new path that the
     * view model makes for it.
     */
    private void startRecording() {
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, then prepare, then start; any other order throws IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mViewModel.createAndGetOutputPath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // On any failure the half-built recorder is released and nulled, which is the case the
            // onStartRecording caller checks for, and the timer started for it is stopped.
            ErrorController.showError(e);
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
            stopTimer();
        }
    }

    private int getMinSupportedSampleRate() {
        int[] sampleRates = new int[] {
                8000,
                11025,
                16000,
                22050,
                32000,
                37800,
                44056,
                44100,
                47250,
                48000,
                50000,
                50400,
                88200,
                96000,
                176400,
                192000,
                352800,
                2822400,
                5644800
        };

        for (int index = sampleRates.length - 1; index >= 0; --index) {
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRates[index],
                                                             AudioFormat.CHANNEL_IN_DEFAULT,
                                                             AudioFormat.ENCODING_DEFAULT);
            if (minBufferSize != AudioRecord.ERROR &&
                minBufferSize != AudioRecord.ERROR_BAD_VALUE &&
                minBufferSize > 0) {
                return sampleRates[index];
            }
        }

        return -1;
    }

    /**
     * Asks the view model to read the intent; when it reports failure, a dialog is shown whose
     * button closes the screen.
     */
    private void getData() {
        try {
            if (!mViewModel.getData(getIntent())) {
                showSimpleAlertDialog("My Art 정보를 가져오지 못했습니다", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadData() {
        try {
            // On success, record i fills cell i for the first six records; cells with no record
            // become INVISIBLE, which keeps their space in the layout.
            mViewModel.loadData(getContext(), new CommonCallback.DoubleObjectCallback<List<record_>, Integer>() {
                @Override
                public void onSuccess(List<record_> recordList, Integer categorySeq) {
                    try {
                        for (int i = 0; i < 6; i++) {
                            if (i < recordList.size()) {
                                mLayoutList.get(i).setRecordObject(getActivity(), mViewModel.getBaseUrl(), recordList.get(i));
                            } else {
                                mLayoutList.get(i).setVisibility(View.INVISIBLE);
                            }
                        }
                        // With three or fewer records the bottom layout is removed. For example,
                        // with 2 records cells 1 and 2 are filled, cells 3 to 6 are invisible and
                        // linearLayoutBottom is GONE.
                        if (recordList.size() <= 3) {
                            linearLayoutBottom.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String fault) {
                    // A load failure shows the message, and dismissing it closes the screen.
                    showSimpleAlertDialog(fault, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Used by startTimer, startRecording's failure path, stopRecording and onDestroy; the null
     * check makes extra calls harmless.
     */
    private void stopTimer() {
        try {
            if (mTimer != null) {
                // cancel stops future ticks and purge drops the cancelled task from the timer's
                // queue.
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Back shows the finish view instead of closing; its exit button closes the screen. The
     * abstract button appears only when getAbstract_yn equals "Y", ignoring case.
     */
    @Override
    public void onBackPressed() {
        try {
            // Hidden first so that, if reading the chapter's abstract flag throws, the button
            // stays hidden.
            imageViewAbstract.setVisibility(View.GONE);

            try {
                if (mViewModel.getLectureWrapper().getChapterInfo().getAbstract_yn().equalsIgnoreCase("Y")) {
                    imageViewAbstract.setVisibility(View.VISIBLE);
                } else {
                    imageViewAbstract.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            // super.onBackPressed is not called, so the back key never closes the screen directly.
            frameLayoutFinishView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped first so no tick can call stopRecording after the screen is gone.
        stopTimer();

        try {
            // A recording still running at destroy is stopped and released here directly, without
            // stopRecording's 500 ms delay.
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result for this request code closes this screen as well.
        if (requestCode == 19523) {
            if (resultCode == RESULT_OK) {
                try {
                    finish();
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
            }
        }
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on this window; onCreate calls it with true.
     */
    private void keepScreenOn(boolean isOn) {
        try {
            if (isOn) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
