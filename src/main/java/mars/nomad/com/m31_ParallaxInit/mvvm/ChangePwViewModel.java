/*
 * Changes a password without login, for a user record handed in through an Intent. getData must
 * succeed before changePassword, because the request reads the user's ids from mUserDataModel.
 * checkPassword and checkPasswordConfirm test single strings for input rows. isValid and
 * checkValidity combine the validity of several IJoinInput rows. changePassword sends request A220
 * through Retrofit and maps the reply to onSuccess with an empty string or onFailed with a
 * message.
 */
package mars.nomad.com.m31_ParallaxInit.mvvm;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFindPwDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A220_ChangePwWithoutLoginResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m31_ParallaxInit.Interface.IJoinInput;

public class ChangePwViewModel extends ViewModel {
    private PFindPwDataModel mUserDataModel;

    /**
     * Returns false when the "USER" extra is missing, or when reading or casting it throws.
     */
    public boolean getData(Intent intent) {
        boolean result = false;
        try {
            mUserDataModel = (PFindPwDataModel) intent.getSerializableExtra("USER");
            if(mUserDataModel != null) {
                result = true;
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }

    public boolean checkPassword(String data) {
        boolean result = false;
        try {
            // A password passes when its length is 8 to 16 inclusive, every character is allowed
            // by containsOnlyEngAndNumberAndSpecial, and isExistEsp finds a match.
            if(data.length() >= 8 && data.length() <= 16) {
                if(StringProcesser.containsOnlyEngAndNumberAndSpecial(data)) {
                    if(StringProcesser.isExistEsp(data)) {
                        result = true;
                    }
                }
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
            // Any exception, including one from a null argument, makes the check return true.
            result = true;
        }
        return result;
    }

    public boolean checkPasswordConfirm(String front, String back) {
        boolean result = false;
        try {
            // back only has to pass isStringNotNull. front must meet the same rules as
            // checkPassword and equal back exactly, so "abcd123!" and "abcd123!" pass only if both
            // helpers accept it.
            if(StringChecker.isStringNotNull(back)) {
                if(front.length() >= 8 && front.length() <= 16) {
                    if(StringProcesser.containsOnlyEngAndNumberAndSpecial(front)) {
                        if(StringProcesser.isExistEsp(front)) {
                            if(front.equals(back)) {
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
            result = true;
        }
        return result;
    }

    public boolean isValid(IJoinInput ... view) {
        boolean result = false;
        try {
            // A null or empty argument list gives false, and a single invalid row makes the whole
            // result false.
            if(view != null && view.length > 0) {
                result = true;
                for(IJoinInput t : view) {
                    if(!t.isValid()) {
                        result = false;
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }

    public void checkValidity(CommonCallback.SingleObjectCallback<String> callback, IJoinInput ... view) {
        try {
            // Reports the fault of the first invalid row only. An empty list calls neither
            // onSuccess nor onFailed.
            if(view != null && view.length > 0) {
                for(IJoinInput t : view) {
                    if(!t.isValid()) {
                        callback.onFailed(t.getFault());
                        return;
                    }
                }
                callback.onSuccess("");
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void changePassword(String newPw, String newPwConfirm, final CommonCallback.SingleObjectCallback callback) {
        try {
            // If getData was not called first, reading mUserDataModel throws; the error is caught
            // here and the callback is never invoked.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a220_change_pw_without_login("A220", mUserDataModel.getUm_id(), mUserDataModel.getUsr_seq(), newPw)
                    .enqueue(new PNsCallback<A220_ChangePwWithoutLoginResponseModel>(new NSCallback.SingleObjectCallback<A220_ChangePwWithoutLoginResponseModel>() {
                        @Override
                        public void onSuccess(A220_ChangePwWithoutLoginResponseModel data) {
                            try {
                                // A success_yn of 1 counts as success. Otherwise the server's msg
                                // is used, or, if that is empty, the code followed by a fixed
                                // failure sentence.
                                if(data.getSuccess_yn() == 1) {
                                    callback.onSuccess("");
                                }
                                else {
                                    if(StringChecker.isStringNotNull(data.getMsg())) {
                                        callback.onFailed(data.getMsg());
                                    }
                                    else {
                                        callback.onFailed(data.getCode() + " 비밀번호 변경에 실패했습니다.");
                                    }
                                }
                            }
                            catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String data) {
                            // Transport or wrapper failures reach the caller with their message
                            // unchanged.
                            callback.onFailed(data);
                        }
                    }));
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
