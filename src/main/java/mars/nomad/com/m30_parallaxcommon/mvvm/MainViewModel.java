/*
 * Backs the main screen with server calls and local database work. It logs out by asking the
 * server first and, on a "1" reply, clearing the stored user and the local tables in a chained
 * order. It loads the user's books into a LiveData that later lookups read, and it carries the
 * expanded state of each book over into a fresh list. It resolves chapters with the A604 request,
 * either for a recent lecture or for a volume's latest chapter, and it marks every saved notice as
 * shown. Results are delivered through callbacks after the asynchronous requests finish.
 */
package mars.nomad.com.m30_parallaxcommon.mvvm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterRepository;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLikeRepository;
import mars.nomad.com.m0_database.Parallax.Join.JoinRepository;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserRepository;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfoRepository;
import mars.nomad.com.m0_database.Parallax.MovieBookmark.MovieBookmarkRepository;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSettingRepository;
import mars.nomad.com.m0_database.Parallax.Notice.Notice;
import mars.nomad.com.m0_database.Parallax.Notice.NoticeRepository;
import mars.nomad.com.m0_database.Parallax.StudyRate.StudyRateRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.Http.A233_Logout;
import mars.nomad.com.m30_parallaxcommon.Http.A601_recent_my_lecture;
import mars.nomad.com.m30_parallaxcommon.Http.A604_ChapterList;
import mars.nomad.com.m30_parallaxcommon.Http.A606_BooKPlusVolume;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

public class MainViewModel extends ViewModel {
    /**
     * Holds the last book list posted by loadLectureList; searchForVolumeAndChannel reads it
     * instead of querying again.
     */
    private MutableLiveData<List<LectureBook>> mBookListLiveData = new MutableLiveData<>();

    /**
     * Sends A233 with the current user's seq. Local data is cleared only after the server
     * confirms, and callback.onSuccess("") fires only after the last table has been cleared.
     */
    public void logout(Context context, CommonCallback.SingleObjectCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A233_Logout("A233", MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A233_Logout>() {
                        @Override
                        public void onSuccess(A233_Logout in) {
                            try {
                                // Only a non-null check_yn equal to "1" (in any case) counts as
                                // success; anything else reports a logout failure without touching
                                // local data.
                                if (StringChecker.isStringNotNull(in.getCheck_yn()) && in.getCheck_yn().equalsIgnoreCase("1")) {

                                    // Order matters here: login rows go first, then the in-memory
                                    // user, then member rows. Only after that last delete succeeds
                                    // are the remaining tables cleared.
                                    LoginUserRepository.getInstance().deleteAllItemsWithCallback(new RDBCallback.QueryCallback() {
                                        @Override
                                        public void onSuccess(Object rValue) {
                                            try {
                                                MyInfoDb.getInstance().updateUser(null);
                                                PMemberInfoRepository.getInstance().deleteAllItemsWithCallback(new RDBCallback.QueryCallback() {
                                                    @Override
                                                    public void onSuccess(Object rValue) {
                                                        // Clears every listed repository, including the two
                                                        // already emptied above, then the cached member
                                                        // info, and only then reports success.
                                                        CommunityFilterRepository.getInstance().deleteAllItems();
                                                        CommunityLikeRepository.getInstance().deleteAllItems();
                                                        JoinRepository.getInstance().deleteAllItems();
                                                        LoginUserRepository.getInstance().deleteAllItems();
                                                        PMemberInfoRepository.getInstance().deleteAllItems();
                                                        MovieBookmarkRepository.getInstance().deleteAllItems();
                                                        NsNetworkSettingRepository.getInstance().deleteAllItems();
                                                        StudyRateRepository.getInstance().deleteAllItems();

                                                        MyInfoDb.getInstance().updateMemberInfo(null);
                                                        callback.onSuccess("");
                                                    }
                                                });

                                            } catch (Exception e) {
                                                // Covers only exceptions thrown while starting the
                                                // member delete or clearing the user.
                                                ErrorController.showError(e);
                                                callback.onFailed("로그아웃에 실패했습니다.");
                                            }
                                        }
                                    });
                                } else {
                                    callback.onFailed("로그아웃 처리에 실패했습니다.");
                                }
                            } catch (Exception e) {
                                // An exception in this block is only logged, and the callback gets
                                // neither success nor failure.
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String errMessage) {
                            callback.onFailed(errMessage);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Fetches the user's books with volumes through A606, stores them in mBookListLiveData and
     * passes them on.
     */
    public void loadLectureList(CommonCallback.ListCallback<LectureBook> callback) {
        try {
            // Guests get an empty list with no request, and the LiveData keeps its previous value.
            if (ParallaxUtil.isGuest()) {
                callback.onSuccess(new ArrayList<>());
                return;
            }

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A606_BooKPlusVolume("A606"
                            , MyInfoDb.getInstance().getMe().getUsr_seq()
                    ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A606_BooKPlusVolume>() {
                @Override
                public void onSuccess(A606_BooKPlusVolume in) {
                    if (in.getList() == null) {
                        // A null list is replaced so that both the LiveData and the callback
                        // receive an empty list instead of null.
                        in.setList(new ArrayList());
                    }

                    // postValue sets the value later on the main thread, while the callback runs
                    // at once, so getValue may still return the old list for a moment.
                    mBookListLiveData.postValue(in.getList());

                    callback.onSuccess(in.getList());
                }

                @Override
                public void onFailed(String errMessage) {
                    callback.onFailed(errMessage);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public MutableLiveData<List<LectureBook>> getBookListLiveData() {
        return mBookListLiveData;
    }

    /**
     * Returns newData in its own order with each book's expanded flag copied from the old book of
     * the same book_seq. Example: old B1 expanded, new B1 and B2 → B1 expanded, B2 keeps its own
     * flag.
     */
    public List<LectureBook> parseExpandData(List<LectureBook> newData, List<LectureBook> oldData) {
        List<LectureBook> finalList = new ArrayList<>();

        try {
            // A null newData, or any exception while looping, ends the loop; the list built so far
            // is returned, and it may be empty.
            for (LectureBook newItem : newData) {
                LectureBook foundItem = FilterUtil.isItemExistReturnObj(oldData, new NsPredicate<LectureBook>() {
                    @Override
                    public boolean apply(LectureBook i) {
                        // Book seqs are compared ignoring case; a null book_seq on an old item
                        // throws and ends the merge.
                        if (i.getBook_seq().equalsIgnoreCase(newItem.getBook_seq())) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });

                if (foundItem != null) {
                    newItem.setExpanded(foundItem.isExpanded());
                }

                finalList.add(newItem);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return finalList;
    }

    /**
     * Finds the book and volume of a recent lecture in the cached list, then asks A604 for that
     * volume's chapters and returns the chapter matching the recent one.
     */
    public void searchForVolumeAndChannel(A601_recent_my_lecture recentItem, CommonCallback.DoubleObjectCallback<LectureVolume2, LectureChapter2> callback) {
        try {

            // Needs loadLectureList to have posted a list first; before that the value is null and
            // the loop throws, which ends in the not-found failure below.
            List<LectureBook> bookList = mBookListLiveData.getValue();

            // Becomes true as soon as a chapter request is enqueued; the success or failure then
            // comes later from the network callback.
            boolean isSentResult = false;

            for (LectureBook book : bookList) {
                // Stops the outer loop once the inner loop has broken out after sending a request.
                if (isSentResult) {
                    break;
                }
                if (book.getBook_seq().equalsIgnoreCase(recentItem.getBook_seq())) {
                    for (LectureVolume2 volume : book.getList()) {
                        if (volume.getVolume_seq().equalsIgnoreCase(recentItem.getVolume_seq())) {

                            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                                    .A604_ChapterList("A604", book.getBook_seq(), volume.getVolume_seq(), MyInfoDb.getInstance().getMe().getUsr_seq())
                                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A604_ChapterList>() {
                                        @Override
                                        public void onSuccess(A604_ChapterList in) {
                                            try {
                                                if (in.getList() == null) {
                                                    in.setList(new ArrayList<>());
                                                }

                                                LectureChapter2 foundItem = FilterUtil.isItemExistReturnObj(in.getList(), new NsPredicate<LectureChapter2>() {
                                                    @Override
                                                    public boolean apply(LectureChapter2 chapter) {
                                                        // The recent chapter is turned into text for the
                                                        // comparison, so chapter 3 matches only a chp_num of
                                                        // "3" (ignoring case), not "03".
                                                        if (chapter.getChp_num().equalsIgnoreCase("" + recentItem.getChapter())) {
                                                            return true;
                                                        } else {
                                                            return false;
                                                        }
                                                    }
                                                });

                                                if (foundItem != null) {
                                                    callback.onSuccess(volume, foundItem);
                                                } else {
                                                    callback.onFailed("챕터 정보를 찾지 못했습니다.");
                                                }
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                                callback.onFailed("챕터 정보를 찾지 못했습니다.");
                                            }
                                        }

                                        @Override
                                        public void onFailed(String errMessage) {
                                            callback.onFailed(errMessage);
                                        }
                                    }));

                            // Set right after enqueueing, whatever the request returns, so the
                            // not-found message below is only for a missing book or volume.
                            isSentResult = true;
                            break;
                        }
                    }
                }
            }

            if (!isSentResult) {
                callback.onFailed("교재 정보를 찾지 못했습니다.");
            }
        } catch (Exception e) {
            ErrorController.showError(e);
            callback.onFailed("교재 정보를 찾지 못했습니다.");
        }
    }

    /**
     * Fetches the volume's chapters and returns the one to open: the volume's latest chapter, or
     * chapter "1" when there is none. It also returns 1 for review mode or 0 otherwise.
     */
    public void findChapter(LectureBook book, LectureVolume2 volume, CommonCallback.DoubleObjectCallback<LectureChapter2, Integer> callback) {
        try {

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A604_ChapterList("A604", book.getBook_seq(), volume.getVolume_seq(), MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A604_ChapterList>() {
                        @Override
                        public void onSuccess(A604_ChapterList in) {
                            try {

                                if (in.getList() == null) {
                                    in.setList(new ArrayList<>());
                                }

                                // These defaults hold when the volume has no latest chapter:
                                // chapter "1" in mode "A".
                                String initChapSelection = "1";

                                String mode = "A";// 복습인지

                                if (volume.getLately_chp() != null) {
                                    // If reading the latest chapter throws partway, whatever was
                                    // already assigned stays in use.
                                    try {
                                        initChapSelection = volume.getLately_chp().getChp_num();
                                        mode = volume.getLately_chp().getMode();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                // A final copy is needed because the anonymous predicate can only
                                // capture effectively final locals.
                                String finalChapSelection = initChapSelection;
                                LectureChapter2 foundItem = FilterUtil.isItemExistReturnObj(in.getList(), new NsPredicate<LectureChapter2>() {
                                    @Override
                                    public boolean apply(LectureChapter2 chapter) {
                                        if (StringChecker.isStringNotNull(chapter.getChp_num()) && chapter.getChp_num().equalsIgnoreCase(finalChapSelection)) {
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                });


                                if (foundItem != null) {

                                    boolean isReviewMode = false;

                                    // Only mode "B" (in any case) means review. Example: a latest
                                    // chapter of "4" with mode "b" gives onSuccess(chapter 4, 1),
                                    // while mode "A" or null gives 0.
                                    if (StringChecker.isStringNotNull(mode) && mode.equalsIgnoreCase("B")) {
                                        isReviewMode = true;
                                    }

                                    callback.onSuccess(foundItem, isReviewMode ? 1 : 0);
                                } else {
                                    callback.onFailed("챕터 정보를 찾지 못했습니다.");
                                }
                            } catch (Exception e) {
                                // An exception here is only logged, and the callback is not told.
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String errMessage) {
                            callback.onFailed(errMessage);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Marks every stored notice as already shown during loading, then runs the callback.
     */
    public void resetSavedPopup(CommonCallback.SingleActionCallback callback) {
        try {
            NoticeRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<Notice>>() {
                @Override
                public void onSuccess(List<Notice> rValue) {
                    try {
                        // With no notices, the callback runs right away.
                        if (rValue == null || rValue.size() == 0) {
                            callback.onAction();
                            return;
                        }

                        for (Notice notice : rValue) {
                            // Each notice is flagged and written back one by one; the callback
                            // runs after all the updates have been issued.
                            notice.setShownInLoading(true);
                            NoticeRepository.getInstance().update(notice);
                        }

                        callback.onAction();
                    } catch (Exception e) {
                        // If an update throws, the remaining notices are skipped and the callback
                        // is not run.
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
