/*
 * Sets up process-wide services when the app process starts: onCreate stores the singleton,
 * initializes LitePal, installs crash and resume hooks, opens the listed repository DAOs,
 * registers activities, prepares the SSL HTTP client and refreshes the image loader signature.
 * attachBaseContext runs before onCreate and installs MultiDex so classes outside the primary dex
 * can load. Two paths lead to restart(), which relaunches ActivityStart in a new task and then
 * exits the process: an uncaught throwable on any thread, and an activity resuming while
 * ActivityManager.mMem is null. Most steps catch their own exceptions and report them through
 * ErrorController, so one failing step does not stop the others.
 */
package com.gallerio.inmun.Application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.gallerio.inmun.ActivityRegister;
import com.gallerio.inmun.ActivityStart;

import mars.nomad.com.m0_database.Linno.Device.DeviceRepository;
import mars.nomad.com.m0_database.Linno.Group.GroupRepository;
import mars.nomad.com.m0_database.Linno.Push.PushRepository;
import mars.nomad.com.m0_database.Linno.Zone.ZoneRepository;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterRepository;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLikeRepository;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGalleryRepository;
import mars.nomad.com.m0_database.Parallax.Join.JoinRepository;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserRepository;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfoRepository;
import mars.nomad.com.m0_database.Parallax.MovieBookmark.MovieBookmarkRepository;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSettingRepository;
import mars.nomad.com.m0_database.Parallax.Notice.NoticeRepository;
import mars.nomad.com.m0_database.Parallax.StudyRate.StudyRateRepository;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinishedRepository;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;

import org.litepal.LitePal;

public class BaseApplication extends MultiDexApplication {

    /**
     * Set in onCreate and read by getGlobalApplicationContext, so code without a Context can still
     * reach the Application object.
     */
    private static BaseApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the rest of setup so that getGlobalApplicationContext does not throw if
        // it is reached while that setup runs.
        mInstance = this;
        LitePal.initialize(this);
        // Installed before the database and network setup, so an uncaught throwable from a later
        // step goes through the restart handler rather than the platform default.
        setExceptionControl();

        initDb();
        ActivityRegister.register();
        RetrofitSender2.initSSLClient(this);

        // A failure here is only reported; startup still goes on to loadFFMPEG.
        try {
            ImageLoader.updateSigString();
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        loadFFMPEG();
    }

    /**
     * Calls initiateDao with the application on each repository singleton in the order listed. All
     * calls share one try block, so an exception from one repository skips every repository after
     * it, and the error is only reported, not rethrown.
     */
    private void initDb() {
        try {
            LoginUserRepository.getInstance().initiateDao(this);
            JoinRepository.getInstance().initiateDao(this);
            ZoneRepository.getInstance().initiateDao(this);
            GroupRepository.getInstance().initiateDao(this);
            DeviceRepository.getInstance().initiateDao(this);
            PushRepository.getInstance().initiateDao(this);

            PMemberInfoRepository.getInstance().initiateDao(this);
            CommunityFilterRepository.getInstance().initiateDao(this);
            CommunityLikeRepository.getInstance().initiateDao(this);
            StudyRateRepository.getInstance().initiateDao(this);
            NsNetworkSettingRepository.getInstance().initiateDao(this);
            PMyGalleryRepository.getInstance().initiateDao(this);
            MovieBookmarkRepository.getInstance().initiateDao(this);
            TutorialFinishedRepository.getInstance().initiateDao(this);
            NoticeRepository.getInstance().initiateDao(this);
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    /**
     * Returns the instance stored in onCreate; throws IllegalStateException if called before
     * onCreate has run in this process, or if the running Application is not this class and so
     * never set mInstance.
     */
    public static BaseApplication getGlobalApplicationContext() {
        if (mInstance == null) {
            throw new IllegalStateException("this application does not inherit GlobalApplication");
        }
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, because classes in secondary dex files must be loadable
        // before the rest of startup touches them.
        MultiDex.install(this);
    }

    private void setExceptionControl() {
        try {
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread paramThread, Throwable paramThrowable) {
                    // Logged first because restart() ends the process in its finally block, so
                    // this is the last chance to record the thread name and stack trace.
                    Log.e("BaseApplication", "Uncaught exception in thread " + paramThread.getName(), paramThrowable);
                    restart();

                }
            });
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    try {
                        // Every resumed activity checks ActivityManager.mMem; when it is null the
                        // whole process is restarted instead of letting that activity continue.
                        if (ActivityManager.mMem == null) {
                            restart();
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Starts ActivityStart from the application context, which requires FLAG_ACTIVITY_NEW_TASK
     * since there is no calling activity. The finally block exits with status 0 whether or not the
     * launch succeeded, so the new activity comes up without any of this process's static state
     * and onCreate runs again.
     */
    private void restart() {
        try {
            Intent mStartActivity = new Intent(getApplicationContext(), ActivityStart.class);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(mStartActivity);

            if (getApplicationContext() instanceof Activity) {
                ((Activity) getApplicationContext()).finish();
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        } finally {
            Runtime.getRuntime().exit(0);
        }
    }

    private void loadFFMPEG() {
    }

}
