/*
 * Backs the group list screen: loadList turns the server's three group lists into five
 * PGroupWrapper rows, with an untitled wrapper at each end around three titled sections. Guests
 * get the same five rows with empty sections and no request. requestGroupJoin sends a join request
 * and marks the item locally on success. isChanged is a flag read and written through its
 * accessors; nothing else here sets it.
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
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupWrapper;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A402_GroupLIstMainResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

public class GroupListViewModel extends ViewModel {
    /**
     * Set only through setChanged; loadList and requestGroupJoin leave it alone.
     */
    private boolean isChanged;

    /**
     * The row order is fixed: blank wrapper, list_1, list_2, list_3, blank wrapper. For guests the
     * callback runs before this method returns; otherwise only after the reply arrives.
     */
    public void loadList(CommonCallback.SingleObjectCallback<List<PGroupWrapper>> callback) {
        try {
            if (ParallaxUtil.isGuest()) {
                List<PGroupWrapper> resultList = new ArrayList<>();
                PGroupWrapper wrapper1 = new PGroupWrapper("신규", new ArrayList<>());
                PGroupWrapper wrapper2 = new PGroupWrapper("추천", new ArrayList<>());
                PGroupWrapper wrapper3 = new PGroupWrapper("활동", new ArrayList<>());
                // The wrappers at each end come from the no-argument constructor and get no title
                // or list from this code.
                resultList.add(new PGroupWrapper());
                resultList.add(wrapper1);
                resultList.add(wrapper2);
                resultList.add(wrapper3);
                resultList.add(new PGroupWrapper());
                callback.onSuccess(resultList);
                return;
            }

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a402_GroupList("A402", MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A402_GroupLIstMainResponseModel>() {
                        @Override
                        public void onSuccess(A402_GroupLIstMainResponseModel response) {
                            try {
                                // Missing lists become empty so each of the three sections still
                                // appears, just with no groups.
                                if (response.getList_1() == null)
                                    response.setList_1(new ArrayList<>());
                                if (response.getList_2() == null)
                                    response.setList_2(new ArrayList<>());
                                if (response.getList_3() == null)
                                    response.setList_3(new ArrayList<>());

                                List<PGroupWrapper> resultList = new ArrayList<>();
                                PGroupWrapper wrapper1 = new PGroupWrapper("신규", response.getList_1());
                                PGroupWrapper wrapper2 = new PGroupWrapper("추천", response.getList_2());
                                PGroupWrapper wrapper3 = new PGroupWrapper("활동", response.getList_3());
                                resultList.add(new PGroupWrapper());
                                resultList.add(wrapper1);
                                resultList.add(wrapper2);
                                resultList.add(wrapper3);
                                resultList.add(new PGroupWrapper());
                                callback.onSuccess(resultList);
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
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

    /**
     * Delegates to ParallaxUtil so the screen reads the role through this view model.
     */
    public boolean isTeacher() {
        return ParallaxUtil.isTeacher();
    }

    /**
     * Sends the join request for one group; on success my_state of the same item is set to A and
     * the item is handed back, so the caller sees the new state without reloading the list.
     */
    public void requestGroupJoin(PGroupListDataModel item, CommonCallback.SingleObjectCallback<PGroupListDataModel> callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a420_JoinGroup("A420",
                            item.getMeet_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel response) {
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

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }
}
