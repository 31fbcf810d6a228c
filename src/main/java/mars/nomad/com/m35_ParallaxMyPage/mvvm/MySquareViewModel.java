/*
 * Exposes picture and video gallery lists as LiveData taken from the PMyGalleryRepository
 * singleton, and refreshes the videos from the server. loadVideoData fetches the A607 list for the
 * current user, turns each entry into a PMyGallery tagged "mov", and writes the batch through
 * insertOrUpdate. The callback receives only an empty string; the fetched items go to the
 * repository, not to the caller.
 */
package mars.nomad.com.m35_ParallaxMyPage.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGalleryRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A607_MyArtVideoList;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

public class MySquareViewModel extends ViewModel {
    /**
     * Both fields stay null if the constructor's repository lookup throws, and the getters then
     * return null.
     */
    private LiveData<List<PMyGallery>> mPictureList;
    private LiveData<List<PMyGallery>> mVideoList;

    public MySquareViewModel() {
        try {
            mPictureList = PMyGalleryRepository.getInstance().getPictureLiveData();
            mVideoList = PMyGalleryRepository.getInstance().getVideoLiveData();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public LiveData<List<PMyGallery>> getPictureList() {
        return mPictureList;
    }

    public LiveData<List<PMyGallery>> getVideoList() {
        return mVideoList;
    }

    /**
     * The callback must be non-null, because each path, guest included, calls it.
     */
    public void loadVideoData(CommonCallback.SingleObjectCallback callback) {
        try {
            // Guests skip the request and are told of success at once.
            if (ParallaxUtil.isGuest()) {
                callback.onSuccess("");
                return;
            }

            // The request is keyed by the current user's usr_seq, read again for each mapped item
            // below.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).A607_MyArtVideoList("A607", MyInfoDb.getInstance().getMe().getUsr_seq(), "").enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A607_MyArtVideoList>() {
                @Override
                public void onSuccess(A607_MyArtVideoList responseData) {
                    try {
                        // A null list is replaced by an empty one so the loop runs zero times and
                        // the empty-result branch handles it.
                        if (responseData.getList() == null) {
                            responseData.setList(new ArrayList<>());
                        }

                        List<PMyGallery> gallery = new ArrayList<>();

                        for (PArtGallerListDataModel model : responseData.getList()) {
                            PMyGallery item = new PMyGallery();
                            item.setArt_seq(model.getArt_seq());
                            item.setPath(model.getContents_url());
                            item.setThumbPath(model.getThumb_url());
                            // Every item from this call is tagged "mov", whatever the server sent.
                            item.setType("mov");
                            item.setUsr_seq(MyInfoDb.getInstance().getMe().getUsr_seq());
                            gallery.add(item);
                        }

                        ErrorController.showMessage("#GALLERY LIST : " + gallery.toString());
                        // With no items, the repository is left untouched, so videos stored
                        // earlier stay as they are.
                        if (gallery.size() == 0) {
                            callback.onSuccess("");
                            return;
                        }

                        // Success is reported only after the repository write finishes; if
                        // anything above throws, the exception is logged and the callback is never
                        // called.
                        PMyGalleryRepository.getInstance().insertOrUpdate(gallery, new RDBCallback.QueryCallback() {
                            @Override
                            public void onSuccess(Object param) {
                                callback.onSuccess("");
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // Server or network failures pass their message straight to the caller.
                    callback.onFailed(message);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
