/*
 * Login screen: it builds the views, wires the click handlers, loads a background image and, when
 * opened with a particular intent action, fetches and shows a notice list. Credential login and
 * guest login both go through InitViewModel with a callback that hides the loading indicator and
 * then either opens ActivityMain or shows the failure message in an alert. The other buttons only
 * navigate, either to screens named by string or to the join screen through
 * ActivityManagerParallax. onCreate calls initView before setEvent and loadPopup because those
 * read the fields and view models that initView assigns.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_database.Parallax.Notice.Notice;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.Info.ParallaxCommon;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m30_parallaxcommon.mvvm.ParallaxCommonViewModel;
import mars.nomad.com.m31_ParallaxInit.mvvm.InitViewModel;

public class ActivityLogin extends BaseActivity {

    private EditText editTextUserId, editTextUserPassword;
    private RelativeLayout relativeLayoutLogin, relativeLayoutCreateAccount, relativeLayoutStartAsGuest, relativeLayoutStartAsGnbAccount;
    private LinearLayout linearLayoutFindAccount;

    private ImageView imageViewBg;
    private InitViewModel mViewModel;
    private ParallaxCommonViewModel mParallaxViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it takes effect before the base class setup and before
        // any content view is set.
        setNoStatusBar(getActivity());
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        loadBg();
        loadPopup();
    }

    @Override
    protected void initView() {
        try {
            // The layout must be inflated first, otherwise every findViewById below returns null
            // and setEvent would fail when it attaches listeners.
            setContentView(R.layout.activity_login);
            mContext = this;
            editTextUserId = (EditText) findViewById(R.id.editTextUserId);
            editTextUserPassword = (EditText) findViewById(R.id.editTextUserPassword);
            relativeLayoutLogin = (RelativeLayout) findViewById(R.id.relativeLayoutLogin);
            linearLayoutFindAccount = (LinearLayout) findViewById(R.id.linearLayoutFindAccount);
            relativeLayoutCreateAccount = (RelativeLayout) findViewById(R.id.relativeLayoutCreateAccount);
            relativeLayoutStartAsGuest = (RelativeLayout) findViewById(R.id.relativeLayoutStartAsGuest);
            relativeLayoutStartAsGnbAccount = (RelativeLayout) findViewById(R.id.relativeLayoutStartAsGnbAccount);
            imageViewBg = (ImageView) findViewById(R.id.imageViewBg);


            // ViewModelProviders.of(this) scopes both view models to this activity, so the same
            // instances are returned after a configuration change such as rotation.
            mViewModel = ViewModelProviders.of(this).get(InitViewModel.class);
            mParallaxViewModel = ViewModelProviders.of(this).get(ParallaxCommonViewModel.class);

            // Only debug builds prefill the password field; release builds leave it empty.
            if (BuildConfig.DEBUG) {
                editTextUserPassword.setText("YOUR_DEBUG_PASSWORD");
            }
        } catch (Exception e) {
            // A setup failure is reported through ErrorController instead of crashing the
            // activity.
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {

            //LOGIN
            relativeLayoutLogin.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Each callback path below calls stopLoading, so the indicator is cleared on
                    // success and on failure alike.
                    startLoading();
                    // The raw field texts are sent as typed; empty fields arrive as empty strings,
                    // and no check is made here before the view model call.
                    mViewModel.login(getApplication(), editTextUserId.getText().toString(), editTextUserPassword.getText().toString(), new InitViewModel.ILoginResponseCallback() {
                        @Override
                        public void onLoginSuccess() {
                            stopLoading();
                            // finishAffinity after navigating closes this activity and the ones
                            // below it in the task, so pressing back from the main screen does not
                            // return to login.
                            ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityMain");
                            finishAffinity();
                        }

                        @Override
                        public void onFailed(String msg) {
                            stopLoading();
                            showSimpleAlertDialog(msg);
                        }
                    });
                }
            }));

            //LOGIN W/ GNB CREDENTIAL
            relativeLayoutStartAsGnbAccount.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // This activity is not finished, so back returns to the login screen.
                    ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityGnBJoin");
                }
            }));

            //JOIN
            relativeLayoutCreateAccount.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The join screen is opened through ActivityManagerParallax rather than
                    // ActivityManager, with "com.nomad.mars.join" passed as given.
                    ActivityManagerParallax.goActivityJoin(getActivity(), null, "com.nomad.mars.join");
                }
            }));

            //FIND ACCOUNT
            linearLayoutFindAccount.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityFindId");
                }
            }));

            //START AS GUEST
            relativeLayoutStartAsGuest.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    startLoading();
                    mViewModel.loginAsGuest(getApplication(), new InitViewModel.ILoginResponseCallback() {
                        @Override
                        public void onLoginSuccess() {
                            stopLoading();
                            ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityMain");
                            // Guest login finishes only this activity, whereas credential login
                            // also clears the activities beneath it with finishAffinity.
                            finish();
                        }

                        @Override
                        public void onFailed(String msg) {
                            stopLoading();
                            showSimpleAlertDialog(msg);
                        }
                    });
                }
            }));


        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadBg() {
        try {
            // Loads the image at ParallaxCommon.LOGIN_BG into the full-screen background view.
            ImageLoader.loadImageWithDefaultP(getContext(), imageViewBg, ParallaxCommon.LOGIN_BG);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadPopup() {
        try {
            // The intent action serves as a marker of how this screen was reached; a null or empty
            // action skips the notice fetch entirely.
            final String fromLoading = getIntent().getAction();
            if (StringChecker.isStringNotNull(fromLoading)) {
                // Only the action "FROMLOADING", in any letter case, triggers the notice request.
                if (fromLoading.equalsIgnoreCase("FROMLOADING")) {
                    mParallaxViewModel.getNotificationList(true, new CommonCallback.SingleObjectCallback<List<Notice>>() {
                        @Override
                        public void onSuccess(List<Notice> response) {
                            // The received list goes straight to ParallaxUtil.openNotice; the
                            // completion callback is empty, so nothing runs after the notice
                            // closes.
                            ParallaxUtil.openNotice(true, getActivity(), 0, response, new CommonCallback.SingleActionCallback() {
                                @Override
                                public void onAction() {
                                    //Nothing to do after the notice closes
                                }
                            });
                        }

                        @Override
                        public void onFailed(String msg) {
                            // If the notices cannot be fetched, the alert's button closes this
                            // activity and those below it, so the user leaves the app instead of
                            // staying on the login screen.
                            showSimpleAlertDialog(msg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finishAffinity();
                                }
                            });
                        }
                    });
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
