/*
 * Drives the profile part of a my-page screen: it starts a camera or gallery pick, turns the
 * returned result into an AlbumDataModel, and from there uploads a resized image, removes the
 * current one, or edits the self-introduction. Camera capture relies on state kept between calls:
 * goCameraIntent stores the target file and its Uri, and onActivityResult reads them back when the
 * camera returns. The login user and member info must be set before the network methods run,
 * because removal, upload and the introduction edit read me's fields and the edit writes
 * pMemberInfo. Network calls are queued asynchronously and report through the supplied callback,
 * while exceptions thrown during setup go only to ErrorController.
 */
package mars.nomad.com.m35_ParallaxMyPage.Fragment.MVVM;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.m0_file.DataModel.P12ThumbContainer;
import com.nomad.mars.m0_file.Util.FileUtil;

import java.io.File;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfo;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManagerCommon;
import mars.nomad.com.m30_parallaxcommon.Http.A206_MemberInfoResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A207_UserProfileModifyResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A208_ProfileImageUploadResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A209_ProfieImageRemoveResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class MyInfoViewModel extends ViewModel {
    /**
     * Logged-in user whose usr_seq and profile fields feed the remove, upload and introduction
     * requests; it stays null until setLoginUser is called.
     */
    LoginUser me;
    /**
     * Member info whose introduction is overwritten after a successful introduction edit.
     */
    PMemberInfo pMemberInfo;


    public void setLoginUser(LoginUser me) { this.me = me; }
    public void setPMemberInfo(PMemberInfo pMemberInfo) { this.pMemberInfo = pMemberInfo; }

    public LoginUser getMe() { return me; }
    public PMemberInfo getpMemberInfo() { return pMemberInfo; }

    /**
     * Plain File form of the last camera target; onActivityResult uses it only when
     * imageCaptureUri is null.
     */
    private File fileForNote2;


    public void setImageCaptureUriNote2(File fileForNote2) {
        this.fileForNote2 = fileForNote2;
    }


    /**
     * Request codes given to startActivityForResult; onActivityResult compares requestCode against
     * them to tell camera results from gallery results.
     */
    public static final int REQUEST_CAM = 13108;
    public static final int REQUEST_GAL = 13109;


    /**
     * Creates an empty .jpg named after the current millisecond time in the app's files directory,
     * records it as both File and file Uri, and launches the camera. For example, a call at time t
     * creates <t>.jpg. When a fragment is given it starts the activity, so the result returns to
     * that fragment. Otherwise the activity starts it. The activity is dereferenced before that
     * branch, so it must be non-null, and any exception is only logged.
     */
    public void goCameraIntent(Activity activity, Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            // Installs a VM policy built with no detections enabled, which replaces the policy for
            // the whole process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }catch (Exception e) {
            ErrorController.showError(e);
        }

        try {
            File imageFile = new File(activity.getFilesDir(), System.currentTimeMillis()+".jpg");
            imageFile.createNewFile();
            String str = imageFile.getPath();

            // Both forms name the same file; onActivityResult prefers the Uri and falls back to
            // this File.
            setImageCaptureUriNote2(new File(str));
            setImageCaptureUri(Uri.fromFile(imageFile));
            // The camera app writes through a content Uri of the same file, granted for writing.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (fragment != null)
                fragment.startActivityForResult(intent, REQUEST_CAM);
            else if (activity != null)
                activity.startActivityForResult(intent, REQUEST_CAM);
        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * File Uri of the camera target, set by goCameraIntent and resolved to a path by
     * onActivityResult.
     */
    private Uri imageCaptureUri;
    public void setImageCaptureUri(Uri imageCaptureUri) {
        this.imageCaptureUri = imageCaptureUri;
    }
    public Uri getImageCaptureUri() {
        return imageCaptureUri;
    }


    /**
     * Sends the A209 removal request for me's usr_seq. ImageLoader.updateSigString runs only when
     * check_yn is 1, but callback.onSuccess(true) is called for every successful response,
     * whatever check_yn holds.
     */
    public void removeImageData(CommonCallback.SingleObjectCallback<Boolean> callback) {
        try {
            PApiModel pApiModel = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
            Call<A209_ProfieImageRemoveResponseModel> call = pApiModel.a209_removeProfileImage("A209",
                    me.getUsr_seq());
            call.enqueue(new NSCallback<A209_ProfieImageRemoveResponseModel>(new NSCallback.SingleObjectCallback<A209_ProfieImageRemoveResponseModel>() {
                @Override
                public void onSuccess(A209_ProfieImageRemoveResponseModel obj) {
                    if(obj.getCheck_yn() == 1 )
                        ImageLoader.updateSigString();
                    callback.onSuccess(true);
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
     * A gallery result yields the first album from the ALBUMS extra, and a camera result yields a
     * model built from the stored capture target. If neither code matches, or the result code is
     * anything but RESULT_OK, neither callback method is called, so a cancelled pick produces no
     * callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                 CommonCallback.SingleObjectCallback<AlbumDataModel> callback) {
        if( requestCode == REQUEST_GAL && resultCode == Activity.RESULT_OK) {
            try {
                 // Only element 0 is used; a null or empty list reports failure through the
                 // callback.
                 List<AlbumDataModel> albumList
                        = (List<AlbumDataModel>) data.getSerializableExtra("ALBUMS");

                if( albumList != null && albumList.size() > 0) {
                    AlbumDataModel albumDataModel = albumList.get(0);
                    callback.onSuccess(albumDataModel);
                } else {
                    callback.onFailed("사진을 받아오지 못했습니다.");
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }

        } else if( requestCode == REQUEST_CAM && resultCode == Activity.RESULT_OK ) {
            try {
                // Same process-wide policy reset as in goCameraIntent, repeated before the stored
                // file is read.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }catch (Exception e) {
                ErrorController.showError(e);
            }

            try {

                // FileUtil.getPath turns the stored file Uri into a path. That single path fills
                // all three AlbumDataModel fields, and selected is cleared.
                if( imageCaptureUri != null ) {
                    String path = FileUtil.getPath(activity, imageCaptureUri);
                    AlbumDataModel model = new AlbumDataModel(path, path, path);
                    model.setSelected(false);
                    callback.onSuccess(model);
                } else {
                    String path = fileForNote2.getPath();
                    AlbumDataModel model = new AlbumDataModel(path, path, path);
                    model.setSelected(false);
                    callback.onSuccess(model);
                }

            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }

    /**
     * Opens the shared gallery screen with SELECT, 1 and img; its result comes back through
     * onActivityResult under REQUEST_GAL.
     */
    public void goGalleryIntent (FragmentActivity activity, BaseFragment fragment) {
        try {
            ActivityManagerCommon.goActivityCommonGallery(activity, fragment, "SELECT", 1, REQUEST_GAL,
                    "img");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    // 받은 AlbumDataModel을 이용해 프로필을 변경하자.
    public void createSendImage(Context context, AlbumDataModel albumDataModel,
                                CommonCallback.SingleObjectCallback<Boolean> callback ) {
        // createThumbnail receives 1200 and the picked file's full path. On success the container
        // goes straight to sendImage, and on failure its message goes to the callback.
        try {
            FileUtil.createThumbnail(1200, albumDataModel.getFullPath(),
                    context, new FileUtil.ThumbCallback() {
                @Override
                public void onThumbnailCreated(P12ThumbContainer p12ThumbContainer1) {
                    sendImage(p12ThumbContainer1, callback);
                }

                @Override
                public void onFailure(String str) {
                    callback.onFailed(str);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void sendImage(P12ThumbContainer p12ThumbContainer1, CommonCallback.SingleObjectCallback<Boolean> callback) {
        try {
            MultipartBody.Part profile_img = MultipartBody.Part.createFormData("profile_img", p12ThumbContainer1.getFile().getName(),
                    RequestBody.create(MediaType.parse("image/*"), p12ThumbContainer1.getFile()));

            RequestBody seq = RequestBody.create(MediaType.parse("multipart/form-data"), "A208");
            RequestBody usr_seq = RequestBody.create(MediaType.parse("multipart/form-data"), me.getUsr_seq());

            PApiModel pApiModel = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
            Call<A208_ProfileImageUploadResponseModel> call =
                    pApiModel.a208_uploadProfileImage(seq, usr_seq, profile_img);
            call.enqueue(new PNsCallback<A208_ProfileImageUploadResponseModel>(new NSCallback.SingleObjectCallback<A208_ProfileImageUploadResponseModel>() {
                @Override
                public void onSuccess(A208_ProfileImageUploadResponseModel obj) {
                    try {
                        me.setProfile(obj.getProfile_url());

                        //전역가지고 있는 곳도 수정
                        MyInfoDb.getInstance().getMe().setProfile(obj.getProfile_url());

                        ImageLoader.updateSigString();
                        callback.onSuccess(true);
                    } catch (Exception e) {
                        // An exception here is only logged, so the caller's callback receives
                        // neither success nor failure.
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


    // 내 소개 변경하기
    public void editIntroduce(String data, CommonCallback.SingleObjectCallback<Boolean> callback) {
        // Fetches the current member info with A206, then sends it back as A207 with only the
        // introduction replaced by data. Id, name, birth and gender come from me, the other fields
        // come from the A206 response, and a literal "1" fills one slot. The first request reads
        // usr_seq from MyInfoDb's user and the second reads it from me.
        try {
            PApiModel pApiModel = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
            Call<A206_MemberInfoResponseModel> call = pApiModel.a206_MemberInfo("A206",
                    MyInfoDb.getInstance().getMe().getUsr_seq());
            call.enqueue(new NSCallback<A206_MemberInfoResponseModel>(new NSCallback.SingleObjectCallback<A206_MemberInfoResponseModel>() {
                @Override
                public void onSuccess(A206_MemberInfoResponseModel obj) {
                    // A206으로 받아온 회원정보를 그대로 A207로 다시 보낸다.
                    PApiModel pApiModel = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
                    Call<A207_UserProfileModifyResponseModel> call = pApiModel.a207_UserProfileModify("A207",
                            me.getUsr_seq(),
                            me.getUm_id(),
                            me.getUm_nm(),
                            me.getUm_birth(),
                            me.getUm_gender(),
                            obj.getUm_cel(),
                            obj.getUm_zipcd(),
                            obj.getUm_addr1(),
                            obj.getUm_addr2(),
                            obj.getUm_nic_nm(),
                            obj.getUm_email(),
                            data,      // 이 부분만 다르다.
                            obj.getSi_cd(),
                            "1",
                            obj.getPrt_nm(),
                            obj.getPrt_tel() );
                    call.enqueue(new NSCallback<A207_UserProfileModifyResponseModel>(new NSCallback.SingleObjectCallback<A207_UserProfileModifyResponseModel>() {
                        @Override
                        public void onSuccess(A207_UserProfileModifyResponseModel obj) {
                            // Only check_yn 1 updates the introduction in both MyInfoDb's member
                            // info and pMemberInfo. Any other value reports a fixed failure
                            // message and leaves both unchanged.
                            if( obj.getCheck_yn() == 1 ) {
                                MyInfoDb.getInstance().getMemberInfo().setIntroduction(data);
                                pMemberInfo.setIntroduction(data);
                                callback.onSuccess(true);
                            } else {
                                callback.onFailed("반영에 실패했습니다.");
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
                }

                @Override
                public void onFailed(String msg) {
                    callback.onFailed(msg);
                }
            }));


        } catch (Exception e) {
            // Only setup errors land here; failures of either request reach callback.onFailed
            // instead.
            ErrorController.showError(e);
        }
    }



}
