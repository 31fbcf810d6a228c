/*
 * Lists the people waiting to join one group and lets the manager approve or refuse several of
 * them at once. A tab click stores the filter in mTabSelection and then calls loadList. loadList
 * turns that filter into "A", "N" or "C", highlights the matching tab and fetches request "A421".
 * The approve and refuse buttons read the selection from the current adapter and send its
 * member_seq values, joined with "|", in request "A423". A successful approval or refusal toasts
 * and reloads under the same tab. Each load builds a new adapter, so any earlier selection is
 * cleared.
 */
package mars.nomad.com.m36_ParallaxCommunity.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupUserDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A421_GroupJoinUserListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Group.AdapterGroupUserWaitingList;
import mars.nomad.com.m36_ParallaxCommunity.R;

/**
 * Its layout, views and first load are all set up in the constructor.
 */
public class DialogDialogGroupUserListWaiting extends BaseNsDialog {

    private TextView textViewTotalCnt;
    private ImageButton imageButtonBack;
    private AdapterGroupUserWaitingList mAdapterWaitingList;
    private RecyclerView recyclerViewUserList;

    private RelativeLayout relativeLayoutTab1;
    private RelativeLayout relativeLayoutTab2;
    private RelativeLayout relativeLayoutTab3;

    private ImageView imageViewSubmit;
    private ImageView imageViewRefuse;

    /**
     * Tab views in index order; loadList highlights them by position 0, 1 and 2, so this order
     * must match the switch there.
     */
    private List<View> mBtnList = new ArrayList<>();

    private PGroupListDataModel mGroupItem;
    private CommonCallback.BasicDialogCallback mCallback;

    /**
     * Starts as all, so the first load sends "A" and highlights the first tab. Only the three enum
     * constants are ever assigned, so it is never null.
     */
    private TAB_SELECTION mTabSelection = TAB_SELECTION.all;
    public enum TAB_SELECTION {
        all, normal, school
    }

    public DialogDialogGroupUserListWaiting(Context context, PGroupListDataModel item, CommonCallback.BasicDialogCallback callback) {
        super(context);

        mGroupItem = item;
        mCallback = callback;

        setContentView(R.layout.dialog_group_user_waiting_list);
        setWindow();            //다이얼로그 사이즈, 위치 조절
        initView();
        setEvent();
        // Runs last because its success handler writes to views found in initView.
        loadList();
    }

    @Override
    protected void initView() {
        try {

            textViewTotalCnt = findViewById(R.id.textViewTotalCnt);
            imageButtonBack = findViewById(R.id.imageButtonBack);
            relativeLayoutTab1 = findViewById(R.id.relativeLayoutTab1);
            relativeLayoutTab2 = findViewById(R.id.relativeLayoutTab2);
            relativeLayoutTab3 = findViewById(R.id.relativeLayoutTab3);
            recyclerViewUserList = findViewById(R.id.recyclerViewUserList);
            imageViewSubmit = findViewById(R.id.imageViewSubmit);
            imageViewRefuse = findViewById(R.id.imageViewRefuse);

            // The tabs are added in the same order as the indices used in loadList's switch.
            mBtnList = new ArrayList<>();
            mBtnList.add(relativeLayoutTab1);
            mBtnList.add(relativeLayoutTab2);
            mBtnList.add(relativeLayoutTab3);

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

            relativeLayoutTab1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The field is set before loadList because loadList reads it to choose both
                    // the filter and the highlighted tab.
                    mTabSelection = TAB_SELECTION.all;
                    loadList();
                }
            }));

            relativeLayoutTab2.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    mTabSelection = TAB_SELECTION.normal;
                    loadList();
                }
            }));

            relativeLayoutTab3.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    mTabSelection = TAB_SELECTION.school;
                    loadList();
                }
            }));

            imageViewSubmit.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // "Y" goes to the server as approval_yn and also selects the approval toast.
                    submitUser("Y");            //가입자 승인
                }
            }));

            imageViewRefuse.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // "N" goes to the server as approval_yn and gets the refusal toast.
                    submitUser("N");            //가입자 거절
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Runs on the first load, on each tab click and after each successful submit, always using the
     * tab currently stored in mTabSelection.
     */
    private void loadList() {
        try {

            String apiType = "";
            // Each case sets the filter code and highlights the tab at the same position in
            // mBtnList. Example: the school tab sends "C" and highlights index 2.
            switch (mTabSelection) {
                case all:
                    apiType = "A";
                    BehaviorUtil.setViewSelected(mBtnList, 0);
                    break;
                case normal:
                    apiType = "N";
                    BehaviorUtil.setViewSelected(mBtnList, 1);
                    break;
                case school:
                    apiType = "C";
                    BehaviorUtil.setViewSelected(mBtnList, 2);
                    break;
            }

            // Matched by onStopLoading in both the success and the failure handlers below.
            mCallback.onStartLoading();         //로딩바를 실행한다.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a421_GroupWaitingUserList(
                            "A421",
                            mGroupItem.getMeet_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            apiType
                    ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A421_GroupJoinUserListResponseModel>() {
                        @Override
                        public void onSuccess(A421_GroupJoinUserListResponseModel model) {
                            try {

                                mCallback.onStopLoading();          //로딩바를 멈춘다.

                                // A null list becomes an empty one, so the count reads "총 0명" and
                                // the adapter gets a list it can use.
                                if (model.getList() == null)
                                    model.setList(new ArrayList<PGroupUserDataModel>());

                                textViewTotalCnt.setText("총 " + StringProcesser.getFormattedNumber(model.getList().size()) + "명");

                                //리사이클러뷰
                                mAdapterWaitingList = new AdapterGroupUserWaitingList(
                                        getContext(),
                                        model.getList()
                                );
                                // Replacing the adapter discards all selections. Selecting under
                                // one tab and then switching tabs leaves nothing selected.
                                recyclerViewUserList.setAdapter(mAdapterWaitingList);


                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String reason) {
                            mCallback.onStopLoading();          //로딩바를 멈춘다.
                            // A failed load keeps the previous adapter, so its rows and selection
                            // remain usable.
                            mCallback.onShowDialog(reason);         //에러사유를 나타내는 다이얼로그를 보여준다.
                        }
                    }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Works on whichever adapter the last successful load created. If no load has succeeded yet,
     * the adapter is null and the resulting exception goes to the catch below.
     */
    private void submitUser(String approval_yn) {
        try {

            //선택된 사용자의 리스트를 받아온다.
            List<PGroupUserDataModel> userList = mAdapterWaitingList.getSelectedUserList();
            // With nothing selected, a message is shown and no request or loading bar starts.
            if (userList.size() == 0) {
                mCallback.onShowDialog("아무도 선택되지 않았습니다.");
                return;
            }

            // Each id gets a leading "|". For members 12, 34 and 56 the loop builds "|12|34|56".
            String userString = "";
            for (PGroupUserDataModel model : userList)
                userString += "|" + model.getMember_seq();

            // The list is non-empty at this point, so the string starts with "|". Removing the
            // first character gives "12|34|56".
            if (StringChecker.isStringNotNull(userString))
                userString = userString.substring(1);

            // Logs the joined ids that are about to be sent.
            ErrorController.showMessage("userString : " + userString);

            mCallback.onStartLoading();
            // Request "A423" carries the group's meet_seq, the manager's usr_seq, the joined ids
            // and the Y/N decision.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a423_AcceptOrRefuseGroupUser(
                            "A423",
                            mGroupItem.getMeet_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            userString,
                            approval_yn
                    ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel model) {

                            mCallback.onStopLoading();

                            // The match ignores case, so only "Y" gives the approval toast and "N"
                            // gives the refusal toast. The list is then reloaded under the current
                            // tab.
                            if (approval_yn.equalsIgnoreCase("Y")) {
                                ErrorController.showToast(getContext(), "가입 승인이 완료되었습니다.");
                            } else {
                                ErrorController.showToast(getContext(), "가입 거절이 완료되었습니다.");
                            }

                            //리스트 재생성
                            loadList();
                        }

                        @Override
                        public void onFailed(String reason) {
                            // On failure the list is not reloaded, so the same users stay selected
                            // for another try.
                            mCallback.onStopLoading();
                            mCallback.onShowDialog(reason);
                        }
                    }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
