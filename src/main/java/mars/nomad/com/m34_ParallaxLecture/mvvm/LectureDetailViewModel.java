/*
 * Holds one lecture book taken from an Intent and feeds a detail screen through callbacks. It
 * sends the book's title, image, volume list and starting volume, and on return from a movie
 * screen it first refetches the book from the A606 request. It also loads a volume's chapters with
 * A604 and picks the most recent one. Before fetching a chapter's XML it checks that all earlier
 * chapters are finished, and it looks up a local bookmark for a volume and chapter. getData must
 * succeed first, because loadBasicInfo, loadChapterList and hasHistory all dereference the stored
 * book. The two origin flags are one-shot: loadBasicInfo clears whichever one it acts on.
 */
package mars.nomad.com.m34_ParallaxLecture.mvvm;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.MovieBookmark.MovieBookmark;
import mars.nomad.com.m0_database.Parallax.MovieBookmark.MovieBookmarkRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.Http.A604_ChapterList;
import mars.nomad.com.m30_parallaxcommon.Http.A606_BooKPlusVolume;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.Http.xml.Book;
import mars.nomad.com.m30_parallaxcommon.Http.xml.chapter;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 강의 상세 화면을 담당하는 뷰 모델
 */
public class LectureDetailViewModel extends ViewModel {


    /**
     * Set by getData and possibly replaced by the server copy in loadBasicInfo; stays null until
     * getData finds an "item" extra.
     */
    private LectureBook mLectureList = null;

    /**
     * Set by updateWrapper or setFromMovie; while true, the next loadBasicInfo refetches the book
     * instead of using the Intent copy.
     */
    private boolean isFromMovie = false;//무비로 부터 왔는지 여부
    /**
     * While set, the next loadBasicInfo only clears it and fires no callback at all, so the screen
     * keeps what it already shows.
     */
    private boolean fromMyArt = false;//마이 아트에서 왔는지 여부

    /**
     * Only stored and returned for the caller through setCurrentVolumeAndChapter and the getters;
     * no loading method here reads them.
     */
    private LectureVolume2 mCurrentVolume = null;//현재 볼륨 정보
    private LectureChapter2 mCurrentChapter = null;//현재 챕터 정보

    private boolean changed;

    /**
     * 강의 리스트 정보 가져오기
     */
    public boolean getData(Intent intent){
        // True only when the "item" extra is a non-null LectureBook; an extra of another type
        // throws ClassCastException, which is logged and yields false.
        boolean hasData = false;
        try{
            mLectureList = (LectureBook)intent.getSerializableExtra("item");
            if(mLectureList != null){
                hasData = true;
                ErrorController.showMessage("LECTURE LIST : " + mLectureList.toString());
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

        return hasData;
    }

    /**
     * 강의에서 기본 정보 가져오기
     */
    public void loadBasicInfo(final ILoadBasicInfoCallback callback){
        try{

            // fromMyArt is tested first, so when both flags are set only fromMyArt is cleared and
            // isFromMovie stays true for the following call.
            if(isFromMyArt()){
                fromMyArt = false;
            }else if(isFromMovie) {//무비로 부터 왔을 경우 다시 목록 부르기
                // Cleared before the request is sent, so each return from a movie triggers one
                // refetch even if the request fails.
                isFromMovie = false;

                RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                        .A606_BooKPlusVolume("A606", MyInfoDb.getInstance().getMe().getUsr_seq())
                        .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A606_BooKPlusVolume>() {
                            @Override
                            public void onSuccess(A606_BooKPlusVolume model) {
                                try{
                                    // An empty list makes the search below find nothing, so the
                                    // callback gets the failure message instead of an exception.
                                    if(model.getList() == null){
                                        model.setList(new ArrayList<>());
                                    }

                                    //해당 강좌가 있을 경우
                                    LectureBook lectureBook = FilterUtil.isItemExistReturnObj(model.getList(), new NsPredicate<LectureBook>() {
                                        @Override
                                        public boolean apply(LectureBook el) {
                                            if(el.getBook_seq().equalsIgnoreCase(mLectureList.getBook_seq())){
                                                return true;
                                            }else{
                                                return false;
                                            }
                                        }
                                    });

                                    if(lectureBook != null){
                                        // The server copy replaces the Intent copy, so doLoad and
                                        // every later call work with the refetched volumes.
                                        mLectureList = lectureBook;
                                        doLoad(callback);
                                    }else{
                                        callback.onFailed("교재 정보를 읽어오지 못했습니다.");
                                    }

                                }catch(Exception e){
                                    // An exception here is only logged; the callback receives
                                    // neither success nor failure.
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                callback.onFailed(msg);
                            }
                        }));

            }else{
                doLoad(callback);
            }

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Sends results to the callback in a fixed order: current volume, picture, title, volume list,
     * then the volume for the chapter list. The volume that ParallaxUtil picks is marked selected
     * in the list; if it picks none, the first volume is selected instead.
     */
    private void doLoad(final ILoadBasicInfoCallback callback) {
        try{
            String volumeTitle = ParallaxUtil.getVolumeTitleBySeq(mLectureList);
            LectureVolume2 volume = ParallaxUtil.getLectureVolumeObject(mLectureList);

            callback.onLoadCurrent(volumeTitle, volume);
            callback.onLoadPicture(mLectureList.getBook_img());
            callback.onLoadTitle(mLectureList.getBook_nm());
            if(volume != null){

                for(LectureVolume2 item : mLectureList.getList()){
                    // Volumes are matched by volume_seq ignoring case, and only the first match is
                    // flagged.
                    if(item.getVolume_seq().equalsIgnoreCase(volume.getVolume_seq())){
                        mLectureList.getList().indexOf(item);
                        item.setSelected(true);
                        break;
                    }
                }

            }else{
                // On an empty or null list nothing is selected, but get(0) at the bottom then
                // throws; that is logged, and onLoadChapterList never fires after
                // onLoadVolumeList.
                if(mLectureList.getList() != null && mLectureList.getList().size() > 0)
                    mLectureList.getList().get(0).setSelected(true);
            }


            callback.onLoadVolumeList(mLectureList.getList());

            if(volume != null){
                callback.onLoadChapterList(volume);
            }else{
                callback.onLoadChapterList(mLectureList.getList().get(0));
            }

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 선택된 챕터에 대한 xml 문서 가져오기
     */
    public void getXmlInfo(final LectureVolume2 volume, final LectureChapter2 chapterInfo, final int curLocation, final CommonCallback.SingleObjectCallback<LectureWrapper> callback){
        //xml 정보 가져오기

        try{
            // Both rate strings hold one "|"-separated percentage per chapter, and index i belongs
            // to chapter i+1. Example: chp_num "3", rate_study "100|100|40", rate_abstract
            // "100|80|0": i=0 passes, i=1 fails on 80, so the request is refused.
            String [] split = volume.getRate_study().split("\\|");
            String [] split2 = volume.getRate_abstract().split("\\|");

            // Chapter "1" skips the loop and is never blocked. A non-numeric number, or rate
            // strings with fewer entries than needed, throws inside this try; the error is logged
            // and the XML fetch still goes ahead.
            int num = Integer.parseInt(chapterInfo.getChp_num());
            boolean shouldSkipped = false;

            //이전 챕터가 모두 완료되었는지 검사하기
            for(int i = 0 ;i < num - 1; i++){
                if(!(split[i].equalsIgnoreCase("100") && split2[i].equalsIgnoreCase("100"))){
                    shouldSkipped = true;
                    break;
                }
            }

            if(shouldSkipped){
                callback.onFailed("이전 챕터가 완료되지 않았습니다. 이전 챕터를 완료해주세요.");
                return;
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

        try{
            // The XML is fetched by the volume's bk_cd, and the whole book's chapter list comes
            // back in one response.
            RetrofitSender2.initAndGetBaseEndPointXml(PApiModel.class)
                    .getChapterListXml(volume.getBk_cd())
                    .enqueue(new Callback<Book>() {
                        @Override
                        public void onResponse(Call<Book> call, Response<Book> response) {
                            Book body = response.body();
                            if(body != null){

                                chapter target = null;
                                try{
                                    // XML chapters are matched on num against chp_num as strings.
                                    // If the chapter collection is missing, the exception is
                                    // logged and target stays null, which gives the failure
                                    // message below.
                                    for(chapter chp : body.getChapters().getChapter()){
                                        if(chp.getNum().equalsIgnoreCase(chapterInfo.getChp_num())){
                                            target = chp;
                                            break;
                                        }
                                    }
                                }catch (Exception e){
                                    ErrorController.showError(e);
                                }

                                try{
                                    if(target == null){
                                        callback.onFailed("영상 정보 중 선택한 챕터에 해당하는 데이터가 없습니다.");
                                    }else{
                                        // Bundles the list row, its volume, the full XML book and
                                        // the matched XML chapter for the player side.
                                        LectureWrapper lw = new LectureWrapper();
                                        lw.setChapterInfo(chapterInfo);
                                        lw.setVolume(volume);
                                        lw.setXmlBook(body);
                                        lw.setTargetChapter(target);

                                        callback.onSuccess(lw);
                                    }
                                }catch (Exception e){
                                    ErrorController.showError(e);
                                }
                            }else{
                                try{
                                    callback.onFailed("교재 영상 정보를 읽어오지 못했습니다.");
                                }catch (Exception e){
                                    ErrorController.showError(e);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Book> call, Throwable t) {
                            // Transport failures are logged in full, and the caller gets only a
                            // generic network message.
                            ErrorController.showError(t);
                            callback.onFailed("네트워크 오류가 발생하였습니다.");
                        }
                    });

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 챕터 리스트 가져오기
     */
    public void loadChapterList(String volumeSeq, final CommonCallback.DoubleObjectCallback<List<LectureChapter2>, Integer> callback){
        try{
            // A604 is keyed by the current book's seq, the chosen volume's seq and the signed-in
            // user's seq.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A604_ChapterList("A604", mLectureList.getBook_seq(), volumeSeq, MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A604_ChapterList>() {
                        @Override
                        public void onSuccess(A604_ChapterList model) {
                            try{
                                if(model.getList() == null){
                                    model.setList(new ArrayList<LectureChapter2>());
                                }

                                ErrorController.showMessage("[2021.03.08] loadChapterList");
                                for(LectureChapter2 item : model.getList()){
                                    ErrorController.showMessage("[2021.03.08] " + item.toString());
                                }

                                //LATELY : Y 인걸로 찾기
                                int selectedIndex = FilterUtil.getPosition(model.getList(), new NsPredicate<LectureChapter2>() {
                                    @Override
                                    public boolean apply(LectureChapter2 el) {
                                        if(StringChecker.isStringNotNull(el.getLately()) && el.getLately().equalsIgnoreCase("Y")){
                                            return true;
                                        }else{
                                            return false;
                                        }
                                    }
                                });

                                // With no flagged chapter, or an empty list, index 0 is reported,
                                // so the caller must check list size before using it.
                                if(selectedIndex == -1){
                                    selectedIndex = 0;
                                }

                                callback.onSuccess(model.getList(), selectedIndex);
                            }catch(Exception e){
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * ILoadBasicInfoCallback extends this, and doLoad calls onLoadCurrent first, before any other
     * callback method.
     */
    public interface ILoadVolumeInfoCallback{
        void onLoadCurrent(String currentVolume, LectureVolume2 volumeObject);
    }

    /**
     * 기본적인 정보 로드 콜백
     */
    public interface ILoadBasicInfoCallback extends ILoadVolumeInfoCallback {

        void onFailed(String msg);

        void onLoadTitle(String bookTitle);
        void onLoadPicture(String picUrl);
        void onLoadChapterList(LectureVolume2 volume);
        void onLoadVolumeList(List<LectureVolume2> volume);
    }

    /**
     * Stored for the caller only; no method in this class reads it.
     */
    public void setChanged(boolean changed){
        this.changed = changed;
    }

    public boolean getChanged(){
        return this.changed;
    }

    public LectureVolume2 getCurrentVolume(){
        return mCurrentVolume;
    }

    public LectureChapter2 getCurrentChapter(){
        return mCurrentChapter;
    }

    public void setCurrentVolumeAndChapter(LectureVolume2 currentVolume, LectureChapter2 chapter){
        this.mCurrentVolume = currentVolume;
        this.mCurrentChapter = chapter;
    }

    /**
     * 현재 선택된 교재, 볼륨, 챕터에 대한 기록이 있는지 여부 검사
     */
    public void hasHistory(final LectureVolume2 mCurrentVolume, final LectureChapter2 chapter, final CommonCallback.SingleObjectCallback<MovieBookmark> callback){
        try{
            MovieBookmarkRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<MovieBookmark>>() {
                @Override
                public void onSuccess(List<MovieBookmark> items) {
                    try{
                        // onFailed gets an empty message both for no rows and for no match, so the
                        // caller can't tell the two apart.
                        if(items == null || items.size() == 0){
                            callback.onFailed("");
                            return;
                        }

                        for(MovieBookmark row : items){
                            // A bookmark matches on book seq, volume seq, and chapter seq compared
                            // with chp_num, all ignoring case. The first matching row wins; a null
                            // field in a row throws, which is only logged.
                            if(row.getBookSeq().equalsIgnoreCase(mLectureList.getBook_seq())
                                    && row.getVolumeSeq().equalsIgnoreCase(mCurrentVolume.getVolume_seq())
                                    && row.getChapterSeq().equalsIgnoreCase(chapter.getChp_num())){
                                callback.onSuccess(row);
                                return;
                            }
                        }
                        callback.onFailed("");
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            });
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 해당 교재에 대한 시간 검사
     * @param pos 0 : 예습, 1 : 복습
     */
    public boolean hasDuration(int pos, LectureChapter2 ch){
        boolean result = false;
        try{

            if(pos == 0){//예습
                if(ch.getRate_study().equalsIgnoreCase("100") || ch.getRate_study().equalsIgnoreCase("0")){//전부 끝났거나 전부 0
                    result = false;
                }else{
                    result = true;
                }
            }else{//복습
                if(ch.getRate_abstract().equalsIgnoreCase("100") || ch.getRate_abstract().equalsIgnoreCase("0")){//전부 끝났거나 전부 0
                    result = false;
                }else{
                    result = true;
                }
            }

        }catch(Exception e){
            ErrorController.showError(e);
        }

        return result;
    }

    /**
     * Only raises isFromMovie, so the next loadBasicInfo refetches the book from the server.
     */
    public void updateWrapper(LectureWrapper lectureWrapper) {
        try{
            isFromMovie = true;
        }catch(Exception e){
            ErrorController.showError(e);
        }

    }

    public boolean isFromMovie(){
        return isFromMovie;
    }

    public void setFromMovie(boolean isFromMovie){
        this.isFromMovie = isFromMovie;
    }

    public boolean isFromMyArt(){
        return fromMyArt;
    }

    public void setFromMyArt(boolean fromMyArt){
        this.fromMyArt = fromMyArt;
    }
}
