/*
 * Lets a user set a new password by typing it twice and submitting it through ChangePwViewModel,
 * which supplies every rule check and the change request. onCreate builds the views and view
 * model, wires the listeners, then asks the view model to read the launch Intent and closes the
 * screen if that fails. Each input layout reports edits back through checkTotalValidation, which
 * restyles the submit button from the view model's isValid. The submit click re-runs checkValidity
 * itself before calling changePassword, so the button's look does not gate the request.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputCallback;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInput;
import mars.nomad.com.m31_ParallaxInit.mvvm.ChangePwViewModel;

//패스워드 변경
public class ActivityChangePw extends BaseActivity {

    private ImageButton imageButtonClose;
    private LayoutJoinInput layoutPassword, layoutPasswordConfirm;
    private TextView textViewNextPhase1;

    /**
     * Assigned in initView and used by every listener and by getData, so initView has to run
     * before them.
     */
    private ChangePwViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before setEvent and getData because both dereference the fields and
        // view model it assigns; if it throws, the later calls throw too and end in their own
        // catch blocks.
        initView();
        setEvent();
        getData();
        setStatusBarWrapper();
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_change_pw);

            imageButtonClose = (ImageButton) findViewById(R.id.imageButtonClose);
            layoutPassword = (LayoutJoinInput) findViewById(R.id.layoutPassword);
            layoutPasswordConfirm = (LayoutJoinInput) findViewById(R.id.layoutPasswordConfirm);
            textViewNextPhase1 = (TextView) findViewById(R.id.textViewNextPhase1);

            mContext = this;
            // Each input layout is given its rule message once here: the password format text for
            // the first field and the mismatch text for the confirm field.
            layoutPassword.setFault("8-16자의 영문 숫자, 특수문자로 구성된 비밀번호를 입력해주세요.");
            layoutPasswordConfirm.setFault("비밀번호가 일치하지 않습니다.");

            // ViewModelProviders scopes the view model to this activity, so the same instance
            // survives configuration changes such as rotation.
            mViewModel = ViewModelProviders.of(this).get(ChangePwViewModel.class);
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
            layoutPassword.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String input) {
                    // 두 객체간의 입력값 비교
                    layoutPasswordConfirm.compareToOther(input);
                    // Before this format check, the new text is pushed to the confirm field, so a
                    // confirm value that matched earlier is re-compared whenever the first
                    // password changes. The returned result is only the view model's format check.
                    return mViewModel.checkPassword(input);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });
            layoutPasswordConfirm.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String input) {
                    // The confirm field is judged against whatever the first field holds at this
                    // moment, so the two fields can be typed in either order.
                    return mViewModel.checkPasswordConfirm(input, layoutPassword.getInput());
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
                        mViewModel.checkValidity(new CommonCallback.SingleObjectCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    // startLoading is paired with stopLoading on both
                                    // changePassword callbacks, so the indicator ends whether the
                                    // change succeeds or fails.
                                    startLoading();
                                    mViewModel.changePassword(layoutPassword.getInput(), layoutPasswordConfirm.getInput(), new CommonCallback.SingleObjectCallback() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            stopLoading();
                                            ErrorController.showToast(getContext(), "비밀 번호 변경에 성공했습니다.");
                                            // On success the screen closes after the toast; on
                                            // failure it stays open with the returned message so
                                            // the user can try again.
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
                                // A validation failure shows the view model's message without
                                // starting any loading.
                                showSimpleAlertDialog(message);
                            }
                        }, layoutPassword, layoutPasswordConfirm);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getData() {
        try {
            // getData returns false when the view model cannot take user data from the Intent; the
            // screen then shows a toast and finishes immediately.
            if(!mViewModel.getData(getIntent())) {
                ErrorController.showToast(getContext(), "유저 정보를 받아오지 못했습니다.");
                finish();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Only restyles the submit button: white text on the next-button background when both layouts
     * pass isValid, grey text on the other background otherwise. The click listener stays active
     * either way.
     */
    private void checkNextButtonValidity() {
        try {
            if(mViewModel.isValid(layoutPassword, layoutPasswordConfirm)) {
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
