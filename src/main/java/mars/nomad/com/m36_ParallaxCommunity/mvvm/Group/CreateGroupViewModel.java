/*
 * Creates a group and, if one was chosen, uploads a cover image for it. createGroup checks that
 * the title is not empty and posts it with transaction id A400. When the server returns a
 * meet_seq, it either reports success right away or, if a local image path is set, first uploads
 * that file with transaction id A406. Both outcomes reach the caller through a single
 * CommonCallback.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.Group;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.io.File;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.A400_CreateGroupResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * mLocalImagePath is set only through setLocalImagePath, and a non-empty value is what triggers
 * the image upload after the group is created.
 */
public class CreateGroupViewModel extends ViewModel {
    // ----------------
    // 멤버변수
    // ----------------
    private String mLocalImagePath;

    // ----------------
    // Getter & Setter
    // ----------------

    public String getLocalImagePath() {
        return mLocalImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        mLocalImagePath = localImagePath;
    }

    // ----------------
    // 함수
    // ----------------
    public void createGroup(String groupTitle, CommonCallback.SingleObjectCallback callback) {
        try {
            // An empty title fails at once and no request is sent.
            if(!StringChecker.isStringNotNull(groupTitle)) {
                callback.onFailed("제목(주제)를 입력해주세요.");
                return;
            }

            // Sends the current user's usr_seq along with the title.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a400_CreateGroup("A400", MyInfoDb.getInstance().getMe().getUsr_seq(), groupTitle)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A400_CreateGroupResponseModel>() {
                        @Override
                        public void onSuccess(A400_CreateGroupResponseModel result) {
                            try {
                                // The image can only be attached to a known meet_seq, so a
                                // response without one is reported as a failure.
                                if(StringChecker.isStringNotNull(result.getMeet_seq())) {
                                    if(StringChecker.isStringNotNull(mLocalImagePath)) {
                                        // With an image set, the success callback waits until the
                                        // upload completes, so the caller sees a single result for
                                        // the whole sequence.
                                        uploadPicture(result.getMeet_seq(), callback);
                                    } else
                                        callback.onSuccess("");

                                } else {
                                    callback.onFailed("정상적으로 생성되지 않았습니다.");
                                }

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

    private void uploadPicture(String meetSeq, CommonCallback.SingleObjectCallback callback) {
        try {
            // The file is built straight from the stored path and sent without a thumbnail step,
            // so the original image is uploaded at full size.
            File imgFile = new File(mLocalImagePath);

            // The image goes under the "meeting_img" part name, with A406, the meet_seq and the
            // user's usr_seq as form fields.
            MultipartBody.Part body = MultipartBody.Part.createFormData("meeting_img", imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile));
            RequestBody _tr_id = RequestBody.create(MediaType.parse("multipart/form-data"), "A406");
            RequestBody _meet_seq = RequestBody.create(MediaType.parse("multipart/form-data"), meetSeq);
            RequestBody _user_seq = RequestBody.create(MediaType.parse("multipart/form-data"), MyInfoDb.getInstance().getMe().getUsr_seq());

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a406_CreateGroupUploadPicture(
                            _tr_id,
                            _meet_seq,
                            _user_seq,
                            body
                    ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel result) {
                            // Success always passes "" and does not inspect the response body.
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
