/*
 * Edits the debate list filter: a sort order chosen from two image options and a start–end date
 * range, held in FilterViewModel until confirmed. On create, the stored filter is loaded first,
 * and the debate values are read from the view model only inside that callback, then shown. Each
 * date change goes through a calendar dialog and a view-model update that can reject an inverted
 * range. Confirm saves and returns RESULT_OK, while back or a failed save finish without setting a
 * result.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.Debate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.View.Calendar.DialogDialogCalendarNs;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.FilterViewModel;

public class ActivityDebateFilter extends BaseActivity {

    private ImageButton imageButtonBack;
    private ImageView imageViewMenu2Selection1;
    private ImageView imageViewMenu2Selection2;
    private LinearLayout linearLayoutStartDate;
    private TextView textViewStartDate;
    private LinearLayout linearLayoutEndDate;
    private TextView textViewEndDate;
    /**
     * Order options: the first image is index 0 and the second index 1. That index is what
     * updateDebateOrder receives and what loadDebateFilter reports as orderIndex.
     */
    private List<View> mSelectionList2 = new ArrayList<>();
    private TextView textViewConfirm;

    // ViewModel
    private FilterViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views
        initView();
        setEvent();
        setStatusBarWrapper();
        // Load Filter Data
        loadAndSetFilterData();
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_debate_filter);
            imageButtonBack = (ImageButton) findViewById(R.id.imageButtonBack);
            imageViewMenu2Selection1 = (ImageView) findViewById(R.id.imageViewMenu2Selection1);
            imageViewMenu2Selection2 = (ImageView) findViewById(R.id.imageViewMenu2Selection2);
            linearLayoutStartDate = (LinearLayout) findViewById(R.id.linearLayoutStartDate);
            textViewStartDate = (TextView) findViewById(R.id.textViewStartDate);
            linearLayoutEndDate = (LinearLayout) findViewById(R.id.linearLayoutEndDate);
            textViewEndDate = (TextView) findViewById(R.id.textViewEndDate);
            textViewConfirm = (TextView) findViewById(R.id.textViewConfirm);

            // Initialize Context
            mContext = this;
            // Initialize ViewModel
            mViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
            // Initialize Order Selection
            mSelectionList2.add(imageViewMenu2Selection1);
            mSelectionList2.add(imageViewMenu2Selection2);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Finishes without calling saveFilter or setResult.
                    finish();
                }
            }));

            textViewStartDate.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The dialog opens on the current start date. The picked date is shown only
                    // when updatDebateStartDate accepts it; otherwise the label keeps its old text
                    // and a toast states the range rule.
                    new DialogDialogCalendarNs(getContext(), mViewModel.getDebateStartDate(), new CommonCallback.SingleObjectActionCallback<String>() {
                        @Override
                        public void onAction(String date) {
                            if(mViewModel.updatDebateStartDate(date))
                                textViewStartDate.setText(mViewModel.getFormattedDate(date));
                            else
                                ErrorController.showToast(getContext(), "시작날짜가 종료날짜보다 뒤일 수 없습니다.");
                        }
                    }).show();
                }
            }));

            textViewEndDate.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    new DialogDialogCalendarNs(getContext(), mViewModel.getDebateEndDate(), new CommonCallback.SingleObjectActionCallback<String>() {
                        @Override
                        public void onAction(String date) {
                            // Same check for the end date. Both paths use the same message, since
                            // either edit can put the start after the end.
                            if(mViewModel.updateDebateEndDate(date))
                                textViewEndDate.setText(mViewModel.getFormattedDate(date));
                            else
                                ErrorController.showToast(getContext(), "시작날짜가 종료날짜보다 뒤일 수 없습니다.");
                        }
                    }).show();
                }
            }));

            for(int i=0; i<mSelectionList2.size(); i++) {
                // Copied to a final local so each listener captures its own position instead of
                // the loop variable.
                final int index = i;
                mSelectionList2.get(i).setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        // The view model is updated first, then the matching image is marked
                        // selected.
                        mViewModel.updateDebateOrder(index);
                        BehaviorUtil.setViewSelected(mSelectionList2, index);
                    }
                }));
            }

            textViewConfirm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Saving is asynchronous; the screen stays open until one of the callbacks
                        // runs.
                        mViewModel.saveFilter(new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                // On failure the alert's button finishes without setResult, so the
                                // caller gets RESULT_CANCELED, the same as pressing back.
                                showSimpleAlertDialog(errMsg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadAndSetFilterData() {
        try {
            // loadDebateFilter runs only after loadFilter delivers; the filter argument is not
            // read here, and the values to show come from loadDebateFilter's callback.
            mViewModel.loadFilter(new CommonCallback.SingleObjectActionCallback<CommunityFilter>() {
                @Override
                public void onAction(CommunityFilter filter) {
                    mViewModel.loadDebateFilter(new FilterViewModel.IDebateFilterCallback() {
                        @Override
                        public void onLoadData(int orderIndex, String formattedStartDate, String formattedEndDate) {
                            try {
                                // orderIndex picks the order option, and both dates arrive already
                                // formatted for display.
                                BehaviorUtil.setViewSelected(mSelectionList2, orderIndex);
                                textViewStartDate.setText(formattedStartDate);
                                textViewEndDate.setText(formattedEndDate);
                            }
                            catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }
                    });
                }
            });
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
