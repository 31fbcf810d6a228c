/*
 * Loads the list of all groups using cursor-style paging and sends join requests. getData takes
 * the starting search text from the launching Intent. loadList then calls the server with
 * transaction id A401, passing the query and the meet_seq of the last item received. After each
 * successful page it moves that cursor to the new last item. requestGroupJoin sends an A420
 * request and, once the server succeeds, marks the given item as joined locally before returning
 * it.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.Group;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A401_GroupListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

/**
 * mLastCode is the paging cursor, and it is reset only by a first load. listChanged is only stored
 * and returned here, through setListChanged and getListChanged.
 */
public class AllGroupListViewModel extends ViewModel {
    // ----------------
    // 멤버변수
    // ----------------
    // Activity 최초 시작 Intent를 통해 들어온 쿼리
    private String mQueryByIntent = "";

    // 검색 쿼리
    private String mQuery;

    // 리스트 최하단 항목의 meet_seq
    private String mLastCode = "";

    // 업데이트 된 여부 확인
    private boolean listChanged = false;

    // ----------------
    // 초기화 함수
    // ----------------
    public void getData(Intent intent) {
        try {
            // Both the initial query and the current query come from the "searchText" extra; when
            // that extra is missing, both become null.
            mQuery = mQueryByIntent = intent.getStringExtra("searchText");

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // ----------------
    // 함수
    // ----------------
    public void loadList(boolean isFirst, CommonCallback.SingleObjectCallback<List<PGroupListDataModel>> callback) {
        try {
            if(isFirst) {
                // Clearing the cursor makes the server start from the top of the list.
                mLastCode = "";
            }

            ErrorController.showMessage("#Load All Group - last meetSeq : " + mLastCode + ", Query : " + mQuery);


            // The request carries the user's usr_seq, the current query and the cursor taken from
            // the previous page.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a401_GroupList("A401", MyInfoDb.getInstance().getMe().getUsr_seq(), mQuery, mLastCode)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A401_GroupListResponseModel>() {
                        @Override
                        public void onSuccess(A401_GroupListResponseModel result) {
                            try {
                                if(result.getList() == null)
                                    result.setList(new ArrayList<>());

                                // 첫 페이지인 경우 List에 첫번째 항목(EmptyItem) 추가
                                if(isFirst)
                                    result.getList().add(0, new PGroupListDataModel());

                                if(result.getList().size() > 0) {
                                    try {
                                        // The cursor becomes the meet_seq of the last item in the
                                        // list as returned. On a first load that returns no
                                        // groups, this is the placeholder item inserted at index
                                        // 0.
                                        mLastCode = result.getList().get(result.getList().size() - 1).getMeet_seq();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                callback.onSuccess(result.getList());

                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            // A failure leaves mLastCode untouched, so retrying a later page uses
                            // the same cursor.
                            callback.onFailed(message);
                        }
                    }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void requestGroupJoin(PGroupListDataModel dataModel, CommonCallback.SingleObjectCallback<PGroupListDataModel> callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a420_JoinGroup(
                            "A420",
                            dataModel.getMeet_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq()
                    ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel result) {
                            // The local item is set to state "A" only after the server succeeds,
                            // and the same object is passed back so the caller can refresh that
                            // row.
                            dataModel.setMy_state("A");
                            callback.onSuccess(dataModel);
                        }

                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }
                    }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // ----------------
    // Getter & Setter
    // ----------------
    public void setQuery(String query) {
        mQuery = query;
    }

    public String getQueryByIntent() { return mQueryByIntent; }

    public void setQueryByIntent(String query) {
        mQueryByIntent = query;
    }

    public void setListChanged(boolean listChanged) {
        this.listChanged = listChanged;
    }

    public boolean getListChanged() {
        return listChanged;
    }
}
