/*
 * Shows a pull-to-refresh, infinitely scrolling list of debates backed by DebateListViewModel,
 * which fetches pages and holds the search query and teacher flag. onCreateView binds the views
 * and view model, attaches listeners, starts the first load and then sets the add button's
 * visibility. loadList is the one path by which refreshes, scroll-to-bottom paging, searches and
 * returned activity results reach the adapter. Search and item clicks come back through
 * AdapterDebateList's callbacks. Screens started from here report back through onActivityResult,
 * which either reloads the list or removes one deleted item in place.
 */
package mars.nomad.com.m36_ParallaxCommunity.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.AdapterCommunityPager;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterDebateList;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate.DebateListViewModel;

public class FragmentDebateList extends BaseCommunityFragment {

    /**
     * 뷰
     */
    private SwipeRefreshLayout swipeRefreshLayouDebate;
    /**
     * Gets its LinearLayoutManager in initView; the go-to-top handler casts the manager back to
     * LinearLayoutManager, so changing the manager type would make that cast throw.
     */
    private RecyclerView recyclerViewDebate;
    private ImageView imageViewGoToTopDebate, imageViewAddDebate;
    /**
     * Passed together with the RecyclerView to changeRecyclerViewDefault after every successful
     * load, whichever adapter branch ran.
     */
    private TextView textViewNoContents;

    /**
     * 어댑터
     */
    private AdapterDebateList mAdapterDebateList;

    /**
     * 뷰모델
     */
    private DebateListViewModel mViewModel;

    /**
     * Stores the pager callback in the arguments under the key "callback" before the fragment is
     * attached. If building the bundle throws, the error is reported and the fragment is still
     * returned, only without arguments.
     */
    public static FragmentDebateList newInstance(AdapterCommunityPager.ICommunityCallback callback) {
        FragmentDebateList fragmentDebateList = new FragmentDebateList();
        try {
            Bundle bundle = new Bundle();
            bundle.putParcelable("callback", callback);

            fragmentDebateList.setArguments(bundle);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return fragmentDebateList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: initView creates mViewModel and the views that setEvent, loadList
        // and showWriteBtn all dereference. Moving any of those calls above initView would leave
        // them working on nulls that only their own catch blocks report.
        View view = inflater.inflate(R.layout.fragment_debate, container, false);

        initView(view);
        setEvent();
        setTransitionSetting();
        // true marks this as a first-page load; no adapter exists yet, so the success branch
        // builds one from the response.
        loadList(true);
        showWriteBtn();

        return view;
    }

    /**
     * Finds the views, gives the list a vertical LinearLayoutManager and obtains a
     * DebateListViewModel scoped to this fragment, so the same instance is returned for the
     * fragment's lifetime, across configuration changes.
     */
    @Override
    protected void initView(View v) {
        try {
            swipeRefreshLayouDebate = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayouDebate);
            recyclerViewDebate = (RecyclerView) v.findViewById(R.id.recyclerViewDebate);
            imageViewGoToTopDebate = (ImageView) v.findViewById(R.id.imageViewGoToTopDebate);
            imageViewAddDebate = (ImageView) v.findViewById(R.id.imageViewAddDebate);
            textViewNoContents = v.findViewById(R.id.textViewNoContents);

            /*
             * 리사이클러뷰
             * */
            recyclerViewDebate.setLayoutManager(new LinearLayoutManager(getContext()));

            /*
             * 뷰모델
             * */
            mViewModel = ViewModelProviders.of(this).get(DebateListViewModel.class);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            /*
             * 새로고침
             * */
            swipeRefreshLayouDebate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh reloads from the first page; because an adapter already
                    // exists by then, its contents are replaced rather than appended.
                    loadList(true);
                }
            });

            /*
             * 리스트 무한 스크롤
             * */
            recyclerViewDebate.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(1) is false once the list cannot move further down.
                    // Requiring SCROLL_STATE_IDLE as well asks for the next page once per settled
                    // scroll at the bottom, not on every scroll frame.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadList(false);
                    }
                }
            });

            /*
             * 맨 위로
             * */
            imageViewGoToTopDebate.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // scrollToPositionWithOffset(0, 0) jumps straight to the first row with its
                    // top edge aligned, with no smooth-scroll animation.
                    try {
                        ((LinearLayoutManager) recyclerViewDebate.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            /*
             * 추가
             * */
            imageViewAddDebate.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Opens the debate creation screen through ActivityManagerParallax; users
                    // reach it only through the button that showWriteBtn made visible.
                    ActivityManagerParallax.goActivityCreateDebate(getActivity(), getFragment());
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void showWriteBtn() {
        try {
            // Visibility follows mViewModel.isTeacher(), read once when the view is created and
            // not checked again on refresh.
            imageViewAddDebate.setVisibility(BehaviorUtil.booleanToVisibility(mViewModel.isTeacher()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /*
     * 필터 액티비티 열기
     * */
    @Override
    public void openFilter() {
        try {
            // Request code 19515 is the code onActivityResult matches to pass the filter change up
            // and reload.
            ActivityManager.goActivityForResultWithoutExtra(getActivity(), getFragment(), 19515, null, null, "ActivityDebateFilter");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * isFirst chooses between restarting the list and fetching the next page. The view model
     * decides what to request, and the success callback decides how the result lands in the
     * adapter.
     */
    private void loadList(boolean isFirst) {
        try {

            /*
             * 리스트 갱신
             * */
            mViewModel.loadList(isFirst, new CommonCallback.ListCallback<DebateListDataModel>() {
                @Override
                public void onSuccess(List<DebateListDataModel> response) {
                    try {
                        // There are three cases. An existing adapter with isFirst false appends
                        // the page. With no adapter yet, one is built from the response whatever
                        // isFirst is. An existing adapter with isFirst true replaces its contents.
                        // For example, the first load creates the adapter, a scroll to the bottom
                        // calls loadList(false) and appends, and a pull-to-refresh calls
                        // loadList(true) and replaces.
                        if (mAdapterDebateList != null && !isFirst) {
                            mAdapterDebateList.addAll(response);
                        } else if (mAdapterDebateList == null) {
                            mAdapterDebateList = new AdapterDebateList(getActivity(), response, new AdapterDebateList.IDebateListClickListener<DebateListDataModel>() {
                                @Override
                                public void onClearSearch() {
                                    // Only clears the stored query without reloading;
                                    // onCompleteClearSearch below clears it and also reloads from
                                    // the first page.
                                    mViewModel.setQuery("");
                                }

                                @Override
                                public void onCompleteClearSearch() {
                                    mViewModel.setQuery("");
                                    loadList(true);
                                }

                                @Override
                                public void onSearchClicked(String query) {
                                    mViewModel.setQuery(query);
                                    // A new query always restarts from the first page, so its
                                    // results replace the earlier search's rows instead of being
                                    // appended to them.
                                    loadList(true);
                                }

                                @Override
                                public void onEnded(DebateListDataModel item2, ActivityOptionsCompat optionsCompat) {
                                    try {
                                        // Guests get the join dialog instead of the detail screen;
                                        // onClickItem applies the same check before opening a
                                        // debate that is still running.
                                        if (ParallaxUtil.isGuest()) {
                                            ParallaxUtil.showJoinDialog(getActivity());
                                            return;
                                        }

                                        // 토론 액티비티 열기, 종료된 토론 플래그 전달
                                        ActivityManagerParallax.goActivityDebateDetail(getActivity(), getFragment(), item2, optionsCompat, true);
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onClickItem(DebateListDataModel item2, ActivityOptionsCompat optionsCompat) {
                                    try {
                                        if (ParallaxUtil.isGuest()) {
                                            ParallaxUtil.showJoinDialog(getActivity());
                                            return;
                                        }

                                        // 토론 액티비티 열기
                                        ActivityManagerParallax.goActivityDebateDetail(getActivity(), getFragment(), item2, optionsCompat, false);
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }
                            });
                            // The adapter is set on the RecyclerView only when it is first
                            // created; later loads change that same instance through addAll or
                            // replaceAll.
                            recyclerViewDebate.setAdapter(mAdapterDebateList);
                        } else {
                            mAdapterDebateList.replaceAll(response);
                        }

                        // 리스트 유/무 기본 UI설정
                        changeRecyclerViewDefault(recyclerViewDebate, textViewNoContents, 1);

                        // 로딩 중지
                        swipeRefreshLayouDebate.setRefreshing(false);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void onFailed(String message) {
                    // A failed load leaves the adapter contents untouched; only the refresh
                    // indicator is stopped and the message is shown in a dialog.
                    swipeRefreshLayouDebate.setRefreshing(false);
                    showSimpleAlertDialog(message);
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /*
     * 액티비티 결과
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are matched on both request code and result code; any other pair, including
            // a cancelled result, falls through and changes nothing.
            if (requestCode == 19515 && resultCode == Activity.RESULT_OK) {

                // 필터 변경됨 상위 프래그먼트 전달
                mCallback.onUpdateFilter();

                // 새로고침
                loadList(true);
            } else if (requestCode == 19516 && resultCode == Activity.RESULT_OK) {

                // 새로고침
                loadList(true);
            }

            else if (requestCode == 19517 && resultCode == Activity.RESULT_OK) {
                // 19517 with RESULT_OK reloads the whole list, while the same request code with
                // result code 151981 takes the in-place removal branch below.
                loadList(true);
            }

            // 삭제된 토론 리스트에서 제거
            else if (requestCode == 19517 && resultCode == 151981) {
                // With no adapter there are no rows to remove from, so it falls back to a full
                // first-page reload.
                if (mAdapterDebateList != null) {
                    DebateListDataModel item = (DebateListDataModel) data.getSerializableExtra("item");
                    mAdapterDebateList.removeItem(item, new NsPredicate<DebateListDataModel>() {
                        @Override
                        public boolean apply(DebateListDataModel model) {
                            // Matches rows by open_seq, ignoring case; rows whose open_seq fails
                            // StringChecker.isStringNotNull are never matched.
                            return StringChecker.isStringNotNull(model.getOpen_seq()) && item.getOpen_seq().equalsIgnoreCase(model.getOpen_seq());
                        }
                    });
                } else loadList(true);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
