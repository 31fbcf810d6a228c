/*
 * Holds one art gallery post taken from an Intent and runs its detail screen: it turns the post
 * into display values and sends Retrofit requests to list, write, edit and delete comments, to
 * like or unlike the post, and to hide it. Each outcome goes back through a callback the caller
 * supplies. loadDataByIntent must fill mItem before any other call, because every other method
 * reads it. The comment count, like count and like flag live as fields on that shared mItem and
 * are changed here after each successful request. Exceptions are logged through ErrorController
 * instead of being thrown, so a failing step can end without calling the callback.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.ArtGallery;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLike;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLikeRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGalleryCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A713_ArtGalleryDelete;
import mars.nomad.com.m30_parallaxcommon.Http.A730_ArtGalleryCommentListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A731_WriteCommentResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

/**
 * One instance keeps a single post for its whole life; there is no way to swap mItem except by
 * calling loadDataByIntent again.
 */
public class ArtGalleryDetailViewModel extends ViewModel
{
    /**
     * The post from the "item" extra. The request callbacks below change its comm_cnt, like_cnt
     * and like flag in place, so getItem and later loadBasicInfo calls show those changes.
     */
    private PArtGallerListDataModel mItem;
    /**
     * Read from the "showComment" extra, default false; the setter lets the screen change it
     * afterwards.
     */
    private boolean showComment = false;

    /**
     * Used by loadCommentList. On success onLoadComment always gets a non-null list, which may be
     * empty.
     */
    public interface ILoadCommentCallback
    {
        void onLoadComment(List<PArtGalleryCommentDataModel> list);
        void onFailed(String msg);
    }

    /**
     * Returns true only when the "item" extra deserializes to a non-null model. A missing extra
     * returns false. An extra of another type throws ClassCastException, which is caught, returns
     * false and leaves showComment unchanged.
     */
    public boolean loadDataByIntent(Intent intent)
    {
        try
        {
            mItem = (PArtGallerListDataModel) intent.getSerializableExtra("item");
            showComment = intent.getBooleanExtra("showComment", false);
            if(mItem != null)
                return true;
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
        return false;
    }

    public boolean isShowComment()
    {
        return showComment;
    }

    public void setShowComment(boolean showComment)
    {
        this.showComment = showComment;
    }

    /**
     * Receives every header value in one call, so the screen can fill its header from a single
     * callback.
     */
    public interface IArtGalleryContentsCallback
    {
        void onLoadContents(String profileImg, String userName, String period, boolean isTeacher, String contentsUrl,
                            boolean isVideo, int like, int comment, boolean isLike);
    }
    /**
     * Does nothing when mItem is null, and then the callback is never called.
     */
    public void loadBasicInfo(IArtGalleryContentsCallback callback)
    {
        try
        {
            if (mItem != null)
            {
                String period = NSDate.getPeriodStr(mItem.getOpen_date());
                boolean isTeacher = ParallaxUtil.isTeacher();

                // Counts come as strings. A null count stays 0 and a non-numeric one is logged and
                // also gives 0, so "12" becomes 12 and "abc" becomes 0.
                int like = 0;
                try
                {
                    if(mItem.getLike_cnt() != null)
                        like = Integer.parseInt(mItem.getLike_cnt());
                }
                catch (Exception e)
                {
                    ErrorController.showError(e);
                }
                int comment = 0;
                try
                {
                    if(mItem.getComm_cnt() != null)
                        comment = Integer.parseInt(mItem.getComm_cnt());
                }
                catch (Exception e)
                {
                    ErrorController.showError(e);
                }

                /**
                 * 이미지인 경우와 동영상인 경우를 판별
                 */
                boolean isVideo = false;
                // Contents_gb "V" or "A", in any case, counts as video. Anything else, including
                // null, is treated as an image here. isContentsImage below instead requires "I".
                if(StringChecker.isStringNotNull(mItem.getContents_gb()) &&
                        (mItem.getContents_gb().equalsIgnoreCase("V") || mItem.getContents_gb().equalsIgnoreCase("A")))
                    isVideo = true;

                // For video posts the thumbnail URL is sent in place of the contents URL, so the
                // callback always gets something it can show as an image.
                String contentsUrl = mItem.getContents_url();
                if(isVideo)
                    contentsUrl = mItem.getThumb_url();
                callback.onLoadContents(mItem.getUsr_img(),
                        ParallaxUtil.getUserNameString(mItem.getUsr_nm(), mItem.getUsr_nic()), period, isTeacher,
                        contentsUrl, isVideo, like, comment, mItem.isLike());
            }
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * 댓글 로딩
     * @param comments null 이거나 .size() == 0 일 경우 신규 로딩
     * @param callback
     */
    public void loadCommentList(List<PArtGalleryCommentDataModel> comments, ILoadCommentCallback callback)
    {
        // Pages by cursor. The comm_seq of the last comment already held is sent, so a list of 20
        // ending in comm_seq "105" asks for the comments after "105". A null or empty list sends
        // "" and loads the first page.
        try
        {
            String commSeq = "";
            try
            {
                if(comments != null && comments.size() > 0)
                    commSeq = comments.get(comments.size() -1).getComm_seq();
            }
            catch (Exception e)
            {
                ErrorController.showError(e);
            }
            // getMe() and mItem are read here without checks. If either is null the outer catch
            // logs the error and neither callback method is called.
            ErrorController.showMessage("#Load Comment List : " + MyInfoDb.getInstance().getMe().getUsr_seq() + ", " +
                    mItem.getArt_seq() + ", " + commSeq);
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a730_ArtGalleryCommentList(
                    "A730", MyInfoDb.getInstance().getMe().getUsr_seq(),
                    mItem.getArt_seq(), commSeq).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A730_ArtGalleryCommentListResponseModel>()
            {
                @Override
                public void onSuccess(A730_ArtGalleryCommentListResponseModel data)
                {
                    try
                    {
                        // A null list from the server becomes an empty one, so callers never need
                        // a null check.
                        if(data.getList() == null)
                            data.setList(new ArrayList<PArtGalleryCommentDataModel>());
                        for(PArtGalleryCommentDataModel item : data.getList())
                        {
                            ErrorController.showMessage("Comment : " + item.toString());
                        }
                        callback.onLoadComment(data.getList());
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg)
                {
                    // The failure message from the HTTP layer is passed on unchanged.
                    callback.onFailed(msg);
                }
            }));
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * 댓글 쓰기 및 댓글 숫자 증가
     * @param comment 댓글 내용
     * @param callback
     */
    public void writeComment(final String comment, CommonCallback.SingleObjectCallback<PArtGalleryCommentDataModel> callback)
    {
        // Posts a new comment. On success it hands back a locally built comment model instead of
        // reloading the list.
        try
        {
            // Text that StringChecker rejects fails at once with an empty message, and no request
            // is sent.
            if(!StringChecker.isStringNotNull(comment))
            {
                callback.onFailed("");
                return;
            }

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a731_WriteArtGalleryComment(
                    "A731", MyInfoDb.getInstance().getMe().getUsr_seq(),
                    mItem.getArt_seq(), comment).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A731_WriteCommentResponseModel>()
            {
                @Override
                public void onSuccess(A731_WriteCommentResponseModel data)
                {
                    try
                    {
                        // A response without a comm_seq counts as failure, because the local model
                        // needs the server's number to be edited or deleted later.
                        if(StringChecker.isStringNotNull(data.getComm_seq()))
                        {
                            PArtGalleryCommentDataModel item = new PArtGalleryCommentDataModel();
                            item.setComm_seq(data.getComm_seq());
                            // The registration date is the device's current time formatted with
                            // NSDate.dateFormatDefault, not a time from the server.
                            item.setReg_date(NSDate.dateFormatDefault.format(new Date(System.currentTimeMillis())));
                            item.setComments(comment);
                            item.setUsr_id(MyInfoDb.getInstance().getMe().getUm_id());
                            item.setUsr_seq(MyInfoDb.getInstance().getMe().getUsr_seq());
                            item.setUsr_nm(MyInfoDb.getInstance().getMe().getUm_nm());
                            // Nickname and image come from getMemberInfo(), while id, seq and name
                            // come from getMe(), so both records must be loaded.
                            item.setUsr_nic(MyInfoDb.getInstance().getMemberInfo().getUm_nic_nm());
                            item.setUsr_img(MyInfoDb.getInstance().getMemberInfo().getProfile_img());

                            // Keeps mItem's comment count in step without a refetch. "4" becomes
                            // "5". A null or non-numeric count fails to parse, falls back to 0 and
                            // is stored as "1".
                            String cntStr = mItem.getComm_cnt();
                            int cnt = 0;
                            try
                            {
                                cnt = Integer.parseInt(cntStr);
                            }
                            catch (Exception e)
                            {
                                ErrorController.showError(e);
                            }
                            cnt++;
                            mItem.setComm_cnt(cnt + "");

                            callback.onSuccess(item);
                        }
                        else
                            callback.onFailed("새 댓글 번호를 발급받지 못했습니다.");
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg)
                {
                    callback.onFailed(msg);
                }
            }));
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    public PArtGallerListDataModel getItem()
    {
        return mItem;
    }

    /**
     * Deletes on the server and then only lowers mItem's comment count. Taking the comment out of
     * any list shown on screen is up to the caller.
     */
    public void deleteComment(String commSeq, CommonCallback.SingleObjectCallback callback)
    {
        try
        {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a733_DeleteArtGalleryComment(
                    "A733", MyInfoDb.getInstance().getMe().getUsr_seq(),
                    commSeq).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>()
            {
                @Override
                public void onSuccess(PBaseResponseModel data)
                {
                    try
                    {
                        String cntStr = mItem.getComm_cnt();
                        int cnt = 0;
                        try
                        {
                            cnt = Integer.parseInt(cntStr);
                        }
                        catch (Exception e)
                        {
                            ErrorController.showError(e);
                        }
                        // "5" becomes "4". As in writeComment, a count that cannot be parsed falls
                        // back to 0 before the change.
                        cnt--;
                        mItem.setComm_cnt(cnt + "");
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
                    }
                    // Sits outside the inner try, so the caller hears of success even if updating
                    // the count threw.
                    callback.onSuccess("");
                }

                @Override
                public void onFailed(String msg)
                {
                    callback.onFailed(msg);
                }
            }));
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * True only for contents_gb "I" in any case. A null contents_gb or mItem throws, the exception
     * is caught, and the result is false.
     */
    public boolean isContentsImage()
    {
        try
        {
            if(mItem.getContents_gb().equalsIgnoreCase("I"))
                return true;
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * The item supplies only comm_seq. Its comment text is not changed here, so the caller must
     * update the shown text after success.
     */
    public void modifyComment(String comment, final PArtGalleryCommentDataModel item, final CommonCallback.SingleObjectCallback callback)
    {
        try
        {
            // Empty text fails with a message right away, and no request is sent.
            if(!StringChecker.isStringNotNull(comment))
            {
                callback.onFailed("댓글에 글이 없습니다.");
                return;
            }

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a732_ModifyArtGalleryComment(
                    "A732", MyInfoDb.getInstance().getMe().getUsr_seq(),
                    item.getComm_seq(), comment).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>()
            {
                @Override
                public void onSuccess(PBaseResponseModel data)
                {
                    try
                    {
                        callback.onSuccess("");
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg)
                {
                    callback.onFailed(msg);
                }
            }));
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Toggles the like. The target state is the opposite of mItem.isLike(), so two calls in a row
     * like and then unlike, as long as the first one succeeded before the second.
     */
    public void processLike(final CommonCallback.SingleObjectCallback<PArtGallerListDataModel> callback)
    {
        try
        {
            // Captured before the request so both callbacks apply the state that was asked for.
            final boolean isLike = !mItem.isLike();

            if(isLike) // 좋아요
            {
                // The same type string "10" goes to the server and into the local CommunityLike
                // row, so deleteBySeq in the cancel branch finds that row again.
                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a740_Like("A740",
                        mItem.getArt_seq(), "10",
                        MyInfoDb.getInstance().getMe().getUsr_seq()).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>()
                {
                    @Override
                    public void onSuccess(PBaseResponseModel data)
                    {
                        try
                        {
                            // mItem changes only after the server confirms: the flag is set and
                            // the like count goes up, so "7" becomes "8".
                            mItem.setLike(isLike);
                            String cntStr = mItem.getLike_cnt();
                            int cnt = 0;
                            try
                            {
                                cnt = Integer.parseInt(cntStr);
                            }
                            catch (Exception e)
                            {
                                ErrorController.showError(e);
                            }
                            cnt++;
                            mItem.setLike_cnt(cnt + "");

                            CommunityLike likeItem = new CommunityLike();
                            likeItem.setType("10");
                            likeItem.setLikeSeq(mItem.getArt_seq());
                            // The caller is told of success only after the Room insert reports
                            // back. If the insert fails, the caller gets onFailed even though the
                            // server and mItem have already changed.
                            CommunityLikeRepository.getInstance().insertWithCallback(likeItem, new RDBCallback.SingleObjectCallback()
                            {
                                @Override
                                public void onSuccess(Object data)
                                {
                                    callback.onSuccess(mItem);
                                }

                                @Override
                                public void onFailed(String msg)
                                {
                                    callback.onFailed(msg);
                                }
                            });
                        }
                        catch (Exception e)
                        {
                            ErrorController.showError(e);
                        }
                    }

                    @Override
                    public void onFailed(String msg)
                    {
                        callback.onFailed(msg);
                    }
                }));
            }
            else // 좋아요 취소
            {
                // The unlike path mirrors the like path with the cancel endpoint, a lower count
                // and removal of the local row.
                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a741_CancelLike("A741",
                        mItem.getArt_seq(), "10",
                        MyInfoDb.getInstance().getMe().getUsr_seq()).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>()
                {
                    @Override
                    public void onSuccess(PBaseResponseModel data)
                    {
                        try
                        {
                            mItem.setLike(isLike);
                            String cntStr = mItem.getLike_cnt();
                            int cnt = 0;
                            try
                            {
                                cnt = Integer.parseInt(cntStr);
                            }
                            catch (Exception e)
                            {
                                ErrorController.showError(e);
                            }
                            // "8" becomes "7". An unparsable count falls back to 0 before the
                            // change.
                            cnt--;
                            mItem.setLike_cnt(cnt + "");

                            // Removes the local like row with the same seq and type. As with a
                            // like, the caller is told of success only from the Room callback.
                            CommunityLikeRepository.getInstance().deleteBySeq(mItem.getArt_seq(),
                                    "10", new RDBCallback.QueryCallback()
                            {
                                @Override
                                public void onSuccess(Object data)
                                {
                                    callback.onSuccess(mItem);
                                }
                            });
                        }
                        catch (Exception e)
                        {
                            ErrorController.showError(e);
                        }
                    }

                    @Override
                    public void onFailed(String msg)
                    {
                        callback.onFailed(msg);
                    }
                }));
            }
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Sends the A713 delete request for this post. mItem is not changed; the caller decides what
     * to do with the screen afterwards.
     */
    public void hideArtGallery(final CommonCallback.SingleObjectCallback callback)
    {
        try
        {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).A713_ArtGalleryDelete("A713",
                    MyInfoDb.getInstance().getMe().getUsr_seq(), mItem.getArt_seq()).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A713_ArtGalleryDelete>()
            {
                @Override
                public void onSuccess(A713_ArtGalleryDelete data)
                {
                    try
                    {
                        // A successful HTTP call is not enough: only check_yn == 1 counts as
                        // success. Otherwise the server's message is used, or, if it has none, a
                        // message that includes the response code.
                        if(data.getCheck_yn() == 1) // 정상
                            callback.onSuccess("");
                        else // 비정상
                        {
                            if(StringChecker.isStringNotNull(data.getMsg())) // 에러메시지 있음
                                callback.onFailed(data.getMsg());
                            else                                             // 에러 메시지 없음 데이터의 code 반환
                                callback.onFailed("[" + data.getCode() + "] 알 수 없는 에러가 반환되었습니다.");
                        }
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg)
                {
                    // Transport or parsing failures reported by PNsCallback come here instead of
                    // going through the check_yn test above.
                    callback.onFailed(msg);
                }
            }));
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }
}
