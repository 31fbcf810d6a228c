/*
 * Shows a debate's opinions under four filter tabs, loads them a page at a time, and offers a
 * reply box for commenting on one chosen opinion. onCreate binds the views and wires the
 * listeners, then asks the DebateDetailViewModel to read the launch intent. Only if that works
 * does it load the title and then the first page of the all tab. The view model holds the shared
 * state: the current tab, the comment target the reply box writes to, and whether anything
 * changed, which picks the result code when the screen closes. loadList fills or extends an
 * AdapterGeneralDebateList, whose item callbacks set the comment target and ask for scrolling.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.Debate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterDebatePager;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterGeneralDebateList;
import mars.nomad.com.m36_ParallaxCommunity.Callback.DebateListClickCallbackImpl;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate.DebateDetailViewModel;

public class ActivityDebateBest extends BaseActivity {

    //----------------------------------------------------------------------------------------------
    // View Binding
    //----------------------------------------------------------------------------------------------

    private DebateDetailViewModel mViewModel;

    private ImageButton buttonClose;
    private TextView textViewTitle;
    private TextView textViewNoContents;

    private RelativeLayout relativeLayoutTabAll;
    private RelativeLayout relativeLayoutTabTeamA;
    private RelativeLayout relativeLayoutTabTeamB;
    private RelativeLayout relativeLayoutTabMe;

    private RecyclerView recyclerViewLive;

    private LinearLayout linearLayoutWritingComment;
    private ImageButton imageButtonWritingComment;
    private TextView textViewWritingComment;
    private EditText editTextWriteComment;
    private ImageButton imagViewSendComment;

    /**
     * Tabs in the order loadList indexes them: 0 all, 1 team A, 2 team B, 3 me. setViewSelected
     * receives this list with the index of the tab to mark.
     */
    private List<View> mTabList = new ArrayList<>();

    //----------------------------------------------------------------------------------------------
    // Field
    //----------------------------------------------------------------------------------------------

    private AdapterGeneralDebateList mAdapterDebate;

    //----------------------------------------------------------------------------------------------
    // Base Callback Methods
    //----------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setEvent();
        setStatusBarWrapper();

        // Basic data loads only when the intent was read. On failure getData has already shown a
        // dialog whose button closes the screen.
        if( getData() ) {
            loadBasicData();
        }
    }

    //----------------------------------------------------------------------------------------------
    // BaseActivity Overriding Methods
    //----------------------------------------------------------------------------------------------
    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_debate_best);

            buttonClose = findViewById(R.id.buttonClose);
            textViewTitle = findViewById(R.id.textViewTitle);

            relativeLayoutTabAll = findViewById(R.id.relativeLayoutTabAll);
            relativeLayoutTabTeamA = findViewById(R.id.relativeLayoutTabTeamA);
            relativeLayoutTabTeamB = findViewById(R.id.relativeLayoutTabTeamB);
            relativeLayoutTabMe = findViewById(R.id.relativeLayoutTabMe);

            recyclerViewLive = findViewById(R.id.recyclerViewLive);

            linearLayoutWritingComment = findViewById(R.id.linearLayoutWritingComment);

            textViewWritingComment = findViewById(R.id.textViewWritingComment);
            imageButtonWritingComment = findViewById(R.id.imageButtonWritingComment);
            editTextWriteComment = findViewById(R.id.editTextWriteComment);
            imagViewSendComment = findViewById(R.id.imagViewSendComment);

            textViewNoContents = findViewById(R.id.textViewNoContents);

            mContext = this;
            // ViewModelProviders keeps the same DebateDetailViewModel across configuration
            // changes, so the tab, comment target and change flag outlive a recreated activity.
            mViewModel = ViewModelProviders.of(this).get(DebateDetailViewModel.class);

            recyclerViewLive.setLayoutManager(new LinearLayoutManager(getContext()));

            mTabList.add(relativeLayoutTabAll);
            mTabList.add(relativeLayoutTabTeamA);
            mTabList.add(relativeLayoutTabTeamB);
            mTabList.add(relativeLayoutTabMe);

            disableRecyclerViewFlickering(recyclerViewLive);
        }
        catch ( Exception e ) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

        try {

            // Closing goes through onBackPressed, so the result code is set the same way as for
            // the system back key.
            buttonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));


            // Each tab click drops any reply in progress, including its target, and reloads from
            // the first page with its filter code. The scroll listener later asks the view model
            // for the tab type to keep paging that tab.
            relativeLayoutTabAll.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    hideWritingView();
                    loadList(true, "ALL");
                }
            }));

            relativeLayoutTabTeamA.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    hideWritingView();
                    loadList(true, "A");
                }
            }));

            relativeLayoutTabTeamB.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    hideWritingView();
                    loadList(true, "B");
                }
            }));

            relativeLayoutTabMe.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    hideWritingView();
                    // "M" matches none of the named codes in loadList, so the me tab is selected
                    // by its final else branch.
                    loadList(true, "M");
                }
            }));


            recyclerViewLive.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // canScrollVertically(1) is false once the list cannot move further down.
                    // Requiring the idle state as well means the next page is requested once, when
                    // a scroll settles at the bottom, not on every scroll frame.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // process to load more items
                        loadList(false, mViewModel.getLiveDataTabType());
                    }
                }
            });

            editTextWriteComment.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    try {
                        // Keeps the text as it was before each edit, so an edit that crosses the
                        // byte limit can be undone.
                        backupText = s.toString();
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if ( s != null && s.length() > 0) {
                            showOrHideCommentWritingLine(true);
                        }
                        else {
                            showOrHideCommentWritingLine(false);
                        }

                        // Length is counted in EUC-KR bytes, where a Hangul syllable takes two
                        // bytes and ASCII one. So 100 Korean syllables give 200 bytes and pass,
                        // and a 101st gives 202 and is reverted. Plain Latin text may reach 200
                        // characters.
                        int byteLength = s.toString().getBytes("euc-kr").length;
                        ErrorController.showMessage("byte : " + byteLength);

                        // 허용 바이트를 넘으면 이전 텍스트로 되돌림
                        if (byteLength > 200) {
                            // setText fires this watcher again with the restored text, which
                            // passed this check before, so the revert does not repeat. The cursor
                            // is then placed after the last character.
                            editTextWriteComment.setText(backupText);
                            editTextWriteComment.setSelection(editTextWriteComment.getText().toString().length());
                        }
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            editTextWriteComment.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    try {
                        // With no comment target the touch is consumed by returning true, so the
                        // field gets no focus or keyboard and the user is told to pick an opinion
                        // first. All other touches fall through to normal handling.
                        if ( event.getAction() == MotionEvent.ACTION_DOWN && mViewModel.getCommentTarget() == null) {
                            BehaviorUtil.hideKeyboard(editTextWriteComment, getContext());
                            showSimpleAlertDialog("댓글을 입력할 의견을 선택 후 작성해주세요.");
                            return true;
                        }
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    return false;
                }
            });

            imageButtonWritingComment.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Cancels the reply. The target is cleared before the hint is rebuilt, so
                        // the generic hint appears.
                        mViewModel.setCommentTarget(null);

                        editTextWriteComment.setText("");
                        BehaviorUtil.hideKeyboard(editTextWriteComment, getContext());
                        showOrHideCommentWritingLine(false);
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            imagViewSendComment.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    try {

                        // The loading indicator stays up until one of the two callbacks below
                        // stops it.
                        startLoading();

                        mViewModel.sendComment(editTextWriteComment.getText().toString(), new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object obj) {

                                try {
                                    stopLoading();
                                    // The target's replies are reloaded before hideWritingView,
                                    // because that method sets the comment target to null.
                                    mAdapterDebate.overrideLoadSubComment(mViewModel.getCommentTarget());

                                    hideWritingView();
                                }
                                catch (Exception e) {
                                    ErrorController.showError(e);
                                }

                            }

                            @Override
                            public void onFailed(String message) {
                                stopLoading();
                                // On failure the text and target are kept, so sending can be tried
                                // again.
                                showSimpleAlertDialog(message);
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

    //----------------------------------------------------------------------------------------------
    // Internal Methods
    //----------------------------------------------------------------------------------------------

    private boolean getData() {

        try {
            // Returns false only when the view model could not read the intent. The dialog's
            // button then closes the screen through onBackPressed, which also sets a result code.
            if ( !mViewModel.getData(getIntent()) ) {
                showSimpleAlertDialog("데이터를 가져오지 못했습니다", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                });

                return false;
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }

        return true;

    }

    private void loadBasicData() {

        try {
            // The first list load starts inside the basic-info callback, so the all tab is fetched
            // only after the title has arrived. A failure here shows the message and closes the
            // screen.
            mViewModel.loadData(new DebateDetailViewModel.IDebateDetailBasicInfoCallback() {
                @Override
                public void onLoadBasicInfo(String title, int totalCount, String contents, String imgPath, String category) {
                    try {
                        textViewTitle.setText(title);
                        loadList(true, "ALL");
                    }    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    showSimpleAlertDialog(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
                }
            });
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadList(boolean isFirst, String optionName) {

        try {
            // Maps the filter code to a tab index, ignoring case: ALL to 0, A to 1, B to 2, and
            // any other code, such as M, to 3.
            if (optionName.equalsIgnoreCase("ALL"))
                BehaviorUtil.setViewSelected(mTabList, 0);
            else if (optionName.equalsIgnoreCase("A"))
                BehaviorUtil.setViewSelected(mTabList, 1);
            else if (optionName.equalsIgnoreCase("B"))
                BehaviorUtil.setViewSelected(mTabList, 2);
            else
                BehaviorUtil.setViewSelected(mTabList, 3);

            mViewModel.load810List(isFirst, optionName, new CommonCallback.ListCallback<DebateOpinionDataModel>() {
                @Override
                public void onSuccess(List<DebateOpinionDataModel> data) {

                    // A first-page load, or a page that arrives before any adapter exists, builds
                    // a new adapter and replaces the old list. Later pages are appended with
                    // addAll.
                    if( isFirst || mAdapterDebate == null ) {
                        // Item clicks go through DebateListClickCallbackImpl, which receives the
                        // view model and two listeners: one forwards loading state, the other
                        // handles list updates and reply starts.
                        mAdapterDebate = new AdapterGeneralDebateList(getContext(), true, optionName, data, new DebateListClickCallbackImpl(getActivity(), mViewModel, new AdapterDebatePager.ADebatePagerCallback() {
                            @Override
                            public void onStartLoading() {
                                startLoading();
                            }

                            @Override
                            public void onStopLoading() {
                                stopLoading();
                            }

                            @Override
                            public void onReloadAll() {
                                // nothing will do here.
                            }

                            @Override
                            public void onReloadScreen(int position, DebateOpinionDataModel objItem) {

                                // nothing will do here.
                            }
                        }, new DebateListClickCallbackImpl.IUpdateListCallback() {
                            @Override
                            public void onUpdateList(final DebateOpinionDataModel curItem, boolean isNeedPosition) {
                                // The item is updated in the adapter before it is looked up, so
                                // the scroll targets the refreshed data.
                                mAdapterDebate.update(curItem);

                                if (isNeedPosition) {

                                    try {
                                        // scroll to clicked position.
                                        final int index = mAdapterDebate.getData().indexOf(curItem);

                                        if (index != -1) {

                                            // The scroll is posted to run 200 ms later rather than
                                            // inside this update call.
                                            recyclerViewLive.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // Scrolls to the row after the item when there is
                                                        // one. With 10 items, index 3 scrolls to 4. Index 9
                                                        // has no next row (10 is above the last index 9), so
                                                        // it scrolls to 9 itself.
                                                        if (index + 1 <= mAdapterDebate.getItemCount() - 1)
                                                            recyclerViewLive.smoothScrollToPosition(index + 1);
                                                        else
                                                            recyclerViewLive.smoothScrollToPosition(index);
                                                    } catch (Exception e) {
                                                        ErrorController.showError(e);
                                                    }
                                                }
                                            }, 200);
                                        } else {
                                            ErrorController.showMessage("#Index : -1 CANNOT SCROLL.");
                                        }
                                    }
                                    catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }
                            }

                            @Override
                            public void onStartWriteComment(DebateOpinionDataModel curItem) {

                                try {
                                    // The target is set before showWritingView, so the hint
                                    // rebuilt there names the user being replied to.
                                    mViewModel.setCommentTarget(curItem);
                                    showWritingView();
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onUpdateOtherScreen(DebateOpinionDataModel curItem) {
                                // nothing will do here.
                            }
                        }));

                        recyclerViewLive.setAdapter(mAdapterDebate);
                    }
                    else {
                        mAdapterDebate.addAll(data);
                    }

                    changeRecyclerViewDefault(recyclerViewLive, textViewNoContents, 0);

                    try {

                        // 답글 대상(targetItem)이 있다면 Soft Keyboard까지 보여주어야 합니다.
                        if (mViewModel.getCommentTarget() != null) {
                            showWritingView();
                        }
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {

                    // A failed page load, including a later page reached by scrolling, shows the
                    // message and closes the screen.
                    showSimpleAlertDialog(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
                }
            });
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Text from the last beforeTextChanged call. It is null until the first edit.
     */
    private String backupText;

    /**
     * Rebuilds the hint, focuses the field and opens the keyboard. It does not set the comment
     * target, so callers set it first.
     */
    private void showWritingView() {

        try {
            showOrHideCommentWritingLine(true);

            editTextWriteComment.requestFocus();
            BehaviorUtil.showKeyboard2(editTextWriteComment, getContext());
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Resets the reply state in order. Clearing the text fires the watcher while the old target is
     * still set. Then the target is dropped, the hint becomes generic, and the keyboard closes.
     */
    private void hideWritingView() {

        try {
            editTextWriteComment.setText("");
            mViewModel.setCommentTarget(null);

            showOrHideCommentWritingLine(false);
            BehaviorUtil.hideKeyboard(editTextWriteComment, getContext());
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void showOrHideCommentWritingLine(boolean isVisible) {

        try {

            // hint는 isVisible 여부 상관없이 설정됨.
            if (mViewModel.getCommentTarget() != null) {
                // With a comment target, the hint names that user through
                // ParallaxUtil.getUserNameString, built from the target's name and nickname. The
                // (0/100) in both hints is fixed text and does not change as the user types.
                editTextWriteComment.setHint(ParallaxUtil.getUserNameString(mViewModel.getCommentTarget().getUsr_nm(),
                        mViewModel.getCommentTarget().getUsr_nic()) + "님께 답글 다는 중...(0/100)");
            }
            else {
                // Without a target the generic writing prompt is shown, though touching the field
                // is still refused until an opinion is chosen.
                editTextWriteComment.setHint("글을 작성하는 곳입니다. (0/100)");
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    //----------------------------------------------------------------------------------------------
    // Back Pressed Method
    //----------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {

        try {
            // RESULT_OK tells the caller that the view model recorded a change. The view model can
            // only be null if initView threw before creating it, and then the result is canceled.
            if ( mViewModel != null ) {
                if( mViewModel.isHasChanged() )
                    setResult(RESULT_OK);
                else
                    setResult(RESULT_CANCELED);

                // finish is called directly instead of the superclass handler, so the result code
                // set above is the one returned.
                finish();
            }
            else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
