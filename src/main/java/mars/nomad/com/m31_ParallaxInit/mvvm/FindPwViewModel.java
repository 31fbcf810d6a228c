/*
 * Handles the password-recovery screen's checks: local format checks for user id and phone, and
 * validation of IJoinInput fields. It also makes three server calls: A202 sends an SMS code, A203
 * confirms it on the server, and A231 looks up the account. The code returned by A202 is kept in
 * mAuthCode and read by compareAuth, so a local match can only succeed after a successful send.
 * The phoneAuthorized flag is only stored here; callers set and read it. Every network call is
 * asynchronous, and results arrive only through the passed callback.
 */
package mars.nomad.com.m31_ParallaxInit.mvvm;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.nomad.mars.l5_commoncallback.CommonCallback;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFindPwDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A202_PhoneAuthResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A203_ConfirmAuthResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m31_ParallaxInit.Interface.IJoinInput;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPwViewModel extends ViewModel {

    /**
     * Last code issued by A202. It is null until a send succeeds, and each later successful send
     * overwrites it.
     */
    private String mAuthCode;

    // 전송 후 인증 완료
    private boolean phoneAuthorized;

    public void sendAuthMsg(String phone, final CommonCallback.SingleObjectCallback<String> callback) {
        try {
            ErrorController.showMessage("Phone : " + phone);
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a202_sendPhoneAuthMsg("A202", phone)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A202_PhoneAuthResponseModel>() {
                        @Override
                        public void onSuccess(A202_PhoneAuthResponseModel result) {
                            try {
                                // Only a non-empty code is stored and reported. Otherwise the
                                // previous mAuthCode stays and the caller gets a failure message.
                                if (StringChecker.isStringNotNull(result.getAuthCode())) {
                                    mAuthCode = result.getAuthCode();
                                    ErrorController.showMessage("#AUTH CODE received");
                                    callback.onSuccess(result.getAuthCode());
                                }else {
                                    callback.onFailed("유효한 인증번호가 발급되지 않았습니다.");
                                }
                            }catch (Exception e) {
                                // An exception here is only logged, so the caller's callback is
                                // never invoked.
                                ErrorController.showError(e);
                            }
                        }
                        @Override
                        public void onFailed(String msg) {
                            // Failures passed on by PNsCallback are forwarded with their message
                            // unchanged.
                            callback.onFailed(msg);
                        }
                    }));
        }catch (Exception e) {
            // An error while building or enqueuing the request is only logged, and no callback
            // fires.
            ErrorController.showError(e);
        }
    }

    /**
     * Accepts ids of 5 to 20 characters inclusive that contain only English letters and digits.
     * For example, "abc1" fails on length (4), and "user01" passes both checks.
     */
    public boolean checkUserId(String userId) {
        try {
            if (userId.length() < 5 || userId.length() > 20) {
                return false;
            }

            if (!StringProcesser.containsOnlyEngAndNumber(userId)) {
                return false;
            }
            return true;
        }catch (Exception e) {
            ErrorController.showError(e);
        }
        return true;
    }

    public boolean checkPhoneNumber(String phoneNumber) {
        try {
            // Null or empty input is rejected first, so the format check only ever sees a
            // non-empty string.
            if (!StringChecker.isStringNotNull(phoneNumber)) {
                return false;
            }

            if (!StringChecker.isValidCellPhoneNumber2(phoneNumber)) {
                return false;
            }
            return true;
        }catch (Exception e) {
            ErrorController.showError(e);
        }
        return true;
    }

    /**
     * Confirms the code on the server rather than against mAuthCode. An empty code fails at once,
     * with no request sent.
     */
    public void checkAuth(String phone, String authCode, final CommonCallback.SingleObjectCallback callback) {
        try {
            if (!StringChecker.isStringNotNull(authCode)) {
                callback.onFailed("인증 번호를 입력해주세요.");
                return;
            }

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a203_confirmAuth("A203", phone, authCode)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A203_ConfirmAuthResponseModel>() {
                        @Override
                        public void onSuccess(A203_ConfirmAuthResponseModel result) {
                            try {
                                // A check_yn of 1 means the server accepted the code, and success
                                // carries an empty string. Any other value forwards the server's
                                // msg as the failure.
                                if (result.getCheck_yn() == 1) {
                                    callback.onSuccess("");
                                }else {
                                    callback.onFailed(result.getMsg());
                                }
                            }catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Compares case-insensitively with the code stored by sendAuthMsg. If no code has arrived yet,
     * mAuthCode is null and equalsIgnoreCase returns false.
     */
    public boolean compareAuth(String authCode) {
        try {
            if (!StringChecker.isStringNotNull(authCode)) {
                return false;
            }
            if (authCode.equalsIgnoreCase(mAuthCode)) {
                return true;
            }
        }catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    public boolean isValid(IJoinInput... inputs) {
        try {
            // A null or empty argument list counts as invalid, not as vacuously valid.
            if (inputs == null || inputs.length == 0) {
                return false;
            }

            // Stops at the first input whose isValid is false.
            for (IJoinInput inputItem : inputs) {
                if (!inputItem.isValid()) {
                    return false;
                }
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
        return true;
    }

    /**
     * Walks the inputs like isValid, but reports the first failing input's getFault text through
     * onFailed. onSuccess with an empty string is called only when all inputs pass. For a null or
     * empty list, neither callback runs.
     */
    public void checkValidity(CommonCallback.SingleObjectCallback<String> callback, IJoinInput... inputs) {
        try {
            if (inputs == null || inputs.length == 0) {
                return;
            }

            for (IJoinInput inputItem : inputs) {
                if (!inputItem.isValid()) {
                    callback.onFailed(inputItem.getFault());
                    return;
                }
            }
            callback.onSuccess("");
        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setPhoneAuthorized(boolean phoneAuthorized) {
        this.phoneAuthorized = phoneAuthorized;
    }

    public boolean getPhoneAuthorized() {
        return this.phoneAuthorized;
    }

    /**
     * Uses the scalar endpoint, so the body arrives as a raw String and is parsed by hand instead
     * of through PNsCallback.
     */
    public void findPassword(String userId, String phone, final CommonCallback.SingleObjectCallback<PFindPwDataModel> callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPointScalar(PApiModel.class)
                    .a231_FindPw("A231", userId, phone)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                String responseString = response.body();
                                JSONObject o = new JSONObject(responseString);

                                // The result is decided step by step. With no "result" key the
                                // error is (2). With result 1 and no "0" key it is (1). With
                                // result 1 and a "0" key the record is parsed. Any other result
                                // uses "msg", then "code", then (3). For example,
                                // {"result":0,"code":"E1"} yields "E1 비밀번호 찾기 에러".
                                if (o.has("result")) {
                                    if (o.getInt("result") == 1) {
                                        if (o.has("0")) {
                                            // The account record under key "0" is read as text and
                                            // handed to Gson.
                                            String dataJson = o.getString("0");
                                            PFindPwDataModel findIdDataModel = new Gson().fromJson(dataJson, PFindPwDataModel.class);
                                            // Gson yields null for an empty record string, and
                                            // that case is reported as error (4).
                                            if (findIdDataModel != null) {
                                                ErrorController.showMessage(findIdDataModel.toString());
                                                callback.onSuccess(findIdDataModel);
                                            }else {
                                                callback.onFailed("네트워크 오류(4)");
                                            }
                                        }else {
                                            callback.onFailed("네트워크 오류(1)");
                                        }
                                    }else {
                                        if (o.has("msg")) {
                                            String msg = o.getString("msg");
                                            callback.onFailed(msg);
                                        }else {
                                            if (o.has("code")) {
                                                String code = o.getString("code");
                                                callback.onFailed(code + " 비밀번호 찾기 에러");
                                            }else {
                                                callback.onFailed("네트워크 오류 (3)");
                                            }
                                        }
                                    }
                                }else {
                                    callback.onFailed("네트워크 오류(2)");
                                }
                            }catch (Exception e) {
                                // Any parse failure, such as a body that is not JSON, is logged
                                // and still reported to the caller with the generic message.
                                ErrorController.showError(e);
                                callback.onFailed("네트워크 오류가 발생하였습니다.");
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Transport-level failures, such as no connection, are logged and
                            // reported with the same generic message.
                            ErrorController.showError(t);
                            callback.onFailed("네트워크 오류가 발생하였습니다.");
                        }
                    });
        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
