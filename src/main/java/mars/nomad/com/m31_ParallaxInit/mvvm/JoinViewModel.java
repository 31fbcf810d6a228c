/*
 * Drives a multi-screen sign-up and profile-edit flow. Field validators return booleans, while the
 * step methods store a single draft record through JoinRepository and report back through
 * callbacks. Each saveProgress step reads the first stored draft row, or starts a new one,
 * overlays its own fields and writes it back, so joinApi or modifyApi can later send the collected
 * record to the server in one request. getData or getModifyJoinData sets the mode; the modify path
 * fills the draft from the server's member info and remembers the original profile image path,
 * which modifyApi compares with the draft to decide whether to delete, upload or keep the picture.
 * Phone verification keeps the server-issued code in memory for compareAuth, while checkAuth asks
 * the server to confirm it, and a successful join or edit deletes the draft rows.
 */
package mars.nomad.com.m31_ParallaxInit.mvvm;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.m0_file.DataModel.P12ThumbContainer;
import com.nomad.mars.m0_file.Util.FileUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Join.JoinRepository;
import mars.nomad.com.m0_database.Parallax.Join.ParallaxJoin;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfo;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfoRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.A200_IdCheck;
import mars.nomad.com.m30_parallaxcommon.Http.A202_PhoneAuthResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A203_ConfirmAuthResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A206_MemberInfoResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A207_UserProfileModifyResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A208_ProfileImageUploadResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A209_ProfieImageRemoveResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A213_JoinResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m31_ParallaxInit.Interface.IJoinInput;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the state of one join or modify session across the screens that share this ViewModel. The
 * fields below carry data between steps: the chosen picture, the issued auth code, the mode and
 * the original image path.
 */
public class JoinViewModel extends ViewModel
{
    /**
     * Last code returned by the send-auth request. It starts empty, is replaced on every
     * successful sendAuthMsg that carries a code, and is what compareAuth matches user input
     * against.
     */
    private String mAuthCode = "";
    /**
     * Picture chosen through setImage. saveProgress4 copies its full path into the draft only when
     * it is not null; otherwise the draft keeps whatever path it already had.
     */
    private AlbumDataModel mUserProfilePicture = null;
    /**
     * Flag that is stored and returned only through its accessor pair; nothing else in this class
     * reads or writes it.
     */
    private boolean isPhoneAuthorized = false;
    /**
     * False means a new sign-up and true means editing an existing member. It turns true only
     * after getData stores server data or getModifyJoinData finds a draft row, and turns false
     * when getData takes the join branch. checkPhase1Validity skips the server ID check while it
     * is true.
     */
    private boolean isModify = false;
    /**
     * Profile image path reported by the server when getData loaded the member; it stays null
     * unless that modify branch ran. modifyApi compares it with the draft's path to choose the
     * image branch.
     */
    private String mOriginalImagePath = null;

    /**
     * Reports the mode chosen by getData or getModifyJoinData; it is false before either of them
     * runs.
     */
    public boolean isModify()
    {
        return isModify;
    }

    /**
     * No setup beyond the base class; all state starts at the field defaults above.
     */
    public JoinViewModel()
    {
        super();
    }

    /**
     * Local ID rule: the length must be 5 to 10 inclusive, and
     * StringProcesser.containsOnlyEngAndNumber must then accept the id. For example, a
     * four-character id fails the length test before the character test runs, while a
     * five-character id goes on to the character test.
     */
    public boolean checkUserId(final String userId)
    {
        try
        {
            if(userId.length() < 5 || userId.length() > 10)
                return false;

            if(!StringProcesser.containsOnlyEngAndNumber(userId))
                return false;
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

        return true;
    }

    /**
     * Password rule shared with checkPasswordConfirm: 5 to 16 characters inclusive, only
     * characters accepted by containsOnlyEngAndNumberAndSpecial, and isExistEsp must return true.
     * Each test returns false on its own, so the first failing rule ends the check.
     */
    public boolean checkPassword(final String password)
    {
        try
        {
            if(password.length() < 5 || password.length() > 16)
                return false;

            if(!StringProcesser.containsOnlyEngAndNumberAndSpecial(password))
                return false;

            if(!StringProcesser.isExistEsp(password))
                return false;
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

        return true;
    }

    /**
     * Re-applies every checkPassword rule to the first password and then requires the confirmation
     * to match it. An empty or null confirmation is rejected before the password is examined, so
     * the result is false whatever the password is.
     */
    public boolean checkPasswordConfirm(final String password, final String confirmString)
    {
        try
        {
            if(!StringChecker.isStringNotNull(confirmString))
                return false;

            if(password.length() < 5 || password.length() > 16)
                return false;

            if(!StringProcesser.containsOnlyEngAndNumberAndSpecial(password))
                return false;

            if(!StringProcesser.isExistEsp(password))
                return false;

            // String.equals is case-sensitive, so two values that differ only in letter case fail
            // here.
            if(!password.equals(confirmString))
                return false;
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

        return true;
    }

    /**
     * Returns true only when at least one input is given and every input's own isValid passes. An
     * empty or null array counts as invalid rather than as trivially valid.
     */
    public boolean isValid(IJoinInput... inputs)
    {
        try
        {
            if(inputs == null || inputs.length == 0)
                return false;

            for(IJoinInput input : inputs)
            {
                if(!input.isValid())
                    return false;
            }
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

        return true;
    }

    /**
     * First-screen gate, with the checks in a fixed order. The terms agreement comes first, then
     * each input in array order (the first failing input's getFault text goes to the callback),
     * then, in join mode only, a server ID availability request. The callback gets a single
     * success or failure result per call.
     */
    public void checkPhase1Validity(CommonCallback.SingleObjectCallback<String> callback, final String userId, boolean isAgreed, IJoinInput... inputs)
    {
        try
        {
            // Agreement is tested before the inputs, so a missing agreement is reported even when
            // fields are also invalid.
            if(!isAgreed)
            {
                callback.onFailed("이용약관 및 개인정보 취급방침에 동의해주세요.");
                return;
            }

            // With no inputs the method returns without calling the callback, so callers must pass
            // at least one input to receive a result.
            if(inputs == null || inputs.length == 0)
                return;

            for(IJoinInput input : inputs)
            {
                if(!input.isValid())
                {
                    callback.onFailed(input.getFault());
                    return;
                }
            }

            // The ID request is sent only for a new sign-up. In modify mode no request is sent and
            // success with an empty string is reported directly.
            if(!isModify)
            {
                RetrofitSender2.
                        initAndGetBaseEndPoint(PApiModel.class).
                        A200_IdCheck("A200", userId).
                        enqueue(new NSCallback<>(new NSCallback.SingleObjectCallback<A200_IdCheck>() {
                            @Override
                            public void onSuccess(A200_IdCheck data) {
                                try {
                                    // A check_yn of 1 means the server accepted the id. Any other
                                    // value is a failure: its text is the server message, or, when
                                    // that message is empty, the code in brackets followed by a
                                    // fixed message.
                                    if (data.getCheck_yn() == 1)
                                        callback.onSuccess("");
                                    else {
                                        if (StringChecker.isStringNotNull(data.getMsg()))
                                            callback.onFailed(data.getMsg());
                                        else
                                            callback.onFailed("[" + data.getCode() + "] 아이디 체크에 실패했습니다.");
                                    }

                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            // Transport or wrapper-level failures pass their message straight to
                            // the caller.
                            @Override
                            public void onFailed(String msg) {
                                callback.onFailed(msg);
                            }
                        }));
            }
            else
            {
                callback.onSuccess("");
            }
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Same input loop as checkPhase1Validity, without the agreement or server steps. The first
     * invalid input's fault is reported; otherwise success comes with an empty string. An empty or
     * null input array again produces no callback.
     */
    public void checkValidity(CommonCallback.SingleObjectCallback<String> callback, IJoinInput... inputs)
    {
        try
        {
            if(inputs == null || inputs.length == 0)
                return;

            for(IJoinInput input : inputs)
            {
                if(!input.isValid())
                {
                    callback.onFailed(input.getFault());
                    return;
                }
            }

            callback.onSuccess("");
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Step one of the draft: loads the stored join rows, takes the first one (or a fresh record
     * when none exist), overwrites the id and both password fields, and writes the record back
     * with wipeAndSave. Only the fields named here change, so values saved earlier by other steps
     * carry over in the same record.
     */
    public void saveProgress1(final String userId, final String password, final String confirm, CommonCallback.SingleObjectCallback callback)
    {
        try
        {
            // All of the work happens inside the findAll callback, and the result reaches the
            // caller only through the supplied callback.
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> data) {
                    try
                    {
                        ParallaxJoin joinData = null;

                        // Only the first row is used. A null or empty result starts a new record,
                        // which is how the very first step creates the draft.
                        if (data != null && data.size() > 0)
                            joinData = data.get(0);
                        else
                            joinData = new ParallaxJoin();

                        joinData.setUm_id(userId);
                        joinData.setUm_pw(password);
                        joinData.setUm_pw2(confirm);

                        ErrorController.showMessage("#JOIN1 : " + joinData.toString());

                        // Success is reported only from the save's success hook. An exception
                        // while building the record reports a database-failure message instead.
                        JoinRepository.getInstance().wipeAndSave(joinData, new RDBCallback.QueryCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                callback.onSuccess("");
                            }
                        });
                    } catch(Exception e)
                    {
                        ErrorController.showError(e);
                        callback.onFailed("DB처리 중 문제가 발생하였습니다.");
                    }
                }
            });
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Step two: the same read-merge-write cycle as saveProgress1, for name, birth date, gender and
     * phone number. Guardian data is written only when a parent name is given; with an empty name,
     * the stored guardian agreement and name stay as they were.
     */
    public void saveProgress2(final String userName, final String birth, final String gender, final String phoneNumber, final String parentName, CommonCallback.SingleObjectCallback callback)
    {
        try
        {
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> data) {
                    try {
                        ParallaxJoin joinData = null;

                        if (data != null && data.size() > 0)
                            joinData = data.get(0);
                        else
                            joinData = new ParallaxJoin();

                        joinData.setUm_nm(userName);
                        joinData.setUm_birth(birth);
                        joinData.setUm_gender(gender);
                        joinData.setUm_cel(phoneNumber);
                        // Sets the agreement flag to the string 1 together with the name. Nothing
                        // in this class sets them back.
                        if (StringChecker.isStringNotNull(parentName)) {
                            joinData.setPrt_agree("1");
                            joinData.setPrt_nm(parentName);
                        }

                        ErrorController.showMessage("#JOIN2 : " + joinData.toString());

                        JoinRepository.getInstance().wipeAndSave(joinData, new RDBCallback.QueryCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                callback.onSuccess("");
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                        callback.onFailed("DB처리 중 문제가 발생하였습니다.");
                    }
                }
            });
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Step four: merges nickname and email into the draft and, when setImage supplied a picture,
     * that picture's full path as the profile image. Without a picture the stored path is kept; in
     * modify mode that is the server path copied by getData, so an untouched picture later
     * compares equal to mOriginalImagePath in modifyApi.
     */
    public void saveProgress4(final String nickName, final String email, CommonCallback.SingleObjectCallback callback)
    {
        try
        {
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> data) {
                    try {
                        ParallaxJoin joinData = null;

                        if (data != null && data.size() > 0)
                            joinData = data.get(0);
                        else
                            joinData = new ParallaxJoin();

                        joinData.setUm_nic(nickName);
                        joinData.setUm_email(email);

                        if (mUserProfilePicture != null)
                            joinData.setProfile_img(mUserProfilePicture.getFullPath());

                        ErrorController.showMessage("#JOIN4 : " + joinData.toString());

                        JoinRepository.getInstance().wipeAndSave(joinData, new RDBCallback.QueryCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                callback.onSuccess("");
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                        callback.onFailed("DB처리 중 문제가 발생하였습니다.");
                    }
                }
            });
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    public boolean checkUserName(final String userName)
    {
        try
        {
            userName.length();
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

        return true;
    }

    /**
     * Accepts a non-empty string of digits that parses strictly as yyyyMMdd. Integer.parseInt
     * rejects letters and separators, and the non-lenient formatter rejects impossible values such
     * as month 13 or day 32. Any failure in the second block yields false.
     */
    public boolean checkDate(final String originalDate)
    {
        try
        {
            if(!StringChecker.isStringNotNull(originalDate))
                return false;
        } catch(Exception e)
        {
            ErrorController.showError(e);
            return true;
        }

        try
        {
            // Only digits are accepted before the strict date parse.
            Integer.parseInt(originalDate);

            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            // Without setLenient(false), SimpleDateFormat would roll a value such as day 30 of
            // month 02 over into month 03 and report success.
            df.setLenient(false);
            df.parse(originalDate);

            return true;
        } catch(Exception e)
        {
            return false;
        }
    }

    /**
     * Requests an auth message for the phone number. A non-empty code in the response is stored in
     * mAuthCode and also handed to the callback. An empty code is reported as a failure and leaves
     * the previous mAuthCode in place.
     */
    public void sendAuthMsg(final String phoneNumber, CommonCallback.SingleObjectCallback<String> callback)
    {
        try
        {
            ErrorController.showMessage("Phone : " + phoneNumber);
            RetrofitSender2.
                    initAndGetBaseEndPoint(PApiModel.class).
                    a202_sendPhoneAuthMsg("A202", phoneNumber).
                    enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A202_PhoneAuthResponseModel>() {
                        @Override
                        public void onSuccess(A202_PhoneAuthResponseModel data)
                        {
                            try
                            {
                                // A response without a code is treated as a failure even though
                                // the request itself succeeded.
                                if(StringChecker.isStringNotNull(data.getAuthCode()))
                                {
                                    mAuthCode = data.getAuthCode();
                                    ErrorController.showMessage("#AUTH CODE received");
                                    callback.onSuccess(data.getAuthCode());
                                }
                                else
                                {
                                    callback.onFailed("유효한 인증번호가 발급되지 않았습니다.");
                                }
                            } catch(Exception e)
                            {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String msg)
                        {
                            callback.onFailed(msg);
                        }
                    }));
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Empty input is rejected first; after that, the format check in
     * StringChecker.isValidCellPhoneNumber2 decides.
     */
    public boolean checkPhoneNumber(final String phoneNumber)
    {
        try
        {
            if(!StringChecker.isStringNotNull(phoneNumber))
                return false;

            if(!StringChecker.isValidCellPhoneNumber2(phoneNumber))
                return false;
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

        return true;
    }

    /**
     * Local comparison against the code kept by sendAuthMsg. Empty input is rejected before
     * comparing, so the initial empty mAuthCode can never be matched and every call returns false
     * until a code arrives.
     */
    public boolean compareAuth(final String authCode)
    {
        try
        {
            if(!StringChecker.isStringNotNull(authCode))
                return false;

            // Letter case is ignored, so an input of ab12 matches a stored AB12.
            if(authCode.equalsIgnoreCase(mAuthCode))
                return true;
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * Server-side confirmation of the phone and code pair. An empty code fails at once without a
     * request. Otherwise success needs check_yn equal to 1, and any other value forwards the
     * server message.
     */
    public void checkAuth(final String phoneNumber, final String authCode, CommonCallback.SingleObjectCallback callback)
    {
        try
        {
            if(!StringChecker.isStringNotNull(authCode))
            {
                callback.onFailed("인증 번호를 입력해주세요.");
                return;
            }

            RetrofitSender2.
                    initAndGetBaseEndPoint(PApiModel.class).
                    a203_confirmAuth("A203", phoneNumber, authCode).
                    enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A203_ConfirmAuthResponseModel>() {
                        @Override
                        public void onSuccess(A203_ConfirmAuthResponseModel data)
                        {
                            try
                            {
                                // Anything other than 1 forwards the server message unchanged.
                                if(data.getCheck_yn() == 1)
                                    callback.onSuccess("");
                                else
                                    callback.onFailed(data.getMsg());

                            } catch(Exception e)
                            {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String msg)
                        {
                            callback.onFailed(msg);
                        }
                    }));
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Age test on yyyyMMdd strings read as integers. Subtracting the birth number from today's
     * number and dividing by 10000 keeps whole years, because month and day fill the last four
     * digits and the difference falls short of the next full 10000 while today's month-day is
     * still before the birthday. For example, a difference of 139999 gives 13 and returns true,
     * while 140000 gives 14 and returns false. A birth string that does not parse is logged and
     * returns false.
     */
    public boolean isYoungerThen14(final String birth)
    {
        try
        {
            Date currentDate = new Date(System.currentTimeMillis());
            DateFormat df = new SimpleDateFormat("yyyyMMdd");
            int birthDate = Integer.parseInt(birth);
            // The formatter uses the default time zone, so today's number changes at local
            // midnight.
            int todayNumber = Integer.parseInt(df.format(currentDate));

            int age = (todayNumber - birthDate) / 10000;

            if(age < 14)
                return true;
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

        return false;
    }

    /**
     * Builds the title prompt from the name stored in the draft and passes it to onAction; with no
     * draft row, a fresh record's name is used.
     */
    public void getTitle(CommonCallback.SingleObjectActionCallback<String> callback)
    {
        try
        {
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> data) {
                    try {
                        ParallaxJoin joinData = null;

                        if (data != null && data.size() > 0)
                            joinData = data.get(0);
                        else
                            joinData = new ParallaxJoin();

                        callback.onAction(joinData.getUm_nm() + "님의 추가정보를 입력해 주세요");

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * The nickname must be non-empty and at most 15 characters. String.length counts UTF-16 units,
     * so 15 Hangul syllables fit, but characters outside the basic plane count twice.
     */
    public boolean checkNickName(final String nickName)
    {
        try
        {
            if(!StringChecker.isStringNotNull(nickName))
                return false;

            if(nickName.length() > 15)
                return false;
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

        return true;
    }

    /**
     * The address must be non-empty, and then StringChecker.isEmailChack must accept it.
     */
    public boolean checkEmail(final String email)
    {
        try
        {
            if(!StringChecker.isStringNotNull(email))
                return false;

            if(!StringChecker.isEmailChack(email))
                return false;
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

        return true;
    }

    /**
     * Stores the chosen picture for saveProgress4; nothing reaches the draft until that step runs.
     * Passing null makes that step keep the stored path.
     */
    public void setImage(AlbumDataModel im)
    {
        try
        {
            mUserProfilePicture = im;
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Final sign-up call: loads the draft, sends all of its fields in one request, and on success
     * either uploads the profile picture for the returned user sequence or clears the draft. The
     * draft is deleted only on those success paths; after any failure the stored record remains.
     */
    public void joinApi(Context context, CommonCallback.SingleObjectCallback completionCallback)
    {
        try
        {
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> data)
                {
                    try
                    {
                        ParallaxJoin joinData = null;

                        if (data != null && data.size() > 0)
                            joinData = data.get(0);
                        else
                            joinData = new ParallaxJoin();

                        ErrorController.showMessage("#JOIN - FINAL : " + joinData.toString());

                        final ParallaxJoin finalJoin = joinData;

                        // Uses a plain Retrofit Callback instead of the PNsCallback wrapper, so
                        // the null-body check and the result and check_yn tests are done in this
                        // handler.
                        RetrofitSender2.
                                initAndGetBaseEndPoint(PApiModel.class).
                                a213_JoinApi("A213", joinData.getUm_id(),
                                                joinData.getUm_pw(),
                                                joinData.getUm_pw2(),
                                                joinData.getUm_nm(),
                                                joinData.getUm_birth(),
                                                joinData.getUm_gender(),
                                                joinData.getUm_cel(),
                                                joinData.getDivision(),
                                                joinData.getSi_cd(),
                                                joinData.getUm_zip(),
                                                joinData.getUm_addr1(),
                                                joinData.getUm_addr2(),
                                                joinData.getUm_nic(),
                                                joinData.getUm_email(),
                                                joinData.getIntroduction(),
                                                joinData.getPrt_agree(),
                                                joinData.getPrt_nm()).
                                enqueue(new Callback<A213_JoinResponseModel>() {
                                    @Override
                                    public void onResponse(Call<A213_JoinResponseModel> call, Response<A213_JoinResponseModel> response)
                                    {
                                        try
                                        {
                                            A213_JoinResponseModel result = response.body();

                                            // Retrofit's response.body() is null for non-2xx
                                            // responses, so this branch also covers HTTP errors.
                                            if(result == null)
                                            {
                                                completionCallback.onFailed("서버로 부터 재대로된 응답을 받지 못했습니다.");
                                                return;
                                            }

                                            // Both result and check_yn must equal 1; if either is
                                            // different, the failure branch runs.
                                            if(result.getResult() == 1 && result.getCheck_yn() == 1)
                                            {
                                                // 회원가입에 성공했으니, 이미지를 업로드해 줍니다.

                                                if(StringChecker.isStringNotNull(finalJoin.getProfile_img()))
                                                {
                                                    // uploadPicture clears the draft and reports to
                                                    // completionCallback itself, so this branch passes
                                                    // the callback on instead of finishing here. Passing
                                                    // false means the cached member's profile URL is not
                                                    // touched.
                                                    uploadPicture(false, context, finalJoin.getProfile_img(), result.getUsr_seq(), completionCallback);
                                                }
                                                else
                                                {
                                                    // Without a picture, the draft is cleared before
                                                    // success is reported, so a later getModifyJoinData
                                                    // finds no row and calls onJoin.
                                                    JoinRepository.getInstance().deleteAllItemsWithCallback(new RDBCallback.QueryCallback() {
                                                        @Override
                                                        public void onSuccess(Object data) {
                                                            completionCallback.onSuccess("");
                                                        }
                                                    });
                                                }
                                            }
                                            else
                                            {
                                                // With an empty code no branch below can match, so a
                                                // fixed message is reported instead.
                                                if(!StringChecker.isStringNotNull(result.getCode()))
                                                {
                                                    completionCallback.onFailed("코드가 없는 에러가 반환되었습니다.");
                                                    return;
                                                }

                                                // Each listed code forwards only the server message.
                                                // Any other code is reported as the code, a space,
                                                // then the message; for example, an unlisted code
                                                // 4000 with message M gives 4000 M.
                                                if(result.getCode().equalsIgnoreCase("9999"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2131"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2132"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2133"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2134"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2135"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2136"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2137"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2138"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21310"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21311"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21312"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21313"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21314"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21315"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21316"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21317"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else
                                                    completionCallback.onFailed(result.getCode() + " " + result.getMsg());
                                            }
                                        } catch(Exception e)
                                        {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    // Network or conversion failures are logged and reported with
                                    // a fixed English message.
                                    @Override
                                    public void onFailure(Call<A213_JoinResponseModel> call, Throwable t)
                                    {
                                        try
                                        {
                                            ErrorController.showError(t);
                                            completionCallback.onFailed("Exception during processing network.");
                                        } catch(Exception e)
                                        {
                                            ErrorController.showError(e);
                                        }
                                    }
                                });
                    } catch(Exception e)
                    {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Builds a thumbnail with FileUtil.createThumbnail, passing 1280 as its first argument, and
     * uploads the resulting file in a multipart request together with the request code and user
     * sequence. isModify here is the parameter, which hides the field; true makes a successful
     * upload also refresh the cached member's profile URL. On success the draft is cleared before
     * completionCallback fires, and thumbnail or upload failures forward their message.
     */
    private void uploadPicture(boolean isModify, Context context, String userProfileImageFullPath, final String usr_seq, CommonCallback.SingleObjectCallback completionCallback)
    {
        try
        {
            // The upload is built inside the thumbnail callback, so it sends the created file
            // rather than the original path.
            FileUtil.createThumbnail(1280, userProfileImageFullPath, context, new FileUtil.ThumbCallback() {
                @Override
                public void onThumbnailCreated(P12ThumbContainer data)
                {
                    try
                    {
                        MultipartBody.Part picturePart = MultipartBody.Part.createFormData("profile_img", data.getFile().getName(), RequestBody.create(MediaType.parse("image/*"), data.getFile()));
                        // Text parts for the request code and the user sequence go alongside the
                        // file part.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "A208");
                        RequestBody accountId = RequestBody.create(MediaType.parse("multipart/form-data"), usr_seq);

                        RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a208_uploadProfileImage(requestBody, accountId, picturePart).
                                enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A208_ProfileImageUploadResponseModel>() {
                                    @Override
                                    public void onSuccess(A208_ProfileImageUploadResponseModel data)
                                    {
                                        try
                                        {
                                            // Only an upload made with true writes the returned
                                            // profile URL into the cached member and calls
                                            // ImageLoader.updateSigString.
                                            if(isModify)
                                            {
                                                MyInfoDb.getInstance().getMe().setProfile(data.getProfile_url());
                                                ImageLoader.updateSigString();
                                            }

                                            // The draft is deleted before completionCallback runs,
                                            // so callers never see success while the draft still
                                            // exists.
                                            JoinRepository.getInstance().deleteAllItemsWithCallback(new RDBCallback.QueryCallback() {
                                                @Override
                                                public void onSuccess(Object data) {
                                                    completionCallback.onSuccess("");
                                                }
                                            });
                                        } catch(Exception e)
                                        {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onFailed(String msg)
                                    {
                                        completionCallback.onFailed(msg);
                                    }
                                }));
                    } catch(Exception e)
                    {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailure(String msg)
                {
                    // A thumbnail failure skips the upload and leaves the draft stored.
                    completionCallback.onFailed(msg);
                }
            });

        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Asks the server to remove the user's profile image. Success with true is reported whenever
     * the request succeeds; check_yn only decides whether ImageLoader.updateSigString is also
     * called.
     */
    public void removeImageData(final String usr_seq, CommonCallback.SingleObjectCallback<Boolean> completionCallback)
    {
        try
        {
            RetrofitSender2.
                    initAndGetBaseEndPoint(PApiModel.class).
                    a209_removeProfileImage("A209", usr_seq).
                    enqueue(new NSCallback<>(new NSCallback.SingleObjectCallback<A209_ProfieImageRemoveResponseModel>() {
                        @Override
                        public void onSuccess(A209_ProfieImageRemoveResponseModel data)
                        {
                            if(data.getCheck_yn() == 1)
                                ImageLoader.updateSigString();

                            completionCallback.onSuccess(true);
                        }

                        @Override
                        public void onFailed(String msg)
                        {
                            completionCallback.onFailed(msg);
                        }
                    }));
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }

    }

    /**
     * Plain accessor pair for the phone flag; no other method in this class uses it.
     */
    public boolean isPhoneAuthorized()
    {
        return isPhoneAuthorized;
    }

    public void setPhoneAuthorized(boolean phoneAuthorized)
    {
        isPhoneAuthorized = phoneAuthorized;
    }

    /**
     * Chooses the mode from the starting action. Any action other than the join action switches to
     * modify mode: it fetches the current member's info, builds a fresh draft from it, saves it,
     * and remembers the server's profile image path. The join action clears the stored drafts and
     * reports success at once.
     */
    public void getData(final String action, CommonCallback.SingleObjectCallback finishCallback)
    {
        try
        {
            // The comparison ignores case. A null action throws here and reaches the outer
            // handler, so finishCallback is not called.
            if(!action.equalsIgnoreCase("com.nomad.mars.join"))
            {
                RetrofitSender2.
                        initAndGetBaseEndPoint(PApiModel.class).
                        a206_MemberInfo("A206", MyInfoDb.getInstance().getMe().getUsr_seq()).
                        enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A206_MemberInfoResponseModel>() {
                            @Override
                            public void onSuccess(A206_MemberInfoResponseModel data)
                            {
                                try
                                {
                                    ErrorController.showMessage("[ModifyInit] : " + data.toString());

                                    // A new record is built rather than merged into an old one, so
                                    // no leftover draft values carry into the edit session.
                                    ParallaxJoin joinData = new ParallaxJoin();

                                    joinData.setUm_id(data.getUm_id());
                                    // The password fields come from the locally cached member, not
                                    // from the response, and both get the same value so the stored
                                    // pair matches.
                                    joinData.setUm_pw(MyInfoDb.getInstance().getMe().getPassword());
                                    joinData.setUm_pw2(MyInfoDb.getInstance().getMe().getPassword());
                                    joinData.setUm_nm(data.getUm_nm());
                                    joinData.setUm_birth(data.getUm_birth());
                                    joinData.setUm_gender(data.getUm_gender());
                                    joinData.setUm_cel(data.getUm_cel());
                                    joinData.setDivision(data.getDivision());
                                    joinData.setSi_cd(data.getSi_cd());
                                    joinData.setCamp_nm(data.getCamp_nm());
                                    // Some response field names differ from the draft's (zipcd to
                                    // zip, nic_nm to nic), so each one is mapped by hand.
                                    joinData.setUm_zip(data.getUm_zipcd());
                                    joinData.setUm_addr1(data.getUm_addr1());
                                    joinData.setUm_addr2(data.getUm_addr2());
                                    joinData.setUm_nic(data.getUm_nic_nm());
                                    joinData.setUm_email(data.getUm_email());
                                    joinData.setIntroduction(data.getIntroduction());
                                    joinData.setUm_flag(data.getUm_flag());
                                    joinData.setPrt_nm(data.getPrt_nm());

                                    joinData.setProfile_img(data.getProfile_img());
                                    // Kept outside the draft so that modifyApi still sees the
                                    // original path after saveProgress4 replaces the draft's path.
                                    mOriginalImagePath = data.getProfile_img();

                                    JoinRepository.getInstance().wipeAndSave(joinData, new RDBCallback.QueryCallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            // isModify turns true only after the save completes,
                                            // so the mode changes together with the stored draft.
                                            isModify = true;
                                            finishCallback.onSuccess("");
                                        }
                                    });
                                } catch (Exception e)
                                {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                finishCallback.onFailed(msg);
                            }
                        }));
            }
            else
            {
                // The join branch resets the mode and clears the drafts; success is reported right
                // after deleteAllItems is called.
                isModify = false;
                JoinRepository.getInstance().deleteAllItems();
                finishCallback.onSuccess("");
            }
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Deletes every stored draft row; errors are only logged.
     */
    public void clearJoinData()
    {
        try
        {
            JoinRepository.getInstance().deleteAllItems();
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Result of getModifyJoinData: onJoin when no draft row is stored, and onModify with the first
     * row otherwise.
     */
    public interface joinTypeCallback
    {
        public void onJoin();
        public void onModify(ParallaxJoin joinData);
    }

    /**
     * Decides the mode from the stored draft rather than from an action. An empty table means a
     * new sign-up; any row means editing, sets isModify and passes that row on.
     */
    public void getModifyJoinData(joinTypeCallback callback)
    {
        try
        {
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> data)
                {
                    if(data.size() == 0)

                        callback.onJoin();

                    else
                    {
                        isModify = true;
                        callback.onModify(data.get(0));
                    }
                }
            });
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Final edit call: loads the draft, adjusts the address fields by division, sends the profile
     * update, and on success reconciles the profile image before syncUserData refreshes the local
     * member. completionCallback gets true from syncUserData on success, or a message from
     * whichever step in the chain fails.
     */
    public void modifyApi(Context context, CommonCallback.SingleObjectCallback<Boolean> completionCallback)
    {
        try
        {
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> data)
                {
                    try
                    {
                        ParallaxJoin joinData = null;

                        if (data != null && data.size() > 0) {
                            joinData = data.get(0);

                            // Division C keeps si_cd and blanks zip and both address lines; any
                            // other non-empty division blanks si_cd; an empty division leaves all
                            // of them. Only the record in memory changes here, not the stored
                            // draft.
                            if (StringChecker.isStringNotNull(joinData.getDivision())) {
                                if (joinData.getDivision().equalsIgnoreCase("C")) {
                                    joinData.setUm_addr1("");
                                    joinData.setUm_addr2("");
                                    joinData.setUm_zip("");
                                } else {
                                    joinData.setSi_cd("");
                                }
                            }
                        } else
                            joinData = new ParallaxJoin();

                        ErrorController.showMessage("#JOIN - FINAL : " + joinData.toString());

                        final ParallaxJoin finalJoin = joinData;

                        // The user sequence comes from the cached member, and the phone number is
                        // sent twice: once after gender and again as the last argument.
                        RetrofitSender2.
                                initAndGetBaseEndPoint(PApiModel.class).
                                a207_UserProfileModify("A207",
                                        MyInfoDb.getInstance().getMe().getUsr_seq(),
                                        joinData.getUm_id(),
                                        joinData.getUm_nm(),
                                        joinData.getUm_birth(),
                                        joinData.getUm_gender(),
                                        joinData.getUm_cel(),
                                        joinData.getUm_zip(),
                                        joinData.getUm_addr1(),
                                        joinData.getUm_addr2(),
                                        joinData.getUm_nic(),
                                        joinData.getUm_email(),
                                        joinData.getIntroduction(),
                                        joinData.getSi_cd(),
                                        joinData.getPrt_agree(),
                                        joinData.getPrt_nm(),
                                        joinData.getUm_cel()).
                                enqueue(new Callback<A207_UserProfileModifyResponseModel>() {
                                    @Override
                                    public void onResponse(Call<A207_UserProfileModifyResponseModel> call, Response<A207_UserProfileModifyResponseModel> response)
                                    {
                                        try
                                        {
                                            A207_UserProfileModifyResponseModel result = response.body();

                                            if(result == null)
                                            {
                                                completionCallback.onFailed("서버로 부터 재대로된 응답을 받지 못했습니다.");
                                                return;
                                            }

                                            // Image outcomes: the same path keeps the server
                                            // image; a changed path removes the old image and then
                                            // uploads the new one; a cleared path removes the old
                                            // image; a new path with no original only uploads; no
                                            // path on either side only clears the draft. Every
                                            // branch ends in syncUserData, and the path comparison
                                            // ignores case.
                                            if(result.getResult() == 1 && result.getCheck_yn() == 1)
                                            {
                                                // 성공적으로 처리되었으면 일단 이미지부터 검수해 줍니다.
                                                if(StringChecker.isStringNotNull(mOriginalImagePath))
                                                {
                                                    // 원래 이미지 있었는데
                                                    if(StringChecker.isStringNotNull(finalJoin.getProfile_img()))
                                                    {
                                                        // 지금 이미지도 있어

                                                        if(mOriginalImagePath.equalsIgnoreCase(finalJoin.getProfile_img()))
                                                        {
                                                            // 죄다 동일한 이미지야. 딱히 볼데가 없지
                                                            JoinRepository.getInstance().deleteAllItemsWithCallback(new RDBCallback.QueryCallback() {
                                                                @Override
                                                                public void onSuccess(Object data) {
                                                                    // No upload runs in this branch, so the draft is
                                                                    // cleared explicitly before syncing.
                                                                    syncUserData(completionCallback);
                                                                }
                                                            });
                                                        }
                                                        else
                                                        {
                                                            // 이미지가 변경되었어. 이미지를 교체해 줄 필요성이 있다.
                                                            removeImageData(MyInfoDb.getInstance().getMe().getUsr_seq(), new CommonCallback.SingleObjectCallback<Boolean>() {
                                                                @Override
                                                                public void onSuccess(Boolean data)
                                                                {
                                                                    // The upload starts only after the removal has
                                                                    // succeeded. uploadPicture with true also updates
                                                                    // the cached profile URL and clears the draft, so no
                                                                    // separate delete is needed before syncUserData.
                                                                    uploadPicture(true, context, finalJoin.getProfile_img(), MyInfoDb.getInstance().getMe().getUsr_seq(), new CommonCallback.SingleObjectCallback() {
                                                                        @Override
                                                                        public void onSuccess(Object data) {
                                                                            syncUserData(completionCallback);
                                                                        }

                                                                        @Override
                                                                        public void onFailed(String msg) {
                                                                            completionCallback.onFailed(msg);
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void onFailed(String msg)
                                                                {
                                                                    completionCallback.onFailed(msg);
                                                                }
                                                            });
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // DB에 저장할 이미지가 없어. 그렇다면 서버쪽 이미지를 삭제해 줄 필요가 있어.
                                                        removeImageData(MyInfoDb.getInstance().getMe().getUsr_seq(), new CommonCallback.SingleObjectCallback<Boolean>() {
                                                            @Override
                                                            public void onSuccess(Boolean data) {
                                                                // The removal leaves nothing to upload, so the draft
                                                                // is cleared here before syncing.
                                                                JoinRepository.getInstance().deleteAllItemsWithCallback(new RDBCallback.QueryCallback() {
                                                                    @Override
                                                                    public void onSuccess(Object data) {
                                                                        syncUserData(completionCallback);
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onFailed(String msg) {
                                                                completionCallback.onFailed(msg);
                                                            }
                                                        });
                                                    }
                                                }
                                                else
                                                {
                                                    // 원래 이미지 자체가 없으니, 새로운 촬영 이미지가 존재한다면, 이것만 올려줍시다,.
                                                    if(StringChecker.isStringNotNull(finalJoin.getProfile_img()))
                                                    {
                                                        // 새로운 이미지가 있어. 이미지만 추가로 올려주면 된다.
                                                        uploadPicture(true, context, finalJoin.getProfile_img(), MyInfoDb.getInstance().getMe().getUsr_seq(), new CommonCallback.SingleObjectCallback() {
                                                            @Override
                                                            public void onSuccess(Object data) {
                                                                syncUserData(completionCallback);
                                                            }

                                                            @Override
                                                            public void onFailed(String msg) {
                                                                completionCallback.onFailed(msg);
                                                            }
                                                        });
                                                    }
                                                    else
                                                    {
                                                        // Neither side has a picture, so only the draft is
                                                        // cleared.
                                                        JoinRepository.getInstance().deleteAllItemsWithCallback(new RDBCallback.QueryCallback() {
                                                            @Override
                                                            public void onSuccess(Object data) {
                                                                syncUserData(completionCallback);
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                // Failure handling matches joinApi: an empty code
                                                // gives a fixed message, listed codes forward the
                                                // server message, and other codes are prefixed to
                                                // it.
                                                if(!StringChecker.isStringNotNull(result.getCode()))
                                                {
                                                    completionCallback.onFailed("코드가 없는 에러가 반환되었습니다.");
                                                    return;
                                                }

                                                if(result.getCode().equalsIgnoreCase("9999"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2131"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2132"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2133"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2134"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2135"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2136"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2137"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("2138"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21310"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21311"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21312"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21313"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21314"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21315"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21316"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else if(result.getCode().equalsIgnoreCase("21317"))
                                                    completionCallback.onFailed(result.getMsg());
                                                else
                                                    completionCallback.onFailed(result.getCode() + " " + result.getMsg());
                                            }
                                        } catch(Exception e)
                                        {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    // Network or conversion failures are reported with the same
                                    // fixed English message as in joinApi.
                                    @Override
                                    public void onFailure(Call<A207_UserProfileModifyResponseModel> call, Throwable t)
                                    {
                                        try
                                        {
                                            ErrorController.showError(t);
                                            completionCallback.onFailed("Exception during processing network.");
                                        } catch(Exception e)
                                        {
                                            ErrorController.showError(e);
                                        }
                                    }
                                });
                    } catch(Exception e)
                    {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Re-reads the member from the server and refreshes the local copies in order: si_cd on the
     * cached member, then the stored member record through wipeAndSave, then the in-memory cache
     * through updateMemberInfo, and only then success with true. A failed request forwards its
     * message; an exception while converting is only logged.
     */
    private void syncUserData(CommonCallback.SingleObjectCallback<Boolean> completionCallback)
    {
        try
        {
            RetrofitSender2.
                    initAndGetBaseEndPoint(PApiModel.class).
                    a206_MemberInfo("A206", MyInfoDb.getInstance().getMe().getUsr_seq()).
                    enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A206_MemberInfoResponseModel>() {
                        @Override
                        public void onSuccess(A206_MemberInfoResponseModel data) {
                            try
                            {
                                // convertToMemberInfo builds the record saved below, and the same
                                // object is later passed to updateMemberInfo.
                                final PMemberInfo newMemberInfo = data.convertToMemberInfo();
                                // si_cd is set directly on the current cached object, apart from
                                // the converted record saved below.
                                MyInfoDb.getInstance().getMe().setSi_cd(data.getSi_cd());

                                PMemberInfoRepository.getInstance().wipeAndSave(newMemberInfo, new RDBCallback.QueryCallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The cache is updated after the save, so the stored and
                                        // in-memory copies agree by the time success is signalled.
                                        MyInfoDb.getInstance().updateMemberInfo(newMemberInfo);
                                        completionCallback.onSuccess(true);
                                    }
                                });
                            } catch(Exception e)
                            {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            completionCallback.onFailed(msg);
                        }
                    }));
        } catch(Exception e)
        {
            ErrorController.showError(e);
        }
    }
}
