/*
 * Shows a pull-to-refresh list of groups from GroupListViewModel through AdapterGroupWrapper, and
 * handles joining, opening and browsing groups from the adapter's callbacks. onCreateView binds
 * the views and view model, attaches listeners, applies transition settings, sets the add button
 * from the teacher flag and loads the list. Every load rebuilds the adapter from the full
 * response, with no paging. Joining runs as a confirmation dialog, then a view model request, then
 * an in-place update of the current adapter. Screens started from here come back through
 * onActivityResult, where a successful result only triggers a reload.
 */
package mars.nomad.com.m36_ParallaxCommunity.Fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupWrapper;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.AdapterCommunityPager;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Group.AdapterGroupWrapper;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Group.GroupListViewModel;

/**
 * *현재 이 프래그먼트는 사용되지 않는 프래그먼트 입니다.
 */
@Deprecated
public class FragmentGroupList extends BaseCommunityFragment {

    /**
     * 뷰
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Its LinearLayoutManager is set in initView and cast back in the go-to-top handler, so it has
     * to stay a LinearLayoutManager.
     */
    private RecyclerView recyclerViewGroupList;
    private ImageView imageViewAdd, imageViewGoToTop;

    /**
     * 어댑터
     */
    private AdapterGroupWrapper mAdapterGroupWrapper;

    /**
     * 뷰모델
     */
    private GroupListViewModel mViewModel;

    /**
     * Stores the pager callback under the argument key "callback", as FragmentDebateList does. If
     * building the bundle throws, the error is reported and a fragment without arguments is still
     * returned.
     */
    public static FragmentGroupList newInstance(AdapterCommunityPager.ICommunityCallback callback) {
        FragmentGroupList fragmentGroupList = new FragmentGroupList();
        try {
            Bundle bundle = new Bundle();
            bundle.putParcelable("callback", callback);

            fragmentGroupList.setArguments(bundle);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return fragmentGroupList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView has to run first because it sets mViewModel and the views. Otherwise
        // showWriteBtn and loadList would hit nulls inside their try blocks and fail with nothing
        // more than an error report.
        View view = inflater.inflate(R.layout.activity_rec_group, container, false);

        initView(view);
        setEvent();
        setTransitionSetting();
        showWriteBtn();
        loadList();


        return view;
    }

    /**
     * Binds the views, sets a vertical LinearLayoutManager and obtains a GroupListViewModel scoped
     * to this fragment, then applies disableRecyclerViewFlickering before any adapter is attached.
     */
    @Override
    protected void initView(View v) {
        try {
            swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
            recyclerViewGroupList = (RecyclerView) v.findViewById(R.id.recyclerViewGroupList);
            imageViewAdd = (ImageView) v.findViewById(R.id.imageViewAdd);
            imageViewGoToTop = (ImageView) v.findViewById(R.id.imageViewGoToTop);

            /*
             * 리사이클러뷰
             * */
            recyclerViewGroupList.setLayoutManager(new LinearLayoutManager(getContext()));


            /*
             * 뷰모델
             * */
            mViewModel = ViewModelProviders.of(this).get(GroupListViewModel.class);

            disableRecyclerViewFlickering(recyclerViewGroupList);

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
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        // Refresh reloads the whole list; loadList stops the indicator on both its
                        // success and failure paths.
                        loadList();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            /*
             * 맨 위로
             * */
            imageViewGoToTop.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Jumps straight to the first row with no animation; the cast relies on the
                    // manager set in initView.
                    try {
                        ((LinearLayoutManager) recyclerViewGroupList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            /*
             * 추가
             * */
            imageViewAdd.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Launched with request code 19512, which onActivityResult answers with a
                    // reload when the result is RESULT_OK.
                    ActivityManager.goActivityForResultWithoutExtra(getActivity(), getFragment(), 19512, null, null, "ActivityActivityCreateGroup");
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void showWriteBtn() {
        try {
            // The add button's visibility comes from mViewModel.isTeacher(), read once at view
            // creation.
            imageViewAdd.setVisibility(BehaviorUtil.booleanToVisibility(mViewModel.isTeacher()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void openFilter() {
    }

    // 리스트 갱신
    private void loadList() {
        try {
            // Each success builds a brand-new AdapterGroupWrapper from the full response and sets
            // it on the RecyclerView. This discards the previous adapter and any state it held;
            // nothing is appended.
            mViewModel.loadList(new CommonCallback.SingleObjectCallback<List<PGroupWrapper>>() {
                @Override
                public void onSuccess(List<PGroupWrapper> response) {

                    try {
                        mAdapterGroupWrapper = new AdapterGroupWrapper(getActivity(), response, new AdapterGroupWrapper.IGroupListClickListener<PGroupListDataModel>() {
                            @Override
                            public void onClickItem(PGroupListDataModel item, ActivityOptionsCompat optionsCompat) {
                                try {
                                    // Guests get the join dialog and never reach the group detail
                                    // screen.
                                    if (ParallaxUtil.isGuest()) {
                                        ParallaxUtil.showJoinDialog(getActivity());
                                        return;
                                    }

                                    // The exit shared-element callback is registered before the
                                    // detail screen starts, so it is in place when the transition
                                    // runs. When the shared elements finish, FLAG_FULLSCREEN is
                                    // cleared from the hosting activity's window. Each click sets
                                    // the callback again, replacing the earlier one.
                                    setExitSharedElementCallback(new SharedElementCallback() {
                                        @Override
                                        public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                                            try {
                                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }
                                    });

                                    ActivityManagerParallax.goActivityGroupDetail(getActivity(), getFragment(), optionsCompat, item);
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onClickNotJoined(PGroupListDataModel item) {
                                // Guests are redirected to the join dialog before any group join
                                // confirmation is offered.
                                if (ParallaxUtil.isGuest()) {
                                    ParallaxUtil.showJoinDialog(getActivity());
                                    return;
                                }


                                // Asks for confirmation first. The listener given here dismisses
                                // the dialog itself and then sends the join request for this item.
                                NsAlertDialog.showTwoChoiceDialog(getContext(), "가입하시겠습니까?", "예", "아니오", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        try {
                                            dialogInterface.dismiss();

                                            // 그룹 가입 요청
                                            mViewModel.requestGroupJoin(item, new CommonCallback.SingleObjectCallback<PGroupListDataModel>() {
                                                @Override
                                                public void onSuccess(PGroupListDataModel updated) {
                                                    try {
                                                        // mAdapterGroupWrapper is read when the response
                                                        // arrives, so the updated row goes to whichever
                                                        // adapter is current at that moment, including one
                                                        // built by a reload that finished in the meantime.
                                                        mAdapterGroupWrapper.update(updated);
                                                        showSimpleAlertDialog("가입 신청이 완료되었습니다.");
                                                    } catch (Exception e) {
                                                        ErrorController.showError(e);
                                                    }
                                                }

                                                @Override
                                                public void onFailed(String message) {
                                                    // A failed join request only shows the message; the
                                                    // row in the list is left as it was.
                                                    showSimpleAlertDialog(message);
                                                }
                                            });

                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }
                                });
                            }


                            @Override
                            public void onClickNotJoinedWithReason(PGroupListDataModel item, String totalIncompleteMsg) {
                                // Groups that cannot be joined yet only show the message the
                                // adapter supplies, with no guest check and no request sent.
                                showSimpleAlertDialog(totalIncompleteMsg);
                            }

                            @Override
                            public void onSearchClicked(String keyword) {
                                // Search does not filter this list. It opens the view-all screen
                                // with the keyword, and onClickViewAll below opens the same screen
                                // with an empty keyword.
                                ActivityManagerParallax.goActivityViewAllGroup(getActivity(), getFragment(), keyword);
                            }

                            @Override
                            public void onClickViewAll() {
                                ActivityManagerParallax.goActivityViewAllGroup(getActivity(), getFragment(), "");
                            }

                            @Override
                            public void onClearSearch() {

                            }

                            @Override
                            public void onCompleteClearSearch() {

                            }
                        });
                        // Setting the newly built adapter replaces whatever adapter the previous
                        // load attached.
                        recyclerViewGroupList.setAdapter(mAdapterGroupWrapper);

                        // loading 중지
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void onFailed(String message) {
                    // Failures here show a toast rather than a dialog, and the refresh indicator
                    // is stopped on this path too.
                    swipeRefreshLayout.setRefreshing(false);
                    ErrorController.showToast(getContext(), message);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only RESULT_OK results for request codes 19512, 19513 and 19514 are handled, and all
            // three just reload the full list; any other result is ignored.
            if (requestCode == 19512 && resultCode == Activity.RESULT_OK) {
                loadList();
            }

            else if (requestCode == 19513 && resultCode == Activity.RESULT_OK) {
                loadList();
            }

            else if (requestCode == 19514 && resultCode == Activity.RESULT_OK) {
                loadList();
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
