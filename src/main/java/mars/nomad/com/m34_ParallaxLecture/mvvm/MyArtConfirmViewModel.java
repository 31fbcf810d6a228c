/*
 * Holds the registration sequence, chapter number and video path that a my-art confirmation screen
 * receives in its Intent, and deletes files afterwards. getData must succeed before
 * deleteConcatFile, which builds a File from mVideoPath. deleteAllFiles removes the cache
 * directory through the static deleteFiles. Duration formatting and the stop point work the same
 * way as in LectureMovieViewModel.
 */
package mars.nomad.com.m34_ParallaxLecture.mvvm;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import java.io.File;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Value.CommonConstants;
import mars.nomad.com.m34_ParallaxLecture.BuildConfig;

public class MyArtConfirmViewModel extends ViewModel {

    private String mReg_seq, mChp_num, mVideoPath;
    private int mStopPoint = 0;

    /**
     * Returns true only when all three extras pass StringChecker.isStringNotNull.
     */
    public boolean getData(Intent i) {
        try {
            mReg_seq = i.getStringExtra("reg_seq");
            mChp_num = i.getStringExtra("chp_num");
            mVideoPath = i.getStringExtra("videoPath");
            if(StringChecker.isStringNotNull(mReg_seq) && StringChecker.isStringNotNull(mChp_num) && StringChecker.isStringNotNull(mVideoPath))
                return true;
            else
                return false;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    public String getReg_seq() {
        return mReg_seq;
    }

    public String getChp_num() {
        return mChp_num;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void deleteAllFiles() {
        try {
            deleteFiles(CommonConstants.CACHE_DIR);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Removes only the file at mVideoPath and ignores delete's result. A null path makes the File
     * constructor throw, which is logged.
     */
    public void deleteConcatFile() {
        try {
            File f = new File(mVideoPath);
            if(f.exists())
                f.delete();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Runs only in release builds. exec starts a separate process and this waits for it to
     * finish before returning.
     */
    public static void deleteFiles(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                if (!BuildConfig.DEBUG) {
                    // rm -r removes the path and everything under it.
                    String deleteCmd = "rm -r " + path;
                    Runtime runtime = Runtime.getRuntime();
                    Process process = runtime.exec(deleteCmd);
                    // Closing the child's input first tells it that no input will come. The output
                    // streams are closed after waitFor returns.
                    process.getOutputStream().close();
                    process.waitFor();
                    process.getInputStream().close();
                    process.getErrorStream().close();
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Same minutes-and-seconds conversion as in LectureMovieViewModel: 125400 ms gives 2 minutes
     * and a padded 5.
     */
    public String getFormattedDuration(int data) {
        String duration = "0:00";
        try {
            int second = data / 1000;
            duration = second / 60 + ":" + StringProcesser.datePadding(second % 60);
        } catch (Exception e) {
            ErrorController.showError(e);

        }
        return duration;
    }

    public int getStopPoint() {
        return mStopPoint;
    }

    public void setStopPoint(int stopPoint) {
        mStopPoint = stopPoint;
    }
}
