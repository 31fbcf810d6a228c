/*
 * Shows the first join step: user id, password and password-confirmation inputs plus a
 * terms-agreement toggle, with each change re-running checkNextButtonValidity to restyle the Next
 * button. onCreateView wires views, then listeners, then sets the initial button look, fills
 * disabled fields when the view model reports a modify flow, and makes the two term phrases
 * clickable. Pressing Next asks the view model to validate phase one, then, if a pager callback
 * exists, saves the inputs while the loading indicator is shown and either advances the pager or
 * shows the failure message in a dialog.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.Join;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Join.ParallaxJoin;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManagerCommon;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterJoinPager;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputCallback;
import mars.nomad.com.m31_ParallaxInit.R;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInput;
import mars.nomad.com.m31_ParallaxInit.mvvm.JoinViewModel;

public class FragmentJoinProgress1 extends BaseJoinFragment {

    private LayoutJoinInput layoutUserId, layoutPassword, layoutPasswordConfirm;
    private TextView textViewNext, textViewTermText;
    private LinearLayout linearLayoutAgreeTerm;

    public FragmentJoinProgress1() {
    }

    /**
     * Stores the callback in the arguments bundle under the key that BaseJoinFragment.onCreate
     * reads, so it survives recreation of the fragment from its arguments. putParcelable requires
     * the callback type to be Parcelable.
     */
    public static FragmentJoinProgress1 newInstance(AdapterJoinPager.IJoinProgressCallback mCallback) {
        FragmentJoinProgress1 fragment = null;
        try {
            fragment = new FragmentJoinProgress1();
            Bundle args = new Bundle();
            args.putParcelable("mCallback", mCallback);
            fragment.setArguments(args);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_progress_1, container, false);
        initView(view);
        setEvent();
        // Runs after setEvent so the button starts styled for the still-empty inputs;
        // setModifyData may restyle it once fields are pre-filled.
        checkNextButtonValidity();
        setModifyData();
        setTermText();
        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            layoutUserId = (LayoutJoinInput) view.findViewById(R.id.layoutUserId);
            layoutPassword = (LayoutJoinInput) view.findViewById(R.id.layoutPassword);
            layoutPasswordConfirm = (LayoutJoinInput) view.findViewById(R.id.layoutPasswordConfirm);
            textViewNext = (TextView) view.findViewById(R.id.textViewNext);
            linearLayoutAgreeTerm = (LinearLayout) view.findViewById(R.id.linearLayoutAgreeTerm);
            textViewTermText = (TextView) view.findViewById(R.id.textViewTermText);

            // Each layout gets its fault message once here, before setEvent attaches the checkers.
            layoutUserId.setFault("5-20자의 영문, 숫자로만 구성된 아이디를 입력해주세요.");
            layoutPassword.setFault("8-16자의 영문 숫자, 특수문자로 구성된 비밀번호를 입력해주세요.");
            layoutPasswordConfirm.setFault("비밀번호가 일치하지 않습니다.");

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // Each input layout is given a checker: checkInput delegates to a view-model rule, and
            // checkTotalValidation re-runs checkNextButtonValidity.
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

            layoutPassword.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String input) {
                    // A password change is also passed to the confirm layout's compareToOther
                    // before the password itself is checked.
                    layoutPasswordConfirm.compareToOther(input);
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
                    // The confirmation is compared with the password layout's text as it stands at
                    // check time.
                    return mViewModel.checkPasswordConfirm(input, layoutPassword.getInput());
                }


                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });

            linearLayoutAgreeTerm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The row's selected state doubles as the agreement flag read by
                    // checkNextButtonValidity and by the Next handler.
                    linearLayoutAgreeTerm.setSelected(!linearLayoutAgreeTerm.isSelected());
                    checkNextButtonValidity();
                }
            }));

            textViewNext.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Validation runs on every Next tap regardless of the button's look, which
                        // only hints at validity; the view model gets the id, the agreement flag
                        // and all three layouts.
                        mViewModel.checkPhase1Validity(new CommonCallback.SingleObjectCallback<String>() {
                            @Override
                            public void onSuccess(String value) {
                                try {
                                    // With no pager callback, passing validation does nothing
                                    // further: no save and no loading indicator.
                                    if (mCallback != null) {
                                        mCallback.setLoading(true);
                                        mViewModel.saveProgress1(layoutUserId.getInput(), layoutPassword.getInput(), layoutPasswordConfirm.getInput(), new CommonCallback.SingleObjectCallback() {
                                            @Override
                                            public void onSuccess(Object object) {
                                                // Loading is switched off on both outcomes before
                                                // advancing or showing the message.
                                                mCallback.setLoading(false);
                                                mCallback.onClickNext();
                                            }

                                            @Override
                                            public void onFailed(String msg) {
                                                mCallback.setLoading(false);
                                                showSimpleAlertDialog(msg);
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                showSimpleAlertDialog(msg);
                            }
                        }, layoutUserId.getInput(), linearLayoutAgreeTerm.isSelected(), layoutUserId, layoutPassword, layoutPasswordConfirm);

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Styles Next as active only when the view model accepts all three layouts and the agreement
     * row is selected; otherwise it uses the other background and text colour. Only the look
     * changes, and clicks are not blocked.
     */
    private void checkNextButtonValidity() {
        try {
            if (mViewModel.isValid(layoutUserId, layoutPassword, layoutPasswordConfirm) && linearLayoutAgreeTerm.isSelected()) {
                textViewNext.setBackgroundResource(R.drawable.j_btn_next_dw_android);
                textViewNext.setTextColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
            } else {
                textViewNext.setBackgroundResource(R.drawable.j_btn_next_android_new);
                textViewNext.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * In the modify flow the id comes from the stored join data and both password fields from the
     * locally stored user, all set as disabled; the button is restyled because these values arrive
     * without typing. In the join flow nothing is pre-filled.
     */
    private void setModifyData() {
        try {
            mViewModel.getModifyJoinData(new JoinViewModel.joinTypeCallback() {
                @Override
                public void onModify(ParallaxJoin parallaxJoin) {
                    layoutUserId.setModifyDataDisabled(parallaxJoin.getUm_id());
                    layoutPassword.setModifyDataDisabled(MyInfoDb.getInstance().getMe().getPassword());
                    layoutPasswordConfirm.setModifyDataDisabled(MyInfoDb.getInstance().getMe().getPassword());

                    checkNextButtonValidity();
                }

                @Override
                public void onJoin() {

                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setTermText() {
        try {
            String text = textViewTermText.getText().toString();

            // Span bounds come from the literal phrases: 4 is the length of the first phrase and 9
            // that of the second, counting its space. For example, if the text starts with the
            // first phrase, its span covers indices 0 to 4.
            int startIndex = text.indexOf("이용약관");
            int endIndex = startIndex + 4;

            int startIndex2 = text.indexOf("개인정보 취급방침");
            int endIndex2 = startIndex2 + 9;

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the terms page in the common web view activity, titled with the same
                    // phrase.
                    ActivityManagerCommon.goActivityCommonWebView(getActivity(), "http://www.learning-portal.example/app_terms.html?t=app", "이용약관", 1);
                }
            };

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ActivityManagerCommon.goActivityCommonWebView(getActivity(), "http://www.learning-portal.example/app_policy.html?t=app", "개인정보 취급방침", 1);
                }
            };

            SpannableString spannableString = new SpannableString(text);
            // If a phrase is absent, indexOf gives -1 and setSpan throws; the catch reports it and
            // the text keeps no spans.
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan2, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textViewTermText.setText(spannableString);
            textViewTermText.setClickable(true);
            // LinkMovementMethod lets the ClickableSpans receive taps; without it the underlined
            // phrases would not react.
            textViewTermText.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Returns false for every back press; this step adds no back handling of its own.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
