/*
 * Shows one group's detail screen: a collapsing header with the group's title and image above a
 * paged list of posts and their replies, with actions for members, join requests, posting, group
 * deletion and leaving the group. onCreate sets up the views and listeners, lets
 * GroupDetailViewModel check the launching intent, and then requests the header info and the first
 * page of posts. Every data call goes through the view model, which holds the group item, the
 * owner flag and the paging position. This activity only reacts in callbacks, by rebuilding
 * AdapterGroupDetailList or by redrawing single rows. Later pages load when the list is scrolled
 * to its end, and a full reload from the first page follows member removal or a matching activity
 * result.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.Group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupUserDataModel;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogDialogParallaxInputDialog;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogDialogParallaxReport;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Group.AdapterGroupDetailList;
import mars.nomad.com.m36_ParallaxCommunity.Dialog.DialogDialogGroupUserList;
import mars.nomad.com.m36_ParallaxCommunity.Dialog.DialogDialogGroupUserListWaiting;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Group.GroupDetailViewModel;

public class ActivityGroupDetail extends BaseActivity {

    /**
     * View references are filled once in initView from activity_group_detail. initView catches and
     * logs any exception, so a failure there leaves the later fields null instead of stopping the
     * activity.
     */
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private ImageView imageViewTitle;
    private TextView textViewTitle2;
    private TextView textViewTitle;
    /**
     * Both buttons lead to the same withdraw flow. The top one is shown only while the app bar is
     * not fully expanded and the user is not the owner. The bottom one is shown for non-teachers
     * by loadBasicInfo.
     */
    private ImageButton imageButtonWithdrawTop;
    private ImageButton imageButtonWithdrawBottom;
    private CoordinatorLayout coordinator;
    private AppBarLayout appBar;
    private RelativeLayout headerView;
    private RelativeLayout relativeLayoutAppbar;
    private FrameLayout frameLayoutTitle2;
    private ImageButton buttonClose;
    private ImageView imageViewJoinList;
    private ImageView imageViewWaitJoin;
    private ImageView imageViewToolBarBg;
    private ImageView imageViewWritePost;
    private ImageView imageViewDeleteGroup;
    private RecyclerView recyclerViewGroupDetail;
    /**
     * Shown only when loadBasicInfo reports the current user as a teacher; hidden otherwise.
     */
    private LinearLayout linearLayoutTeacherMenu;
    private TextView textViewNoContents;
    private FrameLayout frameLayoutContents;
    private FrameLayout frameLayoutRoot;
    private TextView textViewLayoutStudent;

    /**
     * Holds the group item read from the intent, the owner flag and the list paging, and performs
     * every network call. It is fetched in initView, so it is null until initView has run.
     */
    private GroupDetailViewModel mViewModel;
    /**
     * Null until the first page succeeds. It is replaced on every first-page load and appended to
     * on later pages. The anonymous callbacks read this field when they run, so they always patch
     * whichever adapter is current.
     */
    private AdapterGroupDetailList mAdapter;

    // **************************************************************
    // * Life Cycle
    // **************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window setup runs before super.onCreate and before initView inflates the layout, so the
        // status-bar mode is in place before any view exists.
        setNoStatusBar3(getActivity());

        super.onCreate(savedInstanceState);

        // Must precede setEvent and the margin change below, because both dereference the views
        // that initView looks up.
        initView();

        setEvent();

        // When a navigation bar height is reported, half of it becomes the coordinator's bottom
        // margin. For example, a height of 96 px gives a 48 px margin. A height of 0 leaves the
        // layout untouched.
        Point size = getNavigationBarSize(getContext());

        if (size.y > 0) {
            // The cast requires the coordinator's layout params to be FrameLayout params. Any
            // other parent type would throw here, outside a try block.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) coordinator.getLayoutParams();
            lp.bottomMargin = size.y / 2;
            ErrorController.showMessage("PADDING : " + size.y);
            coordinator.setLayoutParams(lp);
        }

        // Transition setup runs after the views exist and before the enter transition is postponed
        // below.
        setTransitionSetting();

        // The header and the list are requested only when the intent was accepted. Otherwise
        // getData has already shown the error dialog that leaves the screen. The two requests are
        // started one after the other without waiting for each other.
        if (getData()) {
            postponeEnterTransition();
            loadBasicInfo();
            // true asks for the first page and builds a fresh adapter carrying all the row
            // actions.
            loadList(true);
        }
    }

    // **************************************************************
    // * Init
    // **************************************************************

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_group_detail);
            appBar = findViewById(R.id.app_bar);
            collapsingToolbar = findViewById(R.id.collapsing_toolbar);
            headerView = findViewById(R.id.header_view);
            imageViewTitle = findViewById(R.id.imageViewTitle);
            textViewTitle2 = findViewById(R.id.textViewTitle2);
            toolbar = findViewById(R.id.toolbar);
            relativeLayoutAppbar = findViewById(R.id.relativeLayoutAppbar);
            imageViewToolBarBg = findViewById(R.id.imageViewToolBarBg);
            buttonClose = findViewById(R.id.buttonClose);
            textViewTitle = findViewById(R.id.textViewTitle);
            imageViewWaitJoin = findViewById(R.id.imageViewWaitJoin);
            imageViewJoinList = findViewById(R.id.imageViewJoinList);
            imageViewWritePost = findViewById(R.id.imageViewWritePost);
            imageViewDeleteGroup = findViewById(R.id.imageViewDeleteGroup);
            recyclerViewGroupDetail = findViewById(R.id.recyclerViewGroupDetail);
            linearLayoutTeacherMenu = findViewById(R.id.linearLayoutTeacherMenu);
            textViewNoContents = findViewById(R.id.textViewNoContents);
            frameLayoutContents = findViewById(R.id.frameLayoutContents);
            frameLayoutRoot = findViewById(R.id.frameLayoutRoot);
            coordinator = findViewById(R.id.coordinator);
            frameLayoutTitle2 = findViewById(R.id.frameLayoutTitle2);
            imageButtonWithdrawBottom = findViewById(R.id.imageButtonWithdrawBottom);
            imageButtonWithdrawTop = findViewById(R.id.imageButtonWithdrawTop);
            textViewLayoutStudent = findViewById(R.id.textViewLayoutStudent);

            // Stored before any dialog or adapter is created, because the menus in loadList pass
            // mContext as their context.
            mContext = this;

            // The layout manager is set before any adapter exists, so loadList only has to attach
            // or extend the adapter.
            recyclerViewGroupDetail.setLayoutManager(new LinearLayoutManager(getContext()));
            // ViewModelProviders ties the instance to this activity. Every listener and callback
            // below therefore shares the same group item and paging state.
            mViewModel = ViewModelProviders.of(this).get(GroupDetailViewModel.class);

            // Applied once here so that the row redraws done through mAdapter.update later use the
            // same list setup.
            disableRecyclerViewFlickering(recyclerViewGroupDetail);

            // Below API 23 the toolbar's top margin is forced to 0. From API 23 onward the margin
            // from the layout is kept.
            if (Build.VERSION.SDK_INT < 23) {
                CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
                params.topMargin = 0;
                toolbar.setLayoutParams(params);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Registers all click, scroll and app-bar listeners. Each click handler is wrapped in
     * SingleClickListener. An exception anywhere in the block skips every registration after it,
     * and that exception is only logged.
     */
    @Override
    protected void setEvent() {

        try {
            // close btn
            buttonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            // verticalOffset is 0 only when the app bar is fully expanded and becomes negative as
            // it collapses. Any movement away from the top therefore switches the header to its
            // collapsed form: the toolbar title becomes visible, the back icon changes, the status
            // bar turns light, and non-owners get the top withdraw button.
            appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    // Logs the offset and toolbar height on every offset change; this is
                    // diagnostic output only.
                    ErrorController.showMessage("Vertical Offset : " + verticalOffset + ", toolbarHeight : " + toolbar.getHeight());

                    if (verticalOffset == 0) {
                        //vertical offset == 0 indicates appBar is fully extended.
                        imageButtonWithdrawTop.setVisibility(View.GONE);
                        // Both title views get the same text in loadBasicInfo. Only this toolbar
                        // title is toggled, so the header title is the only one visible while the
                        // bar is fully expanded.
                        textViewTitle.setVisibility(View.GONE);
                        // The status-bar mode is switched on every offset event, not only when
                        // crossing between the two states.
                        setDarkStatusBar(getWindow().getDecorView(), getActivity());
                        buttonClose.setImageResource(mars.nomad.com.m30_parallaxcommon.R.drawable.pre_btn_white_android);

                    } else {
                        //opposite
                        if (!mViewModel.isOwner()) {
                            // Owners never see the top withdraw button. isOwner is read on each
                            // offset change, so the button follows the view model's current value.
                            imageButtonWithdrawTop.setVisibility(View.VISIBLE);
                        }
                        textViewTitle.setVisibility(View.VISIBLE);
                        // The icon and status-bar changes here are the reverse of the expanded
                        // branch, so every offset event leaves the header in one of the two
                        // consistent looks.
                        buttonClose.setImageResource(mars.nomad.com.m30_parallaxcommon.R.drawable.btn_prev_androidaddress);
                        setLightStatusBar(getWindow().getDecorView(), getActivity());
                    }
                }
            });

            // The next page is requested only when the list cannot scroll further down and
            // scrolling has come to rest. One request is made per scroll that settles at the end.
            // Whether more pages exist is left to the view model's loadList.
            recyclerViewGroupDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(1) checks the downward direction; a false result means
                    // the last row is fully in view.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 더이상 스크롤 되지 않음, 다음 페이지 데이터 요청
                        loadList(false);
                    }
                }
            });

            // Opens the post editor for this group. The null last argument means a new post, in
            // contrast to the edit path in onClickMoreMe, which passes the existing post.
            imageViewWritePost.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    ActivityManagerParallax.goActivityWriteGroupMessage(getActivity(), null, mViewModel.getItem(), null);
                }
            }));

            // Opens the member list dialog for the current group. Removing a member takes two
            // steps. The dialog calls onClickWithdraw with its own follow-up callback, this
            // activity asks for confirmation, and only after confirmation runs that callback. When
            // the dialog then calls onAction, the posts are reloaded from the first page.
            imageViewJoinList.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        new DialogDialogGroupUserList(getContext(),
                                mViewModel.getItem(), new DialogDialogGroupUserList.IDialogWithdrawCallback() {
                            @Override
                            public void onClickWithdraw(PGroupUserDataModel item, CommonCallback.SingleActionCallback callbackFromActivity) {
                                try {
                                    // The prompt names the member, using
                                    // ParallaxUtil.getUserNameString built from name and nickname,
                                    // and warns that a removed member cannot rejoin.
                                    NsAlertDialog.showTwoChoiceDialog(getContext(), "'" + ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()) + "'님을 강퇴하시겠습니까?\n강퇴 시, 재가입이 불가능합니다.", "확인", "취소", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            // The removal itself happens in the callback the
                                            // dialog supplied. This activity only releases that
                                            // callback once the user has confirmed.
                                            callbackFromActivity.onAction();
                                        }
                                    });
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onAction() {
                                try {
                                    // Reloads from the first page, which replaces the adapter, so
                                    // any rows tied to the removed member disappear together with
                                    // the old list.
                                    loadList(true);
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            // The loading and message callbacks send the dialog's progress and
                            // errors to the activity's shared spinner and alert helpers.
                            @Override
                            public void onStartLoading() {
                                startLoading();
                            }

                            @Override
                            public void onStopLoading() {
                                stopLoading();
                            }

                            @Override
                            public void onShowDialog(String message) {
                                showSimpleAlertDialog(message);
                            }
                        }).show();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            // Opens the pending join-request dialog for the current group. The dialog only borrows
            // the activity's loading indicator and alert. Nothing in this handler reloads the post
            // list afterwards.
            imageViewWaitJoin.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    new DialogDialogGroupUserListWaiting(getContext(),
                            mViewModel.getItem(), new CommonCallback.BasicDialogCallback() {
                        @Override
                        public void onStartLoading() {
                            startLoading();
                        }

                        @Override
                        public void onStopLoading() {
                            stopLoading();
                        }

                        @Override
                        public void onShowDialog(String message) {
                            showSimpleAlertDialog(message);
                        }
                    }).show();
                }
            }));

            // Group deletion asks for confirmation first, and the prompt warns that deletion
            // cannot be undone. On success the activity finishes with RESULT_OK for the screen
            // that launched it. On failure the spinner stops, the message is shown and the screen
            // stays open.
            imageViewDeleteGroup.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    NsAlertDialog.showTwoChoiceDialog(getContext(), "정말 삭제하시겠습니까? 삭제된 오픈인문학은 복구가 불가능합니다.", "예", "아니오", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The spinner starts only after the confirmation is dismissed, and it
                            // is stopped in both deleteGroup outcomes before anything else
                            // happens.
                            startLoading();

                            mViewModel.deleteGroup(new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    stopLoading();
                                    ActivityGroupDetail.this.setResult(Activity.RESULT_OK);
                                    ActivityGroupDetail.this.finish();
                                }

                                @Override
                                public void onFailed(String message) {
                                    stopLoading();
                                    showSimpleAlertDialog(message);
                                }
                            });
                        }
                    });
                }
            }));

            // Both withdraw buttons call the same method, so the top and bottom controls behave
            // identically.
            imageButtonWithdrawTop.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    withdraw();
                }
            }));

            imageButtonWithdrawBottom.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    withdraw();
                }
            }));

            imageViewTitle.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Asks for confirmation, then has the view model remove the user from the group. On success a
     * notice is shown, and the activity sets RESULT_OK and finishes only when that notice is
     * dismissed. On failure the spinner stops and the message is shown without leaving the screen.
     */
    private void withdraw() {
        try {
            NsAlertDialog.showTwoChoiceDialog(getContext(), "탈퇴하시겠습니까?", "탈퇴", "취소", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startLoading();

                    // The spinner is started just before this call and stopped as the first step
                    // of each outcome, so it never stays up after a result.
                    mViewModel.withdraw(new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            stopLoading();

                            // Finishing waits for the notice's button, so the user sees the
                            // confirmation before the screen closes.
                            showSimpleAlertDialog("탈퇴되었습니다.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    setResult(Activity.RESULT_OK);
                                    finish();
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
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // **************************************************************
    // * API
    // **************************************************************

    private boolean getData() {

        // Lets the view model read the group from the launching intent. A false result shows an
        // error dialog whose button leaves through onBackPressed, and returns false so that
        // onCreate skips both loads.
        try {
            if (!mViewModel.getData(getIntent())) {
                showSimpleAlertDialog("데이터를 받아오지 못했습니다.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityGroupDetail.this.onBackPressed();
                    }
                });
                return false;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return true;
    }

    /**
     * Loads one page of posts through the view model. With isFirst true it asks for the first page
     * and builds a new adapter; with false it asks for the following page and appends it. The view
     * model tracks the page position. This method only chooses between replacing and appending.
     */
    private void loadList(final boolean isFirst) {

        try {
            mViewModel.loadList(isFirst, new CommonCallback.SingleObjectCallback<List<PGroupDetailListDataModel>>() {
                @Override
                public void onSuccess(List<PGroupDetailListDataModel> list) {

                    try {
                        // A later page that arrives while no adapter exists is handled like a
                        // first page, so addAll is never called on a null adapter.
                        if (isFirst || mAdapter == null) {
                            // This listener handles every row action: showing, paging and writing
                            // replies, the edit, delete and report menus for posts and replies,
                            // and the image viewer. Network results redraw only the affected row
                            // through mAdapter.update instead of reloading the list.
                            mAdapter = new AdapterGroupDetailList(getActivity(), list, new AdapterGroupDetailList.IGroupDetailListClickListener<PGroupDetailListDataModel>() {
                                @Override
                                public void onClickViewComment(PGroupDetailListDataModel model) {
                                    // Fetches the replies of one post. The post returned by the
                                    // view model is passed to update so that its row is redrawn.
                                    mViewModel.loadSubComment(model, new CommonCallback.SingleObjectCallback<PGroupDetailListDataModel>() {
                                        @Override
                                        public void onSuccess(PGroupDetailListDataModel model) {
                                            try {
                                                mAdapter.update(model);
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }

                                        @Override
                                        public void onFailed(String message) {
                                            showSimpleAlertDialog(message);
                                        }
                                    });
                                }

                                @Override
                                public void onLoadMoreComment(final PGroupDetailListDataModel item) {
                                    try {
                                        // Fetches further replies for this post. On success the
                                        // row for the tapped item is redrawn. Failures only show
                                        // the message.
                                        mViewModel.loadMoreSubComments(item, new CommonCallback.SingleObjectCallback<PGroupDetailListDataModel>() {
                                            @Override
                                            public void onSuccess(PGroupDetailListDataModel model) {
                                                try {
                                                    mAdapter.update(item);
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }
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

                                @Override
                                public void onClickAddComment(final PGroupDetailListDataModel item) {
                                    try {
                                        // Opens a text input dialog with empty starting text. The
                                        // entered text is sent as a new reply to the post, and the
                                        // post returned by the view model is redrawn in its row.
                                        new DialogDialogParallaxInputDialog(getContext(), "작성할 내용을 입력하세요.", "내용을 입력하세요.(000/100)", "", 200, new CommonCallback.SingleObjectActionCallback<String>() {
                                            @Override
                                            public void onAction(String comment) {
                                                try {
                                                    mViewModel.writeSubComment(item, comment, new CommonCallback.SingleObjectCallback<PGroupDetailListDataModel>() {
                                                                @Override
                                                                public void onSuccess(PGroupDetailListDataModel model) {
                                                                    try {
                                                                        mAdapter.update(model);
                                                                    } catch (Exception e) {
                                                                        ErrorController.showError(e);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailed(String message) {
                                                                    showSimpleAlertDialog(message);
                                                                }
                                                            }
                                                    );
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }
                                            }
                                        }).show();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                // Menu for the user's own post. The chosen label is compared with
                                // menu.get(0), so the first entry edits and any other choice
                                // deletes. Reordering the list would swap the two actions.
                                @Override
                                public void onClickMoreMe(final PGroupDetailListDataModel item) {
                                    try {
                                        final List<String> menu = new ArrayList<>();
                                        menu.add("수정하기");
                                        menu.add("삭제하기");

                                        // Each menu cell only gets its label text; the strings in
                                        // menu serve as both display text and action key.
                                        new CommonGenericDialog<String>(mContext, menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {

                                            @Override
                                            public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                                                holder.textViewReport.setText(item);
                                            }
                                        }, new CommonCallback.SingleObjectActionCallback<String>() {
                                            @Override
                                            public void onAction(String action) {
                                                if (action.equalsIgnoreCase(menu.get(0))) {    // 수정
                                                    // Passes the post as the last argument, so the
                                                    // editor opens on that message instead of starting a
                                                    // new one.
                                                    ActivityManagerParallax.goActivityWriteGroupMessage(getActivity(), null, mViewModel.getItem(), item);
                                                } else {
                                                    // After a successful delete, FilterUtil.removeItem
                                                    // takes the row out of the adapter's data locally
                                                    // instead of reloading the list.
                                                    mViewModel.deleteMessage(item, new CommonCallback.SingleObjectCallback() {
                                                        @Override
                                                        public void onSuccess(Object result) {
                                                            // 해당 포스트 리스트에서 삭제
                                                            FilterUtil.removeItem(mAdapter, mAdapter.getData(), new NsPredicate<PGroupDetailListDataModel>() {
                                                                @Override
                                                                public boolean apply(PGroupDetailListDataModel model) {
                                                                    // Rows are matched by msg_seq, ignoring case. For
                                                                    // example, deleting a post whose msg_seq is "42"
                                                                    // removes every row whose msg_seq equals "42". Rows
                                                                    // whose msg_seq fails the StringChecker test are
                                                                    // never matched.
                                                                    return StringChecker.isStringNotNull(model.getMsg_seq())
                                                                            && model.getMsg_seq().equalsIgnoreCase(item.getMsg_seq());
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onFailed(String message) {
                                                            // A failed delete leaves the row in place and only
                                                            // shows the message.
                                                            showSimpleAlertDialog(message);
                                                        }
                                                    });
                                                }
                                            }
                                        }).show();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                // Other users' posts get a menu with a single report entry.
                                // Choosing it opens the report dialog for the post. Only a failure
                                // gives feedback here.
                                @Override
                                public void onClickMoreOthers(final PGroupDetailListDataModel item) {
                                    try {
                                        final List<String> menu = new ArrayList<>();
                                        menu.add("신고");

                                        new CommonGenericDialog<String>(getContext(), menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {

                                            @Override
                                            public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                                                holder.textViewReport.setText(item);
                                            }
                                        }, new CommonCallback.SingleObjectActionCallback<String>() {
                                            @Override
                                            public void onAction(String action) {
                                                try {
                                                    if (action.equalsIgnoreCase(menu.get(0))) {
                                                        // The report dialog receives the post itself and
                                                        // handles the report on its own. This activity only
                                                        // shows the failure message.
                                                        new DialogDialogParallaxReport(getContext(), item, new CommonCallback.SingleObjectCallback() {
                                                            @Override
                                                            public void onSuccess(Object result) {

                                                            }

                                                            @Override
                                                            public void onFailed(String message) {
                                                                showSimpleAlertDialog(message);
                                                            }
                                                        }).show();
                                                    }
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }
                                            }
                                        }).show();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                // Uses the same menu rule as the user's own posts, applied to a
                                // reply: the first entry edits and anything else deletes. Both
                                // branches pass the parent post along with the reply.
                                @Override
                                public void onClickSubCommentMoreMe(final PGroupDetailListDataModel parent, final PGroupDetailCommentDataModel item) {
                                    try {
                                        final List<String> menu = new ArrayList<>();
                                        menu.add("수정하기");
                                        menu.add("삭제하기");

                                        new CommonGenericDialog(mContext, menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {

                                            @Override
                                            public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                                                holder.textViewReport.setText(item);

                                            }
                                        }, new CommonCallback.SingleObjectActionCallback<String>() {
                                            @Override
                                            public void onAction(String action) {
                                                if (action.equalsIgnoreCase(menu.get(0))) {    // 수정
                                                    // The input dialog is prefilled with the reply's
                                                    // current text. The edited text goes to
                                                    // modifyComment together with the parent post and
                                                    // the reply, and the returned post is redrawn in its
                                                    // row.
                                                    new DialogDialogParallaxInputDialog(getContext(), "수정할 내용을 입력하세요.", "내용을 입력하세요.", item.getComments(), 200, new CommonCallback.SingleObjectActionCallback<String>() {
                                                        @Override
                                                        public void onAction(String modifiedComment) {
                                                            mViewModel.modifyComment(parent, item, modifiedComment, new CommonCallback.SingleObjectCallback<PGroupDetailListDataModel>() {
                                                                @Override
                                                                public void onSuccess(PGroupDetailListDataModel model) {
                                                                    try {
                                                                        mAdapter.update(model);
                                                                    } catch (Exception e) {
                                                                        ErrorController.showError(e);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailed(String message) {
                                                                    showSimpleAlertDialog(message);
                                                                }
                                                            });
                                                        }
                                                    }).show();

                                                } else {
                                                    // 삭제하기
                                                    mViewModel.deleteComment(parent, item, new CommonCallback.SingleObjectCallback<PGroupDetailListDataModel>() {
                                                        @Override
                                                        public void onSuccess(PGroupDetailListDataModel model) {
                                                            try {
                                                                // After a reply is deleted, the row of the parent
                                                                // post object passed in is redrawn.
                                                                mAdapter.update(parent);
                                                            } catch (Exception e) {
                                                                ErrorController.showError(e);
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailed(String message) {
                                                            showSimpleAlertDialog(message);
                                                        }
                                                    });
                                                }
                                            }
                                        }).show();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                // Report path for other users' replies. The report dialog receives
                                // the reply object, not the post that contains it.
                                @Override
                                public void onClickSubCommentMoreOthers(PGroupDetailListDataModel model, final PGroupDetailCommentDataModel item) {
                                    try {
                                        final List<String> menu = new ArrayList<>();
                                        menu.add("신고");

                                        new CommonGenericDialog<String>(getContext(), menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {

                                            @Override
                                            public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                                                holder.textViewReport.setText(item);

                                            }
                                        }, new CommonCallback.SingleObjectActionCallback<String>() {
                                            @Override
                                            public void onAction(String action) {
                                                try {
                                                    if (action.equalsIgnoreCase(menu.get(0))) {
                                                        // 신고
                                                        new DialogDialogParallaxReport(getContext(), item, new CommonCallback.SingleObjectCallback() {
                                                            @Override
                                                            public void onSuccess(Object result) {

                                                            }

                                                            @Override
                                                            public void onFailed(String message) {
                                                                showSimpleAlertDialog(message);
                                                            }
                                                        }).show();
                                                    }
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }
                                            }
                                        }).show();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                // Opens the gallery viewer on a one-item list built from the
                                // post's image, starting at index 0.
                                @Override
                                public void onClickImage(PGroupDetailListDataModel model) {
                                    try {
                                        // image viewer 화면 전환
                                        List<GalleryDetail> list = new ArrayList<>();
                                        // The raw reg_date string is the fallback. If parsing with
                                        // NSDate.dateFormatDefault fails, the error is logged and
                                        // the unformatted value is used.
                                        String date = model.getReg_date();

                                        try {
                                            // Parses the registration date with the default
                                            // pattern and reformats it with dateFormatBirthDay
                                            // before it is placed in the GalleryDetail.
                                            date = NSDate.dateFormatBirthDay.format(NSDate.dateFormatDefault.parse(model.getReg_date()));
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }

                                        // The same msg_img value fills the second and fourth
                                        // constructor arguments, with the formatted date in
                                        // between.
                                        list.add(new GalleryDetail(GalleryDetail.imageType, model.getMsg_img(), date, model.getMsg_img()));

                                        ActivityManagerParallax.goActivityParallaxGalleryDetail(getActivity(), list, 0);
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }
                            });
                            // Attaching the new adapter replaces the previous one with all its
                            // rows, so a first-page load shows only the freshly loaded page.
                            recyclerViewGroupDetail.setAdapter(mAdapter);
                        } else {
                            // 다음 페이지는 기존 리스트 뒤에 추가
                            mAdapter.addAll(list);
                        }

                        // Runs after both the replace and the append branch, passing the list
                        // view, the no-contents label and 0 to the base-class helper, so it sees
                        // the adapter in its updated state.
                        changeRecyclerViewDefault(recyclerViewGroupDetail, textViewNoContents, 0);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // A failed page load only shows the message. The current adapter and its rows
                    // stay as they were.
                    showSimpleAlertDialog(message);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Fetches the group's header data. The callback sets both title views, picks the controls by
     * role and loads the header image. Teachers get the teacher menu with both withdraw buttons
     * hidden. Others get the bottom withdraw button, while the top one is left to the app-bar
     * offset listener.
     */
    private void loadBasicInfo() {

        try {
            mViewModel.loadBasicInfo(new GroupDetailViewModel.IGroupDetailBasicInfoCallback() {
                @Override
                public void onOpenScreen(String title, String imageUrl, boolean teacher) {
                    try {
                        textViewTitle.setText(title);
                        textViewTitle2.setText(title);

                        // The role comes from the view model's callback, not from isOwner. The
                        // offset listener, however, decides on the top withdraw button by isOwner
                        // alone.
                        if (teacher) {
                            linearLayoutTeacherMenu.setVisibility(View.VISIBLE);
                            imageButtonWithdrawBottom.setVisibility(View.GONE);
                            imageButtonWithdrawTop.setVisibility(View.GONE);
                        } else {
                            linearLayoutTeacherMenu.setVisibility(View.GONE);
                            imageButtonWithdrawBottom.setVisibility(View.VISIBLE);
                        }

                        // The image is requested last, so an exception from the loader still
                        // leaves the title text and role-based visibility applied.
                        ImageLoader.loadImageWithDefaultPWithOption(getActivity(), imageViewTitle, imageUrl);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // **************************************************************
    // * Back pressed
    // **************************************************************

    @Override
    public void onBackPressed() {

        // Back navigation always goes through finishAfterTransition, so the close button and the
        // error dialog in getData also leave with the exit transition instead of a plain finish.
        try {
            finishAfterTransition();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void finishAfterTransition() {
        try {
            // The fullscreen window flag is cleared before the transition finishes. A failure here
            // is logged, and the finish still runs because super is called outside the try.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        super.finishAfterTransition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 19511 combined with RESULT_OK reloads the posts from the first page,
        // which rebuilds the adapter. Every other code or result is ignored.
        if (requestCode == 19511 && resultCode == Activity.RESULT_OK) {
            try {
                loadList(true);
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }
}
