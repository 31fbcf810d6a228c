/*
 * Shows the live opinion feed of a debate as a paged list with three tab filters (ALL, A, B) and a
 * box for posting a team opinion or replying to one. Every load goes through loadList, which asks
 * the activity-scoped DebateDetailViewModel for data. A first page builds a new adapter and starts
 * polling, while later pages are appended. A 10-second Timer fetches newer opinions and prepends
 * them, and the view model's timer-started flag keeps only one poll running. The comment box reads
 * the view model's reply target to decide between posting a new opinion and replying to an
 * existing one.
 */
package mars.nomad.com.m36_ParallaxCommunity.Fragment.Debate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterDebatePager;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterGeneralDebateList;
import mars.nomad.com.m36_ParallaxCommunity.Callback.DebateListClickCallbackImpl;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate.DebateDetailViewModel;

public class FragmentDebateLiveDebate extends BaseDebateFragment {

    private RelativeLayout relativeLayoutTabAll;
    private RelativeLayout relativeLayoutTabTeamA;
    private RelativeLayout relativeLayoutTabTeamB;

    private RecyclerView recyclerViewLive;
    private LinearLayout linearLayoutWritingComment;
    private TextView textViewWritingComment;
    private ImageButton imageButtonWritingComment;
    private EditText editTextWriteComment;
    private ImageButton imagViewSendComment;
    private TextView textViewNoContents;

    /**
     * Null until the first successful load, so every handler that touches it either runs after
     * that load or checks for null first.
     */
    private AdapterGeneralDebateList mAdapterLiveList;
    /**
     * Tab views in the order All, A, B; loadList selects tabs by index in this list, so the order
     * of the adds in initView must match those indices.
     */
    private List<View> mLiveTabList = new ArrayList<>();
    /**
     * Non-null only between startTimer and stopTimer.
     */
    private Timer mTimer;

    /**
     * The callback goes into the arguments Bundle through putParcelable, so the pager callback
     * type must be Parcelable; a failure while building the Bundle is logged and the instance is
     * still returned without arguments.
     */
    public static FragmentDebateLiveDebate newInstance(AdapterDebatePager.ADebatePagerCallback callback){
        FragmentDebateLiveDebate instance = new FragmentDebateLiveDebate();
        try{
            Bundle bundle = new Bundle();
            bundle.putParcelable("callback", callback);
            instance.setArguments(bundle);
        }catch (Exception e){
            ErrorController.showError(e);
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before setEvent and loadList, because both use the found views and
        // mViewModel, which initView assigns.
        View view = inflater.inflate(R.layout.fragment_debate_live, container, false);
        initView(view);
        setEvent();
        // Every new view starts on the ALL tab with a first-page load.
        loadList(true, "ALL");
        return view;
    }

    @Override
    protected void initView(View view) {
        try{
            relativeLayoutTabAll = (RelativeLayout) view.findViewById(R.id.relativeLayoutTabAll);
            relativeLayoutTabTeamA = (RelativeLayout) view.findViewById(R.id.relativeLayoutTabTeamA);
            relativeLayoutTabTeamB = (RelativeLayout) view.findViewById(R.id.relativeLayoutTabTeamB);
            recyclerViewLive = (RecyclerView) view.findViewById(R.id.recyclerViewLive);
            linearLayoutWritingComment = (LinearLayout) view.findViewById(R.id.linearLayoutWritingComment);
            textViewWritingComment = (TextView) view.findViewById(R.id.textViewWritingComment);
            imageButtonWritingComment = (ImageButton) view.findViewById(R.id.imageButtonWritingComment);
            editTextWriteComment = (EditText) view.findViewById(R.id.editTextWriteComment);
            imagViewSendComment = (ImageButton) view.findViewById(R.id.imagViewSendComment);
            textViewNoContents = (TextView) view.findViewById(R.id.textViewNoContents);

            mLiveTabList.add(relativeLayoutTabAll);
            mLiveTabList.add(relativeLayoutTabTeamA);
            mLiveTabList.add(relativeLayoutTabTeamB);

            recyclerViewLive.setLayoutManager(new LinearLayoutManager(getContext()));

            // The view model is scoped to the activity, not this fragment, so its state (tab type,
            // reply target, timer flag) is shared with anything else that gets
            // DebateDetailViewModel from the same activity.
            mViewModel = ViewModelProviders.of(getActivity()).get(DebateDetailViewModel.class);

            disableRecyclerViewFlickering(recyclerViewLive);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try{
            relativeLayoutTabAll.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The timer is stopped before reloading so that startTimer, which is called
                    // again when the first page arrives, is not skipped by its already-started
                    // check.
                    stopTimer();
                    loadList(true, "ALL");

                }
            }));

            relativeLayoutTabTeamA.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    stopTimer();
                    loadList(true, "A");
                }
            }));

            relativeLayoutTabTeamB.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    stopTimer();
                    loadList(true, "B");
                }
            }));

            // Load the next page once the list is scrolled to the bottom and has settled
            recyclerViewLive.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if(!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE){
                        // The tab is read from the view model rather than a field here, so paging
                        // continues for whatever tab type the view model holds; isFirst=false
                        // makes loadList append to the existing adapter.
                        loadList(false, mViewModel.getLiveDataTabType());
                    }
                }
            });

            editTextWriteComment.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    try{
                        // Saves the text as it was before this edit, so onTextChanged can restore
                        // it when the new text is too long.
                        backupText = s.toString();
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try{
                        // Emptiness is decided by character count, not byte count, so
                        // whitespace-only text still counts as present.
                        if(s != null && s.length() > 0){
                            showOrHideCommentWritingLine(true);
                        }else{
                            showOrHideCommentWritingLine(false);
                        }

                        // Hangul syllables take 2 bytes in EUC-KR and ASCII characters take 1. The
                        // 200-byte limit therefore allows about 100 Hangul or 200 ASCII
                        // characters: 100 Hangul is exactly 200 and is kept, and 101 Hangul is 202
                        // and is reverted.
                        int byteComment = s.toString().getBytes("euc-kr").length;

                        ErrorController.showMessage("byte : " + byteComment);

                        // Revert to the previous text when the comment exceeds 200 bytes in EUC-KR
                        if(byteComment > 200){
                            // setText fires this watcher again. beforeTextChanged then stores the
                            // over-long text as backup, but onTextChanged sees the restored text,
                            // which is within the limit, so the revert does not loop.
                            editTextWriteComment.setText(backupText);
                            // Puts the cursor at the end of the restored text; without this,
                            // setText would move it to the start.
                            editTextWriteComment.setSelection(editTextWriteComment.getText().toString().length());
                        }
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            });

            editTextWriteComment.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try{
                        if(mViewModel.isEnded()){
                            // Returning true consumes the touch, so once the debate has ended the
                            // field cannot be focused and the keyboard does not open.
                            return true;
                        }
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                    return false;
                }
            });

            imageButtonWritingComment.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{
                        // Cancels a reply in progress. Clearing the target makes the next send
                        // post a top-level opinion, and showOrHideCommentWritingLine then switches
                        // back to the opinion hint.
                        mViewModel.setCommentTarget(null);
                        editTextWriteComment.setText("");
                        BehaviorUtil.hideKeyboard(editTextWriteComment, getContext());
                        showOrHideCommentWritingLine(false);
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));

            imagViewSendComment.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{
                        // Sending after the debate has ended does nothing, which matches the touch
                        // guard on the input field.
                        if(mViewModel.isEnded()){
                            return;
                        }

                        // Each path below calls onStopLoading on both success and failure, so the
                        // loading indicator started here is always paired with a stop once a
                        // callback arrives.
                        mCallback.onStartLoading();

                        // A null target means a new top-level opinion; a non-null target, set by
                        // onStartWriteComment in the adapter callback, means a reply to that
                        // opinion.
                        if(mViewModel.getCommentTarget() == null){
                            mViewModel.sendOpinion(editTextWriteComment.getText().toString(), new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    try{
                                        editTextWriteComment.setText("");
                                        BehaviorUtil.hideKeyboard(editTextWriteComment, getContext());
                                        mCallback.onStopLoading();
                                        // A new opinion reloads every screen through the pager
                                        // callback instead of changing this adapter locally.
                                        mCallback.onReloadAll();
                                    }catch (Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                    mCallback.onStopLoading();
                                    showSimpleAlertDialog(msg);
                                }
                            });

                        }else{
                            mViewModel.sendComment(editTextWriteComment.getText().toString(), new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    try{
                                        mCallback.onStopLoading();
                                        // The target is read here before setCommentTarget(null)
                                        // clears it; swapping these two steps would pass null to
                                        // the adapter.
                                        mAdapterLiveList.overrideLoadSubComment(mViewModel.getCommentTarget());
                                        editTextWriteComment.setText("");
                                        showOrHideCommentWritingLine(false);
                                        mViewModel.setCommentTarget(null);
                                        BehaviorUtil.hideKeyboard(editTextWriteComment, getContext());
                                    }catch (Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                    mCallback.onStopLoading();
                                    showSimpleAlertDialog(msg);
                                }
                            });
                        }
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    /**
     * isFirst=true replaces the adapter with a fresh one built from the result; false appends the
     * result to the current adapter. The tab selection is updated before the request, so it
     * changes even if the load fails.
     */
    private void loadList(boolean isFirst, String tabType) {
        try{
            // The comparison ignores case, and any tab type other than ALL or A selects the third
            // tab (index 2).
            if(tabType.equalsIgnoreCase("ALL")){
                BehaviorUtil.setViewSelected(mLiveTabList, 0);
            }else if(tabType.equalsIgnoreCase("A")){
                BehaviorUtil.setViewSelected(mLiveTabList, 1);
            }else{
                BehaviorUtil.setViewSelected(mLiveTabList, 2);
            }
            mViewModel.loadLiveDebate(isFirst, tabType, new CommonCallback.ListCallback<DebateOpinionDataModel>() {
                @Override
                public void onSuccess(List<DebateOpinionDataModel> list) {
                    try{
                        // A null adapter is treated like a first load, so an append that arrives
                        // before any adapter exists still builds one.
                        if(isFirst || mAdapterLiveList == null){
                            // Polling starts only after a first page has loaded; startTimer
                            // returns at once if the view-model flag says it is already running.
                            startTimer();
                            // The adapter gets this fragment's tab type and list, and a click
                            // callback that routes updates back into this fragment. The false
                            // argument is passed as given.
                            mAdapterLiveList = new AdapterGeneralDebateList(getContext(), false, tabType, list, new DebateListClickCallbackImpl(getActivity(), mViewModel, mCallback, new DebateListClickCallbackImpl.IUpdateListCallback() {
                                @Override
                                public void onUpdateOtherScreen(DebateOpinionDataModel item) {
                                    // Asks the pager to refresh another screen, index 0, with the
                                    // changed item.
                                    mCallback.onReloadScreen(0, item);
                                }

                                @Override
                                public void onUpdateList(DebateOpinionDataModel item, boolean isNotGo) {
                                    // The adapter is updated first, so the index lookup below
                                    // works on the current data.
                                    mAdapterLiveList.update(item);

                                    if(isNotGo){
                                        try{
                                            // Uses indexOf, so the item must match an adapter
                                            // entry by equals; if none matches, the result is -1
                                            // and no scroll happens.
                                            int index = mAdapterLiveList.getData().indexOf(item);
                                            if(index != -1){
                                                // The scroll runs 200 ms after the update call
                                                // returns, not in the same call.
                                                recyclerViewLive.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try{
                                                            // Scrolls one row past the updated item when such a
                                                            // row exists, so the item and what follows are in
                                                            // view. With 5 items, item 3 scrolls to 4, and item
                                                            // 4, the last one, scrolls to itself.
                                                            if((index + 1) <= (mAdapterLiveList.getItemCount() - 1)){
                                                                recyclerViewLive.smoothScrollToPosition(index + 1);
                                                            }else{
                                                                recyclerViewLive.smoothScrollToPosition(index);
                                                            }
                                                        }catch (Exception e){
                                                            ErrorController.showError(e);
                                                        }
                                                    }
                                                }, 200);
                                            }else{
                                                ErrorController.showMessage("#Index : -1 CANNOT SCROLL.");
                                            }
                                        }catch (Exception e){
                                            ErrorController.showError(e);
                                        }
                                    }
                                }

                                @Override
                                public void onStartWriteComment(DebateOpinionDataModel target) {
                                    // A reply cannot start after the debate has ended; otherwise
                                    // the target is stored so the send button routes to
                                    // sendComment.
                                    if(mViewModel.isEnded()){
                                        return;
                                    }
                                    mViewModel.setCommentTarget(target);
                                    showOrHideCommentWritingLine(true);
                                    editTextWriteComment.requestFocus();
                                    BehaviorUtil.showKeyboard2(editTextWriteComment, getContext());
                                }
                            }));
                            recyclerViewLive.setAdapter(mAdapterLiveList);
                        }else{
                            mAdapterLiveList.addAll(list);
                        }

                        // Switches between the list and the empty-contents view based on the
                        // adapter's contents; it runs for first pages and appended pages alike.
                        changeRecyclerViewDefault(recyclerViewLive, textViewNoContents, 0);

                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // Load failures only show a dialog; the existing adapter and timer are left as
                    // they are.
                    showSimpleAlertDialog(msg);
                }
            });
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    @Override
    public void reloadScreen() {
        try{
            // Reloads the first page of the tab held in the view model, which replaces the adapter
            // and may restart polling.
            loadList(true, mViewModel.getLiveDataTabType());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void reloadItem(DebateOpinionDataModel dataModel) {
        try{
            // Before the first successful load there is no adapter, and the update is skipped.
            if(mAdapterLiveList != null){
                mAdapterLiveList.update(dataModel);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Written by beforeTextChanged and read by onTextChanged to restore text over the byte limit.
     */
    private String backupText;
    private void showOrHideCommentWritingLine(boolean isShow){
        try{
            // The hint depends only on whether a reply target is set: with a target it is built
            // from that user's name and nickname, and without one a fixed hint for writing a team
            // opinion is used.
            if(mViewModel.getCommentTarget() != null){
                editTextWriteComment.setHint(ParallaxUtil.getUserNameString(mViewModel.getCommentTarget().getUsr_nm(), mViewModel.getCommentTarget().getUsr_nic()) + "님께 답글 다는 중...(0/100)");
            }else{
                editTextWriteComment.setHint("팀 주장을 작성하는 곳입니다. (0/100)");
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming starts polling even before the adapter exists; the timer task checks for a null
        // adapter, so ticks before the first load do nothing.
        startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops whenever the fragment is no longer visible and resumes in onResume.
        stopTimer();
    }

    // Polls for newly posted opinions every 10 seconds and prepends them to the list
    private void startTimer(){
        try{
            // The flag lives in the activity-scoped view model, not in mTimer, so a set flag
            // blocks a new timer even when this fragment's mTimer is null.
            if(mViewModel.isTimerStarted()){
                return;
            }
            // Cancels any leftover Timer before a new one is created; stopTimer also clears the
            // flag, which is why the flag is set again right after.
            stopTimer();
            mViewModel.setTimerStarted(true);
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try{
                        // TimerTask runs on the Timer's background thread, so the view-model call
                        // and adapter changes are posted to the UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    if(mViewModel != null && mAdapterLiveList != null){
                                        ErrorController.showMessage("#TIMER TASK START");
                                        // The current adapter data is passed to loadTimerList, and
                                        // the result is inserted at position 0, so newer opinions
                                        // appear at the top of the list.
                                        mViewModel.loadTimerList(mAdapterLiveList.getData(), new CommonCallback.SingleObjectCallback<List<DebateOpinionDataModel>>() {
                                            @Override
                                            public void onSuccess(List<DebateOpinionDataModel> items) {
                                                try{
                                                    ErrorController.showMessage("#TIMER TASK UPDATE - " + items.toString());
                                                    mAdapterLiveList.addAll(0, items);
                                                }catch (Exception e){
                                                    ErrorController.showError(e);
                                                }
                                            }

                                            @Override
                                            public void onFailed(String msg) {
                                                // Polling failures are only logged; the timer keeps
                                                // running and tries again on the next tick.
                                                ErrorController.showMessage("TIMER ERROR " + msg);
                                            }
                                        });
                                    }
                                }catch (Exception e){
                                    ErrorController.showError(e);
                                }
                            }

                        });
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            }, 10000, 10000);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void stopTimer() {
        try{
            // The flag is cleared even when mTimer is null, so a later startTimer call is not
            // blocked.
            mViewModel.setTimerStarted(false);
            if(mTimer != null){
                // cancel stops future runs but does not interrupt a run already in progress; purge
                // drops the cancelled tasks from the timer's queue.
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Stops polling again at destroy; stopTimer can run more than once because the second
            // call only clears the flag.
            stopTimer();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
