/*
 * Uploads a chosen local video through a chain of asynchronous calls and records the result.
 * getApiKey validates the input and asks the base endpoint (A760) for a key. getTokenFromWecando
 * trades that key for an upload URL and token from a second endpoint. uploadVideo posts the file
 * as multipart form data, and uploadToGnb reports the returned access key and thumbnails back
 * (A762), then saves a gallery row. Each step starts the next one only from its success branch and
 * passes the same callback along, and the steps share their data through the instance fields. So
 * setVideoPath must be called before getApiKey starts the chain.
 */
package mars.nomad.com.m30_parallaxcommon.mvvm;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGalleryRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Wecando.Thumbnail;
import mars.nomad.com.m30_parallaxcommon.DataModel.Wecando.UploadDetail;
import mars.nomad.com.m30_parallaxcommon.Http.A760_UploadVideoCommon;
import mars.nomad.com.m30_parallaxcommon.Http.A762_UploadVideoResult;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.Http.Wecando.WecandoUploadInfoResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.Wecando.WecandoUploadResultResponseModel;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadOvpVideoViewModel extends ViewModel {
    /**
     * Set in the A760 success branch. getTokenFromWecando reads its key, and uploadVideo reads its
     * folder and pkg values.
     */
    private A760_UploadVideoCommon mApiKeyDataModel = null;
    /**
     * Starts empty, so getApiKey fails at its first check until setVideoPath supplies a path.
     */
    private String mVideoPath = "";
    /**
     * After getTokenFromWecando succeeds, mUploadUrl holds the server URL with the token already
     * appended as a query parameter.
     */
    private String mUploadUrl, mToken;
    /**
     * Built in uploadVideo and sent again unchanged to A762, so both servers see the same content
     * id.
     */
    private String mCid;
    private UploadDetail mUploadDetail = null;
    /**
     * Thumbnails from the upload response, which uploadToGnb serializes to JSON and uses for the
     * gallery thumbnail.
     */
    private List<Thumbnail> mThumbnailList;

    /**
     * These three copy the getApiKey arguments so that uploadVideo can build mCid later without
     * receiving them again.
     */
    private String mGb;
    private String mRegSeq;
    private String mChpNum;

    /**
     * Checks, in order, the video path, that the file exists, the user's campus code, the upload
     * type and, for type A, the sequence and chapter. It reports the first problem through
     * callback.onFailed and returns before any network call.
     */
    public void getApiKey(String gb, String regSeq, String chpNum, final CommonCallback.SingleObjectCallback callback) {
        try {
            if (!StringChecker.isStringNotNull(mVideoPath)) {
                callback.onFailed("영상이 선택되지 않았습니다.");
                return;
            }

            if (!new File(mVideoPath).exists()) {
                callback.onFailed("파일이 존재하지 않습니다.");
                return;
            }

            // Assumes MyInfoDb already holds the signed-in user; the same getMe() lookup is
            // repeated in every later step.
            String siCd = MyInfoDb.getInstance().getMe().getSi_cd();
            if (!StringChecker.isStringNotNull(siCd)) {
                callback.onFailed("캠퍼스 코드가 없는 유저입니다. 업로드 할 수 없습니다.");
                return;
            }

            // 업로드 형태
            // A - 교재강의영상
            this.mGb = gb;

            // These are stored before gb is validated, so a call that fails validation still
            // replaces values left by an earlier call.
            this.mRegSeq = regSeq;
            this.mChpNum = chpNum;

            if (!StringChecker.isStringNotNull(gb)) {
                callback.onFailed("업로드 구분값이 없습니다.");
                return;
            }

            // Only type A, compared ignoring case, demands regSeq and chpNum. Any other non-empty
            // type passes them to the server as given, even if empty or null.
            if (gb.equalsIgnoreCase("A")) {
                if (!StringChecker.isStringNotNull(siCd)) {
                    callback.onFailed("캠퍼스 코드가 없습니다. 진행할 수 없습니다.");
                    return;
                }

                if (!StringChecker.isStringNotNull(regSeq)) {
                    callback.onFailed("교재 등록 시퀀스가 없습니다. 진행할 수 없습니다.");
                    return;
                }

                if (!StringChecker.isStringNotNull(chpNum)) {
                    callback.onFailed("챕터가 없습니다. 진행할 수 없습니다.");
                    return;
                }

            }

            // The A760 request carries the user seq, campus code, type, sequence and chapter.
            // PNsCallback adapts the response into the onSuccess/onFailed pair below.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A760_UploadVideoCommon("A760", MyInfoDb.getInstance().getMe().getUsr_seq(),
                            siCd,
                            gb,
                            regSeq,
                            chpNum)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A760_UploadVideoCommon>() {
                        @Override
                        public void onSuccess(A760_UploadVideoCommon model) {
                            try {
                                // A response without a non-empty key ends the chain with a failure
                                // instead of requesting a token.
                                if (StringChecker.isStringNotNull(model.getKey())) {
                                    ErrorController.showMessage("getApiKey : key received");
                                    mApiKeyDataModel = model;
                                    getTokenFromWecando(callback);
                                } else {
                                    callback.onFailed("api key를 받아오지 못했습니다.");
                                }
                            } catch (Exception ex) {
                                ErrorController.showError(ex);
                            }
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            // The server message is prefixed with "A760 " so the caller can tell
                            // which step failed.
                            callback.onFailed("A760 " + errorMessage);
                        }
                    }));
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Depends on mApiKeyDataModel set by getApiKey. It is called from that method's success
     * branch.
     */
    public void getTokenFromWecando(final CommonCallback.SingleObjectCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPointWecando1(PApiModel.class)
                    .getToken(mApiKeyDataModel.getKey())
                    .enqueue(new Callback<WecandoUploadInfoResponseModel>() {
                        @Override
                        public void onResponse(Call<WecandoUploadInfoResponseModel> call, Response<WecandoUploadInfoResponseModel> response) {
                            try {
                                WecandoUploadInfoResponseModel model = response.body();
                                // Retrofit leaves body() null when the response cannot be read as
                                // the model, for example on an error status. The message then
                                // starts with the HTTP code, such as "500 ...".
                                if (model != null) {
                                    if (model.getUploadInfo() != null) {
                                        mUploadUrl = model.getUploadInfo().getUploadUrl();
                                        mToken = model.getUploadInfo().getToken();

                                        // Both URL and token are checked before they are combined,
                                        // so an empty value never reaches the upload request.
                                        if (!StringChecker.isStringNotNull(mUploadUrl)) {
                                            callback.onFailed("업로드 url이 비어있습니다.");
                                            return;
                                        }

                                        if (!StringChecker.isStringNotNull(mToken)) {
                                            callback.onFailed("업로트 토큰이 비어있습니다.");
                                            return;
                                        }

                                        // For a URL U and token T, the stored value becomes
                                        // "U?token=T". uploadVideo posts to that full string.
                                        mUploadUrl = mUploadUrl + "?token=" + mToken;

                                        uploadVideo(callback);
                                    } else {
                                        callback.onFailed("uploadInfo값이 누락되었습니다.");
                                    }
                                } else {
                                    callback.onFailed(response.code() + " 서버로 부터 재대로된 응답을 받지 못했습니다.");
                                }

                            } catch (Exception ex) {
                                ErrorController.showError(ex);
                            }
                        }

                        @Override
                        public void onFailure(Call<WecandoUploadInfoResponseModel> call, Throwable t) {
                            // Covers transport failures, such as no connection or a timeout, where
                            // no HTTP response exists at all.
                            ErrorController.showError(t);
                            callback.onFailed("Get Token - Exception during processing network.");
                        }
                    });
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Reads mVideoPath, mApiKeyDataModel, mUploadUrl, mGb, mRegSeq and mChpNum, so it only works
     * after the two earlier steps have filled them.
     */
    public void uploadVideo(final CommonCallback.SingleObjectCallback callback) {
        try {
            File file = new File(mVideoPath);
            // The file goes under the form field "videofile" with its own file name. The other
            // parts are plain text fields.
            MultipartBody.Part video = MultipartBody.Part.createFormData("videofile", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            RequestBody folder = RequestBody.create(MediaType.parse("multipart/form-data"), mApiKeyDataModel.getFolder());
            RequestBody pkg = RequestBody.create(MediaType.parse("multipart/form-data"), mApiKeyDataModel.getPkg());

            mCid = "";
            mCid = MyInfoDb.getInstance().getMe().getUsr_seq() + "_" + mGb;
            if (mGb != null && mGb.equalsIgnoreCase("A")) {
                mCid = mCid + "_" + mRegSeq + "_" + mChpNum;
            }
            RequestBody cid = RequestBody.create(MediaType.parse("multipart/form-data"), mCid);
            // The tsType field is always sent as the fixed value "Y".
            RequestBody tsType = RequestBody.create(MediaType.parse("multipart/form-data"), "Y");

            // mUploadUrl is passed as the request URL, so the address comes from the token
            // response rather than from the client's base URL.
            RetrofitSender2.initAndGetBaseEndPointWecando1(PApiModel.class)
                    .uploadWecandoVideo(mUploadUrl, video, folder, pkg, cid, tsType)
                    .enqueue(new Callback<WecandoUploadResultResponseModel>() {
                        @Override
                        public void onResponse(Call<WecandoUploadResultResponseModel> call, Response<WecandoUploadResultResponseModel> response) {
                            try {
                                WecandoUploadResultResponseModel model = response.body();
                                if (model != null) {
                                    if (model.getUploadInfo() != null) {
                                        // A missing thumbnail list is replaced with an empty one.
                                        // mThumbnailList is then non-null, and Gson writes "[]"
                                        // rather than "null" for A762.
                                        if (model.getUploadInfo().getThumbnails() == null) {
                                            model.getUploadInfo().setThumbnails(new ArrayList<>());
                                        }
                                        mThumbnailList = model.getUploadInfo().getThumbnails();

                                        if (model.getUploadInfo().getUploadDetail() != null) {
                                            // Only a non-empty access key moves on to A762,
                                            // because that key is what identifies the uploaded
                                            // video there.
                                            if (StringChecker.isStringNotNull(model.getUploadInfo().getUploadDetail().getAccess_key())) {
                                                mUploadDetail = model.getUploadInfo().getUploadDetail();
                                                uploadToGnb(callback);
                                            } else {
                                                callback.onFailed("엑세스키를 반환받지 못했습니다.");
                                            }
                                        } else {
                                            callback.onFailed("업로드 디테일을 받지 못했습니다.");
                                        }
                                    } else {
                                        callback.onFailed("업로드 인포값을 받지 못했습니다.");
                                    }
                                } else {
                                    callback.onFailed(response.code() + " 서버로 부터 재대로된 응답을 받지 못했습니다.");
                                }
                            } catch (Exception ex) {
                                ErrorController.showError(ex);
                            }
                        }

                        @Override
                        public void onFailure(Call<WecandoUploadResultResponseModel> call, Throwable t) {
                            ErrorController.showError(t);
                            callback.onFailed("Upload Wecando - Exception during processing network.");
                        }
                    });
        } catch (Exception ex) {
            // Unlike the other steps, a failure while building the request, such as a missing file
            // or null folder, is also reported to the caller.
            ErrorController.showError(ex);
            callback.onFailed("Upload Wecando - Exception during preparing request.");
        }
    }

    /**
     * Sends the access key, mCid and thumbnail JSON from uploadVideo to A762. It relies on
     * uploadVideo having set mUploadDetail first.
     */
    public void uploadToGnb(final CommonCallback.SingleObjectCallback callback) {
        try {
            String thumbJson = new Gson().toJson(mThumbnailList);
            ErrorController.showMessage("Thumb : " + thumbJson);

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A762_UploadVideoResult7("A762",
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            MyInfoDb.getInstance().getMe().getSi_cd(),
                            mUploadDetail.getAccess_key(),
                            mCid,
                            thumbJson)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A762_UploadVideoResult>() {
                        @Override
                        public void onSuccess(A762_UploadVideoResult model) {
                            try {
                                // Success means check_yn equals "1", ignoring case. Any other
                                // value, including null, is treated as a rejection.
                                if (model.getCheck_yn() != null && model.getCheck_yn().equalsIgnoreCase("1")) {
                                    PMyGallery pMyGallery = new PMyGallery();
                                    pMyGallery.setArt_seq(model.getArt_seq());
                                    pMyGallery.setType("mov");
                                    // The first thumbnail's URL becomes the gallery thumbnail. An
                                    // empty string is used when there are no thumbnails.
                                    pMyGallery.setThumbPath(mThumbnailList != null && mThumbnailList.size() > 0 ? mThumbnailList.get(0).getUrl() : "");
                                    pMyGallery.setPath(mVideoPath);
                                    pMyGallery.setUsr_seq(MyInfoDb.getInstance().getMe().getUsr_seq());
                                    // The local gallery row is inserted before onSuccess, so the
                                    // caller can read it as soon as it is notified. The success
                                    // payload is an empty string.
                                    PMyGalleryRepository.getInstance().insert(pMyGallery);

                                    callback.onSuccess("");
                                } else {
                                    // Prefers the server's readable message and falls back to its
                                    // code when the message is empty.
                                    if (StringChecker.isStringNotNull(model.getMsg())) {
                                        callback.onFailed(model.getMsg());
                                    } else {
                                        callback.onFailed(model.getCode());
                                    }
                                }
                            } catch (Exception ex) {
                                ErrorController.showError(ex);
                            }
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            // There is no space after the prefix, so a message "timeout" arrives
                            // as "A762timeout".
                            callback.onFailed("A762" + errorMessage);
                        }
                    }));
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }


    public String getVideoPath() {
        return mVideoPath;
    }

    /**
     * Must be called before getApiKey; uploadVideo and the gallery record read the same path
     * later.
     */
    public void setVideoPath(String videoPath) {
        this.mVideoPath = videoPath;
    }
}
