/*
 * Backs a group detail screen by holding the group passed in through an Intent and running the
 * server calls for that group's message board through RetrofitSender2 and PApiModel, with results
 * reported through CommonCallback. getData must succeed first, since the methods that read mItem
 * otherwise only end in a logged exception with no callback. loadList pages messages with the
 * mLastSeq cursor, puts a notice first and flags date headers. The comment and message methods
 * change the passed objects in place and hand the same objects back. Each request sends the
 * signed-in user's usr_seq from MyInfoDb, and server failures reach the callback's onFailed as the
 * message received.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.Group;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A410_GroupMsgListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A411_GroupSubCommentListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A412_GroupSubCommentMoreListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A430_WriteCommentResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

public class GroupDetailViewModel extends ViewModel {
    /**
     * The group being viewed, set only by getData; later calls read its meet_seq, name, image and
     * manager from it.
     */
    private PGroupListDataModel mItem;
    /**
     * Paging cursor for loadList: the msg_seq of the oldest message of the last page loaded, or
     * empty to ask for the first page.
     */
    private String mLastSeq = "";
    /**
     * Result of the last loadBasicInfo call; stays false until that method runs.
     */
    private boolean mIsOwner = false;

    /**
     * Reads the Serializable extra under the key item and returns true only when it is present and
     * casts to PGroupListDataModel; a wrong type is caught and logged, so the result is false.
     */
    public boolean getData(Intent intent) {
        try {
            mItem = (PGroupListDataModel) intent.getSerializableExtra("item");
            if (mItem != null)
                return true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return false;
    }

    public interface IGroupDetailBasicInfoCallback {
        void onOpenScreen(String title, String url, boolean isOwner);
    }

    /**
     * Compares the group's manager_seq with the signed-in user's usr_seq, ignoring case, to decide
     * ownership, then hands title, image url and that flag to the callback; an empty manager_seq
     * means not owner. If mItem is null the exception is logged and the callback is never called.
     */
    public void loadBasicInfo(IGroupDetailBasicInfoCallback callback) {
        try {
            String title = mItem.getMeeting_name();
            String url = mItem.getMeeting_img();
            // Reset first so a second call cannot keep a stale true.
            mIsOwner = false;
            if (StringChecker.isStringNotNull(mItem.getManager_seq()) && mItem.getManager_seq().equalsIgnoreCase(MyInfoDb.getInstance().getMe().getUsr_seq()))
                mIsOwner = true;
            callback.onOpenScreen(title, url, mIsOwner);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public boolean isOwner() {
        return mIsOwner;
    }

    /**
     * Pass isClearCache true for a fresh load and false to continue after mLastSeq. The callback
     * receives only the items of the page just fetched, not earlier pages.
     */
    public void loadList(boolean isClearCache, CommonCallback.SingleObjectCallback<List<PGroupDetailListDataModel>> callback) {
        try {
            if (isClearCache)
                mLastSeq = "";

            ErrorController.showMessage("#Load List : " + mItem.getMeet_seq() + ", " + MyInfoDb.getInstance().getMe().getUsr_seq() + ", " + mLastSeq);
            // The request carries the group, the user and the cursor; mLastSeq only moves when the
            // reply arrives, so two calls made before it both send the same cursor.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a410_GroupMsgList("A410",
                            mItem.getMeet_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            mLastSeq)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A410_GroupMsgListResponseModel>() {
                        @Override
                        public void onSuccess(A410_GroupMsgListResponseModel response) {
                            try {
                                // A missing list is treated as empty so the sort and loops below
                                // need no null check.
                                if (response.getList() == null)
                                    response.setList(new ArrayList<>());

                                List<PGroupDetailListDataModel> tempList = new ArrayList<>();

                                // Sorts newest first by comparing reg_date strings in reverse;
                                // string order matches time order only while every reg_date has
                                // the same fixed-width format, and a null date makes the pair
                                // compare equal after logging.
                                Collections.sort(response.getList(), new Comparator<PGroupDetailListDataModel>() {
                                    @Override
                                    public int compare(PGroupDetailListDataModel l, PGroupDetailListDataModel r) {
                                        int result = 0;
                                        try {
                                            result = r.getReg_date().compareTo(l.getReg_date());
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                        return result;
                                    }
                                });

                                // The notice is looked up with a predicate on notice_yn equal to
                                // Y, ignoring case, and placed first; only the single item
                                // returned is added, and the loop below skips every Y item.
                                PGroupDetailListDataModel notice = FilterUtil.isItemExistReturnObj(response.getList(), new NsPredicate<PGroupDetailListDataModel>() {
                                    @Override
                                    public boolean apply(PGroupDetailListDataModel tester) {
                                        return StringChecker.isStringNotNull(tester.getNotice_yn()) && tester.getNotice_yn().equalsIgnoreCase("Y");
                                    }
                                });
                                if (notice != null)
                                    tempList.add(notice);

                                // Copies the rest in sorted order, but only items with a non-empty
                                // notice_yn other than Y; an item whose notice_yn fails
                                // StringChecker.isStringNotNull lands in neither place and is left
                                // out.
                                for (PGroupDetailListDataModel tester : response.getList()) {
                                    if (StringChecker.isStringNotNull(tester.getNotice_yn()) && !tester.getNotice_yn().equalsIgnoreCase("Y"))
                                        tempList.add(tester);
                                }

                                // Mark the first message of each date as a list header.
                                String lastDate = "";
                                // Because tempList is newest first, the header goes on the newest
                                // message of each day. lastDate starts empty, so the first
                                // non-notice item is always a header; for dates day A, day A, day
                                // B the flags come out true, false, true.
                                for (PGroupDetailListDataModel item : tempList) {
                                    try {
                                        // Parses reg_date with the default format and reformats it
                                        // with the header format, so two times on the same day
                                        // give equal strings; a parse failure skips the item,
                                        // leaving its flag and lastDate unchanged.
                                        String currentDate = NSDate.dateFormatHeader.format(NSDate.dateFormatDefault.parse(item.getReg_date()));
                                        // The notice is skipped before lastDate is touched, so it
                                        // never starts or breaks a date run and keeps whatever
                                        // headOfList it already had.
                                        if (StringChecker.isStringNotNull(item.getNotice_yn()) && item.getNotice_yn().equalsIgnoreCase("Y"))
                                            continue;

                                        if (StringChecker.isStringNotNull(lastDate) && lastDate.equalsIgnoreCase(currentDate)) {
                                            item.setHeadOfList(false);
                                            continue;
                                        }

                                        lastDate = currentDate;
                                        item.setHeadOfList(true);
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                // The cursor comes from the last element of the full sorted
                                // response, the oldest reg_date, notice included; an empty page
                                // keeps the old cursor, so the next call asks for the same
                                // position again.
                                if (response.getList().size() > 0) {
                                    mLastSeq = response.getList().get(response.getList().size() - 1).getMsg_seq();
                                }

                                callback.onSuccess(tempList);
                            } catch (Exception e) {
                                // Any exception in this handler is only logged, so the callback
                                // gets neither onSuccess nor onFailed.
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

    /**
     * Fetches all sub comments of one message and writes the count and list into that same item,
     * which is handed back; a missing list becomes an empty ArrayList, which loadMoreSubComments
     * can later append to.
     */
    public void loadSubComment(PGroupDetailListDataModel item, CommonCallback.SingleObjectCallback<PGroupDetailListDataModel> callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a411_GroupSubCommentList("A411",
                            item.getMsg_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A411_GroupSubCommentListResponseModel>() {
                        @Override
                        public void onSuccess(A411_GroupSubCommentListResponseModel response) {
                            if (response.getList() == null)
                                response.setList(new ArrayList<>());
                            item.setSubCommentCnt(response.getCnt());
                            item.setSubCommentList(response.getList());
                            callback.onSuccess(item);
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
     * Empty input fails at once with a fixed message and no request. On success the message is
     * marked expanded, its comment_cnt is raised by one and its sub comments are fetched again
     * through loadSubComment, which then calls the same callback with the refreshed item.
     */
    public void writeSubComment(PGroupDetailListDataModel item, String input, CommonCallback.SingleObjectCallback<PGroupDetailListDataModel> callback) {
        try {
            if (!StringChecker.isStringNotNull(input)) {
                callback.onFailed("댓글 내용을 입력해주세요.");
                return;
            }

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a430_WriteComment("A430",
                            mItem.getMeet_seq(),
                            item.getMsg_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            input)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A430_WriteCommentResponseModel>() {
                        @Override
                        public void onSuccess(A430_WriteCommentResponseModel response) {
                            try {
                                item.setExpanded(true);
                                int currentCount = 0;
                                try {
                                    // An unparsable count falls back to 0, so the new count
                                    // becomes 1.
                                    currentCount = Integer.parseInt(item.getComment_cnt());
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                                // The addition runs left to right before the string join, so a
                                // count of 4 becomes the string 5, not 41.
                                item.setComment_cnt(currentCount + 1 + "");
                                // The caller hears back only after this second request; if it
                                // fails, callback.onFailed is called even though the comment
                                // itself was written.
                                loadSubComment(item, callback);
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

    /**
     * Uses the comm_seq of the last loaded sub comment as the cursor, or an empty string when none
     * are loaded, and appends the returned page to the item's existing list.
     */
    public void loadMoreSubComments(PGroupDetailListDataModel item, CommonCallback.SingleObjectCallback<PGroupDetailListDataModel> callback) {
        try {
            String lastSeq = "";
            if (item.getSubCommentList() != null && item.getSubCommentList().size() > 0) {
                lastSeq = item.getSubCommentList().get(item.getSubCommentList().size() - 1).getComm_seq();
            }
            ErrorController.showMessage("loadMoreSubComments - comm_seq : " + lastSeq);
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a412_GroupSubCommentMoreList("A412",
                            item.getMsg_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            lastSeq)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A412_GroupSubCommentMoreListResponseModel>() {
                        @Override
                        public void onSuccess(A412_GroupSubCommentMoreListResponseModel response) {
                            try {
                                if (response.getList() == null)
                                    response.setList(new ArrayList<>());

                                // Appends in place; if the item's list was never set, addAll
                                // throws, the error is only logged and the callback is not called.
                                item.getSubCommentList().addAll(response.getList());
                                callback.onSuccess(item);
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

    /**
     * Sends the current notice_yn with the new text so the notice flag goes back unchanged; the
     * local message text is set only after the server accepts it, and empty input fails before any
     * request.
     */
    public void modifyMessage(PGroupDetailListDataModel item, String input, CommonCallback.SingleObjectCallback<PGroupDetailListDataModel> callback) {
        try {
            if (!StringChecker.isStringNotNull(input)) {
                callback.onFailed("댓글 내용을 입력해주세요.");
                return;
            }

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a414_ModifyMessage("A414",
                            mItem.getMeet_seq(),
                            item.getMsg_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            input,
                            item.getNotice_yn())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel response) {
                            item.setMessage(input);
                            callback.onSuccess(item);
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
     * Success passes an empty string rather than the item, and the item itself is not changed
     * here.
     */
    public void deleteMessage(PGroupDetailListDataModel item, CommonCallback.SingleObjectCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a415_DeleteMessage("A415",
                            mItem.getMeet_seq(),
                            item.getMsg_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel response) {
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
     * Needs both the parent message and the comment, since the request names both msg_seq and
     * comm_seq; empty input fails before any request.
     */
    public void modifyComment(PGroupDetailListDataModel parent, PGroupDetailCommentDataModel item, String input, CommonCallback.SingleObjectCallback<PGroupDetailListDataModel> callback) {
        try {
            if (!StringChecker.isStringNotNull(input)) {
                callback.onFailed("댓글 내용을 입력해주세요.");
                return;
            }

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a431_ModifyComment("A431",
                            mItem.getMeet_seq(),
                            parent.getMsg_seq(),
                            item.getComm_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq(),
                            input)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel response) {
                            try {
                                item.setComments(input);

                                // Finds the list entry by comm_seq, ignoring case, and puts item
                                // at that same index so the order is kept; when nothing matches
                                // (-1) the list stays as it was, though item's text has already
                                // been set.
                                int index = FilterUtil.getPosition(parent.getSubCommentList(), new NsPredicate<PGroupDetailCommentDataModel>() {
                                    @Override
                                    public boolean apply(PGroupDetailCommentDataModel tester) {
                                        return StringChecker.isStringNotNull(tester.getComm_seq()) && tester.getComm_seq().equalsIgnoreCase(item.getComm_seq());
                                    }
                                });
                                if (index != -1) {
                                    parent.getSubCommentList().remove(index);
                                    parent.getSubCommentList().add(index, item);
                                }

                                callback.onSuccess(parent);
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

    /**
     * Only comm_seq and the user go to the server. On success the entry with the same comm_seq is
     * removed from the parent's sub comment list and the parent's comment_cnt is lowered by one.
     */
    public void deleteComment(PGroupDetailListDataModel parent, PGroupDetailCommentDataModel item, CommonCallback.SingleObjectCallback<PGroupDetailListDataModel> callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a432_DeleteComment("A432",
                            item.getComm_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel response) {
                            try {
                                FilterUtil.removeItem(parent.getSubCommentList(), new NsPredicate<PGroupDetailCommentDataModel>() {
                                    @Override
                                    public boolean apply(PGroupDetailCommentDataModel tester) {
                                        return StringChecker.isStringNotNull(tester.getComm_seq()) && tester.getComm_seq().equalsIgnoreCase(item.getComm_seq());
                                    }
                                });
                                int currentCount = 0;
                                try {
                                    // An unparsable count falls back to 0 and then becomes -1; a
                                    // count of 4 becomes 3.
                                    currentCount = Integer.parseInt(parent.getComment_cnt());
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                                currentCount--;
                                parent.setComment_cnt(currentCount + "");
                                callback.onSuccess(parent);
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

    /**
     * Deletes the whole group named by mItem; success passes an empty string to the callback and
     * changes no local state.
     */
    public void deleteGroup(CommonCallback.SingleObjectCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a405_DeleteGroup("A405",
                            mItem.getMeet_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel response) {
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
     * Removes the current user from the group; like deleteGroup it only forwards success as an
     * empty string.
     */
    public void withdraw(CommonCallback.SingleObjectCallback callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a434_WithdrawFromGroup("A434",
                            mItem.getMeet_seq(),
                            MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel response) {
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
     * Returns the group set by getData, or null before that call or after it failed.
     */
    public PGroupListDataModel getItem() {
        return mItem;
    }
}
