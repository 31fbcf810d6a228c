/*
 * Drives the debate-creation screen: it keeps an optional local image path and a chosen end date,
 * validates the user's input, and sends the debate to the server. A caller may first fetch a
 * default date string from getDefaultEndDateRawString, show it through getFormattedDate, and store
 * a user-picked date with checkAndSetEndDate. createOrModifyDebate then posts the debate as an
 * A802 request. If the server returns an open_seq and an image path is set, it makes a thumbnail
 * and uploads it with an A805 request before reporting success. All results reach the caller
 * through a single CommonCallback.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.m0_file.DataModel.P12ThumbContainer;
import com.nomad.mars.m0_file.Util.FileUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.A802_CreateDebateResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * mEndDate stays empty until checkAndSetEndDate accepts a date or createOrModifyDebate fills in
 * the default, and it is the end date sent with the A802 request; mLocalImagePath changes only
 * through setLocalImagePath and decides whether an image upload follows creation.
 */
public class CreateDebateViewModel extends ViewModel {
    // ----------------
    // 멤버변수
    // ----------------
    // 로컬 이미지 파일 경로
    private String mLocalImagePath;

    // 종료 날짜
    private String mEndDate = "";

    // ----------------
    // getter & setter
    // ----------------
    public void setLocalImagePath(String path) {
        mLocalImagePath = path;
    }

    public String getLocalImagePath() {
        return mLocalImagePath;
    }

    // ----------------
    // 함수
    // ----------------
    public String getDefaultEndDateRawString() {
        String returnVal = "";

        try {
            Calendar calendar = Calendar.getInstance();
            // Moves the date seven days ahead of now and keeps the current time of day; the result
            // is formatted with dateFormatDate2, the same format that checkAndSetEndDate and
            // getFormattedDate parse.
            calendar.add(Calendar.DATE, 7);
            Date tomorrow = calendar.getTime();

            returnVal = NSDate.dateFormatDate2.format(tomorrow);
        } catch (Exception e) {
            // On any exception the method returns the empty string it started with.
            ErrorController.showError(e);
        }

        return returnVal;
    }

    public boolean checkAndSetEndDate(String enDateString) {
        try {
            Calendar sCal = Calendar.getInstance();
            sCal.setTime(NSDate.dateFormatDate2.parse(enDateString));
            // Clears the time of day on both calendars so that the gap below compares whole dates
            // rather than moments.
            sCal.set(Calendar.HOUR_OF_DAY, 0);
            sCal.set(Calendar.MINUTE, 0);
            sCal.set(Calendar.SECOND, 0);
            sCal.set(Calendar.MILLISECOND, 0);

            Calendar nCal = Calendar.getInstance();
            nCal.setTime(new Date(System.currentTimeMillis()));
            nCal.set(Calendar.HOUR_OF_DAY, 0);
            nCal.set(Calendar.MINUTE, 0);
            nCal.set(Calendar.SECOND, 0);
            nCal.set(Calendar.MILLISECOND, 0);

            long gap = sCal.getTimeInMillis() - nCal.getTimeInMillis();

            // The gap must be strictly positive, so the date must come after today. Today's date
            // gives a gap of 0 and returns false, which leaves mEndDate unchanged. Tomorrow gives
            // a gap of one day in milliseconds and is stored.
            if(gap > 0) {
                mEndDate = enDateString;
                return true;

            } else
                return false;
        } catch (Exception e) {
            // An unparsable or null string ends here: the method returns false and the previously
            // stored end date is kept.
            ErrorController.showError(e);
            return false;
        }
    }

    public String getFormattedDate(String rawDate) {
        String formattedDate = "";

        try {
            if(StringChecker.isStringNotNull(rawDate)) {
                // Converts from the dateFormatDate2 storage format to the dateFormatFilter display
                // format; null or empty input, or a parse failure, yields "".
                formattedDate = NSDate.dateFormatFilter.format(NSDate.dateFormatDate2.parse(rawDate));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return formattedDate;
    }

    public void createOrModifyDebate(String title, String teamAName, String teamBName, Context context, CommonCallback.SingleObjectCallback callback) {
        try {
            // Checks the title, then team A, then team B, and stops at the first empty one with
            // its own message, so no request is sent until all three are present.
            if(!StringChecker.isStringNotNull(title)) {
                callback.onFailed("제목을 입력해주세요.");
                return;
            }

            if(!StringChecker.isStringNotNull(teamAName)) {
                callback.onFailed("팀A의 입장을 입력해주세요.");
                return;
            }

            if(!StringChecker.isStringNotNull(teamBName)) {
                callback.onFailed("팀B의 입장을 입력해주세요.");
                return;
            }

            // If no date was ever accepted, it falls back to the same seven-day default as
            // getDefaultEndDateRawString, so the request always carries an end date.
            if(!StringChecker.isStringNotNull(mEndDate)) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 7);
                Date tomorrow = calendar.getTime();

                mEndDate = NSDate.dateFormatDate2.format(tomorrow);
            }


            // Sends transaction id A802 with the current user's usr_seq, the three texts and
            // mEndDate; the response is handled asynchronously through PNsCallback.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a802_CreateDebate(
                    "A802",
                    MyInfoDb.getInstance().getMe().getUsr_seq(),
                    title,
                    teamAName,
                    teamBName,
                    mEndDate
            ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A802_CreateDebateResponseModel>() {
                @Override
                public void onSuccess(A802_CreateDebateResponseModel result) {
                    try {
                        // The new debate's open_seq is needed to attach an image, so without it
                        // the call fails even when the server reported success.
                        if(StringChecker.isStringNotNull(result.getOpen_seq())) {
                            if(StringChecker.isStringNotNull(mLocalImagePath)) {
                                // The image goes through FileUtil.createThumbnail first, and the
                                // thumbnail container's file is what gets uploaded, so the
                                // original file is never sent directly; callback success is
                                // reported only after the upload finishes.
                                FileUtil.createThumbnail(1280, mLocalImagePath, context, new FileUtil.ThumbCallback() {
                                    @Override
                                    public void onThumbnailCreated(P12ThumbContainer container) {
                                        uploadPicture(result.getOpen_seq(), container.getFile(), callback);
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        callback.onFailed(message);
                                    }
                                });
                            }

                            else
                                callback.onSuccess("");

                        } else
                            callback.onFailed("오픈 시퀀스를 받지 못했습니다.");

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    callback.onFailed(message);
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void uploadPicture(String openSeq, File imgFile, CommonCallback.SingleObjectCallback callback) {
        try {
            // Builds a multipart request with the image under the "open_img" part name plus A805,
            // the open_seq and the user's usr_seq as form fields.
            MultipartBody.Part body = MultipartBody.Part.createFormData("open_img", imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile));
            RequestBody _tr_id = RequestBody.create(MediaType.parse("multipart/form-data"), "A805");
            RequestBody _open_seq = RequestBody.create(MediaType.parse("multipart/form-data"), openSeq);
            RequestBody _user_seq = RequestBody.create(MediaType.parse("multipart/form-data"), MyInfoDb.getInstance().getMe().getUsr_seq());

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a805_CreateDebateUploadPicture(
                    _tr_id,
                    _open_seq,
                    _user_seq,
                    body
            ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                @Override
                public void onSuccess(PBaseResponseModel result) {
                    // Success always passes "" and ignores the response body, just as the no-image
                    // path in createOrModifyDebate does.
                    callback.onSuccess("");
                }

                @Override
                public void onFailed(String message) {
                    callback.onFailed(message);
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
