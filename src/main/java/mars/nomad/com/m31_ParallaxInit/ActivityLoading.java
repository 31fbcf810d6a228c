/*
 * Runs the app's start-up checks as a chain of asynchronous steps, each started from the previous
 * step's success callback. Once the runtime permissions for the device's SDK level are granted, it
 * creates the capture folder and may ask for a battery-optimization exemption. It then initializes
 * the database, checks the network with up to two retries, checks notifications and tries
 * auto-login through InitViewModel. Auto-login success opens ActivityMain, and either other
 * auto-login outcome opens ActivityLogin, both after a one-second delay. A failure in an earlier
 * step shows a dialog or notice page and closes this screen or the whole task.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.io.File;
import java.util.ArrayList;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m1_common.Value.CommonConstants;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogNetworkCheckWebView;
import mars.nomad.com.m30_parallaxcommon.PowerSaverHelper;
import mars.nomad.com.m30_parallaxcommon.mvvm.ParallaxCommonViewModel;
import mars.nomad.com.m31_ParallaxInit.mvvm.InitViewModel;

public class ActivityLoading extends BaseActivity {

    /**
     * Tags the battery-exemption request so onActivityResult can recognize its result.
     */
    private static final int REQUEST_CODE_REQUEST_EXEMPTION = 19810;

    private InitViewModel mViewModel;
    private ParallaxCommonViewModel mParallaxViewModel;

    /**
     * Counts failed network checks. initView resets it to 0, and onError allows another check
     * while it stays below 3.
     */
    private int mRetry = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, ahead of any layout being set.
        setNoStatusBar(getActivity());

        super.onCreate(savedInstanceState);

        initView();

        setEvent();

        printScreenSize();

        // The start-up chain begins here, and each later step runs only from the success callback
        // of the one before it.
        nsCheckPermission();

    }

    @Override
    protected void initView() {

        try {

            mRetry = 0;
            setContentView(R.layout.activity_loading);

            mContext = this;
            mViewModel = ViewModelProviders.of(this).get(InitViewModel.class);
            mParallaxViewModel = ViewModelProviders.of(this).get(ParallaxCommonViewModel.class);

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    /**
     * 절전모드 예외대상 지정을 체크합니다.
     */
    private void checkBatterySaving() {

        try {

            // When the helper returns no intent, the chain goes straight to the database step.
            // Otherwise the user's answer comes back through onActivityResult.
            Intent intent = PowerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(getContext(), getPackageName(), false);

            if (intent != null) startActivityForResult(intent, REQUEST_CODE_REQUEST_EXEMPTION);
            else initiateDataBase();

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    /**
     * 권한 체크 메서드입니다.
     */
    private void nsCheckPermission() {

        try {

            String[] permissionArray;

            // The permission list depends on the SDK level. Level 33 and up adds
            // POST_NOTIFICATIONS. Levels 29 to 32 drop WRITE_EXTERNAL_STORAGE. Levels 23 to 28
            // keep WRITE_EXTERNAL_STORAGE and include the battery entry. Below 23 the battery
            // entry is left out. For example, SDK 28 fails the > 28 test and lands in the >= 23
            // branch.
            if (Build.VERSION.SDK_INT >= 33) {

                permissionArray = new String[]{
                        Manifest.permission.INTERNET,       // 내부 데이터 사용
                        Manifest.permission.CAMERA,         // 카메라
                        Manifest.permission.READ_PHONE_STATE,   // 전화번호 확인
                        Manifest.permission.RECORD_AUDIO,       // 녹음
                        Manifest.permission.ACCESS_NETWORK_STATE,       // 내부망 연결
                        Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,     // 절전모드 예외
                        Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Manifest.permission.POST_NOTIFICATIONS, // 알림
                };

            } else if (Build.VERSION.SDK_INT > 28) {

                permissionArray = new String[]{
                        Manifest.permission.INTERNET,               // 내부 데이터 사용
                        Manifest.permission.CAMERA,                 // 카메라
                        Manifest.permission.READ_PHONE_STATE,       // 전화번호 확인
                        Manifest.permission.RECORD_AUDIO,           // 녹음
                        Manifest.permission.ACCESS_NETWORK_STATE,   // 내부망 연결
                        Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                };

            } else if (Build.VERSION.SDK_INT >= 23) {

                permissionArray = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,     // 파일쓰기
                        Manifest.permission.INTERNET,                   // 내부 데이터 사용
                        Manifest.permission.CAMERA,                     // 카메라
                        Manifest.permission.READ_PHONE_STATE,           // 전화번호 확인
                        Manifest.permission.RECORD_AUDIO,               // 녹음
                        Manifest.permission.ACCESS_NETWORK_STATE,       // 내부망 연결
                        Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                };

            } else {

                permissionArray = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,     // 파일쓰기
                        Manifest.permission.INTERNET,                   // 내부 데이터 사용
                        Manifest.permission.CAMERA,                     // 카메라
                        Manifest.permission.READ_PHONE_STATE,           // 전화번호 확인
                        Manifest.permission.RECORD_AUDIO,               // 녹음
                        Manifest.permission.ACCESS_NETWORK_STATE,       // 내부망 연결
                };

            }

            Log.d("DEVLOG", "nsCheckPermission:" + permissionArray);

            // TedPermission reports one outcome: a grant continues the chain, and a denial
            // finishes only this activity.
            PermissionListener permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {

                    Log.d("DEVLOG", "onPermissionGranted");

                    try {

                        //프로그램폴더 생성
                        File sd = new File(CommonConstants.CAPTURE_PATH);
                        // mkdir creates only the last path element. An exception here is reported
                        // but does not stop the chain from reaching checkBatterySaving.
                        if (!sd.exists()) sd.mkdir();

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    Log.d("DEVLOG", "checkBatterySaving");

                    checkBatterySaving();

                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                    Log.d("DEVLOG", "finish:" + deniedPermissions);

                    finish();

                }

            };

            // mContext is assigned in initView, which must run before this call.
            TedPermission.with(mContext)
                    .setPermissionListener(permissionlistener)
                    .setRationaleTitle("권한 요청")
                    .setRationaleMessage("필수접근 권한\n" +
                            "필수접근 권한 미동의 시, 어플리케이션을 사용하실 수 없습니다.")
                    .setDeniedMessage("해당 권한을 허용하지 않으면 서비스 이용이 불가합니다. 하단의 설정 버튼을 누르신 후 권한을 활성화주세요.")
                    .setPermissions(permissionArray)
                    .check();

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void initiateDataBase() {

        try {

            // If database setup fails, the only choice is to dismiss the dialog, which closes the
            // whole task.
            mViewModel.initiateDataBase(new CommonCallback.SingleObjectCallback() {

                @Override
                public void onSuccess(Object object) {
                    checkParallaxNetwork();
                }

                @Override
                public void onFailed(String message) {

                    showSimpleAlertDialog(message, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            finishAffinity();

                        }
                    });

                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void checkParallaxNetwork() {

        try {

            // There are three outcomes: success moves on to notifications, a timeout shows a
            // notice page, and an error may retry.
            mViewModel.checkNetwork(new InitViewModel.INetworkCheckCallback() {

                @Override
                public void onSuccess() {
                    getNotification();
                }

                @Override
                public void onTimeout() {

                    try {

                        // Closing the notice page ends the task, so start-up cannot continue after
                        // a timeout.
                        new DialogNetworkCheckWebView(getContext(), "http://support.example/notice/error1.html", new CommonCallback.SingleActionCallback() {
                            @Override
                            public void onAction() {

                                try {
                                    finishAffinity();
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }

                            }
                        }).show();

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void onError() {

                    try {

                        // Starting from mRetry = 0, the first error makes it 1 and retries, and
                        // the second makes it 2 and retries. The third makes it 3 and shows the
                        // error page, so at most three checks run.
                        mRetry += 1;

                        if (mRetry < 3) {

                            // RetrofitSender2.initSSLClient is called before each retry, and the
                            // next check is posted to the main looper 2000 ms later.
                            RetrofitSender2.initSSLClient(getContext());

                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        checkParallaxNetwork();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }

                                }
                            }, 2000);

                        } else {

                            new DialogNetworkCheckWebView(getContext(), "http://support.example/notice/error2.html", new CommonCallback.SingleActionCallback() {
                                @Override
                                public void onAction() {

                                    try {
                                        finishAffinity();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }

                                }
                            }).show();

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

    private void getNotification() {

        try {

            // On failure the message is shown, and dismissing it finishes only this activity
            // rather than the whole task.
            mViewModel.checkNotification(new CommonCallback.SingleObjectCallback() {

                @Override
                public void onSuccess(Object object) {
                    tryAutoLogin();
                }

                @Override
                public void onFailed(String message) {

                    showSimpleAlertDialog(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });

                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void tryAutoLogin() {

        try {

            // Both onAutoLoginUnavailable and onFailed end on the login screen; onFailed first
            // shows the message as a toast.
            mViewModel.tryAutoLogin(getApplication(), new InitViewModel.IAutoLoginResponseCallback() {

                @Override
                public void onAutoLoginUnavailable() {
                    showNoticeAndGoToMain();
                }

                @Override
                public void onLoginSuccess() {

                    goToNextActivity(new CommonCallback.SingleActionCallback() {

                        @Override
                        public void onAction() {
                            ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityMain");
                        }

                    });

                }

                @Override
                public void onFailed(String message) {

                    ErrorController.showToast(getContext(), message);
                    showNoticeAndGoToMain();

                }

            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void showNoticeAndGoToMain() {

        try {

            goToNextActivity(new CommonCallback.SingleActionCallback() {

                @Override
                public void onAction() {
                    // Unlike the auto-login success path, this passes "FROMLOADING" to
                    // ActivityManager along with the target screen name.
                    ActivityManager.goActivityWithoutExtra(getActivity(), null, "FROMLOADING", false, "ActivityLogin");
                }

            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    /**
     * Waits 1000 ms, then runs the caller's navigation, finishes this activity and applies a fade
     * animation. overridePendingTransition has to come right after finish to apply to this exit.
     */
    private void goToNextActivity(CommonCallback.SingleActionCallback actionCallback) {

        try {

            // The no-argument Handler binds to the calling thread's looper, so this must be called
            // on a thread that has one.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    actionCallback.onAction();
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                }
            }, 1000);

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    @Deprecated
    private void tutorialCheck() {

        try {

            mViewModel.tutorialCheck(new InitViewModel.ITutorialCheckCallback() {

                @Override
                public void onViewTutorial() {

                    try {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                ActivityManagerParallax.goActivityTutorial(getActivity(), null);
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                            }
                        }, 1000);

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void onGoToNextActivity() {
                }

            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        try {

            // Any other request code, or a declined exemption request, falls through to the
            // blocking dialog below.
            if (requestCode == REQUEST_CODE_REQUEST_EXEMPTION && resultCode == RESULT_OK) {
                initiateDataBase();
            } else {

                // Dismissing this dialog closes the whole task, so the app does not start without
                // the exemption.
                showSimpleAlertDialog("필수적인 동의 항목이 동의되지 않아 앱을 시작할 수 없습니다.", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        finishAffinity();

                    }
                });

            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

}
