/*
 * Runs the second step of a sign-up flow. It collects a name, birthday, gender and phone number,
 * and, for birthdays where isYoungerThen14 is true, a parent name and a consent toggle. Each input
 * layout gets a callback that asks the shared mViewModel whether the input is valid and then calls
 * checkNextButtonValidity, which restyles the next button. Phone authorization is held in
 * mViewModel: it is cleared by phone number edits and by changes in birthday validity, and it is
 * set when the auth code is confirmed. Next either saves through saveProgress2 and advances
 * through mCallback, or reports the first missing requirement.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.Join;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_database.Parallax.Join.ParallaxJoin;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterJoinPager;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputCallback;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputPhoneAuthCallback;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputPhoneCallback;
import mars.nomad.com.m31_ParallaxInit.R;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinGenderSelection;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInput;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInputPhone;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInputPhoneAuth;
import mars.nomad.com.m31_ParallaxInit.mvvm.JoinViewModel;

public class FragmentJoinProgress2 extends BaseJoinFragment {

    /**
     * Stores the callback in the arguments under the key mCallback, so the callback must be
     * Parcelable. If construction or bundling throws, the error is reported and null is returned
     * instead of a fragment.
     */
    public static FragmentJoinProgress2 newInstance(AdapterJoinPager.IJoinProgressCallback callback) {
        FragmentJoinProgress2 one = null;
        try {
            one = new FragmentJoinProgress2();
            Bundle args = new Bundle();
            args.putParcelable("mCallback", callback);
            one.setArguments(args);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return one;
    }

    private LayoutJoinInput layoutUserName;
    private LayoutJoinInput layoutBirthday;
    private LayoutJoinGenderSelection layoutGender;
    private LayoutJoinInputPhone layoutPhoneNumber;
    /**
     * Starts hidden and becomes visible only after a code is sent successfully. The birthday
     * callback hides it again when birthday validity changes.
     */
    private LayoutJoinInputPhoneAuth layoutPhoneAuth;
    private LinearLayout linearLayoutBottomBtn;
    private TextView textViewPrev;
    private TextView textViewNext;
    /**
     * Its selected state is the consent flag read by checkNextButtonValidity and by the next
     * button's invalid path; clicks toggle it.
     */
    private LinearLayout linearLayoutAgreeChild;
    /**
     * Visible only while the entered birthday is valid and isYoungerThen14 is true, yet its input
     * is always passed to saveProgress2.
     */
    private LayoutJoinInput layoutUserParentName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView has to run before setEvent and setModifyData, because both of them dereference
        // the view fields it assigns.
        View view = inflater.inflate(R.layout.fragment_join_progress_2, container, false);
        initView(view);
        setEvent();
        setModifyData();
        return view;
    }

    /**
     * Binds the child views and gives each input layout its fault text. The parent-name fault text
     * is later read back with getFault and shown in an alert.
     */
    @Override
    protected void initView(View view) {
        try {
            layoutUserName = view.findViewById(R.id.layoutUserName);
            layoutBirthday = view.findViewById(R.id.layoutBirthday);
            layoutGender = view.findViewById(R.id.layoutGender);
            layoutPhoneNumber = view.findViewById(R.id.layoutPhoneNumber);
            layoutPhoneAuth = view.findViewById(R.id.layoutPhoneAuth);
            linearLayoutBottomBtn = view.findViewById(R.id.linearLayoutBottomBtn);
            textViewPrev = view.findViewById(R.id.textViewPrev);
            textViewNext = view.findViewById(R.id.textViewNext);
            linearLayoutAgreeChild = view.findViewById(R.id.linearLayoutAgreeChild);
            layoutUserParentName = view.findViewById(R.id.layoutUserParentName);
            // The auth layout receives the hosting activity before any callbacks are attached.
            layoutPhoneAuth.setActivity(getActivity());
            layoutUserName.setFault("\uc720\ud6a8\ud55c \uc774\ub984\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.");
            layoutBirthday.setFault("\uc720\ud6a8\ud55c \uc0dd\ub144\uc6d4\uc77c\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694. (\uc608\uc2dc : 19950215)");
            layoutGender.setFault("\uc131\ubcc4\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
            layoutPhoneNumber.setFault("\uc720\ud6a8\ud55c \ud734\ub300\ud3f0 \ubc88\ud638\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694.");
            layoutUserParentName.setFault("\uc720\ud6a8\ud55c \ubd80\ubaa8\ub2d8 \uc774\ub984\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.");
            layoutPhoneAuth.setFault("\uc778\uc99d \ubc88\ud638\ub97c \ub2e4\uc2dc \ud655\uc778\ud574\uc8fc\uc138\uc694.");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // Both name fields use the same checkUserName rule. Every callback's
            // checkTotalValidation re-evaluates the whole form, so one field's change can enable
            // or disable the next button.
            layoutUserName.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String _input) {
                    return mViewModel.checkUserName(_input);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });
            layoutUserParentName.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String _input) {
                    return mViewModel.checkUserName(_input);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });
            layoutBirthday.setCheckInputCallback(new ICheckInputCallback() {
                // Phone authentication is reset whenever the birthday validity changes
                private boolean result = false;
                @Override
                public boolean checkInput(String _input) {
                    boolean r = mViewModel.checkDate(_input);
                    // Example: the input goes from invalid to valid, so r is true and differs from
                    // the stored false. The reset runs once and result becomes true. Later valid
                    // edits keep r equal to result and leave the phone state alone.
                    if (r != result) {
                        result = r;
                        mViewModel.setPhoneAuthorized(false);
                        layoutPhoneNumber.unlockUi();
                        layoutPhoneAuth.clearInput();
                        layoutPhoneAuth.unlockUi();
                        layoutPhoneAuth.setVisibility(View.GONE);
                    }
                    // While the birthday is invalid, the parent name and consent views keep
                    // whatever visibility they last had.
                    if (result) {
                        if (mViewModel.isYoungerThen14(_input)) {
                            layoutUserParentName.setVisibility(View.VISIBLE);
                            linearLayoutAgreeChild.setVisibility(View.VISIBLE);
                        }
                        else {
                            layoutUserParentName.setVisibility(View.GONE);
                            linearLayoutAgreeChild.setVisibility(View.GONE);
                        }
                    }
                    return result;
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }
            });
            layoutPhoneNumber.setCheckInputCallback(new ICheckInputPhoneCallback() {
                @Override
                public boolean checkInput(String _input) {
                    // Authorization is dropped on every check of the number, so editing it after a
                    // successful auth forces a new code.
                    mViewModel.setPhoneAuthorized(false);
                    return mViewModel.checkPhoneNumber(_input);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }

                @Override
                public void onSendAuthMsgClicked(String _input) {
                    try {
                        // When mCallback is null, no message is sent and nothing visible happens.
                        if (mCallback != null) {
                            mCallback.setLoading(true);
                            mViewModel.sendAuthMsg(_input, new CommonCallback.SingleObjectCallback<String>() {
                                @Override
                                public void onSuccess(String ret) {
                                    mCallback.setLoading(false);
                                    // The auth layout is shown and its timer started only after
                                    // the send succeeds. On failure, only the loading indicator is
                                    // cleared and the error text is shown.
                                    layoutPhoneAuth.setVisibility(View.VISIBLE);
                                    layoutPhoneAuth.startTimer();
                                }
                                @Override
                                public void onFailed(String ret) {
                                    mCallback.setLoading(false);
                                    showSimpleAlertDialog(ret);
                                }
                            });
                        }
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            layoutPhoneAuth.setCheckInputCallback(new ICheckInputPhoneAuthCallback() {
                @Override
                public boolean checkInput(String _input) {
                    // compareAuth gives a local check of the typed code. The server check happens
                    // separately in onAuthCompleted with checkAuth.
                    return mViewModel.compareAuth(_input);
                }

                @Override
                public void checkTotalValidation() {
                    checkNextButtonValidity();
                }

                @Override
                public void onAuthCompleted(String _input) {
                    // Sends the current phone number together with the code. On success, both
                    // phone layouts are locked so the authorized number can't change, and the
                    // button state is recomputed. On failure, authorization stays as it was.
                    mViewModel.checkAuth(layoutPhoneNumber.getInput(), _input, new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            mViewModel.setPhoneAuthorized(true);
                            layoutPhoneAuth.lockUi();
                            layoutPhoneNumber.lockUi();
                            checkNextButtonValidity();
                        }

                        @Override
                        public void onFailed(String _err) {
                            showSimpleAlertDialog(_err);
                        }
                    });
                }
            });
            textViewPrev.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The previous-step click calls mCallback without a null check, unlike the
                    // next and send-code paths.
                    mCallback.onClickPrev();
                }
            }));
            textViewNext.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The button is clickable in both of its visual states, so this re-check
                        // decides between saving and explaining what is missing.
                        if (checkNextButtonValidity()) {
                            if (mCallback != null) {
                                mCallback.setLoading(true);
                                // The parent name is sent even when its layout is hidden and not
                                // required, so it may be empty or stale for older users.
                                mViewModel.saveProgress2(layoutUserName.getInput(),
                                        layoutBirthday.getInput(),
                                        layoutGender.getInput(),
                                        layoutPhoneNumber.getInput(),
                                        layoutUserParentName.getInput(), new CommonCallback.SingleObjectCallback() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                mCallback.setLoading(false);
                                                // Moves to the next step only after the save
                                                // succeeds. A failure keeps the user here with the
                                                // message shown.
                                                mCallback.onClickNext();
                                            }

                                            @Override
                                            public void onFailed(String _msg) {
                                                mCallback.setLoading(false);
                                                showSimpleAlertDialog(_msg);
                                            }
                                        });
                            }
                        }
                        else {
                            // checkValidity covers only the four base layouts. Its onSuccess then
                            // checks, in order, phone authorization, the parent name and consent,
                            // and alerts on the first one that fails. If all of them pass, nothing
                            // more happens.
                            mViewModel.checkValidity(new CommonCallback.SingleObjectCallback<String>() {
                                @Override
                                public void onSuccess(String success) {
                                    try {
                                        if (mViewModel.isPhoneAuthorized()) {
                                            if (mViewModel.isYoungerThen14(layoutBirthday.getInput())) {
                                                if (!mViewModel.isValid(layoutUserParentName)) {
                                                    showSimpleAlertDialog(layoutUserParentName.getFault());
                                                    return;
                                                }
                                                if (!linearLayoutAgreeChild.isSelected()) {
                                                    showSimpleAlertDialog("\ub9cc 14\uc138 \ubbf8\ub9cc \uac00\uc785\uc790\ub294 \ubcf4\ud638\uc790 \ub3d9\uc758\uac00 \ud544\uc694\ud569\ub2c8\ub2e4. \ubcf4\ud638\uc790 \ub3d9\uc758\ub97c \uccb4\ud06c\ud574\uc8fc\uc138\uc694.");
                                                    return;
                                                }
                                            }
                                        }
                                        else {
                                            showSimpleAlertDialog("\ud734\ub300\ud3f0 \uc778\uc99d\uc744 \uc644\ub8cc\ud574\uc8fc\uc138\uc694.");
                                            return;
                                        }
                                    }
                                    catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }
                                @Override
                                public void onFailed(String _err) {
                                    showSimpleAlertDialog(_err);
                                }
                            }, layoutUserName, layoutBirthday, layoutGender, layoutPhoneNumber);
                        }
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            linearLayoutAgreeChild.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Toggles the selected state, which acts as the consent flag, and immediately
                    // recomputes the next button.
                    linearLayoutAgreeChild.setSelected(!linearLayoutAgreeChild.isSelected());
                    checkNextButtonValidity();
                }
            }));
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Decides and renders the next button in one place and returns the same boolean it renders.
     * Example: the four base fields are valid, the phone is authorized, isYoungerThen14 is true
     * and the parent name is valid, but consent is unselected, so the button is dimmed and false
     * is returned. If any check throws, the error is reported and false is returned without
     * restyling.
     */
    private boolean checkNextButtonValidity() {
        try {
            if (mViewModel.isValid(layoutUserName, layoutBirthday, layoutGender, layoutPhoneNumber)) {
                if (mViewModel.isPhoneAuthorized()) {
                    // Re-reads the birthday input here instead of reusing the birthday callback's
                    // cached result.
                    if (mViewModel.isYoungerThen14(layoutBirthday.getInput())) {
                        if (mViewModel.isValid(layoutUserParentName) && linearLayoutAgreeChild.isSelected()) {
                            showNextButton(true);
                            return true;
                        }
                        else {
                            showNextButton(false);
                            return false;
                        }
                    }
                    else {
                        showNextButton(true);
                        return true;
                    }
                }
                else {
                    showNextButton(false);
                    return false;
                }
            }
            else {
                showNextButton(false);
                return false;
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * Changes only the background drawable and the text color. It does not touch the enabled or
     * clickable state, so the click handler repeats the validity check. The two colors come from
     * different resource modules.
     */
    private void showNextButton(boolean on) {
        try {
            if (on) {
                textViewNext.setBackgroundResource(R.drawable.btn_sign_next_2_2_dw_android);
                textViewNext.setTextColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
            }
            else {
                textViewNext.setBackgroundResource(R.drawable.btn_sign_next_2_2_android);
                textViewNext.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Always returns false; the fragment does no back-press handling of its own.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * In modify mode, fills every field from the stored join data, marks consent as given and the
     * phone as authorized without a new code exchange, then recomputes the button. The onJoin
     * branch leaves a fresh form untouched.
     */
    private void setModifyData() {
        try {
            mViewModel.getModifyJoinData(new JoinViewModel.joinTypeCallback() {
                @Override
                public void onModify(ParallaxJoin _join) {
                    layoutUserName.setModifyData(_join.getUm_nm());
                    layoutBirthday.setModifyData(_join.getUm_birth());
                    layoutGender.setModifyData(_join.getUm_gender());
                    layoutPhoneNumber.setModifyData(_join.getUm_cel());
                    layoutUserParentName.setModifyData(_join.getPrt_nm());
                    // Consent is forced on whatever the stored age, so if the prefilled birthday
                    // later becomes a younger one, the consent requirement already counts as met.
                    linearLayoutAgreeChild.setSelected(true);
                    mViewModel.setPhoneAuthorized(true);

                    checkNextButtonValidity();
                }

                @Override
                public void onJoin() {

                }
            });
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where the views were never bound. Stopping the timer
        // keeps the countdown started after a sent code from outliving the fragment.
        super.onDestroy();
        try {
            if (layoutPhoneAuth != null) {
                layoutPhoneAuth.stopTimer();
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
