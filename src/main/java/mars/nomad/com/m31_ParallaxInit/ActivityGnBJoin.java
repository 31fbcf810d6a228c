/*
 * Runs a two-phase sign-up screen. First the user enters a GnB id and password and accepts the
 * terms. After the view model confirms that account, the user picks a campus and, when shown, a
 * child agreement before joining. The mIsIdChecked flag decides which phase the single confirm
 * button runs, and the callbacks of checkGnbId flip it and reshape the form. The campus is chosen
 * through three list dialogs (sido, gungu, campus) whose choices live in JoinGnbViewModel, each
 * step clearing the ones after it, and checkButtonValidity restyles the button after every change.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManagerCommon;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m30_parallaxcommon.DataModel.PCampusDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PSidoDataModel;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputCallback;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInput;
import mars.nomad.com.m31_ParallaxInit.mvvm.JoinGnbViewModel;

/**
 * Overrides the initView and setEvent hooks of BaseActivity and calls them itself from onCreate;
 * startLoading, stopLoading, showSimpleAlertDialog, getContext and getActivity are not defined
 * here and come from the base.
 */
public class ActivityGnBJoin extends BaseActivity {

    /**
     * Activity-scoped view model from initView; it keeps the chosen sido, gungu and campus between
     * dialogs, answers isAgeBelowFourteen, and performs the check and join calls, so every handler
     * shares this one instance.
     */
    private JoinGnbViewModel mViewModel;
    private ImageButton imageButtonClose;

    private LayoutJoinInput layoutUserId;
    private LayoutJoinInput layoutPassword;

    /**
     * Row holding the three cascade text views; only existInsideAgeRange makes it visible, and
     * checkButtonValidity uses its visibility to decide whether a campus is required at all.
     */
    private LinearLayout linearLayoutCampusSelection;
    private TextView textViewStudentCampusArea;
    private TextView textViewStudentCampusSido;
    private TextView textViewStudentCampusSelect;

    /**
     * These two rows act as checkboxes through their selected state, which their click handlers
     * toggle and the other methods read.
     */
    private LinearLayout linearLayoutAgreeChild;
    private LinearLayout linearLayoutAgreeTerm;
    private TextView textViewTermText;
    private TextView textViewConfirm;

    /**
     * False until checkGnbId reports an existing account through either age callback, and set back
     * to false by a failed check; while false the confirm button verifies the account, while true
     * it joins.
     */
    private boolean mIsIdChecked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView must run first because setEvent and setTermText use the views it
        // looks up, and setTermText reads the term text that the layout supplies.
        super.onCreate(savedInstanceState);

        initView();
        setEvent();
        setStatusBarWrapper();
        setTermText();
    }


    /**
     * view 초기화
     */
    @Override
    protected void initView() {
        try {
            // The content view has to be set before any findViewById, otherwise every lookup below
            // returns null.
            setContentView(R.layout.activity_gnb_join);

            imageButtonClose = (ImageButton) findViewById(R.id.imageButtonClose);
            layoutUserId = (LayoutJoinInput) findViewById(R.id.layoutUserId);
            layoutPassword = (LayoutJoinInput) findViewById(R.id.layoutPassword);
            linearLayoutCampusSelection = (LinearLayout) findViewById(R.id.linearLayoutCampusSelection);
            textViewStudentCampusArea  = (TextView) findViewById(R.id.textViewStudentCampusArea );
            textViewStudentCampusSido  = (TextView) findViewById(R.id.textViewStudentCampusSido );
            textViewStudentCampusSelect = (TextView) findViewById(R.id.textViewStudentCampusSelect);
            linearLayoutAgreeChild = (LinearLayout) findViewById(R.id.linearLayoutAgreeChild);
            textViewConfirm = (TextView) findViewById(R.id.textViewConfirm);
            linearLayoutAgreeTerm = (LinearLayout) findViewById(R.id.linearLayoutAgreeTerm);
            textViewTermText = (TextView) findViewById(R.id.textViewTermText);

            mContext = this;
            // ViewModelProviders ties the view model to this activity, so it outlives
            // configuration changes and every dialog callback reaches the same stored selections.
            mViewModel = ViewModelProviders.of(this).get(JoinGnbViewModel.class);

            layoutUserId.setFault("GnB 아이디를 입력해주세요.");
            layoutPassword.setFault("GnB 비밀번호를 입력해주세요.");

        } catch(Exception e) {
            // Failures are only reported through ErrorController and not rethrown, so a failure
            // here leaves later fields null for the methods that follow.
            ErrorController.showError(e);
        }
    }

    /**
     * 이벤트 세팅
     */
    @Override
    protected void setEvent() {
        try {

            // Closing just finishes the activity, dropping any typed input and campus choices.
            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            }));


            // LayoutJoinInput calls checkInput to judge an entry and checkTotalValidation
            // afterwards, which keeps the confirm button style in step with every edit; both
            // inputs share the same format check.
            layoutUserId.setCheckInputCallback(new ICheckInputCallback() {

                @Override
                public boolean checkInput(String input) {
                    return mViewModel.checkGnbFormat(input);
                }

                @Override
                public void checkTotalValidation() {
                    checkButtonValidity();
                }
            });

            layoutPassword.setCheckInputCallback(new ICheckInputCallback() {

                @Override
                public boolean checkInput(String input) {
                    return mViewModel.checkGnbFormat(input);
                }

                @Override
                public void checkTotalValidation() {
                    checkButtonValidity();
                }
            });


            // Each cascade step opens its own list dialog; the gungu and campus dialogs refuse to
            // open until the level above them has been chosen.
            textViewStudentCampusArea.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showSidoDialog();

                }
            }));

            textViewStudentCampusSido.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showGunguDialog();
                }
            }));

            textViewStudentCampusSelect.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showCampusDialog();
                }
            }));

            linearLayoutAgreeChild.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Flipping the selected state is how agreement is recorded; the button is
                    // restyled right after so its look matches the new state.
                    linearLayoutAgreeChild.setSelected(!linearLayoutAgreeChild.isSelected());
                    checkButtonValidity();
                }
            }));

            linearLayoutAgreeTerm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The terms row only matters in the verify phase; once an account is checked
                    // this row is hidden and checkButtonValidity stops reading it.
                    linearLayoutAgreeTerm.setSelected(!linearLayoutAgreeTerm.isSelected());
                    checkButtonValidity();
                }
            }));

            textViewConfirm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {


                        // One button serves both phases: it verifies the account first and only
                        // joins after a successful check has set mIsIdChecked.
                        if(mIsIdChecked) {
                            joinWithGnbId();
                        } else {
                            checkGnbId();
                        }

                    } catch(Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }


    //////////////////////////////////
    //  private methods
    //////////////////////////////////

    /**
     * 가입
     */
    private void joinWithGnbId() {
        try {

            // Loading is stopped in both callbacks below, so the indicator ends whether the join
            // succeeds or fails.
            startLoading();
            // Only the child-agreement flag is passed here; sido, gungu and campus were already
            // stored in the view model by the dialog handlers.
            mViewModel.JoinAsGnb(linearLayoutAgreeChild.isSelected(), new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        stopLoading();

                        // On success a toast is shown and the screen closes; on failure the form
                        // stays as it is so the user can press the button again.
                        ErrorController.showToast(getContext(), "가입이 완료되었습니다.");
                        finish();

                    } catch(Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    stopLoading();

                    showSimpleAlertDialog(message);
                }
            });


        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * GNB ID / PW 검증 먼저
     */
    private void checkGnbId() {
        try {
            startLoading();
            // Sends the terms flag and both raw inputs; the view model answers through exactly one
            // of the three callbacks below.
            mViewModel.checkGnbId(
                    linearLayoutAgreeTerm.isSelected(),
                    layoutUserId.getInput(),
                    layoutPassword.getInput(),
                    new JoinGnbViewModel.IGnbCheckCallback() {
                @Override
                public void existInsideAgeRange(boolean willShowchildAgree) {
                    try {

                        mIsIdChecked = true;
                        stopLoading();
                        linearLayoutCampusSelection.setVisibility(View.VISIBLE);

                        if (willShowchildAgree) {
                            linearLayoutAgreeChild.setVisibility(View.VISIBLE);
                        } else {
                            linearLayoutAgreeChild.setVisibility(View.GONE);
                        }

                        linearLayoutAgreeTerm.setVisibility(View.GONE);

                        // input disable
                        layoutUserId.lockUi();
                        layoutPassword.lockUi();

                        checkButtonValidity();

                    } catch(Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void existOutsideAgeRange(boolean willShowChildAgree) {
                    try {

                        mIsIdChecked = true;
                        stopLoading();
                        linearLayoutCampusSelection.setVisibility(View.GONE);

                        if(willShowChildAgree) {
                            linearLayoutAgreeChild.setVisibility(View.VISIBLE);
                        } else {
                            linearLayoutAgreeChild.setVisibility(View.GONE);
                        }

                        // input disable
                        layoutUserId.lockUi();
                        layoutPassword.lockUi();

                        linearLayoutAgreeTerm.setVisibility(View.GONE);

                        checkButtonValidity();

                    } catch(Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // Resetting keeps the button in the verify phase so the next press checks
                    // again; the inputs stay editable because lockUi runs only in the success
                    // callbacks.
                    mIsIdChecked = false;
                    stopLoading();
                    showSimpleAlertDialog(message);
                }
            });
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * 확인 버튼 상태 갱신
     */
    private boolean checkButtonValidity() {
        try {

            // Verify phase: both inputs must pass their format check and the terms row must be
            // selected; the label stays the same and only the styling changes.
            if(!mIsIdChecked) {

                // false일때는
                if(layoutUserId.isValid()
                        && layoutPassword.isValid()
                        && linearLayoutAgreeTerm.isSelected()) {

                    textViewConfirm.setText("계정 확인하기");
                    textViewConfirm.setBackgroundResource(R.drawable.btn_fin_2_5_dw_android);
                    textViewConfirm.setTextColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));

                    return true;
                } else {
                    textViewConfirm.setText("계정 확인하기");
                    textViewConfirm.setBackgroundResource(R.drawable.btn_fin_2_5_android);
                    textViewConfirm.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));

                    return false;
                }


            } else {

                // Under fourteen needs both the child agreement and a chosen campus. Otherwise
                // only a campus is required. A campus is required only while the campus row is
                // shown, and is judged from the text of textViewStudentCampusSelect, which
                // resetCampusTextView clears.
                boolean isCampusReady = linearLayoutCampusSelection.getVisibility() != View.VISIBLE
                        || StringChecker.isStringNotNull(textViewStudentCampusSelect.getText().toString());
                // For example, a user under fourteen who picked a campus but left the child row
                // unselected sees the gray button, while a user not under fourteen whose campus
                // row is hidden gets the ready style at once.
                if(mViewModel.isAgeBelowFourteen()) {

                    if(linearLayoutAgreeChild.isSelected() && isCampusReady) {
                        textViewConfirm.setText("가입하기");
                        textViewConfirm.setBackgroundResource(R.drawable.btn_fin_2_5_dw_android);
                        textViewConfirm.setTextColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
                    } else {
                        textViewConfirm.setText("가입하기");
                        textViewConfirm.setBackgroundResource(R.drawable.btn_fin_2_5_android);
                        textViewConfirm.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));
                    }

                } else {

                    if(isCampusReady) {
                        textViewConfirm.setText("가입하기");
                        textViewConfirm.setBackgroundResource(R.drawable.btn_fin_2_5_dw_android);
                        textViewConfirm.setTextColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
                    } else {
                        textViewConfirm.setText("가입하기");
                        textViewConfirm.setBackgroundResource(R.drawable.btn_fin_2_5_android);
                        textViewConfirm.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));
                    }
                }
            }

        } catch(Exception e) {
            ErrorController.showError(e);
        }

        // Reached by every path except the ready case of the verify phase.
        return false;
    }


    /**
     * 시/도 선택 다이얼로그
     */
    private void showSidoDialog() {
        try{

            // The sido list is fetched each time the dialog opens; on failure only an alert is
            // shown and no stored choice changes.
            mViewModel.getSidoList(new CommonCallback.SingleObjectCallback<List<PSidoDataModel>>() {
                @Override
                public void onSuccess(List<PSidoDataModel> pSidoDataModels) {
                    try {
                        new CommonGenericDialog<>(
                                getContext(),
                                pSidoDataModels,
                                new AdapterCommonGenericDialog.IGenericDialogCellDecorator<PSidoDataModel>() {
                                    @Override
                                    public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder viewHolder, PSidoDataModel dataModel) {
                                        viewHolder.textViewReport.setText(dataModel.getSido());
                                    }
                                },
                                new CommonCallback.SingleObjectActionCallback<PSidoDataModel>() {
                                    @Override
                                    public void onAction(PSidoDataModel keyword) {

                                        // A new sido makes lower choices stale, so gungu and
                                        // campus are cleared in the view model and their text
                                        // views emptied; without this a campus from another sido
                                        // could reach the join call.
                                        mViewModel.setSido(keyword);
                                        mViewModel.setGungu(null);
                                        mViewModel.setCampus(null);

                                        setCampusTextView(textViewStudentCampusArea, keyword.getSido());
                                        resetCampusTextView(textViewStudentCampusSido);
                                        resetCampusTextView(textViewStudentCampusSelect);

                                        // The gungu view becomes reachable, while the campus view
                                        // is hidden but keeps its layout space until a gungu is
                                        // picked.
                                        textViewStudentCampusSido.setVisibility(View.VISIBLE);
                                        textViewStudentCampusSelect.setVisibility(View.INVISIBLE);

                                        // Clearing the campus text makes isCampusReady false again
                                        // whenever the campus row is visible, so the button drops
                                        // back to the gray style.
                                        checkButtonValidity();
                                    }
                                }).show();
                    } catch(Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    showSimpleAlertDialog(message);
                }
            });

        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * 군/구 선택 다이얼로그
     */
    private void showGunguDialog() {
        try{
            // Gungu lists depend on the stored sido, so without one only an alert is shown and no
            // request is made.
            if(mViewModel.getSido() != null) {
                mViewModel.getGunguList(new CommonCallback.SingleObjectCallback<List<PSidoDataModel>>() {
                    @Override
                    public void onSuccess(List<PSidoDataModel> pGunguDataModels) {

                        try {
                            new CommonGenericDialog<>(
                                    getContext(),
                                    pGunguDataModels,
                                    new AdapterCommonGenericDialog.IGenericDialogCellDecorator<PSidoDataModel>() {
                                        @Override
                                        public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder viewHolder, PSidoDataModel dataModel) {
                                            viewHolder.textViewReport.setText(dataModel.getGungu());
                                        }
                                    },
                                    new CommonCallback.SingleObjectActionCallback<PSidoDataModel>() {
                                        @Override
                                        public void onAction(PSidoDataModel keyword) {
                                            // Choosing a gungu clears only the campus and keeps
                                            // the sido, then shows the campus view that the sido
                                            // handler hid.
                                            mViewModel.setGungu(keyword);
                                            mViewModel.setCampus(null);

                                            setCampusTextView(textViewStudentCampusSido, keyword.getGungu());
                                            resetCampusTextView(textViewStudentCampusSelect);

                                            textViewStudentCampusSelect.setVisibility(View.VISIBLE);

                                            checkButtonValidity();
                                        }
                                    }).show();
                        } catch(Exception e) {
                            ErrorController.showError(e);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        showSimpleAlertDialog(message);
                    }
                });
            } else {

                showSimpleAlertDialog("시/도를 선택하세요.");
            }

        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Campus 선택 다이얼로그
     */
    private void showCampusDialog() {
        try{

            // Campus lists depend on the stored gungu; without one the user is told to pick it
            // first.
            if(mViewModel.getGungu() != null) {
                mViewModel.getCampusList(new CommonCallback.SingleObjectCallback<List<PCampusDataModel>>() {
                    @Override
                    public void onSuccess(List<PCampusDataModel> pCampusDataModels) {

                        try {
                            new CommonGenericDialog<>(
                                    getContext(),
                                    pCampusDataModels,
                                    new AdapterCommonGenericDialog.IGenericDialogCellDecorator<PCampusDataModel>() {
                                        @Override
                                        public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder viewHolder, PCampusDataModel dataModel) {
                                            viewHolder.textViewReport.setText(dataModel.getCamp_nm());
                                        }
                                    },
                                    new CommonCallback.SingleObjectActionCallback<PCampusDataModel>() {
                                        @Override
                                        public void onAction(PCampusDataModel keyword) {
                                            // The campus name written into
                                            // textViewStudentCampusSelect is the text that
                                            // isCampusReady reads, so this step is what can turn
                                            // the button ready.
                                            mViewModel.setCampus(keyword);
                                            setCampusTextView(textViewStudentCampusSelect, keyword.getCamp_nm());

                                            checkButtonValidity();
                                        }
                                    }).show();
                        } catch(Exception e) {
                            ErrorController.showError(e);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        showSimpleAlertDialog(message);
                    }
                });
            } else {
                showSimpleAlertDialog("군/구를 선택하세요.");
            }

        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * 캠퍼스 선택하기 텍스트 뷰 셋팅
     */
    private void setCampusTextView(TextView textView, String text) {
        try{
            // Both text helpers set the same background, so a filled and a reset view differ only
            // in their text.
            textView.setText(text);
            textView.setBackgroundResource(R.drawable.bx_inform2_android);

        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * 캠퍼스 텍스트뷰 리셋
     */
    private void resetCampusTextView(TextView textView) {
        try{
            textView.setText("");
            textView.setBackgroundResource(R.drawable.bx_inform2_android);

        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * 이용약관과 개인정보 취급방침은 클릭이 되게 하기
     */
    private void setTermText() {

        try{
            // Spans are placed by searching the displayed layout text, so it must contain both
            // phrases: 4 is the length of 이용약관 and 9 that of 개인정보 취급방침 including its space. If
            // 이용약관 starts at index 10, its span covers 10 to 14. If a phrase is missing, indexOf
            // gives -1, setSpan throws, and the catch leaves the text without links.
            String myString = textViewTermText.getText().toString();
            int i1 = myString.indexOf("이용약관");
            int i2 = i1 + 4;
            int i3 = myString.indexOf("개인정보 취급방침");
            int i4 = i3 + 9;
            // Each span opens the common in-app web view with its own page and title.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    ActivityManagerCommon.goActivityCommonWebView(
                            getActivity(),
                            "http://www.academy.example/app_terms.html?t=app",
                            "약관",
                            1
                    );
                }
            };

            ClickableSpan policySpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    ActivityManagerCommon.goActivityCommonWebView(
                            getActivity(),
                            "http://www.academy.example/app_policy.html?t=app",
                            "개인정보 취급방침",
                            1
                    );
                }
            };

            // Each phrase gets both a click span and an underline span over the same range.
            SpannableString sps = new SpannableString(myString);
            sps.setSpan(clickableSpan, i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sps.setSpan(new UnderlineSpan(), i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            sps.setSpan(policySpan, i3, i4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sps.setSpan(new UnderlineSpan(), i3, i4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textViewTermText.setText(sps);
            textViewTermText.setClickable(true);
            // LinkMovementMethod is what passes touches on to the ClickableSpans; without it the
            // underlines show but tapping them does nothing.
            textViewTermText.setMovementMethod(LinkMovementMethod.getInstance());

        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
