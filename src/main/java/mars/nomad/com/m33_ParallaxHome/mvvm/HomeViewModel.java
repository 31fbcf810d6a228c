/*
 * Builds the ordered item list for the home screen through a chain of asynchronous requests that
 * share one mutable list. loadRecentLecture asks A601 for the user's latest lecture and appends it
 * if it has a book sequence; otherwise, or on failure, loadSample fetches an XML sample book and
 * appends that instead. Either branch then calls loadEventList, which appends the A103 event
 * response and hands the list to the callback. A successful result therefore holds two wrappers,
 * with the lecture or sample first and the events second, and each step starts only from the
 * previous step's callback.
 */
package mars.nomad.com.m33_ParallaxHome.mvvm;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.A103_EventListResonseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A601_recent_my_lecture;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.Http.xml.Book;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m33_ParallaxHome.DataModel.AdapterHomeWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel {

    public void loadMainPage(CommonCallback.SingleObjectCallback<List<AdapterHomeWrapper>> callback) {
        try {
            // Each call starts its own empty list, so two overlapping loads do not add to the same
            // list.
            loadRecentLecture(new ArrayList<>(), callback);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * resultList is appended to from network callbacks, so the caller should read it only once
     * callback.onSuccess fires. The user sequence comes from the locally stored profile through
     * MyInfoDb.
     */
    public void loadRecentLecture(List<AdapterHomeWrapper> resultList, CommonCallback.SingleObjectCallback<List<AdapterHomeWrapper>> callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A601_MyRecentLecture("A601", MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A601_recent_my_lecture>() {
                        @Override
                        public void onSuccess(A601_recent_my_lecture a601_recent_my_lecture) {
                            try {
                                // 해당 유저가 구매한 도서에 대한 정보가 있다면
                                if(StringChecker.isStringNotNull(a601_recent_my_lecture.getBook_seq())){
                                    AdapterHomeWrapper myLectures = new AdapterHomeWrapper();
                                    myLectures.setMyLecture(a601_recent_my_lecture);
                                    resultList.add(myLectures);

                                    // The lecture wrapper is added before events are requested, so
                                    // it ends up at index 0.
                                    loadEventList(resultList, callback);
                                }else{
                                    //데이터가 없으면 -> 샘플 데이터
                                    loadSample(resultList, callback);

                                }

                            } catch (Exception e) {
                                // An exception here is logged and ends the chain without calling
                                // callback.
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String resultMsg) {
                            // A failed lecture request is not passed on to the caller; the sample
                            // book takes the lecture's place instead.
                            loadSample(resultList, callback);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    private void loadSample(List<AdapterHomeWrapper> resultList, CommonCallback.SingleObjectCallback<List<AdapterHomeWrapper>> callback) {
        try {
            // Uses the XML endpoint and a plain Retrofit Callback, so no status check happens
            // here. Retrofit leaves body() null for a non-2xx response, which the null check below
            // catches.
            RetrofitSender2.initAndGetBaseEndPointXml(PApiModel.class)
                    .getSample()
                    .enqueue(new Callback<Book>() {
                        @Override
                        public void onResponse(Call<Book> call, Response<Book> response) {
                            try {
                                Book body = response.body();
                                if (body != null) {
                                    AdapterHomeWrapper mySampleBook = new AdapterHomeWrapper();
                                    mySampleBook.setSampleBook(body);
                                    resultList.add(mySampleBook);
                                    loadEventList(resultList, callback);

                                } else {
                                    // A null body is reported as a server error, and the event
                                    // list is not requested.
                                    callback.onFailed("서버로부터 500에러가 발생했습니다.");
                                }
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<Book> call, Throwable e) {
                            // onFailure covers transport errors such as a lost connection. The
                            // error is logged, and a network error message goes to the caller.
                            ErrorController.showError(e);
                            callback.onFailed("네트워크 에러가 발생했습니다.");
                        }
                    });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    public void loadEventList(List<AdapterHomeWrapper> resultList, CommonCallback.SingleObjectCallback<List<AdapterHomeWrapper>> callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a103_get_event_list("A103")
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A103_EventListResonseModel>() {
                        @Override
                        public void onSuccess(A103_EventListResonseModel a103_eventListResonseModel) {
                            try {
                                // Replaces null ongoing and ended lists with empty ones, so code
                                // that reads the wrapper can iterate both without null checks.
                                if (a103_eventListResonseModel.getList_ing() == null) {
                                    a103_eventListResonseModel.setList_ing(new ArrayList<>());
                                }
                                if (a103_eventListResonseModel.getList_end() == null) {
                                    a103_eventListResonseModel.setList_end(new ArrayList<>());
                                }

                                AdapterHomeWrapper eventList = new AdapterHomeWrapper();
                                eventList.setHomeEvent(a103_eventListResonseModel);
                                resultList.add(eventList);

                                // Delivers the same list instance that loadMainPage created, now
                                // holding both items.
                                callback.onSuccess(resultList);
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String resultMsg) {
                            // Unlike the lecture step, an event failure ends the chain, and the
                            // caller gets only the message, not the items already collected.
                            callback.onFailed(resultMsg);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    public void obtainLectureItem(A601_recent_my_lecture a601_recent_my_lecture, CommonCallback.SingleObjectCallback callback) {
    }


}
