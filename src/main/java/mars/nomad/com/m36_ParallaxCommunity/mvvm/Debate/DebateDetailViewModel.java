/*
 * Holds the state of one debate detail screen and turns server responses and locally stored likes
 * into values the screen shows. getData must run first, because most requests read the open_seq of
 * the list item it stores. loadData or reloadAll then fills the detail item and the two team
 * lists, which loadCurrentStats merges and publishes through getBestList. The page counter and tab
 * type are shared by the live-debate, best-opinion and timer loaders, and the team selection and
 * comment target gate sendOpinion and sendComment. Like actions call the server first and then
 * mirror the result in CommunityLikeRepository, whose rows mark loaded opinions (type "20") and
 * comments (type "30") as liked.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLike;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLikeRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateDetailDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A801_DebateDetailResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A804_DeleteDebate;
import mars.nomad.com.m30_parallaxcommon.Http.A807_LiveDebateResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A810_BestDebateOpinionListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A820_LoadDebateCommentResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A821_WriteDebateCommentResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

public class DebateDetailViewModel extends ViewModel {

    /**
     * Only the two accessors below touch this flag, so it holds whatever the caller last set and
     * starts false.
     */
    private boolean isTimerStarted = false;

    public boolean isTimerStarted() {
        return isTimerStarted;
    }

    public void setTimerStarted(boolean timerStarted) {
        isTimerStarted = timerStarted;
    }



    /**
     * Comes from the "isEnded" intent extra in getData and defaults to false when the extra is
     * absent; it has no setter, so only getData changes it.
     */
    private boolean isEnded = false;

    public boolean isEnded() {
        return isEnded;
    }

    /**
     * List entry passed in the intent; its open_seq identifies the debate in most requests below,
     * so any of those made before getData has stored it throws on the null and the exception is
     * only logged.
     */
    private DebateListDataModel mListItem;
    /**
     * Built from the A801 response by loadData or reloadAll and null until one of them succeeds;
     * hasTeam, sendOpinion and loadCurrentStats all read it.
     */
    private DebateDetailDataModel mDetailItem;
    /**
     * Opinions of each team from the last A801 response, replaced rather than merged on every
     * load; loadCurrentStats writes sort numbers onto these same objects and interleaves them.
     */
    private List<DebateOpinionDataModel> mTeamAList = new ArrayList<>();
    private List<DebateOpinionDataModel> mTeamBList = new ArrayList<>();
    /**
     * Posted by loadCurrentStats with the interleaved, like-marked opinion list; observers reach
     * it through getBestList.
     */
    private MutableLiveData<List<DebateOpinionDataModel>> mBestList = new MutableLiveData<>();

    /**
     * One-based page number shared by loadLiveDebate, load810List and loadTimerList.
     */
    private int mPage = 1;

    /**
     * Tab type of the last list request; empty until a loader or getLiveDataTabType sets it, and
     * sendOpinion compares it with the team selection.
     */
    private String mLiveDebateTabType = "";

    /**
     * Becomes true after an opinion or a comment is written or a like change is stored locally.
     * It is cleared only through setHasChanged.
     */
    private boolean mHasChanged = false;

    /**
     * Team the user belongs to or chose; set from the intent or setAsTeam, and overwritten by
     * my_state whenever loadData or reloadAll succeeds.
     */
    private String mTeamSelection = "";

    /**
     * Opinion that sendComment attaches a new comment to; set from the intent or through
     * setCommentTarget, and sendComment fails while it is null.
     */
    private DebateOpinionDataModel mCommentTarget = null;

    /**
     * Returns true only when the list item exists and StringChecker.isStringNotNull accepts its
     * open_seq. A missing "item" extra, a rejected open_seq or a cast failure (caught and logged)
     * all give false. The team and comment target are still taken whenever their extras exist,
     * even when the method then returns false.
     */
    public boolean getData(Intent intent){
        try{

            this.mListItem = (DebateListDataModel)intent.getSerializableExtra("item");
            isEnded = intent.getBooleanExtra("isEnded", false);

            if(intent.hasExtra("team")){
                mTeamSelection = intent.getStringExtra("team");
            }
            if(intent.hasExtra("commentTarget")){
                mCommentTarget = (DebateOpinionDataModel)intent.getSerializableExtra("commentTarget");
            }
            if(mListItem != null){
                if(StringChecker.isStringNotNull(mListItem.getOpen_seq())){
                    return true;
                }
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * Receives the debate title, the team index derived from my_state (-1 for none, 0 for A, 1
     * otherwise), the image url and the two team captions.
     */
    public interface IDebateDetailBasicInfoCallback{
        void onLoadBasicInfo(String title, int selectedIndex, String imageUrl, String a, String b);
        void onFailed(String message);
    }

    /**
     * Fetches the debate with A801 and stores the detail item, team lists and team selection
     * before calling back, so loadCurrentStats and hasTeam see the new data by the time
     * onLoadBasicInfo runs. An exception inside the success handler is logged and neither callback
     * method is called.
     */
    public void loadData(final IDebateDetailBasicInfoCallback callback){
        try{
            // The request carries the user's usr_seq from MyInfoDb and the debate's open_seq; a
            // null list item or user throws here, is logged below, and no callback fires.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a801_DebateDetail("A801", MyInfoDb.getInstance().getMe().getUsr_seq(), mListItem.getOpen_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A801_DebateDetailResponseModel>() {
                        @Override
                        public void onSuccess(A801_DebateDetailResponseModel model) {
                            try{


                                // Empty lists replace null ones so the loops in loadCurrentStats
                                // can iterate without null checks.
                                if(model.getList_a() == null)
                                    model.setList_a(new ArrayList<>());
                                if(model.getList_b() == null)
                                    model.setList_b(new ArrayList<>());

                                mDetailItem = new DebateDetailDataModel(model);
                                mTeamAList = model.getList_a();
                                mTeamBList = model.getList_b();

                                // Server state overrides any team passed in the intent or chosen
                                // through setAsTeam.
                                mTeamSelection = mDetailItem.getMy_state();

                                // Example: my_state "a" gives 0 because of equalsIgnoreCase, "B"
                                // gives 1, and a value StringChecker rejects keeps -1; any
                                // accepted value other than A also maps to 1.
                                int selectedIndex = -1;
                                if(StringChecker.isStringNotNull(model.getMy_state())){
                                    if(model.getMy_state().equalsIgnoreCase("A")){
                                        selectedIndex = 0;
                                    }else{
                                        selectedIndex = 1;
                                    }
                                }

                                // Called only after the fields above are updated, so a caller that
                                // immediately runs loadCurrentStats from here works on the new
                                // lists.
                                callback.onLoadBasicInfo(mDetailItem.getTitle(), selectedIndex, mDetailItem.getOpen_img(), mDetailItem.getA_title(), mDetailItem.getB_title());

                            }catch(Exception e){
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            // Failure messages pass through unchanged, and every field keeps its
                            // previous value.
                            callback.onFailed(message);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * onLoadTeamStatus gets the formatted member counts, the two bar widths and the two percentage
     * labels; the opinion list reaches the screen through getBestList.
     */
    public interface IDebateDetailTeamStatusCallback{
        void onLoadTeamStatus(String a, String b, int rateA, int rateB, String rateAString, String rateBString);
        void onLoadBestOpinionList(List<DebateOpinionDataModel> list);
    }


    /**
     * Computes the vote split from the detail item's member counts and reports it synchronously,
     * then interleaves the two team lists and marks likes from the local table before posting the
     * list to mBestList. It needs a loaded detail item: with mDetailItem null the first getter
     * throws, the exception is logged, and the callback is never called.
     */
    public void loadCurrentStats(final IDebateDetailTeamStatusCallback callback){
        try{

            int aCnt = 0;
            String aCntString = "0";

            int bCnt = 0;
            String bCntString = "0";

            // A count that fails to parse is logged and treated as 0, and its label becomes the
            // formatted 0.
            if(StringChecker.isStringNotNull(mDetailItem.getA_member())){
                try{
                    aCnt = Integer.parseInt(mDetailItem.getA_member());
                }catch(Exception e){
                    ErrorController.showError(e);
                }
                aCntString = StringProcesser.getFormattedNumber(aCnt);
            }

            if(StringChecker.isStringNotNull(mDetailItem.getB_member())){
                try{
                    bCnt = Integer.parseInt(mDetailItem.getB_member());
                }catch(Exception e){
                    ErrorController.showError(e);
                }
                bCntString = StringProcesser.getFormattedNumber(bCnt);
            }

            // A double total makes the division below floating-point; with int division every
            // split under 100 percent would come out as 0.
            double total = aCnt + bCnt;
            int rateA = 50;
            int rateB = 50;
            String a = "50%";
            String b = "50%";

            // Example: 3 members for A and 1 for B gives total 4, rateA round(75.0) = 75 and rateB
            // 25, labelled "75%" and "25%". With no members on either side both stay at 50 and
            // "50%".
            if(total != 0){
                rateA = (int)Math.round(100 * (aCnt/total));
                // Deriving rateB from rateA keeps the pair summing to 100; for 1 and 2 members the
                // result is 33 and 67.
                rateB = 100 - rateA;
                a = rateA + "%";
                b = rateB + "%";

                // keep both bars visible even when one side has every vote
                if(rateA == 100){
                    // Only the bar widths are clamped; the labels keep the real values, so 0 for A
                    // and 7 for B shows "0%" and "100%" with bars of 5 and 95.
                    rateA = 95;
                    rateB = 5;
                }else if(rateB == 100){
                   rateB = 95;
                   rateA = 5;
                }


            }
            // This call comes before the like lookup, so the team status is reported even if the
            // lookup never calls back.
            callback.onLoadTeamStatus(aCntString, bCntString, rateA, rateB, a, b);

            // interleave team A (even) and team B (odd) opinions
            int aSortNum = 0;
            // Example: A opinions a0, a1, a2 get 0, 2, 4 and B opinion b0 gets 1, so the sort
            // yields a0, b0, a1, a2; the longer team's extra opinions collect at the end in their
            // own order.
            for(DebateOpinionDataModel model : mTeamAList){
                model.setSortNum(aSortNum);
                aSortNum += 2;
            }

            int bSortNum = 1;
            for(DebateOpinionDataModel model : mTeamBList){
                model.setSortNum(bSortNum);
                bSortNum += 2;
            }

            // A new list is sorted so the team lists themselves keep their server order.
            final List<DebateOpinionDataModel> totalList = new ArrayList<>();
            totalList.addAll(mTeamAList);
            totalList.addAll(mTeamBList);

            // Subtraction cannot overflow because sort numbers stay small and non-negative, and no
            // two items share a number, so the order is fully determined.
            Collections.sort(totalList, new Comparator<DebateOpinionDataModel>() {
                @Override
                public int compare(DebateOpinionDataModel t0, DebateOpinionDataModel t1) {
                    return t0.getSortNum() - t1.getSortNum();
                }
            });

            // An opinion counts as liked when a local row of type "20" has a likeSeq equal,
            // ignoring case, to its debate_seq. When the table is empty or null the flags keep
            // whatever value the items already had.
            CommunityLikeRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<CommunityLike>>() {
                @Override
                public void onSuccess(List<CommunityLike> likeList) {
                    try{
                        if(likeList != null){
                            if(likeList.size() > 0){
                                for(final DebateOpinionDataModel item : totalList){
                                    item.setLike(FilterUtil.isItemExist(likeList, new NsPredicate<CommunityLike>() {
                                        @Override
                                        public boolean apply(CommunityLike t1) {
                                            if(t1.getType().equalsIgnoreCase("20")){
                                                if(t1.getLikeSeq().equalsIgnoreCase(item.getDebate_seq())){
                                                    return true;
                                                }
                                            }
                                            return false;
                                        }
                                    }));
                                }
                                // LiveData.setValue must run on the main thread, so this
                                // repository callback needs to arrive there; an exception anywhere
                                // in this handler is logged and nothing is posted.
                                mBestList.setValue(totalList);
                            }else{
                                mBestList.setValue(totalList);
                            }
                        }else{
                            mBestList.setValue(totalList);
                        }
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            });
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    public MutableLiveData<List<DebateOpinionDataModel>> getBestList(){
        return mBestList;
    }


    /**
     * A refresh restarts at page 1. Any other call advances mPage before the request, and mPage
     * steps back if the request fails. mPage and mLiveDebateTabType are shared with
     * load810List and loadTimerList, so switching between these loaders continues the same
     * counter.
     */
    public void loadLiveDebate(final boolean isRefresh, final String type, final CommonCallback.ListCallback<DebateOpinionDataModel> callback){
        try{
            if(isRefresh){
                mPage = 1;
            }else{
                mPage++;
            }
            // Stored before the request so loadTimerList re-fetches the same tab and sendOpinion
            // checks against it, even if this request fails.
            mLiveDebateTabType = type;

            // Requests the live opinion list for the current page and tab; each result item is
            // marked liked from local rows of type "20", as in loadCurrentStats, before the list
            // reaches the callback.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a807_LiveDebateList("A807", mListItem.getOpen_seq(), type, MyInfoDb.getInstance().getMe().getUsr_seq(), "" + mPage)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A807_LiveDebateResponseModel>() {
                        @Override
                        public void onSuccess(A807_LiveDebateResponseModel result) {
                            // A null list becomes empty, so the caller always receives a list
                            // rather than null.
                            if(result.getList() == null)
                                result.setList(new ArrayList<>());

                            CommunityLikeRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<CommunityLike>>() {
                                @Override
                                public void onSuccess(List<CommunityLike> likeList) {
                                    try{
                                        if(likeList != null){
                                            if(likeList.size() > 0){
                                                for(final DebateOpinionDataModel item : result.getList()){
                                                    item.setLike(FilterUtil.isItemExist(likeList, new NsPredicate<CommunityLike>() {
                                                        @Override
                                                        public boolean apply(CommunityLike t1) {
                                                            if(t1.getType().equalsIgnoreCase("20")){
                                                                if(t1.getLikeSeq().equalsIgnoreCase(item.getDebate_seq())){
                                                                    return true;
                                                                }
                                                            }
                                                            return false;
                                                        }
                                                    }));
                                                }
                                                // The caller is only called from inside the
                                                // repository callback, so no list reaches it before
                                                // its like flags are set.
                                                callback.onSuccess(result.getList());
                                            }else{
                                                callback.onSuccess(result.getList());
                                            }
                                        }else{
                                            callback.onSuccess(result.getList());
                                        }
                                    }catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }
                            });


                        }

                        @Override
                        public void onFailed(String message) {
                            // Example: a load-more moves mPage from 2 to 3; if that request fails
                            // it returns to 2, so the next load-more asks for page 3 again. A
                            // failed refresh keeps mPage at 1.
                            if(!isRefresh)
                                mPage--;
                            callback.onFailed(message);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Re-fetches the page and tab last used by loadLiveDebate or load810List without moving mPage,
     * always through A807 even when the counter and tab came from load810List, and returns only
     * opinions whose debate_seq is not already in originalList. Example: originalList holds seqs
     * 10 and 11 and the response holds 11 and 12, so the callback gets only opinion 12. Items
     * returned here are not marked liked from the local table.
     */
    public void loadTimerList( final List<DebateOpinionDataModel> originalList, final CommonCallback.SingleObjectCallback<List<DebateOpinionDataModel>> callback){
        try{
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a807_LiveDebateList("A807", mListItem.getOpen_seq(), mLiveDebateTabType, MyInfoDb.getInstance().getMe().getUsr_seq(), "" + mPage)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A807_LiveDebateResponseModel>() {
                        @Override
                        public void onSuccess(A807_LiveDebateResponseModel model) {
                            try{
                                // A null list becomes empty, so the callback then receives an
                                // empty result list.
                                if(model.getList() == null)
                                    model.setList(new ArrayList<>());

                                final List<DebateOpinionDataModel> resultList = new ArrayList<>();


                                // keep only opinions not already in the shown list
                                for(final DebateOpinionDataModel newItem : model.getList()){
                                    try{
                                        boolean isItemExist = FilterUtil.isItemExist(originalList, new NsPredicate<DebateOpinionDataModel>() {
                                            @Override
                                            public boolean apply(DebateOpinionDataModel t1) {
                                                // The match ignores case; an opinion with a null
                                                // debate_seq on either side never matches, so it is
                                                // always returned as new.
                                                if(t1.getDebate_seq() != null && newItem.getDebate_seq() != null){
                                                    if(newItem.getDebate_seq().equalsIgnoreCase(t1.getDebate_seq())){
                                                        return true;
                                                    }
                                                }
                                                return false;
                                            }
                                        });
                                        if(!isItemExist){
                                            resultList.add(newItem);
                                        }
                                    }catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }
                                // The result list is new, so originalList itself is never changed
                                // here; merging is left to the caller.
                                callback.onSuccess(resultList);
                            }catch(Exception e){
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            // Failure leaves mPage and the tab unchanged because this loader never
                            // moved them.
                            callback.onFailed(message);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * Same paging and like marking as loadLiveDebate but for the A810 best-opinion list. Example:
     * after loadLiveDebate has reached page 3, a load-more here requests page 4 of this list.
     */
    public void load810List( final boolean isRefresh, final String type, final CommonCallback.ListCallback<DebateOpinionDataModel> callback ){
        try{
            if(isRefresh){
                mPage = 1;
            }else{
                mPage++;
            }
            mLiveDebateTabType = type;

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a810_BestDebateOpinionList("A810", mListItem.getOpen_seq(), type, MyInfoDb.getInstance().getMe().getUsr_seq(), "" + mPage)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A810_BestDebateOpinionListResponseModel>() {
                        @Override
                        public void onSuccess(A810_BestDebateOpinionListResponseModel result) {
                            // As in the other loaders, a null list is turned into an empty one
                            // before like marking.
                            if(result.getList() == null)
                                result.setList(new ArrayList<>());

                            CommunityLikeRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<CommunityLike>>() {
                                @Override
                                public void onSuccess(List<CommunityLike> likeList) {
                                    try{
                                        if(likeList != null){
                                            if(likeList.size() > 0){
                                                for(final DebateOpinionDataModel item : result.getList()){
                                                    item.setLike(FilterUtil.isItemExist(likeList, new NsPredicate<CommunityLike>() {
                                                        @Override
                                                        public boolean apply(CommunityLike t1) {
                                                            if(t1.getType().equalsIgnoreCase("20")){
                                                                if(t1.getLikeSeq().equalsIgnoreCase(item.getDebate_seq())){
                                                                    return true;
                                                                }
                                                            }
                                                            return false;
                                                        }
                                                    }));
                                                }
                                                callback.onSuccess(result.getList());
                                            }else{
                                                callback.onSuccess(result.getList());
                                            }
                                        }else{
                                            callback.onSuccess(result.getList());
                                        }
                                    }catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(String message) {
                            // As in loadLiveDebate, a failed load-more steps mPage back so the
                            // same page is requested next time.
                            if(!isRefresh)
                                mPage--;
                            callback.onFailed(message);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    public DebateListDataModel getListItem(){
        return mListItem;
    }
    public DebateDetailDataModel getDetailItem(){
        return mDetailItem;
    }

    /**
     * Sets the team used by sendOpinion and hasTeam; a later successful loadData or reloadAll
     * replaces it with the server's my_state.
     */
    public void setAsTeam(String team){
        try{
            mTeamSelection = team;
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Checks run in this order, each ending in callback.onFailed with a message: empty text, no
     * detail item or no team, an opinion already recorded in my_state, and a current tab that
     * differs from the team. Only when all pass does A811 send the team and the text in one
     * request.
     */
    public void sendOpinion(final String string, final CommonCallback.SingleObjectCallback callback){
        try{
            if(StringChecker.isStringNotNull(string)){
                // mTeamSelection becomes null after a load whose my_state is null; isStringNotNull
                // is checked here before equalsIgnoreCase below uses it.
                if(mDetailItem == null || !StringChecker.isStringNotNull(mTeamSelection)){
                    callback.onFailed("먼저 팀 선택 후 토론 생중계에서 주장을 작성해주세요.");
                }else{
                   // my_state is read from the last loaded detail item, so it reflects the server
                   // only as of the last loadData or reloadAll.
                   if(StringChecker.isStringNotNull(mDetailItem.getMy_state())){
                       callback.onFailed("이미 주장을 작성했습니다.");
                   }else{
                       // Example: team "A" passes on tab "ALL" or "a" and fails on tab "B"; an
                       // empty tab also fails unless getLiveDataTabType has already turned it into
                       // "ALL".
                       if((mLiveDebateTabType != null && mLiveDebateTabType.equalsIgnoreCase("ALL")) || (mTeamSelection.equalsIgnoreCase(mLiveDebateTabType))){
                           RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                                   .a811_selectTeamAndWriteOpinion("A811", mListItem.getOpen_seq(), MyInfoDb.getInstance().getMe().getUsr_seq(), mTeamSelection, string)
                                   .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                                       @Override
                                       public void onSuccess(PBaseResponseModel model) {
                                           // The caller reads this through isHasChanged; the
                                           // callback gets an empty string rather than the
                                           // response.
                                           setHasChanged(true);
                                           callback.onSuccess("");
                                       }

                                       @Override
                                       public void onFailed(String message) {
                                            callback.onFailed(message);
                                       }
                                   }));
                       }else{
                           callback.onFailed("선택한 팀과 일치하지 않는 위치에 있습니다.");
                       }
                   }
                }
            }else{
                callback.onFailed("의견을 한자 이상 입력해주세요.");
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * The comment target is checked before the text, so empty text with no target reports the
     * missing target. On success the target's comment count rises by one and the target is marked
     * expanded, both on the caller's own object.
     */
    public void sendComment(final String string, final CommonCallback.SingleObjectCallback callback ){
        try{
            if(mCommentTarget == null){
                callback.onFailed("댓글을 입력할 의견을 선택 후 작성해주세요.");
            }else{
                if(StringChecker.isStringNotNull(string)){
                    RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                            .a821_writeComment("A821", mListItem.getOpen_seq(), mCommentTarget.getDebate_seq(), MyInfoDb.getInstance().getMe().getUsr_seq(), string)
                            .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A821_WriteDebateCommentResponseModel>() {
                                @Override
                                public void onSuccess(A821_WriteDebateCommentResponseModel model) {
                                    try{
                                        int cnt = 0;

                                        try{
                                            // Example: comm_cnt "4" becomes "5"; a null or
                                            // non-numeric count is logged, taken as 0, and becomes
                                            // "1".
                                            cnt = Integer.parseInt(mCommentTarget.getComm_cnt());
                                        }catch(Exception e){
                                            ErrorController.showError(e);
                                        }
                                        mCommentTarget.setComm_cnt("" + (cnt + 1));
                                        mCommentTarget.setExpanded(true);

                                        setHasChanged(true);
                                        callback.onSuccess("");

                                    }catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onFailed(String message) {
                                    callback.onFailed(message);
                                }
                            }));
                }else{
                    callback.onFailed("답글을 입력해주세요.");
                }
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * An empty tab is replaced by "ALL" and that value is stored, so after this call sendOpinion
     * accepts any team until a loader sets another tab.
     */
    public String getLiveDataTabType(){
        if(!StringChecker.isStringNotNull(mLiveDebateTabType)){
            mLiveDebateTabType = "ALL";
        }
        return mLiveDebateTabType;
    }

    /**
     * True only when a detail item is loaded and a team is set, so a team from the intent alone
     * does not count until loadData or reloadAll has succeeded.
     */
    public boolean hasTeam(){
        if(mDetailItem != null){
            if(StringChecker.isStringNotNull(mTeamSelection)){
                return true;
            }
        }
        return false;
    }

    /**
     * Repeats the A801 load of loadData and updates the same fields, but reports only the team
     * index (-1, 0 or 1) through rootCallback; loadCurrentStats can then rebuild the stats from
     * the refreshed lists.
     */
    public void reloadAll(final CommonCallback.SingleObjectCallback<Integer> rootCallback){
        try{
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a801_DebateDetail("A801", MyInfoDb.getInstance().getMe().getUsr_seq(), mListItem.getOpen_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A801_DebateDetailResponseModel>() {
                        @Override
                        public void onSuccess(A801_DebateDetailResponseModel model) {
                            try{


                                if(model.getList_a() == null)
                                    model.setList_a(new ArrayList<>());
                                if(model.getList_b() == null)
                                    model.setList_b(new ArrayList<>());

                                mDetailItem = new DebateDetailDataModel(model);
                                mTeamAList = model.getList_a();
                                mTeamBList = model.getList_b();

                                // As in loadData, the server's my_state replaces any earlier team
                                // selection.
                                mTeamSelection = mDetailItem.getMy_state();

                                int selectedIndex = -1;
                                if(StringChecker.isStringNotNull(model.getMy_state())){
                                    if(model.getMy_state().equalsIgnoreCase("A")){
                                        selectedIndex = 0;
                                    }else{
                                        selectedIndex = 1;
                                    }
                                }

                                // An exception while building the detail item is logged and
                                // rootCallback is not called.
                                rootCallback.onSuccess(selectedIndex);

                            }catch(Exception e){
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            rootCallback.onFailed(message);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Changes the local opinion text only after A812 succeeds and hands back the same object, so
     * the caller can refresh that row in place. Empty input fails without a request.
     */
    public void modifyOpinion(final DebateOpinionDataModel item, final String input, final CommonCallback.SingleObjectCallback<DebateOpinionDataModel> callback){
        try{

            if(StringChecker.isStringNotNull(input)){
                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a812_modifyOpinion("A812", mListItem.getOpen_seq(), item.getDebate_seq(), MyInfoDb.getInstance().getMe().getUsr_seq(), input)
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                            @Override
                            public void onSuccess(PBaseResponseModel model) {
                                item.setOpinion(input);
                                callback.onSuccess(item);
                            }

                            @Override
                            public void onFailed(String message) {
                                callback.onFailed(message);
                            }
                        }));
            }else{
                callback.onFailed("수정할 내용을 입력해주세요.");
            }

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
    /**
     * Sends A813 and returns the same item on success; the team lists and mBestList are left
     * unchanged by this method.
     */
    public void deleteOpinion(final DebateOpinionDataModel item, final CommonCallback.SingleObjectCallback<DebateOpinionDataModel> callback){
        try{
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a813_deleteOpinion("A813", item.getDebate_seq(), MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel model) {
                            callback.onSuccess(item);
                        }

                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * Loads the next page of comments for one opinion, using the last loaded comment's comm_seq as
     * the cursor, marks each comment liked from local rows of type "30", and adds the page to the
     * opinion's sub-comment list.
     */
    public void loadSubComment(final DebateOpinionDataModel model, final CommonCallback.SingleObjectCallback<DebateOpinionDataModel> callback){
        try{


            // page from the last loaded comment
            String lastCommentSeq = "";

            // With no comments loaded yet, the cursor is sent as an empty string.
            if(model.getSubCommentList() != null){
                if(model.getSubCommentList().size() > 0){
                    // The size check above makes the last index valid here.
                    lastCommentSeq = model.getSubCommentList().get(model.getSubCommentList().size() - 1).getComm_seq();
                }
            }

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a820_listComment("A820", model.getDebate_seq(), MyInfoDb.getInstance().getMe().getUsr_seq(), lastCommentSeq)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A820_LoadDebateCommentResponseModel>() {
                        @Override
                        public void onSuccess(A820_LoadDebateCommentResponseModel result) {
                            if(result.getList() == null)
                                result.setList(new ArrayList<>());

                            CommunityLikeRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<CommunityLike>>() {
                                @Override
                                public void onSuccess(List<CommunityLike> likeList) {
                                    try{
                                        if(likeList != null){
                                            if(likeList.size() > 0){

                                                // Same matching as for opinions, but against rows of
                                                // type "30" and the comment's comm_seq.
                                                for(final DebateCommentDataModel item : result.getList()){
                                                    item.setLike(FilterUtil.isItemExist(likeList, new NsPredicate<CommunityLike>() {
                                                        @Override
                                                        public boolean apply(CommunityLike t1) {
                                                            if(t1.getType().equalsIgnoreCase("30")){
                                                                if(t1.getLikeSeq().equalsIgnoreCase(item.getComm_seq())){
                                                                    return true;
                                                                }
                                                            }
                                                            return false;
                                                        }
                                                    }));
                                                }

                                                // Example: two loaded comments plus a page of three
                                                // leave five in the same list; a null or empty list
                                                // is replaced by the response list itself, so later
                                                // pages are appended to that list object.
                                                if(model.getSubCommentList() != null){
                                                    if(model.getSubCommentList().size() > 0){
                                                        model.getSubCommentList().addAll(result.getList());
                                                    }else{
                                                        model.setSubCommentList(result.getList());
                                                    }
                                                }else{
                                                    model.setSubCommentList(result.getList());
                                                }



                                                callback.onSuccess(model);

                                            }else{
                                                // Same merge as above, without like marking because
                                                // the local table has no rows.
                                                if(model.getSubCommentList() != null){
                                                    if(model.getSubCommentList().size() > 0){
                                                        model.getSubCommentList().addAll(result.getList());
                                                    }else{
                                                        model.setSubCommentList(result.getList());
                                                    }
                                                }else{
                                                    model.setSubCommentList(result.getList());
                                                }

                                                callback.onSuccess(model);
                                            }
                                        }else{
                                            // Same merge again when the repository returns a null
                                            // list.
                                            if(model.getSubCommentList() != null){
                                                if(model.getSubCommentList().size() > 0){
                                                    model.getSubCommentList().addAll(result.getList());
                                                }else{
                                                    model.setSubCommentList(result.getList());
                                                }
                                            }else{
                                                model.setSubCommentList(result.getList());
                                            }

                                            callback.onSuccess(model);
                                        }
                                    }catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    public DebateOpinionDataModel getCommentTarget() {
        return mCommentTarget;
    }

    public void setCommentTarget(DebateOpinionDataModel mCommentTarget) {
        this.mCommentTarget = mCommentTarget;
    }

    public boolean isHasChanged() {
        return mHasChanged;
    }

    public void setHasChanged(boolean mHasChanged) {
        this.mHasChanged = mHasChanged;
    }

    /**
     * Flips the like flag and adjusts like_cnt locally before sending A740 or A741, then mirrors
     * the server result in the local like table as a type "20" row keyed by debate_seq. The
     * callback gets the same item only after both the server call and the table change finish; the
     * local flag and count are already changed when the request is sent.
     */
    public void processLikeOpinion(final DebateOpinionDataModel item, final CommonCallback.SingleObjectCallback<DebateOpinionDataModel> callback){
        try{

            item.setLike(!item.isLike());

            int likeCount = 0;

            try{
                // Example: like_cnt "4" on an unliked opinion becomes "5" with the flag set; a
                // non-numeric count is logged and taken as 0, giving "1" on like or "-1" on
                // unlike.
                likeCount = Integer.parseInt(item.getLike_cnt());
            }catch(Exception e){
                ErrorController.showError(e);
            }

            if(item.isLike()){
                likeCount++;
            }else{
                likeCount--;
            }

            item.setLike_cnt("" + likeCount);





            // The branch follows the flag as just flipped, so a like request goes out when the
            // item was not liked before this call.
            if (item.isLike()) {

                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a740_Like("A740", item.getDebate_seq(), "20", MyInfoDb.getInstance().getMe().getUsr_seq())
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                            @Override
                            public void onSuccess(PBaseResponseModel model) {
                                // This row is what loadCurrentStats, loadLiveDebate and
                                // load810List read back to restore the liked flag after a reload.
                                CommunityLike like = new CommunityLike();
                                like.setType("20");
                                like.setLikeSeq(item.getDebate_seq());
                                CommunityLikeRepository.getInstance().insertWithCallback(like, new RDBCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object value) {
                                        // mHasChanged is set only after both the server and the
                                        // local table have changed.
                                        setHasChanged(true);
                                        callback.onSuccess(item);
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        callback.onFailed(message);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String message) {
                                callback.onFailed(message);
                            }
                        }));

            } else {

                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a741_CancelLike("A741", item.getDebate_seq(), "20", MyInfoDb.getInstance().getMe().getUsr_seq())
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                            @Override
                            public void onSuccess(PBaseResponseModel model) {
                                // Removes the matching type "20" row so later loads no longer mark
                                // this opinion as liked.
                                CommunityLikeRepository.getInstance().deleteBySeq(item.getDebate_seq(), "20", new RDBCallback.QueryCallback() {
                                    @Override
                                    public void onSuccess(Object value) {
                                        setHasChanged(true);
                                        callback.onSuccess(item);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String message) {
                                callback.onFailed(message);
                            }
                        }));
            }

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * Same local toggle, server call and table mirror as processLikeOpinion, but for a comment:
     * the key is comm_seq and the like type is "30", which loadSubComment reads back.
     */
    public void processLikeComment(final DebateOpinionDataModel parentModel, final DebateCommentDataModel item, final CommonCallback.SingleObjectCallback<DebateCommentDataModel> callback){
        try{

            item.setLike(!item.isLike());

            int likeCount = 0;

            try{
                // Example: like_cnt "0" on an unliked comment becomes "1"; a non-numeric count is
                // logged and taken as 0.
                likeCount = Integer.parseInt(item.getLike_cnt());
            }catch(Exception e){
                ErrorController.showError(e);
            }

            if(item.isLike()){
                likeCount++;
            }else{
                likeCount--;
            }

            item.setLike_cnt("" + likeCount);

            // As for opinions, the branch follows the flag after the flip at the top of this
            // method.
            if (item.isLike()) {

                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a740_Like("A740", item.getComm_seq(), "30", MyInfoDb.getInstance().getMe().getUsr_seq())
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                            @Override
                            public void onSuccess(PBaseResponseModel model) {
                                // The type "30" row is what loadSubComment matches against
                                // comm_seq on later loads.
                                CommunityLike like = new CommunityLike();
                                like.setType("30");
                                like.setLikeSeq(item.getComm_seq());
                                CommunityLikeRepository.getInstance().insertWithCallback(like, new RDBCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object value) {
                                        setHasChanged(true);
                                        callback.onSuccess(item);
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        callback.onFailed(message);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String message) {
                                callback.onFailed(message);
                            }
                        }));

            } else {

                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a741_CancelLike("A741", item.getComm_seq(), "30", MyInfoDb.getInstance().getMe().getUsr_seq())
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                            @Override
                            public void onSuccess(PBaseResponseModel model) {

                                // Deleting the type "30" row keeps later loadSubComment calls from
                                // marking this comment as liked.
                                CommunityLikeRepository.getInstance().deleteBySeq(item.getComm_seq(), "30", new RDBCallback.QueryCallback() {
                                    @Override
                                    public void onSuccess(Object value) {
                                        setHasChanged(true);
                                        callback.onSuccess(item);
                                    }

                                });
                            }
                            @Override
                            public void onFailed(String message) {
                                callback.onFailed(message);
                            }
                        }));
            }
        }catch(Exception e){
            try{
                ErrorController.showError(e);
            }catch(Exception ex){
                ErrorController.showError(ex);
            }
        }
    }

    public String getTeamSelection() {
        return mTeamSelection;
    }

    /**
     * Sends A822 with the debate, parent opinion and comment seqs; the local comment text changes
     * only after success, and empty input fails without a request.
     */
    public void modifyComment(final DebateOpinionDataModel parentModel, final DebateCommentDataModel model, final String input, final CommonCallback.SingleObjectCallback<DebateCommentDataModel> callback){
        try{
            if(StringChecker.isStringNotNull(input)){
                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .a822_modifyComment("A822", mListItem.getOpen_seq(), parentModel.getDebate_seq(), model.getComm_seq(), MyInfoDb.getInstance().getMe().getUsr_seq(), input)
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                            @Override
                            public void onSuccess(PBaseResponseModel _model) {
                                model.setComments(input);
                                callback.onSuccess(model);
                            }

                            @Override
                            public void onFailed(String message) {
                                callback.onFailed(message);
                            }
                        }));
            }else{
                callback.onFailed("수정할 내용을 입력해주세요.");
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
    /**
     * After A823 succeeds, drops every comment whose comm_seq equals the deleted one, ignoring
     * case, from the parent's sub-comment list, then returns the deleted item.
     */
    public void deleteComment(final DebateOpinionDataModel parent, final DebateCommentDataModel item, final CommonCallback.SingleObjectCallback<DebateCommentDataModel> callback){
        try{
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a823_deleteComment("A823", parent.getDebate_seq(), item.getComm_seq(), MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                        @Override
                        public void onSuccess(PBaseResponseModel _item) {
                            try{
                                FilterUtil.removeItem(parent.getSubCommentList(), new NsPredicate<DebateCommentDataModel>() {
                                    @Override
                                    public boolean apply(DebateCommentDataModel t1) {
                                        if(t1.getComm_seq().equalsIgnoreCase(item.getComm_seq())){
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                            }catch(Exception e){
                                // A failure while removing is only logged; the callback below
                                // still reports success because the server call already succeeded.
                                ErrorController.showError(e);
                            }
                            callback.onSuccess(item);
                        }

                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Deletes the whole debate with A804; a response can arrive without a transport error and
     * still refuse, so success is decided by check_yn.
     */
    public void deleteDebate(final CommonCallback.SingleObjectCallback callback){
        try{
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a804_DeleteDebate("A804", MyInfoDb.getInstance().getMe().getUsr_seq(), mListItem.getOpen_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A804_DeleteDebate>() {
                        @Override
                        public void onSuccess(A804_DeleteDebate model) {
                            try{
                                // Only check_yn "1", ignoring case, counts as success; any other
                                // value, including an empty one, fails with the response code
                                // placed before the message.
                                if(StringChecker.isStringNotNull(model.getCheck_yn()) && model.getCheck_yn().equalsIgnoreCase("1")){
                                    callback.onSuccess("");
                                }else{
                                    callback.onFailed(model.getCode() + " 삭제에 실패했습니다.");
                                }
                            }catch(Exception e){
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
}
