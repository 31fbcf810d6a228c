/*
 * Plays a recorded video on a TextureView for review and lets the user save it through an upload
 * view model, go back to modify it, or discard it. onCreate reads the video info from the intent.
 * loadMovie then waits for a surface, and initMediaPlayer builds a MediaPlayer on it. The player's
 * prepare, seek and completion callbacks drive the play button state and a 200 ms Timer that
 * copies the playback position into the seek bar and time label. The player, surface, timer and
 * isSaving flag are fields shared by the UI callbacks, and onDestroy releases them.
 */
package mars.nomad.com.m34_ParallaxLecture;

import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractOnSeekBarChangeListener;

import java.util.Timer;
import java.util.TimerTask;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_commonview.View.ViewGroup.RelativeLayoutLoading;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.mvvm.UploadOvpVideoViewModel;
import mars.nomad.com.m34_ParallaxLecture.mvvm.MyArtConfirmViewModel;

public class ActivityMyArtConfirm extends BaseActivity {

    /**
     * Built in initView; it supplies the video path, the values passed to getApiKey, the saved
     * stop point and the time formatting.
     */
    private MyArtConfirmViewModel mViewModel;
    /**
     * Does the upload in uploadVideo and receives the video path just before getApiKey is called.
     */
    private UploadOvpVideoViewModel mOvpViewModel;

    private TextureView surfaceView;
    private ImageButton imageButtonSave, imageButtonModify, imageButtonClose;
    private TextView textViewCurrentDuration, textViewMaxDuration;
    private SeekBar seekbarDuration;
    private ImageButton imageButtonPrev, imageButtonPlay, imageButtonNext;

    private RelativeLayoutLoading relativeLayoutLoading;

    /**
     * Set when an upload starts and cleared only on failure. While it is set, onBackPressed
     * ignores presses, so neither back nor the close button can leave during an upload.
     */
    private boolean isSaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNoStatusBar2(getActivity());
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        // getData must run after initView has created mViewModel. A false result shows an alert
        // whose only button finishes the screen, so no player is ever built.
        if(mViewModel.getData(getIntent())){
            // The screen stays on during review until onDestroy clears the flag.
            keepScreenOn(true);
            loadMovie();
        }else{
            showSimpleAlertDialog("영상정보를 불러오지 못했습니다.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ActivityMyArtConfirm.this.finish();
                }
            });
        }

    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_my_art_confirm);

            surfaceView = findViewById(R.id.surfaceView);

            imageButtonSave = findViewById(R.id.imageButtonSave);
            imageButtonModify = findViewById(R.id.imageButtonModify);
            imageButtonClose = findViewById(R.id.imageButtonClose);

            textViewCurrentDuration = findViewById(R.id.textViewCurrentDuration);
            seekbarDuration = findViewById(R.id.seekbarDuration);
            textViewMaxDuration = findViewById(R.id.textViewMaxDuration);

            imageButtonPrev = findViewById(R.id.imageButtonPrev);
            imageButtonPlay = findViewById(R.id.imageButtonPlay);
            imageButtonNext = findViewById(R.id.imageButtonNext);

            relativeLayoutLoading = findViewById(R.id.relativeLayoutLoading);

            mContext = this;
            mOvpViewModel = ViewModelProviders.of(this).get(UploadOvpVideoViewModel.class);
            mViewModel = ViewModelProviders.of(this).get(MyArtConfirmViewModel.class);
        }catch(Exception e){
            ErrorController.showError(e);
        }

    }

    @Override
    protected void setEvent() {
        try {
            // Close goes through onBackPressed, so it shows the same discard confirmation and is
            // ignored while saving.
            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    ActivityMyArtConfirm.this.onBackPressed();
                }
            }));

            // Modify returns RESULT_CANCELED and leaves the files in place, unlike the discard
            // path in onBackPressed.
            imageButtonModify.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    ActivityMyArtConfirm.this.setResult(RESULT_CANCELED);
                    ActivityMyArtConfirm.this.finish();
                }
            }));

            imageButtonSave.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{
                        // Playback pauses while the dialog is open. The cancel button resumes it
                        // only if a player exists.
                        if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
                            mMediaPlayer.pause();
                            stopTimer();
                            imageButtonPlay.setSelected(false);
                        }
                        NsAlertDialog.showTwoChoiceDialog(getContext(),
                            Html.fromHtml("저장하시겠습니까?<br/><small>(이미 저장된 영상은 교체되고, 공개된 게시물은 비공개 됩니다.)</small>"),
                            "확인", "취소", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    uploadVideo();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try{
                                        dialog.dismiss();
                                        if(mMediaPlayer != null){
                                            mMediaPlayer.start();
                                            startTimer();
                                            imageButtonPlay.setSelected(true);
                                        }
                                    }catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }
                            });
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));
            imageButtonPlay.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The wanted state is the opposite of the button's selected flag. The flag
                        // changes only when the player actually starts or pauses, so with no
                        // player, or when pausing a player that is not playing, the button stays
                        // as it was.
                        boolean selected = !imageButtonPlay.isSelected();
                        if(selected){
                            if(mMediaPlayer != null){
                                mMediaPlayer.start();
                                startTimer();
                                imageButtonPlay.setSelected(selected);
                            }
                        }else{
                            if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
                                mMediaPlayer.pause();
                                stopTimer();
                                imageButtonPlay.setSelected(selected);
                            }
                        }

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            seekbarDuration.setOnSeekBarChangeListener(new AbstractOnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                    try{
                        // Progress is in whole seconds because setOverlay sets the max to
                        // duration/1000, so it is scaled back to milliseconds: dragging to 30
                        // seeks to 30000 ms. Only user drags seek, since the timer's own
                        // setProgress calls arrive with fromUser false. The timer and playback are
                        // paused during the drag, and onSeekComplete restarts both.
                        if(fromUser) {
                            if (mMediaPlayer != null) {
                                stopTimer();
                                mMediaPlayer.pause();
                                mMediaPlayer.seekTo(i*1000);
                            }
                        }
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }

                }
            });
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Replaced by each initMediaPlayer call and nulled in onDestroy, so every use checks for null.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Replaces any existing player with a new one that reads videoPath and draws to sf, registers
     * the callbacks, and then prepares asynchronously, so playback begins in onPrepared rather
     * than here.
     */
    private void initMediaPlayer(final String videoPath, final Surface sf
    ) {
        try{
            ErrorController.showMessage("#InitMediaPlayer : " + videoPath);
            try{
                // The old player is released first. Even if release throws, the reference is
                // dropped so that a new player is still created.
                if(mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            }catch(Exception e){
                ErrorController.showError(e);
                mMediaPlayer = null;
            }

            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(videoPath);
            mMediaPlayer.setSurface(sf);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    try {
                        // On the first preparation after loadMovie, isStarted is false: the
                        // duration labels and timer are set up and playback starts from the
                        // beginning. A later preparation happens when a new surface texture
                        // rebuilds the player. It resumes playback, seeks to the position saved in
                        // onStop, then clears that position so it is used once; the seek ends in
                        // onSeekComplete, which restarts the timer.
                        if(!isStarted){
                            isStarted = true;
                            ErrorController.showMessage("onPrepared");
                            setOverlay();
                            imageButtonPlay.setSelected(true);
                            mediaPlayer.start();
                        }else{
                            mediaPlayer.start();
                            mediaPlayer.seekTo(mViewModel.getStopPoint());
                            mViewModel.setStopPoint(0);
                        }
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            });

            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mediaPlayer) {
                    try{
                        // Every finished seek, whether from the seek bar or from a resume, marks
                        // the button as playing. It also refreshes the time label at once instead
                        // of waiting for the next tick, restarts the timer and starts playback.
                        imageButtonPlay.setSelected(true);
                        textViewCurrentDuration.setText(mViewModel.getFormattedDuration(mMediaPlayer.getCurrentPosition()));
                        startTimer();
                        mediaPlayer.start();
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try{
                        // At the end of the video the timer stops and the save button's click
                        // handler runs, so the save confirmation appears without a tap.
                        stopTimer();
                        imageButtonPlay.setSelected(false);
                        imageButtonSave.performClick();
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            });
            mMediaPlayer.prepareAsync();
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Tells the first preparation after a loadMovie call apart from later ones; see onPrepared.
     */
    private boolean isStarted = false;
    /**
     * Wraps the TextureView's texture. It is kept so that loadMovie can reuse it, and it is
     * released in onDestroy or when a newer texture replaces it.
     */
    private Surface mSurface = null;
    /**
     * With an existing surface the player is built at once; otherwise the build waits until the
     * TextureView reports its texture. The listener also fires for any later texture, which
     * rebuilds the player with isStarted already true.
     */
    private void loadMovie(){
        try {
            isStarted = false;
            if(mSurface != null){
                initMediaPlayer(mViewModel.getVideoPath(), mSurface);
            }else {
                surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                        try {
                            Surface oldSurface = mSurface;
                            mSurface = new Surface(surfaceTexture);
                            initMediaPlayer(mViewModel.getVideoPath(), mSurface);
                            // The old surface is released only after the new player is set up on
                            // the new one; initMediaPlayer has already released the player that
                            // drew to it.
                            if(oldSurface != null) oldSurface.release();
                        }catch(Exception e){
                            ErrorController.showError(e);
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                        // Returning true lets the TextureView release the SurfaceTexture itself.
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                    }
                });
            }

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Needs a prepared player, so it is called only from onPrepared. getDuration is in
     * milliseconds and the seek bar works in seconds, so a 95500 ms video gets a max of 95.
     */
    private void setOverlay(){

        try {
            textViewMaxDuration.setText(mViewModel.getFormattedDuration(mMediaPlayer.getDuration()));
            seekbarDuration.setMax(mMediaPlayer.getDuration()/1000);

            startTimer();
        }catch(Exception e){
            ErrorController.showError(e);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reapplies the no-status-bar setting that onCreate applied before super.onCreate.
            setNoStatusBar2(getActivity());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Only a playing video records its stop point, which onPrepared seeks to if the player
            // is rebuilt on a new texture. A paused video keeps whatever stop point was stored
            // before.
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

    /**
     * At most one timer runs, because startTimer always stops the previous one first.
     */
    private Timer mTimer = null;
    /**
     * Schedules a tick at once and then every 200 ms with fixed delay. The task runs on the
     * Timer's own thread, so the seek bar and label updates are posted to the UI thread. Progress
     * is in seconds; for example, position 12800 ms sets progress 12.
     */
    private void startTimer(){
        try{
            stopTimer();
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try{
                        if(mMediaPlayer != null){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        seekbarDuration.setProgress(mMediaPlayer.getCurrentPosition()/1000);
                                        textViewCurrentDuration.setText(mViewModel.getFormattedDuration(mMediaPlayer.getCurrentPosition()));
                                    }catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }
                            });

                        }
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            }, 0, 200);
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Nulling the field lets the next startTimer create a fresh Timer, since a cancelled Timer
     * cannot schedule again. purge drops the cancelled tasks.
     */
    private void stopTimer(){
        try{
            if(mTimer != null ) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Blocks back navigation, shows the loading view and hands the video path to the upload view
     * model before calling getApiKey. On success a confirmation appears whose button deletes the
     * local files and finishes with RESULT_OK. On failure isSaving is cleared, the loading view
     * hidden and the message shown, so the screen stays usable.
     */
    private void uploadVideo(){
        try{
            isSaving = true;
            startLoading(relativeLayoutLoading);

            mOvpViewModel.setVideoPath(mViewModel.getVideoPath());
            mOvpViewModel.getApiKey("A", mViewModel.getReg_seq(), mViewModel.getChp_num(), new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object object) {
                    stopLoading(relativeLayoutLoading);
                    showSimpleAlertDialog("저장되었습니다.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mViewModel.deleteAllFiles();
                            ActivityMyArtConfirm.this.setResult(RESULT_OK);
                            ActivityMyArtConfirm.this.finish();
                        }
                    });
                }

                @Override
                public void onFailed(String message) {
                    isSaving = false;
                    stopLoading(relativeLayoutLoading);
                    showSimpleAlertDialog(message);
                }
            });

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * super.onBackPressed is never called. The screen is left only through the dialog's confirm
     * button, which deletes the concatenated file and all other files and finishes with RESULT_OK.
     * Cancel resumes playback if a player exists.
     */
    @Override
    public void onBackPressed() {
        try {
            if(isSaving) return;
            if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
                mMediaPlayer.pause();
                stopTimer();
                imageButtonPlay.setSelected(false);
            }
            NsAlertDialog.showTwoChoiceDialog(getContext(),
                    "종료하시겠습니까?\n종료 시, 파일이 삭제됩니다.",
                    "확인", "취소",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mViewModel.deleteConcatFile();
                            mViewModel.deleteAllFiles();
                            dialog.dismiss();
                            ActivityMyArtConfirm.this.setResult(RESULT_OK);
                            ActivityMyArtConfirm.this.finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                dialog.dismiss();
                                if(mMediaPlayer != null){
                                    mMediaPlayer.start();
                                    startTimer();
                                    imageButtonPlay.setSelected(true);
                                }
                            }catch(Exception e){
                                ErrorController.showError(e);
                            }
                        }
                    });
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            if(mMediaPlayer != null){
                try{
                    // stop throws IllegalStateException when the player is not in a state that
                    // allows it, so it has its own catch and release still runs.
                    mMediaPlayer.stop();
                }catch(Exception e){
                    ErrorController.showError(e);
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if(mSurface != null){
                mSurface.release();
                mSurface = null;
            }
            stopTimer();
            keepScreenOn(false);
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    private void keepScreenOn(boolean keepOn) {
        try {
            if (keepOn)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            else
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
