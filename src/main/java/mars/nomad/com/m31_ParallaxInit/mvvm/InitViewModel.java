/*
 * Runs the start-up steps of the init screen: a server reachability check, a sync of server
 * notices into the local Notice table, seeding of local settings rows, a lookup of the login
 * background image, and login with stored credentials, typed credentials or as a guest. Each
 * public method reports its outcome through a callback interface, and caught exceptions are logged
 * through ErrorController rather than rethrown. Login runs as a fixed chain: registerInBackground
 * obtains a push token, A204 authenticates, saveUserInfo stores the user, getMemberInfo fetches
 * the profile, and getPushSetting stores push settings before onLoginSuccess fires. The
 * preferences and mContext fields are assigned in login and read by registerInBackground, so that
 * method depends on login having run first.
 */
package mars.nomad.com.m31_ParallaxInit.mvvm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterRepository;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGalleryRepository;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserRepository;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfo;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfoRepository;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSetting;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSettingRepository;
import mars.nomad.com.m0_database.Parallax.Notice.Notice;
import mars.nomad.com.m0_database.Parallax.Notice.NoticeRepository;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinished;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinishedRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.Http.A102_NotificationResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A106_PushSettingResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A204_LoginResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A206_MemberInfoResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.Http.xml.Tutorial;
import mars.nomad.com.m30_parallaxcommon.Info.ParallaxCommon;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no results of its own; the only state is the two fields below, which connect login to the
 * push-token lookup. Results travel through the callbacks passed to each method.
 */
public class InitViewModel extends ViewModel {

    /**
     * The "UserInfo" preferences file, assigned in login; the polling loop in registerInBackground
     * reads the saved push token from it.
     */
    SharedPreferences preferences;
    /**
     * Assigned in login from the Application; the token listener in registerInBackground uses it
     * to open the same "UserInfo" file for writing.
     */
    Context mContext;

    /**
     * Outcome of checkNetwork: onSuccess for result 1, onError for any other answer or an empty
     * body, and onTimeout when no HTTP response arrives at all.
     */
    public interface INetworkCheckCallback {
        void onSuccess();

        void onTimeout();

        void onError();
    }


    /**
     * Sends the A100 request and sorts the outcome into the three INetworkCheckCallback branches;
     * nothing is stored.
     */
    public void checkNetwork(final INetworkCheckCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a100_network_check("A100")
                    .enqueue(new Callback<PBaseResponseModel>() {
                        @Override
                        public void onResponse(Call<PBaseResponseModel> call, Response<PBaseResponseModel> response) {
                            try {
                                PBaseResponseModel res = response.body();
                                // Logs the parsed body and HTTP status before branching, so an
                                // empty body still shows its status code in the log.
                                ErrorController.showMessage("RES : " + res + ", " + response.code());
                                if (res != null) {
                                    // Only a result of exactly 1 counts as reachable; 0, negative
                                    // or any other value goes to onError.
                                    if (res.getResult() == 1) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError();
                                    }

                                } else {
                                    // onError is called before the error body is read, so the
                                    // caller is notified even if reading the error body throws;
                                    // that exception is only logged.
                                    callback.onError();
                                    ErrorController.showMessage("ERROR BODY : " + response.errorBody().string());
                                }
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<PBaseResponseModel> call, Throwable t) {
                            // Retrofit calls onFailure when no HTTP response was received, such as
                            // a connection failure or timeout, and every such case is reported as
                            // onTimeout.
                            ErrorController.showError(t);
                            callback.onTimeout();
                        }
                    });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Fetches the server notice list with A102 and reconciles the local Notice table against it,
     * matching notices by content_url with case ignored. Server notices missing locally are
     * inserted, matching local ones are reset to not shown during loading, and local ones absent
     * from the server are deleted. For example, server [A, B] and local [B, C] insert A, update B
     * and delete C.
     */
    public void checkNotification(final CommonCallback.SingleObjectCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a102_notification_check("A102")
                    .enqueue(new PNsCallback<A102_NotificationResponseModel>(new NSCallback.SingleObjectCallback<A102_NotificationResponseModel>() {
                        @Override
                        public void onSuccess(final A102_NotificationResponseModel result) {
                            // A missing list is treated as empty, so the loops below run without a
                            // null check and every local notice ends up deleted.
                            if (result.getList() == null) {
                                result.setList(new ArrayList<>());
                            }
                            // The reconciliation runs inside the query callback because it needs
                            // the current local rows; callback.onSuccess is reached only from
                            // inside this block.
                            NoticeRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<Notice>>() {
                                @Override
                                public void onSuccess(List<Notice> noticeList) {

                                    if (noticeList == null) {
                                        noticeList = new ArrayList<>();
                                    }
                                    // Collects new notices so they can be written in one
                                    // insertAllWithCallback call, whose completion then triggers
                                    // the success callback.
                                    List<Notice> needToBeInserted = new ArrayList<>();

                                    //NEED TO INSERT TO DB
                                    for (Notice notice : result.getList()) {
                                        // Server notices without a content_url cannot be matched,
                                        // so they are neither inserted nor used to update a local
                                        // row.
                                        if (StringChecker.isStringNotNull(notice.getContent_url())) {
                                            // Case-insensitive match, so "X/a" on the server and
                                            // "x/A" locally count as the same notice and no
                                            // duplicate is inserted.
                                            if (!FilterUtil.isItemExist(noticeList, new NsPredicate<Notice>() {
                                                @Override
                                                public boolean apply(Notice object) {
                                                    if (notice.getContent_url().equalsIgnoreCase(object.getContent_url())) {
                                                        return true;
                                                    }
                                                    return false;
                                                }
                                            })) {
                                                needToBeInserted.add(notice);
                                            } else {
                                                // Finds the same local notice a second time to get
                                                // the object itself, which is then updated in place.
                                                Notice target = FilterUtil.isItemExistReturnObj(noticeList, new NsPredicate<Notice>() {
                                                    @Override
                                                    public boolean apply(Notice object) {
                                                        if (notice.getContent_url().equalsIgnoreCase(object.getContent_url())) {
                                                            return true;
                                                        }
                                                        return false;
                                                    }
                                                });
                                                if (target != null) {
                                                    // Clearing shownInLoading on every notice that is
                                                    // still present lets it be shown again during
                                                    // loading even if it was shown before.
                                                    target.setShownInLoading(false);
                                                    NoticeRepository.getInstance().update(target);
                                                }
                                            }
                                        }
                                    }

                                    //NEED TO DELETE
                                    try {
                                        // Deletion runs in its own try block, so an exception here
                                        // is logged and the insert step below still runs and
                                        // reports success.
                                        List<Notice> needToBeDeleted = new ArrayList<>();
                                        for (Notice local : noticeList) {
                                            if (FilterUtil.isItemExistReturnObj(result.getList(), new NsPredicate<Notice>() {
                                                @Override
                                                public boolean apply(Notice object) {
                                                    // The null check keeps server notices without a
                                                    // content_url from matching anything; a local notice
                                                    // whose own content_url is null never matches either
                                                    // and is deleted.
                                                    return object.getContent_url() != null
                                                            && object.getContent_url().equalsIgnoreCase(local.getContent_url());
                                                }
                                            }) == null) {
                                                needToBeDeleted.add(local);
                                            }
                                        }
                                        if (needToBeDeleted.size() > 0) {
                                            for (Notice delObj : needToBeDeleted) {
                                                // Deletes are issued one row at a time and are not
                                                // awaited; the success callback does not depend on
                                                // them.
                                                NoticeRepository.getInstance().delete(delObj);
                                            }

                                        }
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }

                                    // Success is reported only after the insert finishes; when
                                    // there is nothing to insert it is reported right away with an
                                    // empty string.
                                    if (needToBeInserted.size() > 0) {
                                        NoticeRepository.getInstance().insertAllWithCallback(needToBeInserted, new RDBCallback.QueryCallback() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                callback.onSuccess("");
                                            }
                                        });
                                    } else {
                                        callback.onSuccess("");
                                    }
                                }
                            });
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
     * Adds one outcome to the login callback for the case where no usable stored credentials
     * exist, so the caller can show the manual login screen.
     */
    public interface IAutoLoginResponseCallback extends ILoginResponseCallback {
        void onAutoLoginUnavailable();
    }

    /**
     * Reads the stored LoginUser rows and, when the first one has both an id and a password,
     * reruns the full login chain with them; in every other case onAutoLoginUnavailable is called.
     */
    public void tryAutoLogin(final Application application, final IAutoLoginResponseCallback callback) {
        try {
            LoginUserRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<LoginUser>>() {
                @Override
                public void onSuccess(List<LoginUser> loginUserList) {
                    if (loginUserList != null && loginUserList.size() > 0) {
                        ErrorController.showMessage("#Login User Check : " + loginUserList.size());
                        // Only the first row is used; saveUserInfo stores users with wipeAndSave,
                        // which is why a single row is expected here.
                        LoginUser user = loginUserList.get(0);
                        // Both values must pass StringChecker, so a row that lacks either one
                        // leads to onAutoLoginUnavailable instead of a login request.
                        if (StringChecker.isStringNotNull(user.getLoginId()) && StringChecker.isStringNotNull(user.getPassword())) {
                            login(application, user.getLoginId(), user.getPassword(), callback);
                        } else {
                            callback.onAutoLoginUnavailable();
                        }
                    } else {
                        callback.onAutoLoginUnavailable();
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Logs in with A205, which takes no credentials, and on success continues into the same
     * saveUserInfo chain as a normal login, storing empty strings as the id and password.
     */
    public void loginAsGuest(final Application application, final ILoginResponseCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a205_loginAsGuest("A205")
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A204_LoginResponseModel>() {
                        @Override
                        public void onSuccess(A204_LoginResponseModel a204_loginResponseModel) {
                            // Only login_yn equal to 1 continues; any other value passes the
                            // server's msg to onFailed.
                            if (a204_loginResponseModel.getLogin_yn() == 1) {
                                // The empty id and password stored here are what tryAutoLogin
                                // later reads from this row.
                                saveUserInfo(application, "", "", a204_loginResponseModel, callback);
                            } else {
                                callback.onFailed(a204_loginResponseModel.getMsg());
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
     * Final outcome of the login chain: onLoginSuccess fires only after the user, member info and
     * push settings have all been saved; every failing step calls onFailed with a message.
     */
    public interface ILoginResponseCallback {
        void onLoginSuccess();

        void onFailed(String msg);
    }

    /**
     * Two ways the init screen can continue after the tutorial check.
     */
    public interface ITutorialCheckCallback {
        void onGoToNextActivity();

        void onViewTutorial();
    }

    /**
     * Validates the input, obtains a push token, then sends A204 with the id, password, token and
     * the platform string "Android". On success it hands off to saveUserInfo, which finishes the
     * chain; on a refusal it picks a message from the returned code.
     */
    public void login(final Application application, final String userId, final String userPw, final ILoginResponseCallback callback) {
        try {
            // An empty id is reported before the password is checked, and in both cases no network
            // call or token lookup takes place.
            if (!StringChecker.isStringNotNull(userId)) {
                callback.onFailed("아이디를 입력해주세요.");
                return;
            } else if (!StringChecker.isStringNotNull(userPw)) {
                callback.onFailed("비밀번호를 입력해주세요.");
                return;
            }
            // These two fields must be set before registerInBackground runs, because its token
            // listener and polling loop read them. Mode 0 is the value of Context.MODE_PRIVATE, so
            // both code paths open the same preferences file.
            mContext = application;
            preferences = application.getSharedPreferences("UserInfo", 0);
            // The login request is sent only once a token is available; if the token lookup fails,
            // onFailed is called and A204 is never sent.
            registerInBackground(new CommonCallback.SingleObjectCallback<String>() {
                @Override
                public void onSuccess(String token) {
                    try {
                        RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                                .a204_login("A204", userId, userPw, token, "Android")
                                .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A204_LoginResponseModel>() {
                                    @Override
                                    public void onSuccess(A204_LoginResponseModel a204_loginResponseModel) {
                                        try {
                                            // A login_yn of 1 means success; any other value is
                                            // treated as a refusal and handled by the code branch
                                            // below.
                                            if (a204_loginResponseModel.getLogin_yn() == 1) {
                                                //yes
                                                try {
                                                    ErrorController.showMessage(a204_loginResponseModel.toString());
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }

                                                saveUserInfo(application, userId, userPw, a204_loginResponseModel, callback);

                                            } else {
                                                //no
                                                if (StringChecker.isStringNotNull(a204_loginResponseModel.getCode())) {
                                                    // Each recognised code is matched with case ignored
                                                    // and mapped to a fixed message; an unrecognised
                                                    // code falls back to the server's own msg.
                                                    if (a204_loginResponseModel.getCode().equalsIgnoreCase("2041")) {
                                                        callback.onFailed("아이디 또는 비밀번호가 정확하지 않습니다.");
                                                    } else if (a204_loginResponseModel.getCode().equalsIgnoreCase("2042")) {
                                                        callback.onFailed("Parallax 수학 권한 없음");
                                                    } else if (a204_loginResponseModel.getCode().equalsIgnoreCase("2043")) {
                                                        callback.onFailed("회원가입 후 사용자 인증이 완료되지 않았습니다. 회원가입 페이지에서 인증 후 로그인하세요.");
                                                    } else if (a204_loginResponseModel.getCode().equalsIgnoreCase("2044")) {
                                                        callback.onFailed("정부의 개인정보수집정책 변경(주민등록번호 사용금지)으로 인해 본인 인증이 필요합니다. 인증 후 로그인하세요.");
                                                    } else {
                                                        callback.onFailed(a204_loginResponseModel.getMsg());
                                                    }
                                                } else {
                                                    // A refusal without any code gets a fixed generic
                                                    // message.
                                                    callback.onFailed("코드가 지정되지 않은 에러가 반환되었습니다.");
                                                }
                                            }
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

                @Override
                public void onFailed(String errorMessage) {
                    callback.onFailed(errorMessage);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Asks Firebase Messaging for the registration token and saves it in the "UserInfo"
     * preferences under "token". A background task polls those preferences until the token appears
     * or the token task fails, then reports the token on the main thread.
     */
    public void registerInBackground(final CommonCallback.SingleObjectCallback<String> callback) {
        try {
            // The token task is created first so that the polling loop below can check whether it
            // failed.
            final Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
            tokenTask.addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    // A failed task stores nothing; the polling loop detects this case through
                    // tokenTask itself.
                    if (!task.isSuccessful()) {
                        System.out.println("Fetching FCM registration token failed");
                        return;
                    }
                    String token = task.getResult();
                    // Uses mContext, which login sets, to write into the same file that the poll
                    // reads through the preferences field.
                    SharedPreferences preferences = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("token", token);
                    editor.apply();
                }
            });

            // The background task blocks while it waits, so the waiting stays off the main thread;
            // onPostExecute delivers the result back on the main thread.
            new AsyncTask<Void, Void, Void>() {
                String mPushKey;
                // Set when the token task finished unsuccessfully, so onPostExecute can report
                // onFailed instead of onSuccess.
                boolean mTokenFailed = false;
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        String val = "";
                        // poll until the token listener above has stored a token
                        while (true) {
                            // The token persists in preferences between runs, so a token saved by
                            // an earlier login is found on the first read, before the new task
                            // completes.
                            val = preferences.getString("token", "");
                            ErrorController.showMessage("token : " + (val.equals("") ? "empty" : "received"));
                            if (!val.equals("")) {
                                break;
                            }
                            // Without this check a failed token task would leave the loop polling
                            // forever, because nothing would ever write the key.
                            if (tokenTask.isComplete() && !tokenTask.isSuccessful()) {
                                mTokenFailed = true;
                                break;
                            }
                            try {
                                // Polls every 1.5 s; a token saved 4 s after the start is missed
                                // at 0, 1.5 and 3.0 s and read on the check at 4.5 s.
                                Thread.sleep(1500);
                            } catch (Exception e) {
                                ErrorController.showError(e);
                                callback.onFailed(e.getMessage());
                            }
                        }
                        // mPushKey starts null in each new task, so this branch copies the polled
                        // value into it.
                        if (mPushKey == null || mPushKey == "") {
                            mPushKey = val;
                        } else {
                            if (mPushKey != val) {
                                mPushKey = val;
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                        callback.onFailed(e.getMessage());
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    // A failed token lookup reports a fixed message and skips onSuccess.
                    if (mTokenFailed) {
                        callback.onFailed("푸시 토큰을 가져오지 못했습니다.");
                        return;
                    }
                    callback.onSuccess(mPushKey);
                }
            }.execute();


        } catch (Exception e) {
            ErrorController.showError(e);
            callback.onFailed(e.getMessage());
        }
    }

    /**
     * Copies the A204 profile fields and the given credentials into a LoginUser and replaces the
     * stored login row with it. Only after that write completes does it update MyInfoDb, prepare
     * the gallery DAO and continue to getMemberInfo.
     */
    private void saveUserInfo(final Application application, final String loginId, final String password, final A204_LoginResponseModel loginSuccessInfo, final ILoginResponseCallback callback) {
        try {
            final LoginUser loginUser = new LoginUser();
            loginUser.setSi_cd(loginSuccessInfo.getSi_cd());
            loginUser.setCamp_nm(loginSuccessInfo.getCamp_nm());
            loginUser.setUsr_seq(loginSuccessInfo.getUsr_seq());
            loginUser.setUm_id(loginSuccessInfo.getUm_id());
            loginUser.setUm_nm(loginSuccessInfo.getUm_nm());
            loginUser.setAge(loginSuccessInfo.getAge());
            loginUser.setProfile(loginSuccessInfo.getProfile());
            loginUser.setMembership(loginSuccessInfo.getMembership());
            loginUser.setUm_birth(loginSuccessInfo.getUm_birth());
            loginUser.setUm_gender(loginSuccessInfo.getUm_gender());
            loginUser.setReg_ymd(loginSuccessInfo.getReg_ymd());
            loginUser.setLoginId(loginId);
            loginUser.setPassword(password);
            loginUser.setUm_nic_nm(loginSuccessInfo.getUm_nic_nm());
            loginUser.setUm_flag(loginSuccessInfo.getUm_flag());

            // wipeAndSave leaves one stored login row, which is the row tryAutoLogin reads later.
            LoginUserRepository.getInstance().wipeAndSave(loginUser, new RDBCallback.QueryCallback() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        // Must run before getMemberInfo, because getPushSetting takes usr_seq and
                        // the user id from MyInfoDb rather than from its arguments.
                        MyInfoDb.getInstance().updateUser(loginUser);
                        // The gallery DAO is prepared at this point, after the user is stored and
                        // before the chain continues.
                        PMyGalleryRepository.getInstance().initiateDao(application);
                        // Any exception in these three steps ends the chain with onFailed.
                        getMemberInfo(loginUser, callback);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                        callback.onFailed(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Sends A206 for the stored user's usr_seq, converts the response into a PMemberInfo, and
     * passes it to getPushSetting; request failures go straight to onFailed.
     */
    private void getMemberInfo(final LoginUser user, final ILoginResponseCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a206_MemberInfo("A206", user.getUsr_seq())
                    .enqueue(new PNsCallback<A206_MemberInfoResponseModel>(new NSCallback.SingleObjectCallback<A206_MemberInfoResponseModel>() {
                        @Override
                        public void onSuccess(A206_MemberInfoResponseModel result) {
                            try {
                                // An exception while converting is reported as onFailed with the
                                // exception message, ending the chain.
                                PMemberInfo info = result.convertToMemberInfo();
                                getPushSetting(info, callback);
                            } catch (Exception e) {
                                ErrorController.showError(e);
                                callback.onFailed(e.getMessage());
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
     * Fetches the push settings with A106, copies push_detail into the member info, replaces the
     * stored member info row, and then reports onLoginSuccess.
     */
    private void getPushSetting(final PMemberInfo memberInfo, final ILoginResponseCallback callback) {
        try {
            // Reads usr_seq and the user id from MyInfoDb, which saveUserInfo updated earlier in
            // the same chain.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A106_GetPushSetting("A106", MyInfoDb.getInstance().getMe().getUsr_seq(), MyInfoDb.getInstance().getUserId())
                    .enqueue(new NSCallback<>(new NSCallback.SingleObjectCallback<A106_PushSettingResponseModel>() {
                        @Override
                        public void onSuccess(A106_PushSettingResponseModel result) {
                            try {
                                // Only push_detail is taken from this response; every other member
                                // field comes from the A206 result.
                                memberInfo.setPush_detail(result.getPush_detail());
                                // onLoginSuccess fires only after the member info row is written
                                // and MyInfoDb holds the same object.
                                PMemberInfoRepository.getInstance().wipeAndSave(memberInfo, new RDBCallback.QueryCallback() {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        MyInfoDb.getInstance().updateMemberInfo(memberInfo);
                                        callback.onLoginSuccess();
                                    }
                                });

                            } catch (Exception e) {
                                ErrorController.showError(e);
                                callback.onFailed(e.getMessage());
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
     * Loads the XML tutorial config, stores the login background URL in ParallaxCommon.LOGIN_BG,
     * and moves on to the next screen whether or not the request succeeds.
     */
    public void tutorialCheck(final ITutorialCheckCallback callback) {
        try {
            // Uses the XML endpoint variant, since the response is parsed into the Tutorial XML
            // model.
            RetrofitSender2.initAndGetBaseEndPointXml(PApiModel.class)
                    .getTutorialBackground()
                    .enqueue(new Callback<Tutorial>() {
                        @Override
                        public void onResponse(Call<Tutorial> call, Response<Tutorial> response) {
                            try {
                                String loginBgUrl = "";
                                if (response.body() != null) {
                                    // The first entry named "login" (case ignored) with a non-null
                                    // login element wins, and later entries are not checked.
                                    for (Tutorial.wrapper wrapper : response.body().getWrapper()) {
                                        if (wrapper.getName().equalsIgnoreCase("login")) {
                                            if (wrapper.getLogin() != null) {
                                                // The URL is the plain join of the base url and the
                                                // image name; for example "a/" and "b.png" give
                                                // "a/b.png".
                                                loginBgUrl = wrapper.getLogin().getUrl() + wrapper.getLogin().getImg_name();
                                                break;
                                            }
                                        }
                                    }
                                }
                                // An empty string is stored when the body is null or no matching
                                // entry exists. An exception while reading the entries is logged
                                // and skips the callback.
                                ParallaxCommon.LOGIN_BG = loginBgUrl;
                                callback.onGoToNextActivity();
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<Tutorial> call, Throwable t) {
                            ErrorController.showError(t);
                            // A failed request still moves the user forward, so the background
                            // lookup never blocks start-up.
                            callback.onGoToNextActivity();
                        }
                    });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Seeds the local settings tables: a network setting with state 0 if none exists, a community
     * filter reset to its defaults every time, and a tutorial-finished row set to false if none
     * exists. Success is reported only from the tutorial-finished branch.
     */
    public void initiateDataBase(final CommonCallback.SingleObjectCallback callback) {
        try {
            NsNetworkSettingRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<NsNetworkSetting>>() {
                @Override
                public void onSuccess(List<NsNetworkSetting> networkSettings) {
                    try {
                        // The network setting is written only when the table is empty, so an
                        // existing state is kept across launches.
                        if (networkSettings == null || networkSettings.size() == 0) {
                            NsNetworkSetting setting = new NsNetworkSetting();
                            setting.setNETWORK_STATE(0);
                            NsNetworkSettingRepository.getInstance().wipeAndSave(setting, new RDBCallback.QueryCallback() {
                                @Override
                                public void onSuccess(Object o) {

                                }
                            });
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            CommunityFilter filter = new CommunityFilter();
            filter.setToDefault();
            // Unlike the other two tables, the community filter is overwritten with defaults on
            // every call.
            CommunityFilterRepository.getInstance().wipeAndSave(filter, new RDBCallback.QueryCallback() {
                @Override
                public void onSuccess(Object o) {

                }
            });
            // This is the only query that reaches the callback; the network-setting and filter
            // writes above have no path to it.
            TutorialFinishedRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<TutorialFinished>>() {
                @Override
                public void onSuccess(List<TutorialFinished> tutorialFinishedList) {
                    try {
                        if (tutorialFinishedList == null || tutorialFinishedList.size() == 0) {
                            TutorialFinished finished = new TutorialFinished();
                            finished.setFinished(false);
                            TutorialFinishedRepository.getInstance().wipeAndSave(finished, new RDBCallback.QueryCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    // When the row has to be created, success waits for the write
                                    // to complete.
                                    callback.onSuccess("");
                                }
                            });
                        } else {
                            // An existing row is left as it is, so a finished tutorial stays
                            // marked as finished.
                            callback.onSuccess("");
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
