/*
 * Runs a two-step account withdrawal for the logged-in user, then clears the local login state.
 * initViewModel caches the stored login id and password. withdraw1 checks the user's input against
 * that cache and, on a match, keeps the input in fields. withDraw2 needs an agreement flag, then
 * sends the kept values with the user's sequence number to the A232 endpoint. A server reply with
 * check_yn equal to 1 leads into logout, so the calls must run in the order initViewModel,
 * withdraw1, then withDraw2.
 */
package mars.nomad.com.m31_ParallaxInit.mvvm;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserRepository;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfoRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.A232_WithdrawResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m31_ParallaxInit.Interface.IJoinInput;
import retrofit2.Call;

public class WithdrawViewModel extends ViewModel {
    /**
     * Filled by initViewModel. While it stays empty, withdraw1 rejects any non-empty id as not the
     * current user.
     */
    private String mMyUserId = "";
    private String mMyPassword = "";

    /**
     * Set only when withdraw1 passes all its checks, and read by withDraw2 as the credentials sent
     * to the server. It stays null until then.
     */
    private String userIdInput;
    private String passwordInput;

    public void initViewModel() {
        try {
            // getMe is called once per field. An exception leaves the password, and possibly the
            // id, at their previous values.
            mMyUserId = MyInfoDb.getInstance().getMe().getLoginId();
            mMyPassword = MyInfoDb.getInstance().getMe().getPassword();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // 유효성 검사: 아이디
    public boolean checkUserId(String inputUserId) {
        try {
            // The bounds are inclusive: a 4-character id fails, while 5 and 20 characters pass the
            // length test.
            if (inputUserId.length() < 5 || inputUserId.length() > 20) return false;
            if (!StringProcesser.containsOnlyEngAndNumber(inputUserId)) return false;
            return true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return true;
    }

    // 유효성 검사: 비밀번호
    public boolean checkPassword(String inputPassword) {
        try {
            // 최소 8 최대 16 사이
            if (inputPassword.length() < 8 || inputPassword.length() > 16) return false;
            if (!StringProcesser.containsOnlyEngAndNumberAndSpecial(inputPassword)) return false;

            // 특수문자 최소 1개
            return StringProcesser.isExistEsp(inputPassword);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return true;
    }

    public boolean isValid(IJoinInput... views) {
        try {
            // No views at all counts as invalid. Otherwise the loop stops at the first view whose
            // isValid returns false.
            if (views == null || views.length == 0) return false;
            for (IJoinInput view : views) {
                if (!view.isValid()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return true;
    }

    public void checkValidity(CommonCallback.SingleObjectCallback<String> callback, IJoinInput... views) {
        try {
            // With no views, the callback receives neither onSuccess nor onFailed.
            if (views == null || views.length == 0) return;
            for (IJoinInput view : views) {
                if (!view.isValid()) {
                    // Only the first failing view's fault message is reported, and the remaining
                    // views are not checked.
                    callback.onFailed(view.getFault());
                    return;
                }
            }

            callback.onSuccess("");

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void withdraw1(String pUserId, String password, CommonCallback.SingleObjectCallback callback) {
        try {
            if (!StringChecker.isStringNotNull(pUserId)) {
                callback.onFailed("5-20자의 영문, 숫자로만 구성된 아이디를 입력해주세요.");
                return;
            }

            if (!pUserId.equalsIgnoreCase(mMyUserId)) {
                callback.onFailed("현재 로그인한 사용자가 아닙니다.");
                return;
            }

            if (!StringChecker.isStringNotNull(password)) {
                callback.onFailed("8-16자의 영문 숫자, 특수문자로 구성된 비밀번호를 입력해주세요.");
                return;
            }

            if (!password.equals(mMyPassword)) {
                callback.onFailed("패스워드가 틀렸습니다.");
                return;
            }

            // These values are kept only after all four checks pass, so withDraw2 sends exactly
            // what was verified here.
            userIdInput = pUserId;
            passwordInput = password;
            callback.onSuccess("");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void withDraw2(boolean isMarkerChecked1, CommonCallback.SingleObjectCallback callback) {
        try {
            if (!isMarkerChecked1) {
                callback.onFailed("내용에 동의를 하셔야 탈퇴가 가능합니다.");
                return;
            }

            LoginUser me = MyInfoDb.getInstance().getMe();
            PApiModel withdrawUser = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
            // The sequence number comes from the stored user at call time, while the id and
            // password come from the fields set by withdraw1.
            Call<A232_WithdrawResponseModel> callA232 = withdrawUser.a232_withdraw("A232", me.getUsr_seq(), userIdInput, passwordInput);
            callA232.enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A232_WithdrawResponseModel>() {
                @Override
                public void onSuccess(A232_WithdrawResponseModel data) {
                    try {
                        int checkYn = data.getCheck_yn();
                        // A check_yn of 1 hands the callback to logout, which reports the final
                        // result. Any other value fails with the server's msg, or with the code
                        // prefixed to a generic failure text when msg is empty.
                        if (checkYn == 1) {
                            WithdrawViewModel.this.logout(callback);
                        } else {
                            if (StringChecker.isStringNotNull(data.getMsg())) {
                                callback.onFailed(data.getMsg());
                            } else {
                                callback.onFailed(data.getCode() + " 회원 탈퇴에 실패하였습니다.");
                            }
                        }

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String why) {
                    // Failures reported by the request wrapper pass their reason straight through
                    // to the caller.
                    callback.onFailed(why);
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void logout(CommonCallback.SingleObjectCallback callback) {
        try {
            // The deletions are chained: the member-info table is cleared only after the
            // login-user delete reports success. The caller hears success only after both deletes
            // and both MyInfoDb resets.
            LoginUserRepository.getInstance().deleteAllItemsWithCallback(new RDBCallback.QueryCallback() {
                @Override
                public void onSuccess(Object data) {
                    try {
                        MyInfoDb.getInstance().updateUser(null);
                        PMemberInfoRepository.getInstance().deleteAllItemsWithCallback(new RDBCallback.QueryCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                MyInfoDb.getInstance().updateMemberInfo(null);
                                callback.onSuccess("");
                            }
                        });

                    } catch (Exception e) {
                        ErrorController.showError(e);
                        // Only exceptions thrown inside this success handler reach the caller as a
                        // failure. The outer catch only logs the error.
                        callback.onFailed("로그아웃에 실패했습니다.");
                    }

                }

            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
