/*
 * Shows one art gallery post: author, date, content image or video, like and view counts, and a
 * paged comment list with write, edit, delete and report actions. onCreate builds the views and
 * the ArtGalleryDetailViewModel, wires the listeners, reads the post from the Intent, then loads
 * header info and the first comment page. Every server call goes through the view model with
 * callbacks that update the views. The comment adapter is shared by loading, paging, refresh,
 * writing and deleting. Leaving by back returns the view model's current item to the caller.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.ArtGallery;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGalleryCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogDialogParallaxInputDialog;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogDialogParallaxReport;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m30_parallaxcommon.Util.TextLimitWatcherWithBar;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.AdapterArtGalleryComment;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.ArtGallery.ArtGalleryDetailViewModel;

/**
 * Screen-level flow lives in this class; the comment row menus are handled by the inner
 * GalleryCommentClickCallbackImpl.
 */
public class ActivityArtGalleryDetail extends BaseActivity {

    private ImageButton imageButtonBack;
    private CircleImageView imageViewProfile;
    private TextView textViewUserName;
    private TextView textViewDate;
    private ImageButton imageButtonLockContents;
    private ImageView imageViewContents;
    private TextView textViewLike;
    private TextView textViewViewCnt;
    private RecyclerView recyclerViewComments;
    private EditText editTextWriteComment;
    private ImageButton imagViewSendComment;
    private LinearLayout linearLayoutWritingComment;
    private TextView textViewWritingComment;
    private ImageButton imageButtonWritingComment;

    /**
     * Created in initView; every later step reads and writes through it, so initView must run
     * before setEvent or any load.
     */
    private ArtGalleryDetailViewModel mViewModel;
    /**
     * Stays null until the first comment load succeeds or a comment is written; rebuilt on a full
     * reload and appended to when paging.
     */
    private AdapterArtGalleryComment mAdapterComment;

    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView nestedScrollView;
    /**
     * Overlay on the content image, shown only when the post is a video.
     */
    private FrameLayout frameLayoutPlayBtn;

    /**
     * Binds every view and creates the view model; setEvent and the loaders dereference these
     * fields, so this must run first.
     */
    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_art_gallery_detail);

            imageButtonBack = findViewById(R.id.imageButtonBack);

                imageViewProfile = findViewById(R.id.imageViewProfile);
                textViewDate = findViewById(R.id.textViewDate);

                imageButtonLockContents = findViewById(R.id.imageButtonLockContents);
                imageViewContents = findViewById(R.id.imageViewContents);

                textViewLike = findViewById(R.id.textViewLike);
                textViewViewCnt = findViewById(R.id.textViewViewCnt);

            recyclerViewComments = findViewById(R.id.recyclerViewComments);

            linearLayoutWritingComment = findViewById(R.id.linearLayoutWritingComment);
            textViewWritingComment = findViewById(R.id.textViewWritingComment);
            imageButtonWritingComment = findViewById(R.id.imageButtonWritingComment);

                editTextWriteComment = findViewById(R.id.editTextWriteComment);
                imagViewSendComment = findViewById(R.id.imagViewSendComment);
                textViewUserName = findViewById(R.id.textViewUserName);

            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
            nestedScrollView = findViewById(R.id.nestedScrollView);
            frameLayoutPlayBtn = findViewById(R.id.frameLayoutPlayBtn);

            // mContext is later used by loadBasicInfo to load the profile image.
            mContext = this;

            recyclerViewComments.setLayoutManager(new LinearLayoutManager(getContext()));

            // ViewModelProviders scopes the instance to this activity, so it is reused across
            // configuration changes.
            mViewModel = ViewModelProviders.of(this).get(ArtGalleryDetailViewModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Attaches all listeners; each click is wrapped in SingleClickListener, and exceptions are
     * routed to ErrorController rather than thrown.
     */
    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));
            // Toggling the like shows a loading state, then reloads the header so the count and
            // selected state come from the server's answer.
            textViewLike.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    startLoading();
                    mViewModel.processLike(new CommonCallback.SingleObjectCallback<PArtGallerListDataModel>() {
                        @Override
                        public void onSuccess(PArtGallerListDataModel object) {
                            stopLoading();
                            loadBasicInfo();
                        }

                        @Override
                        public void onFailed(String message) {
                            stopLoading();
                            showSimpleAlertDialog(message);
                        }
                    });
                }
            }));

            // Paging trigger: the comments sit inside the NestedScrollView, so the end of the list
            // is detected from the outer scroll position.
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    try {
                        // canScrollVertically(1) is false once no downward scroll is left, that
                        // is, when the bottom is reached.
                        if (!v.canScrollVertically(1)) {
                            // 최하단
                            ErrorController.showMessage("Load More");

                            if(mAdapterComment != null){
                                // Passing the adapter's current data tells loadComment this is a
                                // next-page request, so its result is appended.
                                loadComment(mAdapterComment.getData());
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            // Pull-to-refresh reloads comments only when an adapter already exists; the spinner is
            // cleared in both load callbacks.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        if(mAdapterComment != null){
                            // null is passed here, so a pull-to-refresh result rebuilds the list
                            // like a first load rather than appending a page.
                            loadComment(null);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            // Sends the typed text as-is; any validation of empty or over-long input is left to
            // writeComment, which reports it through onFailed.
            imagViewSendComment.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        String comment = editTextWriteComment.getText().toString();

                        mViewModel.writeComment(comment, new CommonCallback.SingleObjectCallback<PArtGalleryCommentDataModel>() {
                            @Override
                            public void onSuccess(PArtGalleryCommentDataModel item) {
                                try {
                                    // On success the keyboard is hidden and the field cleared
                                    // before the list changes.
                                    BehaviorUtil.hideKeyboard(ActivityArtGalleryDetail.this.getCurrentFocus(), getContext());
                                    editTextWriteComment.setText("");

                                    if (item != null) {
                                        // A first comment on a post with no loaded list has no
                                        // adapter yet, so an empty one is created to receive it.
                                        if (mAdapterComment == null) {
                                            List<PArtGalleryCommentDataModel> list = new ArrayList<>();
                                            mAdapterComment = new AdapterArtGalleryComment(getContext(), list, new GalleryCommentClickCallbackImpl());
                                            recyclerViewComments.setAdapter(mAdapterComment);
                                        }
                                        // Index 0 puts the new comment at the top, matching the
                                        // newest-first position it gets on reload.
                                        mAdapterComment.addItem(item, 0);
                                    }

                                    // Refreshes the header so counts reflect the new comment.
                                    loadBasicInfo();
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }

                            }

                            @Override
                            public void onFailed(String message) {
                                try {
                                    // A null or empty message shows no alert, so a silent failure
                                    // leaves the typed text in place.
                                    if (StringChecker.isStringNotNull(message))
                                        showSimpleAlertDialog(message);

                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            // 200 is the same value passed to the edit-comment dialog, keeping new and edited
            // comments under one length setting.
            editTextWriteComment.addTextChangedListener(new TextLimitWatcherWithBar(200, editTextWriteComment, linearLayoutWritingComment, textViewWritingComment));

            editTextWriteComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // The keyboard's Done key sends the comment by clicking the send button, so
                    // both paths share one handler; returning true consumes the action.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        imagViewSendComment.performClick();
                        return true;
                    }
                    return false;
                }
            });
            // Tapping the content opens a full-screen viewer for images or an external player for
            // videos.
            imageViewContents.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if (mViewModel.isContentsImage()) {
                            // The viewer takes a list plus a start index; here it gets a one-item
                            // list with the content URL, registration date and thumbnail, opened
                            // at index 0.
                            List<GalleryDetail> list = new ArrayList<>();
                            String regDate = mViewModel.getItem().getReg_date();
                            list.add(new GalleryDetail(GalleryDetail.imageType, mViewModel.getItem().getContents_url(), regDate, mViewModel.getItem().getThumb_url()));
                            ActivityManagerParallax.goActivityParallaxGalleryDetail(getActivity(), list, 0);
                        } else {
                            //동영상 재생
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(mViewModel.getItem().getContents_url());
                            intent.setDataAndType(uri, "video/*");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            // Shown only when the header reports the post as locked; asks for confirmation before
            // switching the post to private.
            imageButtonLockContents.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    NsAlertDialog.showTwoChoiceDialog(getContext(),
                            "비공개로 전환하시겠습니까?",
                            "예",
                            "아니오",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startLoading();
                                    // On success the screen closes with finish, not onBackPressed,
                                    // so no result item is returned to the caller.
                                    mViewModel.hideArtGallery(new CommonCallback.SingleObjectCallback() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            stopLoading();
                                            ErrorController.showToast(getContext(), "비공개 처리되었습니다.");
                                            finish();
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
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Order matters: views and view model first, then listeners and window setup, then the enter
     * transition is postponed before any data loads.
     */
    @Override
    protected void onCreate(Bundle saved){
        super.onCreate(saved);

        initView();
        setEvent();
        setTransitionSetting();
        setStatusBarWrapper();
        postponeEnterTransition();

        // getData must come before the loaders because they read the item it puts into the view
        // model.
        getData();
        loadBasicInfo();
        // null marks a first load, so the callback builds a fresh adapter.
        loadComment(null);
    }

    /**
     * If the Intent does not yield a usable item, the activity closes with its exit transition;
     * the loads in onCreate still run afterwards.
     */
    private void getData() {
        try {
            if (!mViewModel.loadDataByIntent(getIntent())){
                finishAfterTransition();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Fills the header from the view model's current item; called again after like, write and
     * delete so counts stay in step with the server.
     */
    private void loadBasicInfo() {
        try {
            mViewModel.loadBasicInfo(new ArtGalleryDetailViewModel.IArtGalleryContentsCallback() {
                @Override
                public void onLoadContents(String profileUrl, String userName, String date, boolean isLocked, String contentsUrl, boolean isVideo, int likeCnt, int viewCnt, boolean isLike) {
                    try {
                        //사진뷰가 만들어지기 전에 크기를 잡아서는 안됨.
                        imageViewContents.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                try {
                                    // The listener removes itself on its first call, so each
                                    // loadBasicInfo call sizes the image once, not on every later
                                    // layout pass.
                                    imageViewContents.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    int parentWidth = imageViewContents.getWidth();
                                    // Height follows a fixed 1680:1050 ratio of the measured
                                    // width; for example a width of 1080 px gives 1080 × 1050 /
                                    // 1680 = 675 px.
                                    int parentHeight = (int) (parentWidth * 1050.0 / 1680.0);


                                    ViewGroup.LayoutParams lp = imageViewContents.getLayoutParams();
                                    lp.height = parentHeight;

                                    imageViewContents.setLayoutParams(lp);
                                    // The image is loaded only after the height is set, so it is
                                    // fitted into the final bounds.
                                    ImageLoader.loadImageWithDefaultPWithOption(getActivity(), imageViewContents, contentsUrl);
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }
                        });

                        textViewUserName.setText(userName);
                        textViewDate.setText(date);
                        // The lock button appears only when isLocked is true.
                        imageButtonLockContents.setVisibility(BehaviorUtil.booleanToVisibility(isLocked));

                        textViewLike.setText(StringProcesser.getFormattedNumber(likeCnt));
                        textViewViewCnt.setText(StringProcesser.getFormattedNumber(viewCnt));
                        // The selected state drives the like button's liked look, separate from
                        // the count text.
                        textViewLike.setSelected(isLike);
                        frameLayoutPlayBtn.setVisibility(BehaviorUtil.booleanToVisibility(isVideo));

                        ImageLoader.loadImageWithDefaultP(mContext, imageViewProfile, profileUrl);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * A null commentList means a first load or refresh that replaces the adapter; a non-null list
     * is the data already shown and asks the view model for the next page, which is appended.
     */
    private void loadComment(final List<PArtGalleryCommentDataModel> commentList) {
        try {
            mViewModel.loadCommentList(commentList, new ArtGalleryDetailViewModel.ILoadCommentCallback() {
                @Override
                public void onLoadComment(List<PArtGalleryCommentDataModel> list) {
                    try {
                        // The refresh spinner is stopped whichever way the load ends, including in
                        // onFailed.
                        swipeRefreshLayout.setRefreshing(false);

                        // A new adapter is also built when none exists yet, even for a paging
                        // call.
                        if (mAdapterComment == null || commentList == null) {
                            mAdapterComment = new AdapterArtGalleryComment(getContext(), list, new GalleryCommentClickCallbackImpl());
                            recyclerViewComments.setAdapter(mAdapterComment);
                        } else {
                            mAdapterComment.addAll(list);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // A failed load only stops the spinner; the list already shown is kept and no
                    // message appears.
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            // When the Intent asked to open with the comment box active, focus and the keyboard
            // follow 300 ms later, once the layout has settled.
            if (mViewModel.isShowComment()) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flag is cleared first, so later paging or refresh calls do not
                            // pop the keyboard again.
                            mViewModel.setShowComment(false);
                            editTextWriteComment.requestFocus();
                            BehaviorUtil.showKeyboard2(editTextWriteComment, getContext());
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                }, 300);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Back returns the view model's current item with RESULT_OK, so the caller can show updated
     * likes or comments, then exits with the shared-element transition.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent();
            intent.putExtra("item", mViewModel.getItem());
            setResult(Activity.RESULT_OK, intent);
            supportFinishAfterTransition();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Handles taps from comment rows; the adapter calls one of its three methods depending on what
     * was tapped and whose comment it is.
     */
    public class GalleryCommentClickCallbackImpl implements AdapterArtGalleryComment.IGalleryCommentClickCallback{
        @Override
        public void onClickCommentOfMine(final PArtGalleryCommentDataModel item) {
            try {
                final List<String> menu = new ArrayList<>();
                menu.add("수정하기");
                menu.add("삭제하기");

                new CommonGenericDialog<>(getContext(), menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                    @Override
                    public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                        holder.textViewReport.setText(item);
                    }
                }, new CommonCallback.SingleObjectActionCallback<String>() {
                    @Override
                    public void onAction(String object) {
                        if (object.equalsIgnoreCase(menu.get(0))) {
                            // The input dialog opens prefilled with the current comment text and
                            // the same 200 setting used for new comments.
                            new DialogDialogParallaxInputDialog(getContext(), "",  "", item.getComments(), 200, new CommonCallback.SingleObjectActionCallback<String>() {
                                @Override
                                public void onAction(final String changedText) {
                                    try {
                                        startLoading();
                                        mViewModel.modifyComment(changedText, item, new CommonCallback.SingleObjectCallback() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                try {
                                                    stopLoading();
                                                    // After the server accepts the edit, the local model
                                                    // is changed in place and the adapter redraws that
                                                    // row; nothing is reloaded.
                                                    item.setComments(changedText);
                                                    mAdapterComment.update(item);
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }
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
                            }).show();
                        } else {
                            startLoading();
                            // Deletion is keyed on the comment's comm_seq.
                            mViewModel.deleteComment(item.getComm_seq(), new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    try {
                                        stopLoading();
                                        if (mAdapterComment != null) {
                                            // Rows are matched by a case-insensitive comm_seq
                                            // compare; a row whose comm_seq is null or empty never
                                            // matches, so it stays in the list.
                                            mAdapterComment.removeItem(item, new NsPredicate<PArtGalleryCommentDataModel>() {
                                                @Override
                                                public boolean apply(PArtGalleryCommentDataModel model) {
                                                    return StringChecker.isStringNotNull(model.getComm_seq()) && model.getComm_seq().equalsIgnoreCase(item.getComm_seq());
                                                }
                                            });
                                            // The header reloads only when an adapter exists, so
                                            // the comment count updates after a delete.
                                            loadBasicInfo();
                                        }
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onFailed(String message) {
                                    try {
                                        stopLoading();
                                        showSimpleAlertDialog(message);
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }
                            });
                        }
                    }
                }).show();

            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }

        @Override
        public void onClickCommentOfOthers(final PArtGalleryCommentDataModel item) {
            try {
                final List<String> menu = new ArrayList<>();
                menu.add("신고");
                new CommonGenericDialog<>(getContext(), menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                    @Override
                    public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                        holder.textViewReport.setText(item);
                    }
                }, new CommonCallback.SingleObjectActionCallback<String>() {
                    @Override
                    public void onAction(String object) {
                        try {
                            if (object.equalsIgnoreCase(menu.get(0))) {
                                new DialogDialogParallaxReport(getContext(), item, new CommonCallback.SingleObjectCallback() {
                                    // A successful report changes nothing on this screen; only a
                                    // failure shows an alert.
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

        @Override
        public void onClickProfilePicture(String profileUrl) {
            try {
                List<GalleryDetail> list = new ArrayList<>();
                list.add(new GalleryDetail(GalleryDetail.imageType, profileUrl, "", profileUrl));
                ActivityManagerParallax.goActivityParallaxGalleryDetail(getActivity(), list, 0);
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }
}
