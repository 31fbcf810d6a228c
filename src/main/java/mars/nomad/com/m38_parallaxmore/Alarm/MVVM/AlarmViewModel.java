/*
 * Keeps the user's push settings, a string of digit flags in the cached member info, in step with
 * the server. setAlarmOnOff rewrites one flag and sends the whole string with request A107. Only
 * after the server accepts does it update the cached member and save it through the member
 * repository. isSendable reads the first flag.
 */
package mars.nomad.com.m38_parallaxmore.Alarm.MVVM;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfoRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.A107_PushUpdateResponseModel;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

public class AlarmViewModel extends ViewModel {

    public void setAlarmOnOff(int type, int value, CommonCallback.SingleObjectCallback<Boolean> callback) {
        try {

            // The character at index type is replaced by the digit for value, so push_detail
            // "1111" with type 2 and value 0 becomes "1101". A type past the end of the string
            // throws, and the catch below handles it.
            String push_detail = MyInfoDb.getInstance().getMemberInfo().getPush_detail();
            StringBuilder sb = new StringBuilder(push_detail);
            sb.setCharAt(type, Character.forDigit(value, 10));
            String pushDetail = sb.toString();

            //네트워크 통신 해서 서버에 값 변경 요청
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).A107_updatePushSetting("A107",
                    MyInfoDb.getInstance().getMe().getUsr_seq(), MyInfoDb.getInstance().getMe().getUm_id(), pushDetail)
                    .enqueue(new NSCallback<A107_PushUpdateResponseModel>(new NSCallback.SingleObjectCallback<A107_PushUpdateResponseModel>() {
                        @Override
                        public void onSuccess(A107_PushUpdateResponseModel result) {

                            // The cache and the stored member change only after the server
                            // accepts, so a failed request leaves the old flags in place.
                            MyInfoDb.getInstance().getMemberInfo().setPush_detail(pushDetail);

                            PMemberInfoRepository.getInstance().update(MyInfoDb.getInstance().getMemberInfo());

                            callback.onSuccess(true);
                        }

                        @Override
                        public void onFailed(String error) {
                            callback.onFailed(error);
                        }
                    }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public boolean isSendable() {
        boolean isSendable = true;
        try {
            String push_detail = MyInfoDb.getInstance().getMemberInfo().getPush_detail();

            // A leading '0' blocks sending. When the string is null or empty, the exception is
            // caught and the default true is returned.
            if (push_detail.charAt(0) == '0') isSendable = false;
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return isSendable;
    }

}
