package mars.nomad.com.m9_commongallery.Util;

import android.media.MediaPlayer;
import android.view.Surface;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Plays one video at a time on a given Surface. Starting another video stops the current one
 * first, and the current one's callback hears onStop.
 */
public class VideoControlUtil {

    public interface VideoControlCallback {
        void onStart();
        void onPrePared(int width, int height);
        void onComplete();
        void onPause();
        void onStop();
    }

    private static VideoControlUtil mInstance;

    private MediaPlayer mMediaPlayer;
    private boolean isPrepared = false;
    private String mSessionId;
    private String mPath;
    private VideoControlCallback mCallback;

    public static VideoControlUtil getInstance() {
        if (mInstance == null) {
            mInstance = new VideoControlUtil();
        }
        return mInstance;
    }

    /**
     * Nothing starts on its own: each call is a tap on a video. A tap on the video already loaded
     * pauses it while it plays (its play button is hidden) and resumes it while the play button
     * shows; a tap before it is prepared is ignored. Any other video is loaded and plays once
     * prepared.
     */
    public void startMediaPlayerNoAuto(String sessionId, String path, boolean isPlayBtnVisible, Surface surface,
                                       VideoControlCallback callback) {
        try {
            if (mMediaPlayer != null && path.equals(mPath) && sessionId.equals(mSessionId)) {
                mCallback = callback;
                if (!isPrepared) {
                    return;
                }
                if (mMediaPlayer.isPlaying() && !isPlayBtnVisible) {
                    mMediaPlayer.pause();
                    mCallback.onPause();
                } else if (!mMediaPlayer.isPlaying() && isPlayBtnVisible) {
                    mMediaPlayer.start();
                    mCallback.onStart();
                }
                return;
            }

            stopMediaPlay();

            mSessionId = sessionId;
            mPath = path;
            mCallback = callback;
            isPrepared = false;
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setSurface(surface);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        isPrepared = true;
                        mCallback.onPrePared(mp.getVideoWidth(), mp.getVideoHeight());
                        mp.start();
                        mCallback.onStart();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mCallback.onComplete();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            ErrorController.showError(e);
            stopMediaPlay();
        }
    }

    /**
     * Releases the player; safe to call when nothing plays.
     */
    public void stopMediaPlay() {
        try {
            if (mMediaPlayer != null) {
                MediaPlayer player = mMediaPlayer;
                VideoControlCallback callback = mCallback;
                mMediaPlayer = null;
                mCallback = null;
                mPath = null;
                isPrepared = false;
                player.release();
                if (callback != null) {
                    callback.onStop();
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
