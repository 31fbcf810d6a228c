/*
 * Backs a screen that writes a new group message or edits an existing one, with an optional image.
 * getData must run first: it reads the group "item" and, if present, the "toModify" message, which
 * switches the view model to edit mode and sets the starting notice flag. writeOrModifyPost checks
 * the input and then picks a path. A new message is created first and the image is uploaded to the
 * msg_seq that comes back. An edit may delete the old image, then upload the new one, and sends
 * the text last. uploadPicture makes a thumbnail of the chosen local file and sends it as a
 * multipart request. Each path that succeeds ends with callback.onSuccess(""), so callers get
 * nothing back beyond the fact that it worked.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.Group;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.m0_file.DataModel.P12ThumbContainer;
import com.nomad.mars.m0_file.Util.FileUtil;

import java.io.File;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A413_WriteMessageResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps the screen's state between calls: the group, the message being edited, the notice flag and
 * the chosen image path.
 */
public class WriteMessageViewModel extends ViewModel {

    //===============================================================================
    //Interface
    //===============================================================================
    public interface IModifyObjectCallback {
        /**
         * Gives the message text, the existing image value and a label for the notice state, all
         * taken from the message being edited.
         */
        void onLoadData(String message, String imageUrl, String noticeText);
    }

    //===============================================================================
    //Object
    //===============================================================================
    private PGroupListDataModel mItem;
    //===============================================================================
    //variable
    //===============================================================================
    private String mNoticeYN = "N";
    /**
     * An empty string means no new image was picked; any non-empty path makes the write and edit
     * paths upload it.
     */
    private String mLocalImagePath = "";
    /**
     * Null means write mode. Only getData sets this value.
     */
    private PGroupDetailListDataModel mToModifyItem = null;
    //===============================================================================
    //Default
    //===============================================================================
    public WriteMessageViewModel() {
    }

    /**
     * Returns true only when the "item" extra is there and has a meet_seq. If an extra has the
     * wrong type, the cast throws and false is returned.
     */
    public boolean getData(Intent intent) {
        try {
            mItem = (PGroupListDataModel) intent.getSerializableExtra("item");
            if (intent.hasExtra("toModify")) {
                mToModifyItem = (PGroupDetailListDataModel) intent.getSerializableExtra("toModify");
                if (mToModifyItem != null) {
                    // The notice flag becomes "Y" only for a "Y" in any case. Any other value
                    // keeps the current value, which starts as "N".
                    if (StringChecker.isStringNotNull(mToModifyItem.getNotice_yn()) && mToModifyItem.getNotice_yn().equalsIgnoreCase("Y")) {
                        mNoticeYN = "Y";
                    }
                }
            }
            if (mItem != null && mItem.getMeet_seq() != null) {
                return true;
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    //===============================================================================
    //public
    //===============================================================================
    public boolean isModify() {
        return mToModifyItem != null;
    }

    public String getNoticeYN() {
        return mNoticeYN;
    }

    /**
     * The value is stored exactly as given and sent unchanged by both the write and edit requests.
     */
    public void setNoticeYN(String noticeYN) {
        this.mNoticeYN = noticeYN;
    }

    public String getLocalImagePath() {
        return mLocalImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.mLocalImagePath = localImagePath;
    }

    public PGroupDetailListDataModel getToModifyItem() {
        return mToModifyItem;
    }

    /**
     * The call is refused only when both the image path and the text are empty, so an image with
     * no text is still sent. Exceptions are logged and the callback is not called.
     */
    public void writeOrModifyPost(final Context context, final String input, final CommonCallback.SingleObjectCallback callback) {
        try {
            if (!StringChecker.isStringNotNull(mLocalImagePath) && !StringChecker.isStringNotNull(input)) {
                // This failure comes back at once, before any network call.
                callback.onFailed("메시지를 입력해주세요.");
                return;
            }
            if (isModify()) {
                modifyPost(context, input, callback);
            } else {
                writePost(context, input, callback);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * There are three paths. With both an old image and a new one, it deletes, uploads, then
     * edits. With only a new image, it uploads, then edits. With no new image, it edits only and
     * the old image stays. The text is sent last, so if an image step fails the text is left
     * unchanged.
     */
    private void modifyPost(final Context context, final String message, final CommonCallback.SingleObjectCallback callback) {
        try {
            if (StringChecker.isStringNotNull(mToModifyItem.getMsg_img()) && StringChecker.isStringNotNull(mLocalImagePath)) {  //이미지 삭제 후 업로드
                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a417_deleteGroupMsgImage("A417", mToModifyItem.getMsg_seq(), MyInfoDb.getInstance().getMe().getUsr_seq())
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                            @Override
                            public void onSuccess(PBaseResponseModel object) {
                                // The new image goes to the existing message's msg_seq, not to a
                                // new one.
                                uploadPicture(context, mToModifyItem.getMsg_seq(), new CommonCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        // Only the replace path calls this, after the upload and
                                        // before the text is sent.
                                        ImageLoader.updateSigString();
                                        sendModifyApi(message, callback);
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        callback.onFailed(msg);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String msg) {
                                // The prefix separates a failure to delete the image from a
                                // failure to upload it.
                                callback.onFailed("[이미지 삭제] " + msg);
                            }
                        }));
            } else {
                if (StringChecker.isStringNotNull(mLocalImagePath)) {
                    uploadPicture(context, mToModifyItem.getMsg_seq(), new CommonCallback.SingleObjectCallback() {

                        @Override
                        public void onSuccess(Object object) {
                            sendModifyApi(message, callback);
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    });
                } else {
                    // Without a new image the text and notice flag are sent alone. This method has
                    // no path that removes the old image.
                    sendModifyApi(message, callback);
                }

            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void sendModifyApi(final String message, final CommonCallback.SingleObjectCallback callback) {
        try {
            // Sends the notice flag's value at the time of the call, so a setNoticeYN after
            // getData wins.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a414_ModifyMessage("A414", mItem.getMeet_seq(), mToModifyItem.getMsg_seq(), MyInfoDb.getInstance().getMe().getUsr_seq(), message, this.mNoticeYN)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel object) {
                            callback.onSuccess("");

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
     * The message is created before any upload, because the upload needs the msg_seq the server
     * sends back. If the upload then fails, the message still exists without its image.
     */
    private void writePost(final Context context, final String message, final CommonCallback.SingleObjectCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a413_WriteMessage("A413", mItem.getMeet_seq(), MyInfoDb.getInstance().getMe().getUsr_seq(), message, this.mNoticeYN)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A413_WriteMessageResponseModel>() {
                        @Override
                        public void onSuccess(A413_WriteMessageResponseModel object) {
                            try {
                                if (StringChecker.isStringNotNull(mLocalImagePath)) {
                                    // The caller's callback is passed straight on, so the upload's
                                    // result is the final result.
                                    uploadPicture(context, object.getMsg_seq(), callback);
                                } else {
                                    callback.onSuccess("");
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

    private void uploadPicture(final Context context, final String msg_seqRaw, final CommonCallback.SingleObjectCallback callback) {
        try {
            // The thumbnail of the local file is uploaded, not the file itself.
            FileUtil.createThumbnail(1280, mLocalImagePath, context, new FileUtil.ThumbCallback() {
                @Override
                public void onThumbnailCreated(final P12ThumbContainer file) {
                    try {
                        File originalFile = file.getFile();
                        MultipartBody.Part file_body = MultipartBody.Part.createFormData("msg_img", originalFile.getName(), RequestBody.create(MediaType.parse("image/*"), originalFile));
                        // The request code goes as a form field next to msg_seq and usr_seq,
                        // unlike the other calls, which pass it as a plain argument.
                        RequestBody image_code_body = RequestBody.create(MediaType.parse("multipart/form-data"), "A416");
                        RequestBody msg_seq_body = RequestBody.create(MediaType.parse("multipart/form-data"), msg_seqRaw);
                        RequestBody usr_seq_body = RequestBody.create(MediaType.parse("multipart/form-data"), MyInfoDb.getInstance().getMe().getUsr_seq());
                        RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                                .a416_UploadFileGroupMessage(image_code_body, msg_seq_body, usr_seq_body, file_body)
                                .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                                    @Override
                                    public void onSuccess(PBaseResponseModel object) {
                                        callback.onSuccess("");
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        // Upload failures carry this prefix, but thumbnail
                                        // failures below come back without one.
                                        callback.onFailed("[이미지 업로드] " + msg);
                                    }
                                }));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    callback.onFailed(msg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Does nothing in write mode, so the callback is never called there. In edit mode the label
     * depends on the current notice flag; "y" or "Y" gives the registered label, and anything else
     * gives the other one.
     */
    public void getModifyData(final IModifyObjectCallback callback) {
        try {
            if (this.isModify()) {
                String noticeText = "공지 미등록";
                if (mNoticeYN.equalsIgnoreCase("Y")) {
                    noticeText = "공지 등록";
                }
                callback.onLoadData(mToModifyItem.getMessage(), mToModifyItem.getMsg_img(), noticeText);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
