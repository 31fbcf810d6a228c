/*
 * Plays a lecture video from a URL on a TextureView with MediaPlayer, keeps a timeline of chapter
 * items ("direction") synced to playback, and saves viewing progress through LectureMovieViewModel
 * before leaving. onCreate builds the views and listeners, reads the intent into the view model,
 * then loadMovie asks the view model for the path, chapter list and finish-screen options;
 * initMediaPlayer then prepares the player asynchronously. Every jump (prev, next, chapter tap,
 * seekbar drag) pauses and seeks, and onSeekComplete resumes playback and the UI timer. On errors
 * the player is rebuilt up to five times, resuming at the saved stop point. Back or natural
 * completion shows a finish screen or saves progress and returns the view model's wrapper as the
 * result.
 */
package mars.nomad.com.m34_ParallaxLecture;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback.SingleActionCallback;
import com.nomad.mars.l5_commoncallback.CommonCallback.SingleObjectActionCallback;
import com.nomad.mars.l5_commoncallback.CommonCallback.SingleObjectCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractOnSeekBarChangeListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_commonview.View.ViewGroup.RelativeLayoutLoading;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.Http.xml.direction;
import mars.nomad.com.m34_ParallaxLecture.Adapter.AdapterDirection;
import mars.nomad.com.m34_ParallaxLecture.mvvm.LectureMovieViewModel;

/**
 * 강의 동영상화면
 */
public class ActivityLectureMovie extends BaseActivity {
    //region > member object
    private MediaPlayer mMediaPlayer = null;
    /**
     * Set by the completion listener and reset by each initMediaPlayer; passed to saveProgress and
     * the isFinished checks so a fully played video counts as finished whatever its last position.
     */
    private boolean isComplete = false;
    private LectureMovieViewModel mViewModel;

    private ImageButton imageButtonClose, imageButtonInfo;
    private TextView textViewTitle;
    private RecyclerView recyclerViewDirection;
    private AdapterDirection mAdapterDirection;
    private ImageButton imageButtonPlay, imageButtonPrev, imageButtonNext, imageButtonCloseInfo;
    private FrameLayout frameLayoutOverlay, frameLayoutLoading, frameLayoutFinishView, frameLayoutInfo;
    private ImageView imageViewAbstract, imageViewExit, imageViewMyArt, imageViewMovie;
    private SeekBar seekbarDuration;
    private TextView textViewCurrentDuration, textViewMaxDuration, textViewInfo;
    /**
     * Repeating 200 ms timer that refreshes the seekbar, time text and chapter highlight; it
     * exists only while playback is running and is replaced by startTimer and cleared by
     * stopTimer.
     */
    private Timer mTimer = null;
    private FrameLayout frameLayoutRoot;
    private RelativeLayoutLoading relativeLayoutLoading;

    private TextureView surfaceView;

    /**
     * False until the first onPrepared after loadMovie; restart sets it true so a rebuilt player
     * takes the resume branch in onPrepared instead of the first-start setup. onBackPressed also
     * finishes at once while it is false.
     */
    private boolean isStarted = false;   //첫시작 체크변수

    /**
     * Hides the control overlay; posted 3000 ms after the overlay is shown or touched, and removed
     * again by keepOverlayAlive or a direct tap on the overlay.
     */
    private Runnable mFadeOutAndHideRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                fadeoutAndHide(getContext(), frameLayoutOverlay);
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    };
    /**
     * Bound to the main looper because the posted runnable animates views.
     */
    private Handler mFadeOutAndHideHandler = new Handler(Looper.getMainLooper());
    //endregion < member object

    //region > Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-status-bar call is made before super.onCreate, and again in onResume so the
        // window flags come back after returning to the screen.
        setNoStatusBar2(getActivity());
        super.onCreate(savedInstanceState);

        // Order matters: views must exist before listeners are attached, and getData must fill the
        // view model before loadMovie asks it for movie data.
        initView();
        setEvent();
        getData();
        keepScreenOn(true);
        // Runs even when getData has found invalid data; in that case the alert dialog finishes
        // the activity.
        loadMovie();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            setNoStatusBar2(getActivity());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Only a playing player is paused; the position is stored as the stop point, which
            // onPrepared's resume branch seeks to if the player is later rebuilt.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mViewModel.setStopPoint(mMediaPlayer.getCurrentPosition());
                imageButtonPlay.setSelected(false);
                mMediaPlayer.pause();
                stopTimer();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pending retries are cancelled first so a delayed RestartRunnable cannot build a new
            // player after the activity is gone.
            if (mRestartRunnable != null) {
                mRestartHandler.removeCallbacks(mRestartRunnable);
                mRestartRunnable = null;
            }
            if (mMediaPlayer != null) {
                // stop can throw IllegalStateException when the player was never prepared; it is
                // caught separately so release still runs.
                try {
                    mMediaPlayer.stop();
                } catch (IllegalStateException e) {
                    ErrorController.showError(e);
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            // The Surface wraps the TextureView's SurfaceTexture and is released here, after the
            // player that renders into it.
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            stopTimer();
            keepScreenOn(false);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    //endregion < Lifecycle

    //region > Initialize
    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_lecture_movie);
            surfaceView = findViewById(R.id.surfaceView);
            frameLayoutOverlay = findViewById(R.id.frameLayoutOverlay);
            imageButtonClose = findViewById(R.id.imageButtonClose);
            imageButtonInfo = findViewById(R.id.imageButtonInfo);
            textViewTitle = findViewById(R.id.textViewTitle);
            recyclerViewDirection = findViewById(R.id.recyclerViewDirection);
            textViewCurrentDuration = findViewById(R.id.textViewCurrentDuration);
            seekbarDuration = findViewById(R.id.seekbarDuration);
            textViewMaxDuration = findViewById(R.id.textViewMaxDuration);
            imageButtonPrev = findViewById(R.id.imageButtonPrev);
            imageButtonPlay = findViewById(R.id.imageButtonPlay);
            imageButtonNext = findViewById(R.id.imageButtonNext);

            frameLayoutRoot = findViewById(R.id.frameLayoutRoot);

            frameLayoutLoading = findViewById(R.id.frameLayoutLoading);

            frameLayoutFinishView = findViewById(R.id.frameLayoutFinishView);
            imageViewAbstract = findViewById(R.id.imageViewAbstract);
            imageViewMyArt = findViewById(R.id.imageViewMyArt);
            imageViewExit = findViewById(R.id.imageViewExit);
            imageViewMovie = findViewById(R.id.imageViewMovie);
            relativeLayoutLoading = findViewById(R.id.relativeLayoutLoading);

            imageButtonCloseInfo = findViewById(R.id.imageButtonCloseInfo);
            textViewInfo = findViewById(R.id.textViewInfo);
            frameLayoutInfo = findViewById(R.id.frameLayoutInfo);
            // The view model is scoped to this activity, so it survives configuration changes
            // while the views are rebuilt.
            mContext = this;
            mViewModel = ViewModelProviders.of(this).get(LectureMovieViewModel.class);


            // Horizontal strip of chapter items under the controls.
            recyclerViewDirection.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            disableRecyclerViewFlickering(recyclerViewDirection);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // SingleClickListener wraps every click action here; close behaves exactly like the
            // back key.
            imageButtonClose.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            // Tapping the finish screen dismisses it and resumes playback from where it was paused
            // by onBackPressed.
            frameLayoutFinishView.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        frameLayoutFinishView.setVisibility(View.GONE);
                        if (mMediaPlayer != null) {
                            imageButtonPlay.setSelected(true);
                            startTimer();
                            mMediaPlayer.start();
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));


            recyclerViewDirection.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the first item gets a 42 dp left inset, which indents the start of the
                    // strip without spacing the other items.
                    int position = parent.getChildViewHolder(view).getAdapterPosition();
                    if (position == 0) {
                        outRect.left = SizeUtil.getDpToPixel(getContext(), 42);
                    }
                }
            });


            // Summary button: progress is saved first, then the same screen reloads with type 1
            // from the beginning (continue off), with the loading cover shown until the new player
            // is prepared.
            imageViewAbstract.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        finishLectureMovie(new SingleObjectActionCallback<Boolean>() {
                            @Override
                            public void onAction(Boolean result) {
                                frameLayoutLoading.setVisibility(View.VISIBLE);
                                frameLayoutFinishView.setVisibility(View.GONE);
                                // Type 1 and type 0 select which movie getMovieData returns on the
                                // next loadMovie; the movie button below uses type 0.
                                mViewModel.setType(1);
                                mViewModel.setContinue(false);
                                loadMovie();
                            }
                        });


                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));


            // Full-movie button: same flow as the summary button but with type 0.
            imageViewMovie.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        finishLectureMovie(new SingleObjectActionCallback<Boolean>() {
                            @Override
                            public void onAction(Boolean result) {
                                frameLayoutLoading.setVisibility(View.VISIBLE);
                                frameLayoutFinishView.setVisibility(View.GONE);
                                mViewModel.setType(0);
                                mViewModel.setContinue(false);
                                loadMovie();
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            imageViewMyArt.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    finishLectureMovie(new SingleObjectActionCallback<Boolean>() {
                        @Override
                        public void onAction(Boolean result) {
                            // Opens the art screen and also finishes this one with RESULT_OK
                            // carrying the wrapper, so the caller receives the updated progress.
                            ActivityManagerParallax.goActivityMyArt(getActivity(), mViewModel.getLectureWrapper());

                            Intent intent = new Intent();
                            intent.putExtra("wrapper", mViewModel.getLectureWrapper());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });

                }
            }));

            // Exit asks for confirmation first; only after the user confirms is progress saved and
            // the result returned.
            imageViewExit.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    NsAlertDialog.showTwoChoiceDialog(getContext(), "현재 화면에서 나가시겠습니까?", "나가기", "취소",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finishLectureMovie(new SingleObjectActionCallback<Boolean>() {
                                        @Override
                                        public void onAction(Boolean result) {
                                            Intent intent = new Intent();
                                            intent.putExtra("wrapper", mViewModel.getLectureWrapper());
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    });
                                }
                            });
                }
            }));


            // Any touch on the chapter strip restarts the 3 s auto-hide; returning false lets the
            // RecyclerView still scroll and handle clicks.
            recyclerViewDirection.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        keepOverlayAlive();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                    return false;
                }
            });

            // Tapping the video area shows the overlay and schedules it to hide after 3 s.
            frameLayoutRoot.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        fadeInAndShow(getContext(), frameLayoutOverlay);
                        mFadeOutAndHideHandler.postDelayed(mFadeOutAndHideRunnable, 3000);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));


            // Tapping the overlay itself cancels the pending hide and hides it immediately, so the
            // root and overlay toggle the controls.
            frameLayoutOverlay.setOnClickListener((new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    mFadeOutAndHideHandler.removeCallbacks(mFadeOutAndHideRunnable);
                    fadeoutAndHide(getContext(), frameLayoutOverlay);
                }
            })));

            // Closing the chapter info panel resumes playback that the info button paused.
            imageButtonCloseInfo.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if (frameLayoutInfo.getVisibility() == View.VISIBLE) {
                            fadeoutAndHide(getContext(), frameLayoutInfo);
                        }

                        if (mMediaPlayer != null) {
                            imageButtonPlay.setSelected(true);
                            startTimer();
                            mMediaPlayer.start();
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            imageButtonPlay.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The selected state of the play button is the playing state: selected
                        // means playing. The state only flips when the player call actually
                        // happens, so a null player leaves the button unchanged.
                        boolean isOn = !imageButtonPlay.isSelected();
                        if (isOn) {
                            if (mMediaPlayer != null) {
                                mMediaPlayer.start();
                                startTimer();
                                imageButtonPlay.setSelected(isOn);
                            }
                        } else {
                            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                                mMediaPlayer.pause();
                                stopTimer();
                                imageButtonPlay.setSelected(isOn);
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            imageButtonPrev.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // isUserActionEnabled gates all seeking controls: prev, next, chapter taps
                        // and seekbar drags.
                        if (mViewModel.isUserActionEnabled() == false || mMediaPlayer == null) {
                            return;
                        }

                        keepOverlayAlive();

                        if (mAdapterDirection == null) {
                            return;
                        }

                        if (mAdapterDirection.getItemCount() <= 0) {
                            return;
                        }

                        // getPrev is expected to return null when there is no earlier chapter; the
                        // else branch then rewinds to 0 ms.
                        direction item = mAdapterDirection.getPrev();

                        if (item != null) {
                            mMediaPlayer.pause();
                            // Chapter start is in seconds; seeking lands one second past it, e.g.
                            // getSec() 30 seeks to 31000 ms. Playback resumes in onSeekComplete.
                            mMediaPlayer.seekTo((item.getSec() + 1) * 1000);
                        } else {
                            mMediaPlayer.pause();
                            mMediaPlayer.seekTo(0);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            // Same gates as prev, but when getNext returns null nothing happens, so playback
            // continues.
            imageButtonNext.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if (mViewModel.isUserActionEnabled() == false || mMediaPlayer == null) {
                            return;
                        }

                        keepOverlayAlive();

                        if (mAdapterDirection == null) {
                            return;
                        }

                        if (mAdapterDirection.getItemCount() <= 0) {
                            return;
                        }

                        direction item = mAdapterDirection.getNext();
                        if (item != null) {
                            mMediaPlayer.pause();
                            mMediaPlayer.seekTo((item.getSec() + 1) * 1000);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            // The seekbar works in whole seconds because setOverlay sets its max to duration /
            // 1000.
            seekbarDuration.setOnSeekBarChangeListener(new AbstractOnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // The timer's own setProgress calls arrive with fromUser false and are
                        // ignored, so only user drags seek.
                        if (fromUser == false) {
                            return;
                        }

                        if (mMediaPlayer == null) {
                            return;
                        }

                        stopTimer();
                        mMediaPlayer.pause();
                        // Progress 75 seeks to 75000 ms; the timer is stopped so it does not move
                        // the thumb during the seek, and onSeekComplete starts it again.
                        mMediaPlayer.seekTo(progress * 1000);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            seekbarDuration.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean result = false;
                    try {
                        // Returning true consumes the touch, so while user actions are disabled
                        // the thumb cannot be dragged at all.
                        result = (mViewModel.isUserActionEnabled() == false);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    return result;
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    private void getData() {
        try {
            boolean isValid = mViewModel.getData(getIntent());
            // getData parses the launching intent into the view model and returns false when the
            // required data is missing; the activity then closes after the alert.
            if (isValid == false) {
                showSimpleAlertDialog("데이터를 받아오지 못했습니다", new DialogInterface.OnClickListener() {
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

    private void loadMovie() {
        try {
            // Reset so the next onPrepared runs the first-start setup (overlay, loading cover,
            // optional continue seek).
            isStarted = false;
            mViewModel.getMovieData(new LectureMovieViewModel.IMovieCallback() {
                @Override
                public void onLoadMovieInfo(String fullPath, String title) {
                    try {
                        textViewTitle.setText(title);
                        // The Surface is kept from an earlier load; waiting for the texture again
                        // would never fire because the texture is already available.
                        if (mSurface != null) {
                            initMediaPlayer(fullPath, mSurface);
                        } else {
                            // On the first load the TextureView may not have a texture yet, so
                            // player creation is deferred until onSurfaceTextureAvailable.
                            surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                                @Override
                                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                                    try {
                                        mSurface = new Surface(surface);
                                        initMediaPlayer(fullPath, mSurface);
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                                }

                                @Override
                                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                                    // Returning false leaves the SurfaceTexture alive after the
                                    // view detaches; the Surface wrapping it is released in
                                    // onDestroy.
                                    return false;
                                }

                                @Override
                                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                                }
                            });

                        }

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void onLoadDirection(List<direction> directionList) {
                    try {
                        // A new adapter replaces the old one on every load, and the timer reads
                        // mAdapterDirection on each tick, so highlighting follows the current
                        // list.
                        mAdapterDirection = new AdapterDirection(getContext(), directionList, new RecyclerViewClickListener<direction>() {
                            @Override
                            public void onItemClick(direction item) {
                                try {
                                    keepOverlayAlive();
                                    // The overlay timeout is refreshed even when seeking is
                                    // disabled; the seek uses the same one-second offset as
                                    // prev/next.
                                    if (mViewModel.isUserActionEnabled()) {
                                        if (mMediaPlayer == null) {
                                            return;
                                        }
                                        mMediaPlayer.pause();
                                        mMediaPlayer.seekTo((item.getSec() + 1) * 1000);

                                    }
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }
                        });
                        recyclerViewDirection.setAdapter(mAdapterDirection);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onLoadFinishScreen(boolean isMovieVisible, boolean isAbstractVisible, boolean isMyArtVisible) {
                    try {
                        // The view model decides which finish-screen choices apply to this
                        // lecture; each boolean maps to VISIBLE or GONE.
                        imageViewMovie.setVisibility(BehaviorUtil.booleanToVisibility(isMovieVisible));
                        imageViewAbstract.setVisibility(BehaviorUtil.booleanToVisibility(isAbstractVisible));
                        imageViewMyArt.setVisibility(BehaviorUtil.booleanToVisibility(isMyArtVisible));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // A failed movie lookup leaves nothing to play, so dismissing the alert closes
                    // the screen.
                    showSimpleAlertDialog(message, new DialogInterface.OnClickListener() {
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
     * Number of consecutive rebuild attempts since the last successful prepare; reset in
     * onPrepared and capped at 5 in restart.
     */
    private int mRetryCount = 0;
    /**
     * Uses the looper of the thread constructing the activity; removeCallbacks on it cancels a
     * scheduled retry.
     */
    private Handler mRestartHandler = new Handler(Looper.myLooper());
    /**
     * The single pending retry; kept so it can be removed when a prepare succeeds, a new retry is
     * scheduled, or the activity is destroyed.
     */
    private RestartRunnable mRestartRunnable = null;

    private void initMediaPlayer(final String fullPath, final Surface surface) {
        try {
            // A new player has not reached the end, so the completion flag from a previous player
            // is cleared.
            isComplete = false;
            ErrorController.showMessage("#InitMediaPlayer : " + fullPath);

            // A previous player (from an earlier load or a failed attempt) is released first; if
            // release throws, the reference is still dropped so a new player is built.
            try {
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            } catch (Exception e) {
                ErrorController.showError(e);
                mMediaPlayer = null;
            }

            // Listeners are set before prepareAsync so none of the callbacks can be missed.
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(fullPath);
            mMediaPlayer.setSurface(surface);
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    try {
                        ErrorController.showMessage("[20210329] buffer update : " + percent);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    try {
                        ErrorController.showMessage("ERROR : " + what + ", " + extra);
                        // The timer is stopped because it reads the failing player's position
                        // every 200 ms.
                        stopTimer();
                        restart(fullPath, surface);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener, which would open the finish flow.
                    return true;
                }
            });

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {

                        // A successful prepare ends any retry sequence: the counter goes back to 0
                        // and the pending timeout retry is cancelled.
                        mRetryCount = 0;
                        if (mRestartRunnable != null) {
                            mRestartHandler.removeCallbacks(mRestartRunnable);
                            mRestartRunnable = null;
                        }

                        if (isStarted == false) {
                            isStarted = true;
                            ErrorController.showMessage("onPrepared");
                            // First start only: the overlay gets the total duration and seekbar
                            // max, and the loading cover fades out.
                            setOverlay();

                            fadeoutAndHide(getContext(), frameLayoutLoading);

                            imageButtonPlay.setSelected(true);
                            mp.start();
                            // When continuing a previous session the player is paused and moved to
                            // the saved position; onSeekComplete then resumes and starts the
                            // timer.
                            if (mViewModel.isContinue()) {
                                mp.pause();
                                mp.seekTo((int) mViewModel.getStartSeekDuration(mp.getDuration()));
                            }

                        } else {
                            // Resume after a rebuild: playback restarts at the stop point saved by
                            // restart or onStop, and the point is cleared so a later rebuild does
                            // not reuse it.
                            mp.start();
                            mp.seekTo(mViewModel.getStopPoint());
                            mViewModel.setStopPoint(0);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            // Every seek in this screen pauses first, so this listener is where playback, the play
            // button state and the timer all resume; the time text is set at once instead of
            // waiting for the next tick.
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    try {
                        imageButtonPlay.setSelected(true);
                        textViewCurrentDuration.setText(mViewModel.getFormattedDuration(mMediaPlayer.getCurrentPosition()));
                        startTimer();
                        mp.start();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        ErrorController.showMessage("[ActivityLectureMovie] onComplete");
                        isComplete = true;
                        stopTimer();
                        imageButtonPlay.setSelected(false);

                        // End of video goes through the same path as the back key; with isComplete
                        // now true, onBackPressed usually shows the finish screen with the
                        // finished image.
                        onBackPressed();

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });


            // Preparation runs off the UI thread; playback starts only in onPrepared, and errors
            // during it reach onError and the retry logic.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }


    /**
     * Shared between loadMovie and the retry path so every player renders into the same
     * TextureView surface.
     */
    private Surface mSurface = null;

    /**
     * Delayed retry that fires when a rebuilt player has not prepared within the 5 s timeout; it
     * carries the path and surface of the failing load.
     */
    private class RestartRunnable implements Runnable {
        String fullPath;
        Surface surface;

        public RestartRunnable(String fullPath, Surface surface) {
            this.fullPath = fullPath;
            this.surface = surface;
        }

        @Override
        public void run() {
            try {
                restart(fullPath, surface);
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }

    private void restart(String fullPath, Surface surface) {
        try {
            ErrorController.showMessage("[20210329] RETRYING CONNECTION " + mRetryCount);
            // Set so the rebuilt player's onPrepared takes the resume branch rather than repeating
            // the first-start setup.
            isStarted = true;

            // The position is captured only on the first attempt; later attempts run on players
            // that never played, whose position would overwrite the real stop point.
            if (mRetryCount == 0) {
                mViewModel.setStopPoint(mMediaPlayer.getCurrentPosition());
            }

            try {
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            // Trace: an error at count 0 rebuilds with count 1; each 5 s timeout without a prepare
            // calls restart again, so counts 2 to 5 follow, and the call after count reaches 5
            // shows the alert instead.
            if (mRetryCount < 5) {
                mRetryCount++;

                if (mRestartRunnable != null) {
                    mRestartHandler.removeCallbacks(mRestartRunnable);
                }
                // The timeout retry is scheduled before building the new player; if that player
                // prepares in time, onPrepared removes it.
                mRestartRunnable = new RestartRunnable(fullPath, surface);
                mRestartHandler.postDelayed(mRestartRunnable, 5000);

                initMediaPlayer(fullPath, surface);
            } else {
                // After five failed attempts the user is told the network is unstable and the
                // screen closes.
                showSimpleAlertDialog("네트워크가 불안정합니다. 다시 시도해주세요.", new DialogInterface.OnClickListener() {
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


    private void setOverlay() {
        try {
            // Called once the player is prepared, since duration is only valid then; the seekbar
            // max is in seconds, e.g. 605000 ms gives 605.
            textViewMaxDuration.setText(mViewModel.getFormattedDuration(mMediaPlayer.getDuration()));
            seekbarDuration.setMax(mMediaPlayer.getDuration() / 1000);
            startTimer();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    private void startTimer() {
        try {
            // Any existing timer is cancelled first so at most one timer keeps updating the UI.
            stopTimer();
            mTimer = new Timer();
            // Runs immediately and then every 200 ms on the Timer's own thread, so all view
            // updates are posted to the UI thread below.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // The player may be released between ticks (onDestroy, restart), so each
                        // tick checks it; the UI runnable may still run after that check.
                        if (mMediaPlayer == null) {
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Position in ms is shown as whole seconds on the seekbar;
                                    // these updates arrive with fromUser false and do not trigger
                                    // seeks.
                                    seekbarDuration.setProgress(mMediaPlayer.getCurrentPosition() / 1000);
                                    textViewCurrentDuration.setText(mViewModel.getFormattedDuration(mMediaPlayer.getCurrentPosition()));
                                    if (mAdapterDirection != null) {
                                        // The adapter compares the current position with chapter
                                        // times and reports back through these callbacks which
                                        // item to scroll to and whether the info button applies.
                                        mAdapterDirection.updateSelection(mMediaPlayer.getCurrentPosition(), new AdapterDirection.IDirectionTimerCallback() {
                                            @Override
                                            public void onScrollTo(int position) {

                                                try {
                                                    // Posted so the scroll runs after the RecyclerView
                                                    // has applied the selection change.
                                                    recyclerViewDirection.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                recyclerViewDirection.smoothScrollToPosition(position);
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
                                            public void onShowInfoBtn(direction item, int position) {
                                                try {
                                                    if (imageButtonInfo.getVisibility() == View.GONE) {
                                                        fadeInAndShow(getContext(), imageButtonInfo);
                                                    }
                                                    // The click listener is rebound each time the
                                                    // adapter reports a chapter with info, so the button
                                                    // always opens that chapter's text; opening it
                                                    // pauses playback until the info panel is closed.
                                                    imageButtonInfo.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                                                        @Override
                                                        public void onAction() {
                                                            try {
                                                                if (mMediaPlayer != null) {
                                                                    mMediaPlayer.pause();
                                                                }

                                                                // Info text is looked up by the chapter's name in
                                                                // the view model.
                                                                textViewInfo.setText(mViewModel.getDirectionContentsByName(item.getName()));

                                                                if (frameLayoutInfo.getVisibility() == View.GONE) {
                                                                    fadeInAndShow(getContext(), frameLayoutInfo);
                                                                }
                                                            } catch (Exception e) {
                                                                ErrorController.showError(e);
                                                            }
                                                        }
                                                    }));
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }
                                            }

                                            @Override
                                            public void onHideInfoBtn() {
                                                try {
                                                    // The no-op listener replaces the last chapter's
                                                    // listener, so a tap during the fade-out does not
                                                    // open stale info.
                                                    if (imageButtonInfo.getVisibility() == View.VISIBLE) {
                                                        fadeoutAndHide(getContext(), imageButtonInfo);
                                                        imageButtonInfo.setOnClickListener(new SingleClickListener(new SingleActionCallback() {
                                                            @Override
                                                            public void onAction() {
                                                                ErrorController.showMessage("DO NOTHING");
                                                            }
                                                        }));
                                                    }
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }
                                            }
                                        });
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
            }, 0L, 200L);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void stopTimer() {
        try {
            // cancel stops further runs, purge drops cancelled tasks, and nulling lets startTimer
            // and the checks above see that no timer runs.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    //endregion < Initialize

    //region > Private Action
    private void keepOverlayAlive() {
        // Resets the 3 s auto-hide countdown; used by any interaction with the controls so the
        // overlay stays up while it is in use.
        try {
            mFadeOutAndHideHandler.removeCallbacks(mFadeOutAndHideRunnable);
            mFadeOutAndHideHandler.postDelayed(mFadeOutAndHideRunnable, 3000);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Before the first prepare there is no progress to save, so the screen closes
            // directly.
            if (mMediaPlayer == null || !isStarted) {
                finish();
                return;
            }

            mMediaPlayer.pause();
            imageButtonPlay.setSelected(false);
            // When the lecture needs a finish screen, back only pauses and shows it; leaving then
            // goes through one of its buttons.
            if (mViewModel.isFinishScreenRequired()) {

                // The exit image shows a finished or unfinished state; EL type and other types use
                // different completion rules in the view model, both given duration, position and
                // isComplete.
                if (mViewModel.isTypeEL()) {
                    if (mViewModel.isFinished(mMediaPlayer.getDuration(), mMediaPlayer.getCurrentPosition(), isComplete)) {
                        imageViewExit.setImageResource(R.drawable.selector_finished_education_real);
                    } else {
                        imageViewExit.setImageResource(R.drawable.selector_menu_movie_end_3);
                    }
                } else {
                    if (mViewModel.isFinishedAbstract(mMediaPlayer.getDuration(), mMediaPlayer.getCurrentPosition(), isComplete)) {
                        imageViewExit.setImageResource(R.drawable.selector_finished_education_real);
                    } else {
                        imageViewExit.setImageResource(R.drawable.selector_menu_movie_end_3);
                    }
                }

                frameLayoutFinishView.setVisibility(View.VISIBLE);

            } else {
                // Without a finish screen, progress is saved first and only then is the exit
                // confirmation shown; cancelling leaves the video paused.
                finishLectureMovie(new SingleObjectActionCallback<Boolean>() {
                    @Override
                    public void onAction(Boolean result) {
                        NsAlertDialog.showTwoChoiceDialog(getContext(), "현재 화면에서 나가시겠습니까?", "나가기", "취소",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("wrapper", mViewModel.getLectureWrapper());
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                });
                    }
                });

            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void finishLectureMovie(final SingleObjectActionCallback<Boolean> action) {
        try {
            // A visible loading view means a save is already running, so repeated taps do not
            // start a second save or run the action twice.
            if (relativeLayoutLoading.getVisibility() == View.VISIBLE) {
                return;
            }
            startLoading(relativeLayoutLoading);

            // Without a view model or player there is no position to save, so the action is not
            // run.
            if (mViewModel == null || mMediaPlayer == null) {
                ErrorController.showMessage("mViewModel = " + (mViewModel != null) + ", mediaPlayer = " + (mMediaPlayer != null) );
                return;
            }

            // Progress is saved from isComplete, duration and current position; the action
            // (reload, art screen or exit) runs only after the save succeeds.
            mViewModel.saveProgress(isComplete, mMediaPlayer.getDuration(), mMediaPlayer.getCurrentPosition(), new SingleObjectCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    try {
                        stopLoading(relativeLayoutLoading);
                        action.onAction(result);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // A failed save closes the screen after the alert instead of running the
                    // requested action.
                    showSimpleAlertDialog(message, new DialogInterface.OnClickListener() {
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

    private void keepScreenOn(boolean isOn) {
        // Keeps the display awake while the video screen is alive; enabled in onCreate and cleared
        // in onDestroy.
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
    //endregion < Private Action
}
