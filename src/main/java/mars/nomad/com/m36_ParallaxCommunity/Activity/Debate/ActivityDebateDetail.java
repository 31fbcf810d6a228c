/*
 * Shows one debate: a collapsing header with the cover image and the two team statements, above a
 * pager whose pages 0 and 1 are driven by two tabs. onCreate wires the views, lets
 * DebateDetailViewModel read the intent, then loads basic info, and only inside that callback
 * builds AdapterDebatePager. The adapter calls back here to reload everything, reload one item, or
 * start and stop the loading indicator. Choosing a team goes through a confirmation dialog that
 * records the team and jumps to the live tab. The choice is refused once the debate has ended or a
 * team is already held. The view model's changed flag and the delete path decide what result the
 * caller receives.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.Debate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_commonview.View.ViewPager.LockableViewPager;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterDebatePager;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate.DebateDetailViewModel;

public class ActivityDebateDetail extends BaseActivity {

    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    private RelativeLayout headerView;
    private ImageView imageViewTitle;
    private LinearLayout linearLayoutSelectionTeamA;
    private TextView textViewStatementA;
    private LinearLayout linearLayoutSelectionTeamB;
    private TextView textViewStatementB;
    /**
     * Team A first, then team B, so indices 0 and 1 match the selection numbers passed to
     * displaySelectionDialog and returned by the view model's load and reload callbacks.
     */
    private List<View> mSelectionList = new ArrayList<>();
    private ImageButton imageButtonDelete;
    // End of Header

    private Toolbar toolbar;
    private RelativeLayout relativeLayoutAppbar;
    private ImageView imageViewToolBarBg;
    private ImageButton buttonClose;
    private TextView textViewTitle;
    private RelativeLayout relativeLayoutTabTeamCurrent;
    private RelativeLayout relativeLayoutTabLiveDebate;
    /**
     * Tab views in pager order: index 0 is the current-team tab and index 1 the live-debate tab,
     * so a page position can be used directly as an index here.
     */
    private List<View> mTabList = new ArrayList<>();
    private LockableViewPager viewPagerDebate;
    /**
     * Stays null until loadViewPager's basic-info callback runs; reloadData and the reload-item
     * callback both dereference it.
     */
    private AdapterDebatePager mAdapterPager;

    // ViewModel
    private DebateDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views
        initView();
        // initView must run first, because setEvent attaches listeners to the views it looks up
        // and getData needs the view model it creates.
        setEvent();
        setStatusBarWrapper();
        setTransitionSetting();
        // When getData returns false (no usable intent data, or an exception), no loading is
        // started; an alert is shown and its button finishes the activity.
        if(getData()) {
            // Wait Until Transition Starts
            postponeEnterTransition();
            // Load Data
            loadViewPager();
            showDeleteBtn();
        }
        else
            showSimpleAlertDialog("데이터를 받아오지 못했습니다.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_debate_detail);
            appBar = (AppBarLayout) findViewById(R.id.app_bar);
            collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            headerView = (RelativeLayout) findViewById(R.id.header_view);
            imageViewTitle = (ImageView) findViewById(R.id.imageViewTitle);
            linearLayoutSelectionTeamA = (LinearLayout) findViewById(R.id.linearLayoutSelectionTeamA);
            textViewStatementA = (TextView) findViewById(R.id.textViewStatementA);
            linearLayoutSelectionTeamB = (LinearLayout) findViewById(R.id.linearLayoutSelectionTeamB);
            textViewStatementB = (TextView) findViewById(R.id.textViewStatementB);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            relativeLayoutAppbar = (RelativeLayout) findViewById(R.id.relativeLayoutAppbar);
            imageViewToolBarBg = (ImageView) findViewById(R.id.imageViewToolBarBg);
            buttonClose = (ImageButton) findViewById(R.id.buttonClose);
            textViewTitle = (TextView) findViewById(R.id.textViewTitle);
            relativeLayoutTabTeamCurrent = (RelativeLayout) findViewById(R.id.relativeLayoutTabTeamCurrent);
            relativeLayoutTabLiveDebate = (RelativeLayout) findViewById(R.id.relativeLayoutTabLiveDebate);
            viewPagerDebate = (LockableViewPager) findViewById(R.id.viewPagerDebate);
            imageButtonDelete = (ImageButton) findViewById(R.id.imageButtonDelete);

            // Initialize Context
            mContext = ActivityDebateDetail.this;
            // Initialize ViewModel
            mViewModel = ViewModelProviders.of(this).get(DebateDetailViewModel.class);
            // Initialize Tab List
            mTabList.add(relativeLayoutTabTeamCurrent);
            mTabList.add(relativeLayoutTabLiveDebate);
            mSelectionList.add(linearLayoutSelectionTeamA);
            mSelectionList.add(linearLayoutSelectionTeamB);
            // Disable Swipe
            viewPagerDebate.setSwipeLocked(true);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            buttonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            linearLayoutSelectionTeamA.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The letter is shown in the dialog text and stored through setAsTeam; the
                    // number picks the matching entry in mSelectionList.
                    displaySelectionDialog("A", 0);
                }
            }));

            linearLayoutSelectionTeamB.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    displaySelectionDialog("B", 1);
                }
            }));

            relativeLayoutTabTeamCurrent.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Page 0 is always reachable, unlike the live tab, which checks whether
                        // the debate has ended.
                        viewPagerDebate.setCurrentItem(0);
                        BehaviorUtil.setViewSelected(mTabList, 0);
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            imageButtonDelete.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        NsAlertDialog.showTwoChoiceDialog(getContext(), "삭제하시겠습니까?", "삭제", "취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startLoading();
                                // Deletion is asynchronous; the loading indicator stays up until
                                // either callback stops it.
                                mViewModel.deleteDebate(new CommonCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        stopLoading();
                                        // On success the changed flag is set and the list item is
                                        // returned under "item" with result code 151981, which is
                                        // distinct from the RESULT_OK that onBackPressed sends.
                                        mViewModel.setHasChanged(true);
                                        Intent intent = new Intent();
                                        intent.putExtra("item", mViewModel.getListItem());
                                        setResult(151981, intent);
                                        finish();
                                    }

                                    @Override
                                    public void onFailed(String errMsg) {
                                        stopLoading();
                                        showSimpleAlertDialog(errMsg);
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

            relativeLayoutTabLiveDebate.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Once the debate has ended this tab does nothing, so the pager stays on
                        // page 0, and swiping is locked in that case too.
                        if(mViewModel.isEnded())
                            return;

                        viewPagerDebate.setCurrentItem(1);
                        BehaviorUtil.setViewSelected(mTabList, 1);
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            viewPagerDebate.addOnPageChangeListener(new AbstractPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab highlight in step with the page, whether the page changed
                    // through setCurrentItem or a swipe.
                    BehaviorUtil.setViewSelected(mTabList, position);
                }
            });

            imageViewTitle.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                }
            }));
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void displaySelectionDialog(final String teamName, final int selection) {
        try {
            // No dialog is shown after the debate has ended or while the user already holds a
            // team, so a team cannot be switched from this screen.
            if(mViewModel.isEnded())
                return;

            if(mViewModel.hasTeam())
                return;

            // Show Alert
            NsAlertDialog.showTwoChoiceDialog(getContext(), "'" + teamName + "팀'을 선택하겠습니까? 토론 생중계에서 주장을 작성해야 팀 선택이 완료됩니다.",
                    "확인", "취소", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        dialog.dismiss();

                        // Order on confirm: mark the chosen view, record the team in the view
                        // model, then click the live tab. The click re-checks isEnded and moves
                        // the pager to page 1, and the app bar is then collapsed.
                        BehaviorUtil.setViewSelected(mSelectionList, selection);

                        mViewModel.setAsTeam(teamName);

                        // Trigger Debate Item
                        relativeLayoutTabLiveDebate.performClick();

                        // Hide AppBar
                        appBar.setExpanded(false);
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private boolean getData() {
        try {
            // Intent parsing is left to the view model; any exception counts as missing data and
            // yields false.
            return mViewModel.getData(getIntent());
        }
        catch (Exception e) {
            ErrorController.showError(e);
            return false;
        }
    }

    private void loadViewPager() {
        try {
            // The cover image comes from the list item already held by the view model, so it is
            // requested before, and independently of, the loadData call below.
            ImageLoader.loadImageWithDefaultPWithOption(getActivity(),
                    imageViewTitle,
                    mViewModel.getListItem().getOpen_img());

            // Load ViewModel Data
            mViewModel.loadData(new DebateDetailViewModel.IDebateDetailBasicInfoCallback() {
                @Override
                public void onLoadBasicInfo(String title, int teamSelection, String openImgPath, String statementA, String statementB) {
                    try {
                        textViewTitle.setText(title);
                        textViewStatementA.setText(statementA);
                        textViewStatementB.setText(statementB);

                        // -1 means no team is held; in that case the selection views are left
                        // untouched.
                        if(teamSelection != -1)
                            BehaviorUtil.setViewSelected(mSelectionList, teamSelection);

                        // On Success, Set Adapter and Load UI
                        BehaviorUtil.setViewSelected(mTabList, 0);

                        // Set Pager Adapter
                        mAdapterPager = new AdapterDebatePager(getSupportFragmentManager(), new AdapterDebatePager.ADebatePagerCallback() {
                            @Override
                            public void onReloadAll() {
                                reloadData();
                            }

                            @Override
                            public void onReloadScreen(int index, DebateOpinionDataModel item) {
                                try {
                                    mAdapterPager.reloadItem(index, item);
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onStartLoading() {
                                startLoading();
                            }

                            @Override
                            public void onStopLoading() {
                                stopLoading();
                            }
                        });

                        viewPagerDebate.setAdapter(mAdapterPager);

                        // Lock Swipe When Debate Has Ended
                        viewPagerDebate.setSwipeLocked(mViewModel.isEnded());
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // A failed basic-info load leaves no usable screen, so the alert's button
                    // finishes the activity.
                    showSimpleAlertDialog(message, new DialogInterface.OnClickListener() {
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

    private void showDeleteBtn() {
        try {
            // The delete button's visibility is derived from ParallaxUtil.isTeacher through
            // booleanToVisibility.
            imageButtonDelete.setVisibility(BehaviorUtil.booleanToVisibility(ParallaxUtil.isTeacher()));
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void reloadData() {
        try {
            // Start Loading
            startLoading();

            // Reload All
            mViewModel.reloadAll(new CommonCallback.SingleObjectCallback<Integer>() {
                @Override
                public void onSuccess(Integer item) {
                    try {
                        // Set Team Selection
                        if(item != -1)
                            BehaviorUtil.setViewSelected(mSelectionList, item);
                        else {
                            for(View view: mSelectionList)
                                view.setSelected(false);
                        }
                        // Reload All Fragment
                        mAdapterPager.reloadUI(0);
                        mAdapterPager.reloadUI(1);
                        // Stop Loading
                        stopLoading();
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // A failed reload stops the indicator and then finishes through the alert's
                    // button.
                    stopLoading();
                    showSimpleAlertDialog(msg, new DialogInterface.OnClickListener() {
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

    @Override
    public void onBackPressed() {
        try {
            // Plays the shared-element return transition. If that throws, it falls back to the
            // normal back behaviour. RESULT_OK tells the list to reload when something changed.
            if (mViewModel.isHasChanged())
                setResult(RESULT_OK);
            finishAfterTransition();
        }
        catch (Exception e) {
            ErrorController.showError(e);
            try {
                super.onBackPressed();
            }
            catch (Exception e2) {
                ErrorController.showError(e2);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19518 returning RESULT_OK triggers a full reload; any other result
        // only reaches super.
        if (requestCode == 19518 && resultCode == RESULT_OK)
            try {
                reloadData();
            }
            catch (Exception e) {
                ErrorController.showError(e);
            }
    }
}
