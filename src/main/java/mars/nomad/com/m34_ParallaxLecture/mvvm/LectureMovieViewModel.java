/*
 * Holds the state of one lecture video screen. getData reads the lecture wrapper, type and
 * continue flag from the launching Intent and starts the study timer. getMovieData picks the movie
 * whose type matches "EL" or "AR" and passes its directions, URL and finish-screen flags to an
 * IMovieCallback. saveProgress turns the playback position into a percentage and sends it with the
 * A610 request. Once the server accepts it, the percentage is written back into the chapter and
 * into the volume's pipe-separated rate list, which getStartSeekDuration and isUserActionEnabled
 * later read. getData must run first, because the other methods dereference mLectureWrapper and
 * only log the exception when it is null.
 */
package mars.nomad.com.m34_ParallaxLecture.mvvm;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.Date;
import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.Http.xml.direction;
import mars.nomad.com.m30_parallaxcommon.Http.xml.movie;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m34_ParallaxLecture.BuildConfig;

public class LectureMovieViewModel extends ViewModel {

    /**
     * Set by getData from the "wrapper" extra and read by most methods. saveProgress updates its
     * rates in place, so later reads see the saved value.
     */
    private LectureWrapper mLectureWrapper = null;
    private int mType = 0; // 0: Study Movie, 1: Abstract Movie
    /**
     * Set by setCurrentMovieByType. It stays null when no movie matches the current type, and
     * getMovieData then reports failure.
     */
    private movie mSelectedMovie = null;
    /**
     * Starts true, so a caller that asks before getMovieData runs sees the finish screen as
     * required.
     */
    private boolean mIsFinishScreenRequired = true;
    /**
     * Wall-clock time taken in getData. saveProgress turns the time since then into whole minutes.
     */
    private long mStartStudyTime = 0;
    private boolean isContinue = false;
    private int mStopPoint = 0;

    /**
     * Returns true only when a wrapper was found. A missing type defaults to 0 (study) and a
     * missing continue flag to false. A failed cast is logged and returns false.
     */
    public boolean getData(Intent i) {
        try {
            mLectureWrapper = (LectureWrapper) i.getSerializableExtra("wrapper");
            mType = i.getIntExtra("type", 0);
            // The study timer restarts each time the intent is read, which resets the minutes that
            // saveProgress reports.
            mStartStudyTime = System.currentTimeMillis();
            isContinue = i.getBooleanExtra("isContinue", false);
            if(mLectureWrapper != null)
                return true;
            else
                return false;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    public boolean isTypeEL() {
        // Only 0 counts as "EL". Any other value, including one passed to setType, is treated as
        // the abstract type.
        return mType == 0 ? true : false;
    }

    public boolean isContinue() {
        return isContinue;
    }

    /**
     * Debug builds always allow user actions. Release builds allow them only when the stored rate
     * for the current type is exactly "100". A null chapter or rate throws and returns false.
     */
    public boolean isUserActionEnabled() {
        try {
            if (!BuildConfig.DEBUG) {
                if (isTypeEL()) {
                    if (mLectureWrapper.getChapterInfo().getRate_study().equalsIgnoreCase("100")) {
                        return true;
                    } else {
                        ErrorController.showMessage("#isUserActionEnabled - false : " + mLectureWrapper.getChapterInfo().getRate_study());
                        return false;
                    }
                } else {
                    if (mLectureWrapper.getChapterInfo().getRate_abstract().equalsIgnoreCase("100")) {
                        return true;
                    } else {
                        ErrorController.showMessage("#isUserActionEnabled - false : " + mLectureWrapper.getChapterInfo().getRate_study());
                        return false;
                    }
                }
            } else
                return true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * Callbacks come in a fixed order: onLoadDirection, onLoadMovieInfo, then onLoadFinishScreen.
     * When no movie matches, only onFailed is called.
     */
    public void getMovieData(IMovieCallback callback) {
        try {
            String lectureTitle = ParallaxUtil.getLectureCurrentString(mLectureWrapper.getVolume(), mLectureWrapper.getChapterInfo());
            boolean isMyartYn = false;
            boolean isAbsractYn = false;
            boolean isTypeAR = false;
            // Must run before the null check, because it refreshes mSelectedMovie for the current
            // mType.
            setCurrentMovieByType();
            if (mSelectedMovie == null) {
                callback.onFailed("타입에 해당하는 영상이 존재하지 않습니다.");
            } else {
                // The movie's base url and file name are joined directly, with no separator added.
                String url = mSelectedMovie.getUrl() + mSelectedMovie.getName();
                callback.onLoadDirection(mSelectedMovie.getDirections().getDirection());
                callback.onLoadMovieInfo(url, lectureTitle);

                // The abstract follow-up flag is set only for the study type, and only when
                // abstract_yn is "Y" in any case. The myart flag is checked for both types.
                if (isTypeEL()) {
                    isTypeAR = false;

                    if (StringChecker.isStringNotNull(mLectureWrapper.getChapterInfo().getAbstract_yn()) && mLectureWrapper.getChapterInfo().getAbstract_yn().equalsIgnoreCase("Y"))
                        isAbsractYn = true;
                } else {
                    isTypeAR = true;
                }

                if (StringChecker.isStringNotNull(mLectureWrapper.getChapterInfo().getMyart_yn()) && mLectureWrapper.getChapterInfo().getMyart_yn().equalsIgnoreCase("Y"))
                    isMyartYn = true;

                // This flag is recomputed on every load. onLoadFinishScreen is
                // still called either way.
                mIsFinishScreenRequired = isAbsractYn || isMyartYn;
                callback.onLoadFinishScreen(isTypeAR, isAbsractYn, isMyartYn);
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Takes the target chapter's movie whose type equals "EL" or "AR", ignoring case and skipping
     * null entries. If the lookup throws, mSelectedMovie keeps its previous value.
     */
    private void setCurrentMovieByType() {
        try {
            String comparator = isTypeEL() ? "EL" : "AR";
            mSelectedMovie = FilterUtil.isItemExistReturnObj(mLectureWrapper.getTargetChapter().getMovies().getMovie(), new NsPredicate<movie>() {
                @Override
                public boolean apply(movie movie) {
                    return movie != null && movie.getType() != null && movie.getType().equalsIgnoreCase(comparator);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Converts milliseconds to minutes and seconds using integer division. For example, 125400 ms
     * becomes 125 s, which gives "2:" followed by 5 padded by datePadding. Minutes are not capped,
     * so 3725000 ms gives 62.
     */
    public String getFormattedDuration(int data) {
        String duration = "0:00";
        try {
            int second = data / 1000;
            duration = second / 60 + ":" + StringProcesser.datePadding(second % 60);
        } catch (Exception e) {
            ErrorController.showError(e);

        }
        return duration;
    }

    public boolean isFinishScreenRequired() {
        return mIsFinishScreenRequired;
    }

    public void saveProgress(boolean isCompleted, int totalDuration, int currentDuration, CommonCallback.SingleObjectCallback<Boolean> callback) {
        try {
            // A position within 2000 ms of the end counts as the full length. With a total of
            // 600000, a current of 598500 gives 100 and a current of 300000 gives 50. A total of 0
            // gives 0/0, which is NaN, and the int cast turns it into 0.
            double rate = (Math.abs(currentDuration - totalDuration) < 2000 ? totalDuration : currentDuration) / (double) totalDuration * 100D;
            int totalRate = (int) rate;
            String rateUpdated = "";
            // "A" is sent for the study type and "B" for the abstract type.
            String type = "B";
            String apiRate = "";
            final String finalApiRate;

            if (isTypeEL()) {
                rateUpdated = mLectureWrapper.getChapterInfo().getRate_study();
                type = "A";
            } else {
                rateUpdated = mLectureWrapper.getChapterInfo().getRate_abstract();
            }

            // Minutes are truncated, so 90 seconds are reported as 1.
            int spentMin = (int) (Math.abs(System.currentTimeMillis() - mStartStudyTime) / 60000D);
            // A stored rate of "100" wins. Otherwise isCompleted forces "100". Otherwise the
            // larger of the stored and computed rates is sent. A null or unparsable stored rate is
            // logged and the computed rate is kept.
            apiRate = totalRate + "";
            if (rateUpdated != null && rateUpdated.equalsIgnoreCase("100"))
                apiRate = rateUpdated;
            else if (isCompleted)
                apiRate = "100";
            else {
                try {
                    if (Integer.parseInt(rateUpdated) > totalRate) // 중복 강의 재생이 있을 때 진행률이 현재 계산된 진행률보다 더 높으면 기존 DB에 있는 진행률로 세팅한다.
                        apiRate = rateUpdated;
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
            }

            // Copied into a final local so the anonymous callback can read it.
            finalApiRate = apiRate;

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).A610_SaveStudy("A610"
                    , MyInfoDb.getInstance().getMe().getUsr_seq()
                    , mLectureWrapper.getChapterInfo().getReg_seq()
                    , mLectureWrapper.getChapterInfo().getChp_num()
                    , NSDate.dateFormatDate2.format(new Date(System.currentTimeMillis()))
                    , spentMin + ""
                    , type
                    , apiRate).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<PBaseResponseModel>() {
                @Override
                public void onSuccess(PBaseResponseModel object) {
                    try {
                        // Local rates change only after the server reports success.
                        // callback.onSuccess(true) is still called if this local update throws.
                        mLectureWrapper.getChapterInfo().setLately("Y");

                        if (isTypeEL()) {
                            mLectureWrapper.getChapterInfo().setRate_study(finalApiRate + "");
                            // The volume rate is one pipe-separated entry per chapter, and chp_num
                            // is 1-based. With "100|40|0", chapter 2 and rate 75, the result is
                            // "100|75|0". A chp_num beyond the entries throws and is only
                            // logged, since the server has already stored the rate.
                            String[] studyRateStringList = mLectureWrapper.getVolume().getRate_study().split("\\|");
                            studyRateStringList[Integer.parseInt(mLectureWrapper.getChapterInfo().getChp_num()) - 1] = finalApiRate;
                            String result = "";
                            for (String n : studyRateStringList) {
                                result += "|" + n;
                            }
                            // Every entry was prefixed with "|", so dropping the first character
                            // gives the joined list.
                            if (StringChecker.isStringNotNull(result))
                                result = result.substring(1);
                            mLectureWrapper.getVolume().setRate_study(result);
                        } else {
                            mLectureWrapper.getChapterInfo().setRate_abstract(finalApiRate + "");
                            // Same per-chapter replacement as the study branch, applied to the
                            // volume's abstract rate list.
                            String[] studyRateStringList = mLectureWrapper.getVolume().getRate_abstract().split("\\|");
                            studyRateStringList[Integer.parseInt(mLectureWrapper.getChapterInfo().getChp_num()) - 1] = finalApiRate;
                            String result = "";
                            for (String n : studyRateStringList) {
                                result += "|" + n;
                            }
                            if (StringChecker.isStringNotNull(result))
                                result = result.substring(1);
                            mLectureWrapper.getVolume().setRate_abstract(result);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                    callback.onSuccess(true);
                }

                @Override
                public void onFailed(String msg) {
                    // The failure message is passed on as is, and the local rates stay unchanged.
                    callback.onFailed(msg);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public LectureWrapper getLectureWrapper() {
        return mLectureWrapper;
    }

    /**
     * Seeks to the stored percentage of the total. For example, a total of 600000 ms and a stored
     * rate of "40" give 240000. A null or unparsable rate is logged and the method returns 0.
     */
    public long getStartSeekDuration(long total) {
        long start = 0;
        try {
            double rate = isTypeEL() ? Double.parseDouble(mLectureWrapper.getChapterInfo().getRate_study()) : Double.parseDouble(mLectureWrapper.getChapterInfo().getRate_abstract());
            start = (long) (total * rate / (double) 100);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return start;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    /**
     * Returns false only when the video is not completed and the position is 2000 ms or more from
     * the total. Same window as saveProgress: cur 598500 with total 600000 counts as finished.
     */
    public boolean isFinished(int cur, int total, boolean isCompleted) {
        boolean result = true;
        try {
            if (!isCompleted && Math.abs(cur - total) >= 2000)
                result = false;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }

    /**
     * Returns the same value as isFinished for every input, written as the positive condition.
     */
    public boolean isFinishedAbstract(int cur, int total, boolean isCompleted) {
        boolean result = false;
        try {
            if (isCompleted || Math.abs(cur - total) < 2000)
                result = true;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }

    /**
     * The name is compared ignoring case against these exact spellings, including "Summerise". A
     * null, empty or unknown name returns the default message.
     */
    public String getDirectionContentsByName(String name) {
        String result = "알 수 없는 디렉션입니다.";
        try {
            if(StringChecker.isStringNotNull(name)) {
                if (name.equalsIgnoreCase("Predict")) {
                    result = "추상화를 보며 다양한 관점에서 그 의미를 생각해보고 교재에 적어보세요.\n" +
                            "약 1분동안, 잠시 화면을 멈추고 진행하세요.";
                } else if (name.equalsIgnoreCase("Build")) {
                    result = "각각의 추상화 조각에 해당하는 핵심 키워드를 보며 설명을 잘 들어보세요.\n" +
                            "조각 그림이 추상화로 완성되는 과정을 따라가며 전체적인 내용을 기억해보세요.";
                } else if (name.equalsIgnoreCase("Reinforce")) {
                    result = "앞서 학습한 내용을 키워드와 이미지만을 보며 다시 한 번 떠올려 보세요.\n" +
                            "이 과정은 시각을 자극하여 내용 이해를 돕고 오랫동안 기억할 수 있게 해줍니다.";
                } else if (name.equalsIgnoreCase("Expend")) {
                    result = "추상화 조각이 완성되는 과정을 다시 한 번 보며 설명을 잘 들어 보세요.\n" +
                            "[Build-지식쌓기]에서 다루었던 본문을 중심으로 확장된 배경 지식에 대한 설명을 더 해, 내용을 완벽히 이해하도록 도와줍니다.";
                } else if (name.equalsIgnoreCase("Summerise")) {
                    result = "학습한 내용을 바탕으로 조각 그림과 키워드를 통해 각각의 의미를\n" +
                            "다시 한 번 떠올리며 정리하고 기억해 보세요.\n" +
                            "다양한 방법으로의 반복을 통해 장기기억을 도와 줍니다.\n\n" +
                            "마지막으로는 해당 Chapter의 핵심 내용을 원어민의 발음으로 들으며 영어 문장으로도 복습해 보세요.\n" +
                            "이미 우리말로 완벽히 이해가 끝난 내용들이므로 특별한 구문 설명 없이도\n" +
                            "자연스럽게 주요 의미를 파악할 수 있습니다.";
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }

    public int getStopPoint() {
        return mStopPoint;
    }

    public void setStopPoint(int stopPoint) {
        mStopPoint = stopPoint;
    }

    /**
     * Implemented by the screen. onLoadFinishScreen receives the abstract and myart flags, and
     * their OR becomes isFinishScreenRequired.
     */
    public interface IMovieCallback {
        void onLoadMovieInfo(String url, String lectureTitle);
        void onLoadDirection(List<direction> directionList);
        void onLoadFinishScreen(boolean isTypeAR, boolean isAbstractYn, boolean isMyartYn);
        void onFailed(String msg);
    }
}
