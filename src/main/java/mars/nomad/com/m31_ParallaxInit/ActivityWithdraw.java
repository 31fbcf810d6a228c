/*
 * Walks a user through deleting their account in two steps on one screen. The first step sends the
 * typed ID and password to WithdrawViewModel.withdraw1. On success it swaps the first layout for
 * the second, and on failure it shows the returned message in a dialog. The second step uses a
 * tappable image as an agreement toggle, asks for confirmation and passes the toggle's state to
 * withDraw2. On success it closes this activity and those below it in the task through
 * finishAffinity.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.mvvm.WithdrawViewModel;

public class ActivityWithdraw extends BaseActivity {

    private ImageButton imageButtonBack;

    //next phase 1
    private EditText editTextId;
    private EditText editTextPassword;
    private TextView textViewNextPhase1;
    private LinearLayout linearLayoutWithDraw1;

    //next phase 2
    private LinearLayout linearLayoutWithDraw2;
    private ImageView imageViewWithDrawTerm;
    private TextView textViewNextPhase2;

    /**
     * Obtained through ViewModelProviders in initView, so it is scoped to this activity and kept
     * across configuration changes. It must exist before the listeners from setEvent fire.
     */
    private WithdrawViewModel mViewModel;

    public ActivityWithdraw() {
    }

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
            setContentView(R.layout.activity_withdraw);
            this.imageButtonBack = this.findViewById(R.id.imageButtonBack);
            this.editTextId = this.findViewById(R.id.editTextId);
            this.editTextPassword = this.findViewById(R.id.editTextPassword);
            this.textViewNextPhase1 = this.findViewById(R.id.textViewNextPhase1);
            this.linearLayoutWithDraw1 = this.findViewById(R.id.linearLayoutWithDraw1);
            this.linearLayoutWithDraw2 = this.findViewById(R.id.linearLayoutWithDraw2);
            this.imageViewWithDrawTerm = this.findViewById(R.id.imageViewWithDrawTerm);
            this.textViewNextPhase2 = this.findViewById(R.id.textViewNextPhase2);
            this.mContext = this;

            // initViewModel runs on every creation, including when the provider hands back an
            // instance kept from before a configuration change.
            this.mViewModel = ViewModelProviders.of(this).get(WithdrawViewModel.class);
            mViewModel.initViewModel();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            this.imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    ActivityWithdraw.this.finish();
                }
            }));

            this.textViewNextPhase1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Both fields are read as plain strings at click time. Any checks on them
                        // are left to the view model, and its failure message is shown unchanged.
                        mViewModel.withdraw1(editTextId.getText().toString(), editTextPassword.getText().toString(), new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object param) {
                                // Phase 2 replaces phase 1 in place and nothing here switches
                                // back, so Back finishes the activity instead of returning to step
                                // one.
                                linearLayoutWithDraw1.setVisibility(View.GONE);
                                linearLayoutWithDraw2.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFailed(String message) {
                                showSimpleAlertDialog(message);
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            this.imageViewWithDrawTerm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The selected state serves as the agreement checkbox and is the value
                    // withDraw2 receives.
                    imageViewWithDrawTerm.setSelected(!imageViewWithDrawTerm.isSelected());
                }
            }));

            this.textViewNextPhase2.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Loading starts before the confirm dialog opens, so every exit must stop it.
                    // Cancel stops it directly, and the confirm path stops it in both withDraw2
                    // callbacks.
                    startLoading();
                    showSimpleAlertDialog("탈퇴하시겠습니까?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mViewModel.withDraw2(imageViewWithDrawTerm.isSelected(), new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object param) {
                                    stopLoading();
                                    showSimpleAlertDialog("회원 탈퇴가 완료되었습니다", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Closes this activity together with those below it in
                                            // the same task, not just this screen.
                                            finishAffinity();
                                        }
                                    });
                                }

                                @Override
                                public void onFailed(String message) {
                                    stopLoading();
                                    showSimpleAlertDialog(message);
                                }
                            });
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            stopLoading();
                        }
                    });
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
