/*
 * Loads the groups the current user has joined, one page at a time, and sends a request to join a
 * group. mLastSeq is the paging cursor. After each non-empty page it holds the meet_seq of the
 * last row, and the next request sends it, so calls must go in order. A call with isFirst set
 * clears the cursor and puts a blank PGroupListDataModel at the head of the page. Guests get local
 * results and no request is made. Success and failure go back through the caller's callbacks.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.Group;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A403_JoinGroupList;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

/**
 * The cursor is the only state kept, so each list needs its own instance.
 */
public class JoinGroupListViewModel extends ViewModel {

    //===============================================================================
    //variable
    //===============================================================================
    private String mLastSeq = "";

    //===============================================================================
    //Default
    //===============================================================================
    public JoinGroupListViewModel() {
    }

    //===============================================================================
    //public
    //===============================================================================

    public boolean isTeacher() {
        return ParallaxUtil.isTeacher();
    }

    //=================================================
    //데이터 로딩
    //=================================================

    public void loadList(final boolean isFirst, final CommonCallback.ListCallback<PGroupListDataModel> callback) {
        // If an exception is thrown while the request is built or queued, ErrorController gets it
        // and the callback never fires.
        try {
            if (isFirst) {
                // An empty cursor makes the request start from the first page.
                mLastSeq = "";
            }
            // Guests make no request. A first page holds only the blank entry, and any later page
            // is empty, so paging stops at once.
            if (ParallaxUtil.isGuest()) {
                List<PGroupListDataModel> data = new ArrayList<>();
                if (isFirst) {
                    data.add(new PGroupListDataModel());
                }
                callback.onSuccess(data);
                return;
            }
            // Sends the user's usr_seq, an empty string and the current cursor.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A403_JoinGroupList("A403", MyInfoDb.getInstance().getMe().getUsr_seq(), "", mLastSeq)
                    .enqueue(new NSCallback<>(new NSCallback.SingleObjectCallback<A403_JoinGroupList>() {
                        @Override
                        public void onSuccess(A403_JoinGroupList object) {
                            // A null list becomes an empty one, so the size check and insert below
                            // can't throw and the caller always gets a list.
                            if (object.getList() == null) {
                                object.setList(new ArrayList<>());
                            }
                            // The cursor moves only on a non-empty page; for rows with meet_seq
                            // 10, 9, 8 it becomes "8". An empty page leaves it as it was, so the
                            // same request is sent again next time.
                            if (object.getList().size() > 0) {
                                mLastSeq = object.getList().get(object.getList().size() - 1).getMeet_seq();
                            }
                            if (isFirst) {
                                // This runs after the cursor is read, so the blank entry is never
                                // taken as the cursor, even when the page is empty.
                                object.getList().add(0, new PGroupListDataModel());
                            }
                            callback.onSuccess(object.getList());
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void requestGroupJoin(final PGroupListDataModel item, final CommonCallback.SingleObjectCallback<PGroupListDataModel> callback) {
        try {
            RetrofitSender2
                    .initAndGetBaseEndPoint(PApiModel.class)
                    .a420_JoinGroup("A420", item.getMeet_seq(), MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {

                        @Override
                        public void onSuccess(PBaseResponseModel object) {
                            // The caller's own item is changed in place and handed back, so any
                            // list that holds it sees state "A" without a reload.
                            item.setMy_state("A");
                            callback.onSuccess(item);
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }

                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
