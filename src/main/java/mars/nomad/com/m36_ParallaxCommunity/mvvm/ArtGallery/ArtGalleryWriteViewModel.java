/*
 * Pages through the art gallery posts the A710 endpoint returns for the user and query, publishing
 * the combined list through LiveData, and submits one chosen post with a lecture volume through
 * A712. Paging is keyed by the art sequence of the last item received rather than by a page
 * number. A first load clears that key and replaces the list; later loads send the key and append
 * to the list. The list callback only signals completion with an empty string, so observers read
 * the items from getWritableList. The data-changed flag is only stored and read for callers.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.ArtGallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A710_GetWritableArtGalleryList;
import mars.nomad.com.m30_parallaxcommon.Http.A712_ArtGalleryWrite;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

public class ArtGalleryWriteViewModel extends ViewModel {
    /**
     * Search text for A710; it is still null when loadList runs before setQuery.
     */
    private String mQuery;
    /**
     * Holds every item loaded since the last first load. It is updated with postValue, so
     * observers see the change asynchronously.
     */
    private MutableLiveData<List<PArtGallerListDataModel>> mWritableList = new MutableLiveData<>();
    /**
     * Art sequence of the last item in the latest non-empty page, sent as the paging cursor; empty
     * means start from the beginning.
     */
    private String mLastSeq = "";
    /**
     * Changed only through setDataChanged; nothing in this class reads it apart from its getter.
     */
    private boolean isDataChanged = false;

    public void loadList(boolean isFirst, CommonCallback.SingleObjectCallback callback) {
        try {
            if (isFirst)
                mLastSeq = "";
            RetrofitSender2
                    .initAndGetBaseEndPoint(PApiModel.class)
                    .A710_GetWritableArtGalleryList(
                            "A710",
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            mQuery,
                            mLastSeq)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A710_GetWritableArtGalleryList>() {
                        @Override
                        public void onSuccess(A710_GetWritableArtGalleryList result) {
                            try {
                                if (result.getList() == null)
                                    result.setList(new ArrayList<>());
                                try {
                                    if (result.getList().size() > 0) {
                                        // An empty page leaves the cursor unchanged, so another
                                        // call asks for the same position again.
                                        mLastSeq = result.getList().get(result.getList().size() - 1).getArt_seq();
                                    }
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                                // Example: with 20 items held and 10 new ones, a new 30-item list
                                // is posted. The held list is copied, not changed in place.
                                if (!isFirst) {
                                    if (mWritableList.getValue() != null) {
                                        List<PArtGallerListDataModel> newList = new ArrayList<>();
                                        newList.addAll(mWritableList.getValue());
                                        newList.addAll(result.getList());
                                        mWritableList.postValue(newList);
                                    }
                                    else
                                        mWritableList.postValue(result.getList());
                                } else
                                    mWritableList.postValue(result.getList());

                                callback.onSuccess("");
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }

                        }

                        @Override
                        public void onFailed(String error) {
                            callback.onFailed(error);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setQuery(String query) {
        mQuery = query;
    }

    public MutableLiveData<List<PArtGallerListDataModel>> getWritableList() {
        return mWritableList;
    }

    public boolean isDataChanged() {
        return isDataChanged;
    }

    public void setDataChanged(boolean dataChanged) {
        isDataChanged = dataChanged;
    }

    public void writeArtGallery(PArtGallerListDataModel post, LectureVolumeSimple volume, CommonCallback.SingleObjectCallback callback) {
        try {
            RetrofitSender2
                    .initAndGetBaseEndPoint(PApiModel.class)
                    .A712_ArtGalleryWrite("A712",
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            post.getArt_seq(),
                            volume.getVolume_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A712_ArtGalleryWrite>() {
                        @Override
                        public void onSuccess(A712_ArtGalleryWrite result) {
                            try {
                                // Only a check_yn of 1 counts as success. Otherwise the server
                                // message is passed on, or the code when the message is empty.
                                if (result.getCheck_yn() == 1) {
                                    callback.onSuccess("");
                                } else {
                                    if (StringChecker.isStringNotNull(result.getMsg()))
                                        callback.onFailed(result.getMsg());
                                    else
                                        callback.onFailed(result.getCode());

                                }
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            callback.onFailed(error);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
