/*
 * Shows the members who have joined one group and lets the host remove one of them. Loading
 * fetches request "A422" for the group's meet_seq and the signed-in user's usr_seq, then shows a
 * count and a fresh adapter. Tapping a member hands it to the host's onClickWithdraw, and request
 * "A435" is sent only if the host runs the action it receives. A successful removal notifies the
 * host, reloads the list and shows a message. The loading bar and every error dialog go through
 * the host callback, so the host must be non-null.
 */
package mars.nomad.com.m36_ParallaxCommunity.Dialog;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;

import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupUserDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A422_GroupJoinUserListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Group.AdapterGroupUserList;
import mars.nomad.com.m36_ParallaxCommunity.R;

/**
 * Builds its whole view in the constructor, and the list request starts as soon as the dialog is
 * created.
 */
public class DialogDialogGroupUserList extends BaseNsDialog {

    private TextView textViewTotalCnt;
    private ImageButton imageButtonBack;
    private RecyclerView recyclerViewUserList;

    /**
     * Group being shown; its meet_seq keys both the list request and the removal request.
     */
    private PGroupListDataModel mGroupItem;
    /**
     * Host callback, used without null checks for the loading bar, dialogs, the removal
     * confirmation and the change notice.
     */
    private IDialogWithdrawCallback mCallback;
    /**
     * Replaced by a new adapter on every successful load rather than updated in place.
     */
    private AdapterGroupUserList mAdapterGroupUserList;

    public DialogDialogGroupUserList(Context context, PGroupListDataModel item, IDialogWithdrawCallback callback) {
        super(context);

        mGroupItem = item;
        mCallback = callback;

        // The layout must be set before initView, because findViewById only finds views once it is
        // inflated.
        setContentView(R.layout.dialog_group_user_list);
        setWindow();            //다이얼로그 사이즈, 위치 조절
        initView();
        setEvent();
        // Loading comes last because its success handler writes to the views that initView looks
        // up.
        loadList();
    }

    @Override
    protected void initView() {
        try {

            imageButtonBack = findViewById(R.id.imageButtonBack);
            textViewTotalCnt = findViewById(R.id.textViewTotalCnt);
            recyclerViewUserList = findViewById(R.id.recyclerViewUserList);
            // A RecyclerView lays out no rows until it has a layout manager.
            recyclerViewUserList.setLayoutManager(new LinearLayoutManager(getContext()));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {

            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();          //다이얼로그를 닫는다.
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Called from the constructor and again after each successful removal. Every onStartLoading
     * here is matched by onStopLoading in both the success and the failure handlers.
     */
    private void loadList() {
        try {

            mCallback.onStartLoading();         //로딩바를 실행한다.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a422_JoinUserList(
                            "A422",
                            mGroupItem.getMeet_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq()
                    ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A422_GroupJoinUserListResponseModel>() {
                        @Override
                        public void onSuccess(A422_GroupJoinUserListResponseModel model) {
                            try {

                                mCallback.onStopLoading();          //로딩바를 멈춘다.

                                // A null list becomes an empty one, so size() and the adapter
                                // still work; an empty group then shows "총 0명".
                                if (model.getList() == null)
                                    model.setList(new ArrayList<PGroupUserDataModel>());

                                // The count is the size of the list just received, so after a
                                // removal it drops by one once the reload lands.
                                textViewTotalCnt.setText("총 " + StringProcesser.getFormattedNumber(model.getList().size()) + "명");

                                //리사이클러뷰
                                mAdapterGroupUserList = new AdapterGroupUserList(
                                        getContext(),
                                        model.getList(),
                                        new RecyclerViewClickListener<PGroupUserDataModel>() {
                                            @Override
                                            public void onItemClick(PGroupUserDataModel item) {

                                                //회원 강퇴 처리
                                                withdraw(item);
                                            }
                                        }
                                );
                                // Setting a new adapter drops the old rows completely, so no stale
                                // member stays after a reload.
                                recyclerViewUserList.setAdapter(mAdapterGroupUserList);

                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String reason) {
                            // A failed load leaves any earlier adapter and count on screen.
                            mCallback.onStopLoading();          //로딩바를 멈춘다.
                            mCallback.onShowDialog(reason);         //에러사유를 나타내는 다이얼로그를 보여준다.
                        }
                    }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Sends nothing by itself. It passes the member and an action to the host, and the request
     * goes out only if the host calls that action.
     */
    private void withdraw(PGroupUserDataModel item) {
        try {

            mCallback.onClickWithdraw(item, new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    mCallback.onStartLoading();
                    // Request "A435" carries the group's meet_seq, the caller's usr_seq and the
                    // tapped member's member_seq.
                    RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                            .a435_ForceWithdraw(
                                    "A435",
                                    mGroupItem.getMeet_seq(),
                                    MyInfoDb.getInstance().getMe().getUsr_seq(),
                                    item.getMember_seq()
                            ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                                @Override
                                public void onSuccess(PBaseResponseModel model) {

                                    mCallback.onStopLoading();
                                    // The host is told of the change first. loadList then starts
                                    // its own loading cycle right after this one stops.
                                    mCallback.onAction();
                                    loadList();

                                    // The request is asynchronous, so this message can appear
                                    // while the reloaded list is still being fetched.
                                    mCallback.onShowDialog("강퇴되었습니다.");
                                }

                                @Override
                                public void onFailed(String reason) {

                                    mCallback.onStopLoading();
                                    mCallback.onShowDialog(reason);
                                }
                            }));
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Only onClickWithdraw is declared here. The loading, dialog and onAction calls used on
     * mCallback come from the parent interface.
     */
    public interface IDialogWithdrawCallback extends CommonCallback.DialogSingleActionCallback {
        void onClickWithdraw(PGroupUserDataModel item, CommonCallback.SingleActionCallback callback);
    }
}
