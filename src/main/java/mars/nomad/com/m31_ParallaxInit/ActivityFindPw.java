/*
 * Runs password recovery: the user enters an ID and a phone number, confirms the phone with a sent
 * code, then submits to look up the account and move on to ActivityChangePw. Each input layout
 * checks its text through FindPwViewModel and calls checkTotalValidation, which restyles the
 * submit button from isValid over all three layouts. Sending the code reveals the code layout and
 * starts its timer; a confirmed code sets the view model's phone-authorized flag and locks both
 * phone layouts. The submit click re-checks everything with checkValidity before findPassword, and
 * success hands the found data to the change-password screen and closes this one.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFindPwDataModel;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputCallback;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputPhoneAuthCallback;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputPhoneCallback;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInput;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInputPhone;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInputPhoneAuth;
import mars.nomad.com.m31_ParallaxInit.mvvm.FindPwViewModel;

// 패스워드 찾기
public class ActivityFindPw extends BaseActivity {

    private ImageButton imageButtonClose;
    private LayoutJoinInput layoutUserId;
    private LayoutJoinInputPhone layoutPhoneNumber;
    private LayoutJoinInputPhoneAuth layoutPhoneAuth;
    /**
     * textViewNextPhase1 submits the form; textViewfindPwPhase1 switches to the find-ID screen.
     */
    private TextView textViewNextPhase1, textViewfindPwPhase1;

    private FindPwViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setStatusBarWrapper();
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_find_pw);

            imageButtonClose = (ImageButton) findViewById(R.id.imageButtonClose);
            layoutUserId = (LayoutJoinInput) findViewById(R.id.layoutUserId);
            layoutPhoneNumber = (LayoutJoinInputPhone) findViewById(R.id.layoutPhoneNumber);
            layoutPhoneAuth = (LayoutJoinInputPhoneAuth) findViewById(R.id.layoutPhoneAuth);
            textViewNextPhase1 = (TextView) findViewById(R.id.textViewNextPhase1);
            textViewfindPwPhase1 = (TextView) findViewById(R.id.textViewfindPwPhase1);

            mContext = this;
            mViewModel = ViewModelProviders.of(this).get(FindPwViewModel.class);

            layoutPhoneAuth.setActivity(this);

            // Fault messages for the ID rule, the phone format and a wrong code are set once here.
            layoutUserId.setFault("5-20자의 영문, 숫자로만 구성된 아이디를 입력해주세요.");
            layoutPhoneNumber.setFault("유효한 휴대폰 번호를 입력해주세요.");
            layoutPhoneAuth.setFault("인증 번호를 다시 확인해주세요.");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            }));
            layoutUserId.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String input) {
                    return mViewModel.checkUserId(input);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });
            layoutPhoneNumber.setCheckInputCallback(new ICheckInputPhoneCallback() {
                @Override
                public void onSendAuthMsgClicked(String phoneNumber) {
                    try {
                        // Loading covers only the send request; both sendAuthMsg outcomes stop it.
                        startLoading();
                        mViewModel.sendAuthMsg(phoneNumber, new CommonCallback.SingleObjectCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                stopLoading();
                                // The code layout is made visible only after the message is sent,
                                // and its timer starts at the same moment.
                                layoutPhoneAuth.setVisibility(View.VISIBLE);
                                layoutPhoneAuth.startTimer();
                            }

                            @Override
                            public void onFailed(String message) {
                                stopLoading();
                                showSimpleAlertDialog(message);
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public boolean checkInput(String phoneNumber) {
                    // This is the per-edit format check; sending the code is a separate action
                    // reported through onSendAuthMsgClicked.
                    return mViewModel.checkPhoneNumber(phoneNumber);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });
            layoutPhoneAuth.setCheckInputCallback(new ICheckInputPhoneAuthCallback() {
                @Override
                public void onAuthCompleted(String authNumber) {
                    // The code is verified together with the phone number currently in the phone
                    // layout, and no loading indicator is shown during this request.
                    mViewModel.checkAuth(layoutPhoneNumber.getInput(), authNumber, new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            // Authorization is recorded in the view model before the button
                            // re-check, and that re-check is called explicitly because no text
                            // edit happened to trigger it. Both the code and phone layouts are
                            // locked after a confirmed code.
                            mViewModel.setPhoneAuthorized(true);
                            layoutPhoneAuth.lockUi();
                            layoutPhoneNumber.lockUi();
                            checkNextButtonValidity();
                        }

                        @Override
                        public void onFailed(String message) {
                            showSimpleAlertDialog(message);
                        }
                    });
                }

                @Override
                public boolean checkInput(String authNumber) {
                    // compareAuth answers on each edit without a request; the request-based check
                    // happens in checkAuth from onAuthCompleted.
                    return mViewModel.compareAuth(authNumber);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });
            textViewNextPhase1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // checkValidity runs over all three layouts even when the button already
                        // looks enabled, because checkNextButtonValidity only changes colours.
                        mViewModel.checkValidity(new CommonCallback.SingleObjectCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    startLoading();
                                    // Only the ID and phone number are sent; the code was already
                                    // used in checkAuth.
                                    mViewModel.findPassword(layoutUserId.getInput(), layoutPhoneNumber.getInput(), new CommonCallback.SingleObjectCallback<PFindPwDataModel>() {
                                        @Override
                                        public void onSuccess(PFindPwDataModel result) {
                                            stopLoading();
                                            // The found data goes to ActivityChangePw, whose
                                            // getData closes that screen if it cannot read user
                                            // data from its Intent; this screen finishes so back
                                            // does not return to it.
                                            ActivityManagerParallax.goActivityChangePw(getActivity(), result);
                                            finish();
                                        }

                                        @Override
                                        public void onFailed(String message) {
                                            stopLoading();
                                            showSimpleAlertDialog(message);
                                        }
                                    });
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                showSimpleAlertDialog(message);
                            }
                        }, layoutUserId, layoutPhoneNumber, layoutPhoneAuth);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            textViewfindPwPhase1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Mirrors ActivityFindId's onClickFindPw: the find-ID screen opens by name and
                    // this one finishes, so the two replace each other.
                    ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityFindId");
                    finish();
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // 인터페이스 텍스트 컬러값 조절 메소드
    private void checkNextButtonValidity() {
        // Same rule as the other screens: white text on the next background only when isValid
        // accepts the ID, phone and code layouts, grey text on the other background otherwise,
        // with the click still live.
        try {
            if(mViewModel.isValid(layoutUserId, layoutPhoneNumber, layoutPhoneAuth)) {
                textViewNextPhase1.setTextColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
                textViewNextPhase1.setBackgroundResource(R.drawable.btn_next_find_android);
            } else {
                textViewNextPhase1.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor66));
                textViewNextPhase1.setBackgroundResource(R.drawable.btn_password_android);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
