/*
 * Loads pages of art gallery posts and toggles likes on them. A load reads the stored community
 * filter, creating and saving a default filter if none exists. It turns the filter's stored book
 * list into a comma-separated code string and requests one page from the A703 endpoint with the
 * current page number and query. Each returned item is then marked liked when a matching local
 * like record of type "10" exists. Liking and unliking call the server first; only on success do
 * they update the item's flag and count and add or remove the local like record before reporting
 * back. The page counter and query persist between calls, so a query set through setQuery is used
 * by every later load.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.ArtGallery;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterRepository;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLike;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLikeRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A703_ArtGalleryListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

public class ArtGalleryViewModel extends ViewModel {
    /**
     * Page number sent with the next A703 request: reset to 1 on a first load, incremented on each
     * further load and decremented again if that load fails.
     */
    private int mPage = 1;
    /**
     * Search text sent with every list request; empty until setQuery changes it.
     */
    private String mQuery = "";

    /**
     * Each step runs inside the callback of the step before it: filter lookup, then the HTTP
     * request, then the like lookup, and only then callback. Exceptions at any level go to
     * ErrorController and are not passed to callback, so in those cases callback is never called.
     */
    public void loadGalleryList(boolean isFirst, CommonCallback.ListCallback<PArtGallerListDataModel> callback) {
        try {
            // The counter moves before the request is built, so the request uses the new value;
            // for example, after loads of pages 1 and 2, a call with isFirst false requests page
            // 3.
            if (isFirst)
                mPage = 1;
            else
                mPage++;
            CommunityFilterRepository
                    .getInstance()
                    .findAll(new RDBCallback.QueryCallback<List<CommunityFilter>>() {
                        @Override
                        public void onSuccess(List<CommunityFilter> communityFilters) {
                            try {
                                CommunityFilter filter;
                                // Only the first stored filter is used. With no stored filter, a
                                // default one is built and saved, and this load uses it right away
                                // without waiting for the save, whose result is ignored.
                                if (communityFilters != null && communityFilters.size() > 0)
                                    filter = communityFilters.get(0);
                                else {
                                    filter = new CommunityFilter();
                                    filter.setToDefault();
                                    CommunityFilterRepository
                                            .getInstance()
                                            .wipeAndSave(filter, new RDBCallback.QueryCallback() {
                                                @Override
                                                public void onSuccess(Object o) {

                                                }
                                            });
                                }

                                // Builds the book code string from the filter's JSON array of
                                // volumes. If parsing fails, the error is shown and the request
                                // still goes out with whatever string has been built so far.
                                String bkCodes = "";
                                try {
                                    if (StringChecker.isStringNotNull(filter.getA_bk_cd())) {
                                        List<LectureVolumeSimple> list = new Gson().fromJson(filter.getA_bk_cd(), new TypeToken<List<LectureVolumeSimple>>() {
                                        }.getType());
                                        if (list != null && list.size() > 0) {
                                            for (LectureVolumeSimple book : list) {
                                                // Each code gets a leading comma; codes "12" and
                                                // "34" give ",12,34", which the substring below
                                                // turns into "12,34".
                                                bkCodes = bkCodes + "," + book.getBk_cd();
                                            }
                                            // The list had at least one entry, so the string
                                            // starts with a comma and substring(1) removes only
                                            // that comma.
                                            if (StringChecker.isStringNotNull(bkCodes) && bkCodes.length() > 0) {
                                                bkCodes = bkCodes.substring(1);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                                // The user sequence comes from the locally stored own profile. The
                                // filter supplies the gallery flag, the order and the open start
                                // and end values.
                                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                                        .a703_artGalleryList("A703",
                                                MyInfoDb.getInstance().getMe().getUsr_seq(),
                                                filter.getA_gallery_flag(),
                                                filter.getA_order(),
                                                filter.getA_open_start(),
                                                filter.getA_open_end(),
                                                bkCodes,
                                                mPage,
                                                mQuery)
                                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A703_ArtGalleryListResponseModel>() {
                                            @Override
                                            public void onSuccess(A703_ArtGalleryListResponseModel result) {
                                                try {
                                                    // A null list is replaced with an empty one so the
                                                    // insertion and the loop below can run.
                                                    if (result.getList() == null)
                                                        result.setList(new ArrayList<>());
                                                    // On a first load, an empty model is inserted at
                                                    // index 0 ahead of the server items, so the list
                                                    // returned by a first load is one longer than the
                                                    // page.
                                                    if (isFirst) {
                                                        result.getList().add(0, new PArtGallerListDataModel());
                                                    }
                                                    // Like state comes from the local like table, not
                                                    // from the server response.
                                                    CommunityLikeRepository
                                                            .getInstance()
                                                            .findAll(new RDBCallback.QueryCallback<List<CommunityLike>>() {
                                                                @Override
                                                                public void onSuccess(List<CommunityLike> communityLikes) {
                                                                    try {
                                                                        // With no local likes, items keep whatever like flag
                                                                        // the response set.
                                                                        if (communityLikes != null && communityLikes.size() > 0) {
                                                                            for (PArtGallerListDataModel item : result.getList()) {
                                                                                if (StringChecker.isStringNotNull(item.getArt_seq())) {
                                                                                    // An item is liked when any local record has type
                                                                                    // "10" and a like sequence equal to the item's art
                                                                                    // sequence, compared case-insensitively. Items with
                                                                                    // no art sequence are skipped.
                                                                                    item.setLike(
                                                                                            FilterUtil.isItemExist(communityLikes, new NsPredicate<CommunityLike>() {
                                                                                                @Override
                                                                                                public boolean apply(CommunityLike like) {
                                                                                                    return like.getType().equalsIgnoreCase("10")
                                                                                                            &&
                                                                                                            like.getLikeSeq().equalsIgnoreCase(item.getArt_seq());
                                                                                                }
                                                                                            }));
                                                                                }
                                                                            }
                                                                            callback.onSuccess(result.getList());
                                                                        }
                                                                        else
                                                                            callback.onSuccess(result.getList());
                                                                    } catch (Exception e) {
                                                                        // A failure here is only shown, so callback gets
                                                                        // neither onSuccess nor onFailed.
                                                                        ErrorController.showError(e);
                                                                    }
                                                                }
                                                            });
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }
                                            }

                                            @Override
                                            public void onFailed(String error) {
                                                // Undoes the earlier increment so the next load asks
                                                // for the same page again; a failed first load
                                                // leaves mPage at 1.
                                                if (!isFirst)
                                                    mPage--;
                                                callback.onFailed(error);
                                            }
                                        }));
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }
                    });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public boolean isTeacher() {
        return ParallaxUtil.isTeacher();
    }

    /**
     * Takes effect on the next loadGalleryList call; it does not trigger a reload.
     */
    public void setQuery(String query) {
        mQuery = query;
    }

    /**
     * Toggles the item's like: it likes an unliked item and cancels the like otherwise. The flag,
     * the count and the local record change only after the server call succeeds. The same item
     * object is then passed to callback after the local write finishes.
     */
    public void processLike(PArtGallerListDataModel item, CommonCallback.SingleObjectCallback<PArtGallerListDataModel> callback) {
        try {
            boolean isLike = !item.isLike();
            if (isLike) {
                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a740_Like("A740",
                                item.getArt_seq(),
                                "10",
                                MyInfoDb.getInstance().getMe().getUsr_seq())
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                            @Override
                            public void onSuccess(PBaseResponseModel responseModel) {
                                try {
                                    item.setLike(isLike);
                                    // An unparsable count is shown as an error and treated as 0.
                                    // Because count + 1 is summed before string concatenation, "5"
                                    // becomes "6".
                                    int count = 0;
                                    try {
                                        count = Integer.parseInt(item.getLike_cnt());
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                    item.setLike_cnt(count + 1 + "");
                                    // The local record mirrors the server like, so later list
                                    // loads mark this item as liked.
                                    CommunityLike like = new CommunityLike();
                                    like.setType("10");
                                    like.setLikeSeq(item.getArt_seq());
                                    CommunityLikeRepository
                                            .getInstance()
                                            .insertWithCallback(like, new RDBCallback.SingleObjectCallback() {
                                                @Override
                                                public void onSuccess(Object result) {
                                                    callback.onSuccess(item);
                                                }

                                                @Override
                                                public void onFailed(String error) {
                                                    callback.onFailed(error);
                                                }
                                            });
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                callback.onFailed(error);
                            }
                        }));
            } else {
                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a741_CancelLike("A741",
                                item.getArt_seq(),
                                "10",
                                MyInfoDb.getInstance().getMe().getUsr_seq())
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                            @Override
                            public void onSuccess(PBaseResponseModel responseModel) {
                                try {
                                    item.setLike(isLike);
                                    // Same parsing as for a like: "5" becomes "4", and an
                                    // unparsable count becomes "-1".
                                    int count = 0;
                                    try {
                                        count = Integer.parseInt(item.getLike_cnt());
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                    item.setLike_cnt(count - 1 + "");
                                    // Removes the type "10" record for this art sequence. Callback
                                    // is called only from the delete's onSuccess.
                                    CommunityLikeRepository
                                            .getInstance()
                                            .deleteBySeq(item.getArt_seq(),
                                                    "10",
                                                    new RDBCallback.QueryCallback() {
                                                        @Override
                                                        public void onSuccess(Object result) {
                                                            callback.onSuccess(item);
                                                        }
                                                    });
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                callback.onFailed(error);
                            }
                        }));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
