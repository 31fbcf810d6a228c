/*
 * Runs the GnB-account sign-up flow: validate the agreement and credentials, check the account
 * with the server (A214), then submit the join (A215). A successful checkGnbId stores the user id,
 * password and two age flags in this ViewModel, and JoinAsGnb reads them back, so the check must
 * succeed first. In between, the UI fills the region and campus by chaining getSidoList, setSido,
 * getGunguList, setGungu, getCampusList and setCampus, and each list request reads the selection
 * saved by the step before it. All results go back through callbacks, and any exception thrown
 * locally is passed to ErrorController.
 */
package mars.nomad.com.m31_ParallaxInit.mvvm;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PCampusDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PSidoDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A214_CheckGnbIdResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A500_SidoListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A501_GunguListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A502_CampusListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

public class JoinGnbViewModel extends ViewModel {

    /**
     * Result of checkGnbId. A valid account ends in one of the two age-range methods, each given
     * the under-fourteen flag, and a rejected input or server answer ends in onFailed with a
     * message.
     */
    public interface IGnbCheckCallback{
        void existInsideAgeRange(boolean isUnderFourteen);
        void existOutsideAgeRange(boolean isUnderFourteen);
        void onFailed(String msg);
    }

    /**
     * Selections the UI makes through the setters. getGunguList reads mSido, getCampusList reads
     * mGungu, and JoinAsGnb reads mCampus.
     */
    private PSidoDataModel mSido;
    private PSidoDataModel mGungu;
    private PCampusDataModel mCampus;

    /**
     * Checks locally first and only then calls A214. The first failing check returns its message
     * and no request is sent. On a positive server answer it caches the credentials and age flags
     * that JoinAsGnb relies on.
     */
    public void checkGnbId(boolean isAgreed, String userId, String password, IGnbCheckCallback callback){
        try {
            // Checks run in a fixed order: agreement, then user id, then password, so only the
            // first problem is reported.
            if (!isAgreed) {
                callback.onFailed("이용약관 및 개인정보 취급방침에 동의해주세요.");
            } else if (!StringChecker.isStringNotNull(userId)){
                callback.onFailed("GnB 아이디를 입력하세요.");
            } else if (!StringChecker.isStringNotNull(password)){
                callback.onFailed("GnB 비밀번호를 입력하세요.");
            } else {
                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a214_CheckGnbId("A214", userId, password)
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A214_CheckGnbIdResponseModel>() {
                            @Override
                            public void onSuccess(A214_CheckGnbIdResponseModel model) {
                                try {
                                    // A check_yn of 1 marks the account as accepted. Any other
                                    // value passes the server's own message to onFailed, and no
                                    // state is changed.
                                    if (model.getCheck_yn() == 1) {
                                        int age = model.getAge();
                                        // Set before the range callbacks fire, so a listener can
                                        // already query isAgeBelowFourteen() when it is called
                                        // back.
                                        isAgeBelowFourteen = ParallaxUtil.isYoungerThen(age, 13);
                                        // The credentials are cached only here, on an accepted
                                        // check. JoinAsGnb sends them as they are, so calling it
                                        // without a prior successful check sends whatever values
                                        // were cached before.
                                        mUserId = userId;
                                        mUserPassword = password;
                                        // The range decision uses ParallaxUtil with the bounds 18
                                        // and 3. The result is kept in isInsideAgeRange, which
                                        // later decides whether JoinAsGnb requires a campus.
                                        if (ParallaxUtil.isYoungerThen(age, 18) && ParallaxUtil.isOlderThen(age, 3)){
                                            isInsideAgeRange = true;
                                            callback.existInsideAgeRange(isAgeBelowFourteen);
                                        } else {
                                            isInsideAgeRange = false;
                                            callback.existOutsideAgeRange(isAgeBelowFourteen);
                                        }
                                    } else {
                                        callback.onFailed(model.getMsg());
                                    }
                                } catch (Exception e){
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                // A transport or server failure reported by the wrapped callback
                                // is forwarded unchanged.
                                callback.onFailed(msg);
                            }
                        }));
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
    /**
     * Cached by checkGnbId and read by JoinAsGnb. They stay null until an account check succeeds.
     */
    private String mUserId;
    private String mUserPassword;
    private boolean isAgeBelowFourteen;
    /**
     * Defaults to false, so before any check JoinAsGnb does not insist on a campus.
     */
    private boolean isInsideAgeRange;
    /**
     * 캠퍼스회원 가입
     * @param isCheckedAgreeGuildian
     * @param callback
     */
    public void JoinAsGnb(boolean isCheckedAgreeGuildian, CommonCallback.SingleObjectCallback callback){
        try {
            // A campus is required only for users found inside the age range. Users outside it may
            // join with no campus, and then an empty si_cd is sent.
            if (mCampus == null && isInsideAgeRange) {
                callback.onFailed("캠퍼스를 선택해주세요.");
            } else {
                String si_cd = "";
                // si_cd stays "" unless a campus is chosen and its code passes StringChecker.
                if (mCampus != null && StringChecker.isStringNotNull(mCampus.getSi_cd())) si_cd = mCampus.getSi_cd();
                // Guardian consent is checked after the campus rule, so a missing campus is
                // reported first.
                if (isAgeBelowFourteen && !isCheckedAgreeGuildian){
                    /**13세 이하 보호자 동의**/
                    callback.onFailed("보호자 동의를 체크해주세요.");
                } else {
                    // Sends the cached id and password together with the resolved si_cd.
                    RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                            .a215_JoinAsGnB("A215", mUserId, mUserPassword, si_cd)
                            .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                                @Override
                                public void onSuccess(PBaseResponseModel model) {
                                    try {
                                        ErrorController.showMessage(model.toString());
                                        // Any parsed response counts as success here. The model is
                                        // only logged and its content is not inspected, and the
                                        // caller receives an empty string.
                                        callback.onSuccess("");
                                    } catch (Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                    callback.onFailed(msg);
                                }
                            }));
                }
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * Fetches the top-level region list (A500). It needs no prior selection.
     */
    public void getSidoList(CommonCallback.SingleObjectCallback<List<PSidoDataModel>> callback){
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a500_getSidoList("A500")
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A500_SidoListResponseModel>() {
                        @Override
                        public void onSuccess(A500_SidoListResponseModel model) {
                            // A response with no list is turned into an empty list, so callers
                            // never receive null.
                            if (model.getList() == null) model.setList(new ArrayList<>());
                            callback.onSuccess(model.getList());
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
    /**
     * setSido must be called first. With mSido null, the getter call throws before any request,
     * the catch logs it, and the callback is never invoked.
     */
    public void getGunguList(CommonCallback.SingleObjectCallback<List<PSidoDataModel>> callback){
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a501_getGunguList("A501", mSido.getSido())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A501_GunguListResponseModel>() {
                        @Override
                        public void onSuccess(A501_GunguListResponseModel model) {
                            if (model.getList() == null) model.setList(new ArrayList<>());
                            callback.onSuccess(model.getList());
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
    /**
     * Needs setGungu first. Both the sido and gungu codes are read from the stored gungu model,
     * not from mSido.
     */
    public void getCampusList(CommonCallback.SingleObjectCallback<List<PCampusDataModel>> callback){
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a502_getCampusList("A502", mGungu.getSido(), mGungu.getGungu())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A502_CampusListResponseModel>() {
                        @Override
                        public void onSuccess(A502_CampusListResponseModel model) {
                            if (model.getList() == null) model.setList(new ArrayList<>());
                            callback.onSuccess(model.getList());
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    public PSidoDataModel getSido() {
        return mSido;
    }

    public PSidoDataModel getGungu() {
        return mGungu;
    }

    public PCampusDataModel getCampus() {
        return mCampus;
    }

    public void setSido(PSidoDataModel mSido) {
        this.mSido = mSido;
    }

    public void setGungu(PSidoDataModel mGungu) {
        this.mGungu = mGungu;
    }

    public void setCampus(PCampusDataModel mCampus) {
        this.mCampus = mCampus;
    }

    public boolean isAgeBelowFourteen() {
        return isAgeBelowFourteen;
    }

    /**
     * Returns false only when StringChecker rejects the password. Any other input returns true,
     * and so does an exception, since the catch falls through to the final return.
     */
    public boolean checkGnbFormat(String password){
        try {
            if (!StringChecker.isStringNotNull(password)) return false;
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return true;
    }
}
