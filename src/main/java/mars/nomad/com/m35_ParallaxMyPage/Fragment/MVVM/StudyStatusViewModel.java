/*
 * Loads data for a study-status screen: the recent lecture-book list from A605 and, for a tapped
 * item, the matching full LectureBook picked out of the A606 list. Both methods answer guests at
 * once with an empty result and send no request. Otherwise they send the current user's usr_seq
 * from MyInfoDb. Results arrive asynchronously through the given callback, and exceptions during
 * setup or result handling are only logged.
 */
package mars.nomad.com.m35_ParallaxMyPage.Fragment.MVVM;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.MyLectureBook;
import mars.nomad.com.m30_parallaxcommon.Http.A605_MyPage_Recent;
import mars.nomad.com.m30_parallaxcommon.Http.A606_BooKPlusVolume;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import retrofit2.Call;

public class StudyStatusViewModel extends ViewModel {

    public void loadData(CommonCallback.SingleObjectCallback<List<MyLectureBook>> callback) {
        try {
            // Guests get an empty list immediately and no request is made.
            if(ParallaxUtil.isGuest()) {
                callback.onSuccess(new ArrayList<>());
                return;
            }

            PApiModel pApiModel = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
            Call<A605_MyPage_Recent> call = pApiModel.A605_MyPage_Recent("A605",
                    MyInfoDb.getInstance().getMe().getUsr_seq());
            call.enqueue(new NSCallback<A605_MyPage_Recent>(new NSCallback.SingleObjectCallback<A605_MyPage_Recent>() {
                @Override
                public void onSuccess(A605_MyPage_Recent obj) {
                    // The response list is passed on as returned, with no filtering.
                    callback.onSuccess(obj.getList());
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

    // A606으로 받아온 리스트에서 book_seq가 일치하는 교재를 찾는다.
    public void getRealLectureObject(MyLectureBook item, CommonCallback.SingleObjectCallback<LectureBook> callback) {
        // Requests every book-plus-volume entry for the user and returns the first whose book_seq
        // equals the item's, ignoring case. For example, an item with book_seq "b12" matches an
        // entry holding "B12". A guest gets a new empty LectureBook instead, with no request.
        try {

            if(ParallaxUtil.isGuest()) {
                callback.onSuccess(new LectureBook());
                return;
            }

            PApiModel pApiModel = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
            Call<A606_BooKPlusVolume> call = pApiModel.A606_BooKPlusVolume("A606",
                    MyInfoDb.getInstance().getMe().getUsr_seq());
            call.enqueue(
                    new PNsCallback<A606_BooKPlusVolume>(new NSCallback.SingleObjectCallback<A606_BooKPlusVolume>() {
                        @Override
                        public void onSuccess(A606_BooKPlusVolume obj) {
                            try {
                                // A null list becomes an empty one, so the search runs and ends in
                                // the not-found failure rather than an exception.
                                if(obj.getList() == null)
                                    obj.setList(new ArrayList<>());

                                // 위에 나온 여러 오브젝트 중 내가 누른 아이템과 일치하는 아이템을 가져오는것이다.
                                LectureBook lectureBook = FilterUtil.isItemExistReturnObj(obj.getList(), new NsPredicate<LectureBook>() {
                                    @Override
                                    public boolean apply(LectureBook obj) {
                                        // Both book_seq values must pass isStringNotNull before
                                        // comparing, so an item or entry without one never
                                        // matches.
                                        return StringChecker.isStringNotNull(item.getBook_seq()) && StringChecker.isStringNotNull(obj.getBook_seq())
                                                && obj.getBook_seq().equalsIgnoreCase(item.getBook_seq());
                                    }
                                });
                                // 찾음
                                if(lectureBook != null) {
                                    callback.onSuccess(lectureBook);
                                } else { // 못 찾음
                                    callback.onFailed("교재 정보를 읽어오지 못했습니다.");
                                }
                            } catch (Exception e) {
                                // An exception while matching is only logged, and the callback
                                // then receives neither success nor failure.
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
}
