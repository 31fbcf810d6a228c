/*
 * First find-ID step: the user types a name and a phone number into two LayoutJoinInput fields,
 * and each field consults the view model through an ICheckInputCallback. Whenever a field asks for
 * total validation, checkNextButtonValidity restyles the Next button to show whether both inputs
 * pass together. Pressing Next runs the view model's full validity check. On success both inputs
 * go to the pager callback's onClickFindId, and on failure the returned message appears in an
 * alert. Other buttons forward to the callback for password search and sign-up, and clear empties
 * both fields.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.FindId;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterFindIdPager;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputCallback;
import mars.nomad.com.m31_ParallaxInit.R;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInput;

public class FragmentFindIdProgress1 extends BaseFindIdFragment {

    // view handle
    private LinearLayout linearLayoutFindIdPhase1;
    /**
     * The two input wrappers are handed to the view model for validation, and their getInput()
     * values are what onClickFindId receives.
     */
    private LayoutJoinInput layoutUserName;
    private LayoutJoinInput layoutPhoneNumber;
    private LinearLayout linearLayoutButtonGroup;
    private TextView textViewNextPhase1;
    private TextView textViewfindPwPhase1;
    private LinearLayout linearLayoutJoin;

    /**
     * Puts the callback into the arguments Bundle under "mCallback", the exact key
     * BaseFindIdFragment.onCreate reads. Arguments are restored when the fragment is recreated,
     * which a plain field would not be.
     */
    public static FragmentFindIdProgress1 newInstance(AdapterFindIdPager.IFindIdProgressCallback callback) {
        FragmentFindIdProgress1 fragment = new FragmentFindIdProgress1();

        try {
            Bundle b = new Bundle();
            b.putParcelable("mCallback", callback);
            fragment.setArguments(b);
        } catch (Exception error) {
            ErrorController.showError(error);
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before setEvent, because setEvent attaches listeners to the views that
        // initView assigns.
        View view = inflater.inflate(R.layout.fragment_find_id_phase_1, container, false);
        this.initView(view);
        this.setEvent();
        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            this.linearLayoutFindIdPhase1 = view.findViewById(R.id.linearLayoutFindIdPhase1);
            this.layoutUserName = view.findViewById(R.id.layoutUserName);
            this.layoutPhoneNumber = view.findViewById(R.id.layoutPhoneNumber);
            this.linearLayoutButtonGroup = view.findViewById(R.id.linearLayoutButtonGroup);
            this.textViewNextPhase1 = view.findViewById(R.id.textViewNextPhase1);
            this.textViewfindPwPhase1 = view.findViewById(R.id.textViewfindPwPhase1);
            this.linearLayoutJoin = view.findViewById(R.id.linearLayoutJoin);

            // Sets the fault text each input holds: a prompt for a valid name and a prompt for a
            // valid phone number.
            this.layoutUserName.setFault("유효한 이름을 입력해주세요.");
            this.layoutPhoneNumber.setFault("유효한 휴대폰 번호를 입력해주세요.");
        } catch (Exception error) {
            ErrorController.showError(error);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // The per-field check is delegated to the view model, and checkTotalValidation lets
            // the fragment re-evaluate the Next button across both fields.
            this.layoutUserName.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String v) {
                    return mViewModel.checkUserName(v);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });

            this.layoutPhoneNumber.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String v) {
                    return mViewModel.checkPhoneNumber(v);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });

            this.textViewNextPhase1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Validity is checked again on click because checkNextButtonValidity only
                        // changes the button's colours and never disables it. The outcome arrives
                        // through onSuccess or onFailed.
                        mViewModel.checkValidity(new CommonCallback.SingleObjectCallback<String>() {
                            @Override
                            public void onSuccess(String v) {
                                try {
                                    if(mCallback != null) {
                                        mCallback.onClickFindId(layoutUserName.getInput(),
                                                layoutPhoneNumber.getInput());
                                    }
                                } catch (Exception error) {
                                    ErrorController.showError(error);
                                }
                            }

                            @Override
                            public void onFailed(String v) {
                                // The string the view model passes to onFailed is used directly as
                                // the dialog message.
                                showSimpleAlertDialog(v);
                            }
                        }, layoutUserName, layoutPhoneNumber);
                    } catch (Exception error) {
                        ErrorController.showError(error);
                    }
                }
            }));

            this.textViewfindPwPhase1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if(mCallback != null) {
                            mCallback.onClickFindPw();
                        }
                    } catch (Exception error) {
                        ErrorController.showError(error);
                    }
                }
            }));

            // Sign-up goes through the pager callback; like the other buttons, it does nothing
            // when no callback was supplied.
            this.linearLayoutJoin.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if(mCallback != null) {
                        mCallback.onClickJoin();
                    }
                }
            }));
        } catch (Exception error) {
            ErrorController.showError(error);
        }
    }

    /**
     * When the view model reports both inputs valid, the method applies white text and the
     * next-button background and returns true. Otherwise it applies the grey text colour and the
     * password-button background and returns false. Any exception is logged and reported as false.
     */
    private boolean checkNextButtonValidity() {
        try {
            if(this.mViewModel.isValid(this.layoutUserName, this.layoutPhoneNumber)) {
                this.textViewNextPhase1.setTextColor(getResources().getColor(
                        mars.nomad.com.m0_commonview.R.color.colorWhite));
                this.textViewNextPhase1.setBackgroundResource(R.drawable.btn_next_find_android);
                return true;
            }

            this.textViewNextPhase1.setTextColor(getResources().getColor(
                    mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor66));
            this.textViewNextPhase1.setBackgroundResource(R.drawable.btn_password_android);
            return false;
        } catch (Exception error) {
            ErrorController.showError(error);
        }

        return false;
    }

    /**
     * Resets the name and phone inputs. Both clear calls share one try, so a failure on the first
     * skips the second.
     */
    public void clear() {
        try {
            this.layoutUserName.clear();
            this.layoutPhoneNumber.clear();
        } catch (Exception error) {
            ErrorController.showError(error);
        }
    }

    /**
     * This step does no back handling of its own and reports false every time.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

}
