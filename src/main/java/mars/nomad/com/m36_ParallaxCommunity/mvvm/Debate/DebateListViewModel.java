/*
 * Loads the debate list one numbered page at a time and decides on the client whether each debate
 * has ended. loadList first reads the saved community filter from the local repository. If none is
 * stored, it creates a default one and saves it. It then requests the page from the server with
 * transaction id A800, sending the search query and the filter's order and open-date range. Before
 * the items are handed to the caller, each one is marked ended or not by its close date. A first
 * load also puts an empty placeholder item at the top. mPage is the shared paging state and moves
 * back by one when a later page fails.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterRepository;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A800_DebateListReponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

public class DebateListViewModel extends ViewModel {
    // ----------------
    // 멤버변수
    // ----------------
    private String mQuery;
    /**
     * 1-based page number, sent to the server as a string, for example "" + 1 gives "1".
     */
    private int mPage = 1;

    // ----------------
    // 함수
    // ----------------
    public void loadList(boolean isFirst, CommonCallback.ListCallback<DebateListDataModel> callback) {
        try {
            // A first load restarts at page 1; otherwise the page number is raised before the
            // request, so a second call asks for page 2.
            if(isFirst) {
                mPage = 1;
            } else {
                mPage += 1;
            }

            // 저장된 Filter 가져오기
            CommunityFilterRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<CommunityFilter>>() {
                @Override
                public void onSuccess(List<CommunityFilter> result) {
                    try {
                        CommunityFilter communityFilter;

                        // Only the first stored filter is used. When none exists, a default filter
                        // is built and saved, and the request carries on with it right away
                        // without waiting for the save or checking its result.
                        if (result != null && result.size() > 0)
                            communityFilter = result.get(0);

                        else {
                            communityFilter = new CommunityFilter();
                            communityFilter.setToDefault();

                            CommunityFilterRepository.getInstance().wipeAndSave(communityFilter, new RDBCallback.QueryCallback() {
                                @Override
                                public void onSuccess(Object result) { }
                            });
                        }

                        RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                                .a800_DebateList(
                                        "A800",
                                        MyInfoDb.getInstance().getMe().getUsr_seq(),
                                        mQuery,
                                        communityFilter.getD_order(),
                                        communityFilter.getD_open_start(),
                                        communityFilter.getD_open_end(),
                                        "" + mPage
                                ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A800_DebateListReponseModel>() {
                            @Override
                            public void onSuccess(A800_DebateListReponseModel result) {
                                try {
                                    // A null list becomes an empty one so that the loop and the
                                    // placeholder insert below can run.
                                    if(result.getList() == null)
                                        result.setList(new ArrayList<>());

                                    // 종료 여부 계산
                                    Calendar nCal = Calendar.getInstance();
                                    // Clears the hour, minute and second fields of today's
                                    // calendar; the close dates get the same treatment, so both
                                    // sides of the comparison are reduced alike.
                                    nCal.set(Calendar.HOUR, 0);
                                    nCal.set(Calendar.MINUTE, 0);
                                    nCal.set(Calendar.SECOND, 0);

                                    for (DebateListDataModel m : result.getList()) {
                                        if (StringChecker.isStringNotNull(m.getClose_date())) {
                                            try {
                                                Calendar sCal = Calendar.getInstance();
                                                sCal.setTime(NSDate.dateFormatDate2.parse(m.getClose_date()));
                                                sCal.set(Calendar.HOUR, 0);
                                                sCal.set(Calendar.MINUTE, 0);
                                                sCal.set(Calendar.SECOND, 0);

                                                // A gap of zero or more means the close date is
                                                // today or earlier, so the debate counts as ended; a
                                                // close date later than today gives a negative gap
                                                // and is marked open.
                                                long gap = nCal.getTimeInMillis() - sCal.getTimeInMillis();
                                                if(gap >= 0) {
                                                    m.setEnded(true);
                                                } else
                                                    m.setEnded(false);

                                            } catch (Exception e) {
                                                // An unparsable close date is only logged: that
                                                // item's ended flag stays as it was, and the loop
                                                // goes on to the next item. Items with an empty
                                                // close date are skipped entirely.
                                                ErrorController.showError(e);
                                            }
                                        }
                                    }

                                    // 첫 페이지인 경우 List에 첫번째 항목(EmptyItem) 추가
                                    if(isFirst)
                                        result.getList().add(0, new DebateListDataModel());

                                    // On a first load the list holds one extra empty
                                    // DebateListDataModel at index 0, so its size is the server
                                    // count plus one.
                                    callback.onSuccess(result.getList());

                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                // Undoes the increment made for a later page, so the next
                                // non-first call asks for the same page again; a first load is
                                // already at page 1.
                                if(!isFirst)
                                    mPage -= 1;
                                callback.onFailed(message);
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

    /**
     * Passes the question to ParallaxUtil.isTeacher.
     */
    public boolean isTeacher() {
        return ParallaxUtil.isTeacher();
    }

    // ----------------
    // Getter & Setter
    // ----------------
    public void setQuery(String query) {
        mQuery = query;
    }

    public String getQuery() {
        return mQuery;
    }
}
