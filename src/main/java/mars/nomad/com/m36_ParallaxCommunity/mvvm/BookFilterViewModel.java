/*
 * Fetches a book list (request "A750") and, for one book, its volume list ("A751") through
 * Retrofit endpoints, and reports the results through callbacks supplied by the caller. Both
 * requests are enqueued, so their results arrive only through those callbacks. Volumes the caller
 * already has, passed as mCurrentData, are used to find the matching book's position and to
 * pre-select matching volumes. Each loadChapterList call flips a book's selected flag, but a flip
 * to selected happens only after its volumes arrive.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;
import mars.nomad.com.m30_parallaxcommon.Http.A750_BookTitleList;
import mars.nomad.com.m30_parallaxcommon.Http.A751_VolumeSimpleList;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

public class BookFilterViewModel extends ViewModel {

    /**
     * Callback for loadChapterList: updateList gets the book whose flag was just flipped,
     * onDisableChapterList follows when the book was deselected, and onSuccess delivers the
     * volumes when it was selected.
     */
    public interface IChapterLoadCallback <T extends Object> extends CommonCallback.SingleObjectCallback<T> {
        void updateList(LectureBook item);
        void onDisableChapterList();
    }

    /**
     * The callback gets the book list and a position that stays -1 unless mCurrentData has
     * entries. In that case the position is what FilterUtil.getPosition returns for a book whose
     * book_seq matches, ignoring case, the book_seq of mCurrentData's first entry. Errors while
     * building the request are only logged, and the callback is not called.
     */
    public void loadBookList(final List<LectureVolumeSimple> mCurrentData, final CommonCallback.DoubleObjectCallback<List<LectureBook>, Integer> callback) {
        try {
            PApiModel a750Api = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);

            PNsCallback<A750_BookTitleList> a750Callback = new PNsCallback<A750_BookTitleList>(new NSCallback.SingleObjectCallback<A750_BookTitleList>() {
                @Override
                public void onSuccess(A750_BookTitleList data) {
                    try {

                        // A null list is replaced with an empty one, so neither the search nor the
                        // callback receives null.
                        if(data.getList() == null) {
                            data.setList(new ArrayList<>());
                        }

                        int pos = -1;

                        if(mCurrentData != null && mCurrentData.size() > 0) {
                            pos = FilterUtil.getPosition(data.getList(), new NsPredicate<LectureBook>() {
                                @Override
                                public boolean apply(LectureBook item) {
                                    if(item.getBook_seq().equalsIgnoreCase(mCurrentData.get(0).getBook_seq())) {
                                        return true;
                                    }

                                    return false;
                                }
                            });
                        }

                        callback.onSuccess(data.getList(), pos);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    callback.onFailed(message);
                }
            });

            a750Api.A750_BookTitleList("A750").enqueue(a750Callback);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void loadChapterList(final LectureBook item, final List<LectureVolumeSimple> mCurrentData, final IChapterLoadCallback<List<LectureVolumeSimple>> callback) {
        try {
            // The target state is the opposite of the current one. A deselected book is marked
            // selected only once its volumes arrive, so a failed request leaves it deselected. A
            // selected book is cleared at once, with no request.
            final boolean selection = !item.isSelected();

            if(selection) {
                PApiModel a751Api = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);

                PNsCallback<A751_VolumeSimpleList> a751CallbackCallback = new PNsCallback<>(new NSCallback.SingleObjectCallback<A751_VolumeSimpleList>() {
                    @Override
                    public void onSuccess(A751_VolumeSimpleList data) {
                        if(data.getList() == null) {
                            data.setList(new ArrayList<>());
                        }

                        for(final LectureVolumeSimple lectureVolumeSimple : data.getList()) {
                            // Each returned volume gets the book_seq of the book it was requested
                            // for.
                            lectureVolumeSimple.setBook_seq(item.getBook_seq());
                        }

                        if(mCurrentData != null && mCurrentData.size() > 0) {

                            for(final LectureVolumeSimple lectureVolumeSimple : data.getList()) {

                                // A volume is marked selected when mCurrentData holds an entry
                                // with the same volume_seq, ignoring case. A null volume_seq on
                                // either side never matches.
                                lectureVolumeSimple.setSelected(FilterUtil.isItemExist(mCurrentData, new NsPredicate<LectureVolumeSimple>() {
                                    @Override
                                    public boolean apply(LectureVolumeSimple item) {
                                        if(item.getVolume_seq() != null &&
                                                lectureVolumeSimple.getVolume_seq() != null &&
                                                item.getVolume_seq().equalsIgnoreCase(lectureVolumeSimple.getVolume_seq())) {
                                            return true;
                                        }

                                        return false;
                                    }
                                }));
                            }
                        }

                        // updateList runs before onSuccess, so the caller sees the book's new
                        // state before it receives the volumes.
                        item.setSelected(selection);

                        callback.updateList(item);

                        callback.onSuccess(data.getList());
                    }

                    @Override
                    public void onFailed(String message) {
                        callback.onFailed(message);
                    }
                });

                a751Api.A751_VolumeSimpleList("A751", item.getBook_seq()).enqueue(a751CallbackCallback);


            }
            else {

                // Deselecting clears the flag, then tells the caller to update the book and then
                // to disable the chapter list, in that order.
                item.setSelected(selection);

                callback.updateList(item);
                callback.onDisableChapterList();
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
