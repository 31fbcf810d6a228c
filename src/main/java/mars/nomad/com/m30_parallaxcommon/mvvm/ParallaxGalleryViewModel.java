/*
 * Backs a gallery screen for either images or videos, chosen by the "type" extra that getData
 * reads. getData must succeed first, because the upload, delete and load methods call
 * equalsIgnoreCase on mType. Images are turned into a thumbnail file, uploaded as a multipart
 * request, and recorded in the local gallery repository with the art sequence the server returns.
 * Videos are fetched from the server and merged into the repository with insertOrUpdate; deleting
 * a video asks the server first and removes the local row only after it confirms. Delete mode is a
 * boolean toggled here, while selection and delete-mode state are written onto the gallery items
 * themselves.
 */
package mars.nomad.com.m30_parallaxcommon.mvvm;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.m0_file.DataModel.P12ThumbContainer;
import com.nomad.mars.m0_file.Util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGalleryRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m30_parallaxcommon.Http.A607_MyArtVideoList;
import mars.nomad.com.m30_parallaxcommon.Http.A608_Delete_MyArt_Video;
import mars.nomad.com.m30_parallaxcommon.Http.A701_UploadMySquarePicture;
import mars.nomad.com.m30_parallaxcommon.Http.A702_UploadMySquareVideo;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class ParallaxGalleryViewModel extends ViewModel {

    /**
     * Holds "img" or "mov" (any letter case) after a successful getData, and stays null before
     * that.
     */
    private String mType;
    /**
     * Holds the repository's picture or video LiveData, depending on mType; it stays null until
     * getData succeeds.
     */
    private LiveData<List<PMyGallery>> mGalleryViewModel;
    /**
     * Flipped by progressDeleteAction and overwritten directly by setIsDeleteMode.
     */
    private boolean mIsDeleteMode = false;

    /**
     * Tells the screen which way progressDeleteAction just switched delete mode.
     */
    public interface IDeleteActionCallback{
        void onStartDeleteAction();
        void onFinishDeleteAction();
    }

    /**
     * Returns false when the extra is missing or is anything other than img or mov. For example,
     * "gif" gives false and leaves the LiveData unset. Any exception also gives false.
     */
    public boolean getData(Intent intent){
        try{
            mType = intent.getStringExtra("type");
            if(!StringChecker.isStringNotNull(mType)
                    || !mType.equalsIgnoreCase("img") && !mType.equalsIgnoreCase("mov")){
                return false;
            }

            if(mType.equalsIgnoreCase("img")){
                mGalleryViewModel = PMyGalleryRepository.getInstance().getPictureLiveData();
            }else{
                mGalleryViewModel = PMyGalleryRepository.getInstance().getVideoLiveData();
            }

            return true;
        }catch (Exception e){
            ErrorController.showError(e);
            return false;
        }
    }

    public LiveData<List<PMyGallery>> getGalleryViewModel() {
        return mGalleryViewModel;
    }

    /**
     * Only the img type uploads anything. For any other type the method returns without calling
     * the callback.
     */
    public void uploadMedia(Context context, String path, final CommonCallback.SingleObjectCallback callback){

        try{

            if(mType.equalsIgnoreCase("img")){                                  // 이미지이면
                uploadImage(context, path, callback);                     // 이미지 업로드
            }

        }catch (Exception e){
            ErrorController.showError(e);
        }

    }


    /**
     * Uploads the thumbnail file that FileUtil.createThumbnail produces from path, not the file at
     * path itself, and stores that thumbnail's location locally.
     */
    private void uploadImage(Context context, String path, final CommonCallback.SingleObjectCallback callback){
        try{
            FileUtil.createThumbnail(1200, path, context, new FileUtil.ThumbCallback() {
                @Override
                public void onThumbnailCreated(final P12ThumbContainer file) {
                    try{

                        MultipartBody.Part body = MultipartBody.Part.createFormData("gallery_img",
                                file.getFile().getName(),
                                RequestBody.create(MediaType.parse("image/*"), file.getFile()));

                        RequestBody code = RequestBody.create(MediaType.parse("multipart/form-data"), "A701");
                        RequestBody usr_seq = RequestBody.create(MediaType.parse("multipart/form-data"), MyInfoDb.getInstance().getMe().getUsr_seq());


                        Call<A701_UploadMySquarePicture> call =
                                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                                        .A701_UploadMySquarePicture(code, usr_seq, body);
                        call.enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A701_UploadMySquarePicture>() {
                            @Override
                            public void onSuccess(A701_UploadMySquarePicture body) {
                                try{

                                    // Both path and thumbPath point at the on-device thumbnail
                                    // file, so the stored row refers to the local copy rather than
                                    // a server location.
                                    String thumbPath = file.getFile().getAbsolutePath();

                                    PMyGallery gallery = new PMyGallery();
                                    gallery.setType("img");
                                    gallery.setPath(thumbPath);
                                    gallery.setThumbPath(thumbPath);
                                    gallery.setArt_seq(body.getArt_seq());
                                    gallery.setUsr_seq(MyInfoDb.getInstance().getMe().getUsr_seq());

                                    PMyGalleryRepository.getInstance().insert(gallery);

                                    // Success carries an empty string. If saving throws, the error
                                    // is logged and the callback gets neither success nor failure.
                                    callback.onSuccess("");
                                }catch (Exception e){
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String err) {
                                // Network or server failures reported by PNsCallback are passed
                                // straight to the caller.
                                callback.onFailed(err);
                            }
                        }));
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailure(String err) {
                    // A thumbnail failure ends the upload before any request is made, and the
                    // error text goes to the caller.
                    callback.onFailed(err);
                }
            });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Sends the file at fullPath directly, with no thumbnail step. It then stores a row whose path
     * is built from a fixed base address, the returned art sequence and the file's extension.
     */
    @Deprecated
    private void uploadMov(final String fullPath, final CommonCallback.SingleObjectCallback callback){
        try{

            File file = new File(fullPath);
            MultipartBody.Part body = MultipartBody.Part.createFormData("gallery_video", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));

            RequestBody code = RequestBody.create(MediaType.parse("multipart/form-data"), "A702");
            RequestBody usr_seq = RequestBody.create(MediaType.parse("multipart/form-data"), MyInfoDb.getInstance().getMe().getUsr_seq());

            Call<A702_UploadMySquareVideo> call =
                    RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                            .A702_UploadMySquareVideo(code, usr_seq, body);
            call.enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A702_UploadMySquareVideo>() {
                @Override
                public void onSuccess(A702_UploadMySquareVideo body) {
                    try{

                        // The art sequence from getArt_seqart_seq forms the file name, and the
                        // extension of the local file is appended after a dot.
                        String url = "http://www.media.example//art/art_gallery/" + body.getArt_seqart_seq() + "." + FileUtil.getExtension(fullPath);

                        PMyGallery gallery = new PMyGallery();
                        gallery.setType("mov");
                        gallery.setPath(url);
                        gallery.setArt_seq(body.getArt_seqart_seq());
                        gallery.setUsr_seq(MyInfoDb.getInstance().getMe().getUsr_seq());

                        PMyGalleryRepository.getInstance().insert(gallery);

                        callback.onSuccess("");
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String err) {
                    callback.onFailed(err);
                }
            }));

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }



    public String getType() {
        return mType;
    }

    public void progressDeleteAction(IDeleteActionCallback callback){
        try{
            // Flips the flag: the first call turns it on and triggers onStartDeleteAction, and the
            // next call turns it off and triggers onFinishDeleteAction.
            mIsDeleteMode = !mIsDeleteMode?true:false;

            if(mIsDeleteMode){
                callback.onStartDeleteAction();
            }else{
                callback.onFinishDeleteAction();
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    public boolean isDeleteMode() {
        return mIsDeleteMode;
    }

    /**
     * Changes each item in place and returns a new list holding the same objects, so the caller's
     * items change too. If an item throws mid-loop, the items processed so far are returned.
     */
    public List<PMyGallery> modifySelection(List<PMyGallery> source, boolean isSelected){
        List<PMyGallery> result = new ArrayList<>();
        try{
            for(PMyGallery gallery: source){
                gallery.setSelected(isSelected);
                result.add(gallery);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
        return result;
    }

    /**
     * Works the same way as modifySelection, but writes the delete-mode flag onto each item.
     */
    public List<PMyGallery> modifyDeleteMode(List<PMyGallery> source, boolean isDeleteMode){
        List<PMyGallery> result = new ArrayList<>();
        try{
            for(PMyGallery gallery: source){
                gallery.setDeleteMode(isDeleteMode);
                result.add(gallery);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
        return result;
    }

    /**
     * Acts only on selected items. Images are deleted locally with no server call. Videos send one
     * A608 request per selected item. onSuccess is never called here, and onFailed may run once
     * for each item that fails.
     */
    public void deleteItem(List<PMyGallery> source, CommonCallback.SingleObjectCallback callback){
        try{

            if(this.getType().equalsIgnoreCase("img")){
                for(PMyGallery gallery: source){
                    if(gallery.isSelected()){
                        PMyGalleryRepository.getInstance().delete(gallery);
                    }
                }
            }else{

                // The loop variable is final so the asynchronous callback below can capture the
                // item it must delete.
                for(final PMyGallery gallery: source){
                    if(gallery.isSelected()){
                        Call<A608_Delete_MyArt_Video> call = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                                .A608_Delete_MyArt_Video("A608",
                                        MyInfoDb.getInstance().getMe().getUsr_seq(),
                                        gallery.getArt_seq());
                        call.enqueue(new NSCallback<>(new NSCallback.SingleObjectCallback<A608_Delete_MyArt_Video>() {
                            @Override
                            public void onSuccess(A608_Delete_MyArt_Video body) {
                                try{
                                    ErrorController.showMessage(body.toString());

                                    // Only a check_yn of "1" removes the local row. Any other
                                    // value, including null, reports the server message, or the
                                    // bracketed code with a fixed failure text when the message is
                                    // empty.
                                    if(body.getCheck_yn() != null && body.getCheck_yn().equalsIgnoreCase("1")){
                                        PMyGalleryRepository.getInstance().delete(gallery);
                                    }else{
                                        if(StringChecker.isStringNotNull(body.getMsg())){
                                            callback.onFailed(body.getMsg());
                                        }else{
                                            callback.onFailed("["+ body.getCode() +"] 삭제에 실패했습니다.");
                                        }
                                    }
                                }catch (Exception e){
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String err) {
                                callback.onFailed(err);
                            }
                        }));
                    }
                }
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Counts the selected items and returns the count as text: three selected give "3", and none
     * give an empty string rather than "0".
     */
    public String getSelectionCnt(List<PMyGallery> source){
        int selectionCnt = 0;
        try{
            for(PMyGallery gallery: source){
                if(gallery.isSelected()){
                    selectionCnt++;
                }
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

        // When nothing is selected, an empty string is returned instead of a zero.
        if(selectionCnt == 0){
            return "";
        }
        return "" + selectionCnt;
    }

    public void setIsDeleteMode(boolean isDeleteMode){
        mIsDeleteMode = isDeleteMode;
    }

    /**
     * Skips entries whose type equals "SELECTOR" in any letter case. An entry with a null type
     * throws, which ends the loop and returns only the details collected so far.
     */
    public List<GalleryDetail> getGalleryDetail(List<PMyGallery> source){
        List<GalleryDetail> details = new ArrayList<>();
        try{
            for(PMyGallery gallery: source){
                if(!gallery.getType().equalsIgnoreCase("SELECTOR")){
                    details.add(new GalleryDetail(gallery.getType(), gallery.getPath(), "", gallery.getThumbPath()));
                }
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

        return details;
    }

    /**
     * Does anything only for the mov type. For a guest, success is reported at once and no request
     * is sent.
     */
    public void loadVideoData(final CommonCallback.SingleObjectCallback callback){

        try{

            if(mType.equalsIgnoreCase("mov")){

                if(ParallaxUtil.isGuest()){
                    callback.onSuccess("");
                    return;
                }

                Call<A607_MyArtVideoList> call = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .A607_MyArtVideoList("A607",
                                MyInfoDb.getInstance().getMe().getUsr_seq(),
                                "");

                call.enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A607_MyArtVideoList>() {
                    @Override
                    public void onSuccess(A607_MyArtVideoList body) {
                        try{

                            // A null list from the server is treated as empty, which leads to the
                            // early success below.
                            if(body.getList() == null){
                                body.setList(new ArrayList<PArtGallerListDataModel>());
                            }

                            if(body.getList() == null){
                                body.setList(new ArrayList<PArtGallerListDataModel>());
                            }

                            List<PMyGallery> galleryList = new ArrayList<>();

                            // Each server entry becomes a gallery row typed "mov", with its
                            // content and thumbnail URLs and the current user's sequence.
                            for(PArtGallerListDataModel gallery: body.getList()){

                                PMyGallery pMyGallery = new PMyGallery();
                                pMyGallery.setArt_seq(gallery.getArt_seq());
                                pMyGallery.setPath(gallery.getContents_url());
                                pMyGallery.setThumbPath(gallery.getThumb_url());
                                pMyGallery.setType("mov");
                                pMyGallery.setUsr_seq(MyInfoDb.getInstance().getMe().getUsr_seq());

                                galleryList.add(pMyGallery);
                            }

                            ErrorController.showMessage("#GALLERY LIST : " + galleryList.toString());

                            // An empty result reports success without touching the repository, so
                            // existing local video rows stay. Otherwise success is reported only
                            // after insertOrUpdate finishes.
                            if(galleryList.size() == 0){
                                callback.onSuccess("");
                                return;
                            }else{
                                PMyGalleryRepository.getInstance().insertOrUpdate(galleryList, new RDBCallback.QueryCallback() {
                                    @Override
                                    public void onSuccess(Object source) {
                                        callback.onSuccess("");
                                    }
                                });
                            }
                        }catch (Exception e){
                            ErrorController.showError(e);
                        }
                    }

                    @Override
                    public void onFailed(String err) {
                        callback.onFailed(err);
                    }
                }));
            }

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Opens the file through the content resolver, reads its EXIF orientation, and maps it to
     * degrees. ROTATE_90, ROTATE_180 and ROTATE_270 become 90, 180 and 270, and any other value
     * stays 0. The result is only logged; for example, a ROTATE_180 image logs 180.
     */
    public static void readOrientation(Context context, File destinationFile){
        try{
            InputStream in = null;
            Uri uri = Uri.fromFile(destinationFile);

            try {
                in = context.getContentResolver().openInputStream(uri);
                // The android.media.ExifInterface constructor that takes an InputStream exists
                // only from API 24, hence the check for a level above 23.
                if (Build.VERSION.SDK_INT > 23) {
                    ExifInterface exifInterface = new ExifInterface(in);
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    int rotate = 0;
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                    }

                    ErrorController.showMessage("[UTIL] ROTATE : " + rotate);
                }
            }catch(Exception e) {
                ErrorController.showError(e);
            } finally {
                // The stream is closed in finally even when reading fails, and errors from closing
                // are ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) { }
                }
            }

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
