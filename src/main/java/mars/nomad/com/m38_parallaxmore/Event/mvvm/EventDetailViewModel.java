/*
 * Holds the event sequence read from the launching Intent and fetches that event's detail over
 * HTTP. getData must run and return true before getEventDetail, because the request sends whatever
 * mEventSeq holds at that moment.
 */
package mars.nomad.com.m38_parallaxmore.Event.mvvm;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.A104_EventDetail;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

public class EventDetailViewModel extends ViewModel {
    private String mEventSeq = "";

    /**
     * Returns true only when the event_seq extra passes StringChecker.isStringNotNull. A missing
     * extra gives false, and so does a null Intent, whose exception is caught and logged.
     */
    public boolean getData(Intent pIntent) {
        try {
            mEventSeq = pIntent.getStringExtra("event_seq");
            if (StringChecker.isStringNotNull(mEventSeq)) {
               return true;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    public void getEventDetail(final CommonCallback.SingleObjectCallback<A104_EventDetail> pCallback) {
        try {
            // Sends request code A104 with the stored sequence. The reply arrives asynchronously
            // and is passed unchanged to the caller's callback, whether it succeeds or fails.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).A104_EventDetail("A104", mEventSeq)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A104_EventDetail>() {
                @Override
                public void onSuccess(A104_EventDetail data) {
                    pCallback.onSuccess(data);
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
}
