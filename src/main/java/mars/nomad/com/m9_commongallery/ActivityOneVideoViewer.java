/*
 * Plays one video from the "url" extra on a SurfaceView through the shared VideoControlUtil, with
 * an empty session id. Each tap on the video area is passed on together with whether the play
 * button shows, which tells the player to start or resume, or else to pause. The callbacks hide
 * the button on start and show it on completion, pause or stop. onStop releases the player, so
 * leaving the screen ends playback.
 */
package mars.nomad.com.m9_commongallery;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m9_commongallery.Util.VideoControlUtil;

/**
 * Plays one video (extra "url") through VideoControlUtil. The play button starts it; a tap on the
 * video pauses it and brings the button back.
 */
public class ActivityOneVideoViewer extends BaseActivity {

    private RelativeLayout relativeLayoutVideo;
    private SurfaceView surfaceView;
    private ImageView imageViewPlayButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setDarkStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(mars.nomad.com.m0_commonview.R.color.colorBlack);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing the shared player also calls this screen's onStop callback, which shows the
        // play button again.
        VideoControlUtil.getInstance().stopMediaPlay();
    }

    @Override
    protected void initView() {
        try {
            mContext = this;
            setContentView(R.layout.activity_one_video_viewer);

            relativeLayoutVideo = findViewById(R.id.relativeLayoutVideo);
            surfaceView = findViewById(R.id.surfaceView);
            imageViewPlayButton = findViewById(R.id.imageViewPlayButton);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            relativeLayoutVideo.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The first tap loads the video; later taps on the same url pause or resume
                    // the loaded player.
                    play();
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void play() {
        try {
            // The session id and url are compared with the loaded ones. A match pauses or resumes;
            // anything else stops the old video and loads this one.
            VideoControlUtil.getInstance().startMediaPlayerNoAuto("", getIntent().getStringExtra("url"),
                    imageViewPlayButton.getVisibility() == View.VISIBLE, surfaceView.getHolder().getSurface(),
                    new VideoControlUtil.VideoControlCallback() {
                        @Override
                        public void onStart() {
                            // Hidden while playing, so the next tap means pause.
                            imageViewPlayButton.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPrePared(int width, int height) {
                        }

                        @Override
                        public void onComplete() {
                            // Shown after the end, so the next tap calls start on the finished
                            // player to play it again.
                            imageViewPlayButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPause() {
                            imageViewPlayButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onStop() {
                            imageViewPlayButton.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
