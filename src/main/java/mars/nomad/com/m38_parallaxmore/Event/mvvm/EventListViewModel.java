/*
 * Fetches the ongoing and past event lists in one request, then hands either list to the screen on
 * demand and remembers which one it delivered last. loadData fills both caches. loadIng and loadEd
 * only return the cached lists, so before a successful load they deliver the initial empty lists.
 */
package mars.nomad.com.m38_parallaxmore.Event.mvvm;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Event.PEventDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A103_EventListResonseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

public class EventListViewModel extends ViewModel {
    /**
     * Each list is replaced wholesale on a successful load and passed to callers as-is, so callers
     * receive these same list objects.
     */
    private List<PEventDataModel> mIngEvent = new ArrayList<>();
    private List<PEventDataModel> mEdEvent = new ArrayList<>();
    /**
     * Written by loadIng and loadEd and read by getCurrentTab, so a caller can find out which list
     * it last received.
     */
    private int mCurrentTab = 0; //0(참여중), 1(지난이벤트)

    public void loadData(final CommonCallback.SingleObjectCallback pCallback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a103_get_event_list("A103")
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A103_EventListResonseModel>() {
                @Override
                public void onSuccess(A103_EventListResonseModel data) {
                    try {
                        // Null lists from the server are replaced with empty lists, so loadIng and
                        // loadEd never pass a null list to their callbacks.
                        if(data.getList_ing() == null) {
                            data.setList_ing(new ArrayList<>());
                        }
                        if(data.getList_end() == null) {
                            data.setList_end(new ArrayList<>());
                        }
                        mIngEvent = data.getList_ing();
                        mEdEvent = data.getList_end();
                        // The empty string carries no data; it only signals that both lists can
                        // now be read through loadIng or loadEd.
                        pCallback.onSuccess("");
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String pErrMsg) {
                    pCallback.onFailed(pErrMsg);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void loadIng(final CommonCallback.ListCallback<PEventDataModel> pCallback) {
        try {
            // The tab index is recorded before the list is delivered, so getCurrentTab already
            // reports 0 inside the callback; loadEd does the same with 1.
            mCurrentTab = 0;
            pCallback.onSuccess(mIngEvent);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void loadEd(final CommonCallback.ListCallback<PEventDataModel> pCallback) {
        try {
            mCurrentTab = 1;
            pCallback.onSuccess(mEdEvent);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }
}
