/*
 * Lists community groups in a RecyclerView and routes the user's actions on that list. onCreate
 * finds the views, wires the listeners, shows the add button according to mViewModel.isTeacher(),
 * and then loads the list. Each successful load, whether from the first call, a pull-to-refresh or
 * a returning child screen, builds a new AdapterGroupWrapper whose click listener opens group
 * detail, the view-all or search screen, or the join flow. Guests are sent to a join dialog
 * instead of detail or join. A changed flag in the view model, set when a child screen returns
 * RESULT_OK, makes onBackPressed return RESULT_OK to this screen's own caller.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.Group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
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
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupWrapper;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Group.AdapterGroupWrapper;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Group.GroupListViewModel;

public class ActivityRecGroup extends BaseActivity {

    //View Field And Adapter
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewGroupList;
    private ImageView imageViewGoToTop;
    /**
     * This field is replaced on every successful load. The join-success callback uses whatever
     * adapter is current at that moment to update a single row.
     */
    private AdapterGroupWrapper mAdapterGroupWrapper;
    /**
     * Holds the changed flag across reloads, and it answers isTeacher, loadList and
     * requestGroupJoin.
     */
    private GroupListViewModel mViewModel;

    private ImageButton imageButtonBack;
    private ImageView imageViewAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarWrapper, setTransitionSetting, showWriteBtn and loadList all run after
        // initView, so mViewModel and the views already exist when they are called.
        initView();
        setEvent();

        setStatusBarWrapper();
        setTransitionSetting();
        showWriteBtn();
        loadList();
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_rec_group);
            imageButtonBack = findViewById(R.id.imageButtonBack);
            //init view field
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
            recyclerViewGroupList = findViewById(R.id.recyclerViewGroupList);
            imageViewGoToTop = findViewById(R.id.imageViewGoToTop);
            imageViewAdd = findViewById(R.id.imageViewAdd);

            //init context
            mContext = this;
            //init recyclerview
            recyclerViewGroupList.setLayoutManager(new LinearLayoutManager(getContext()));

            //init viewmodel
            mViewModel = ViewModelProviders.of(this).get(GroupListViewModel.class);
            //disable recyclerview flickering when notify item changed
            disableRecyclerViewFlickering(recyclerViewGroupList);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The header back button goes through onBackPressed rather than finish, so the
                    // changed flag is still reported to the caller.
                    onBackPressed();
                }
            }));
            //setting swipe refresh
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        // A pull-to-refresh builds the whole adapter again. The spinner is cleared
                        // by loadList on both success and failure.
                        loadList();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            imageViewGoToTop.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewGroupList.getLayoutManager();
                        // An offset of 0 for position 0 lines the first item up with the top edge,
                        // rather than merely bringing it into view.
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            imageViewAdd.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Request code 19512 is the one that onActivityResult matches to reload the
                    // list after a group is created.
                    ActivityManager.goActivityForResultWithoutExtra(getActivity(), null, 19512,  null, null, "ActivityActivityCreateGroup");
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void showWriteBtn(){
        try{
            // Called once from onCreate, so the add button's visibility reflects isTeacher only as
            // it stood when the screen opened.
            imageViewAdd.setVisibility(BehaviorUtil.booleanToVisibility(mViewModel.isTeacher()));
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }



    /**
     * Each successful load replaces the adapter with a new one holding the returned list. On
     * failure a toast is shown and the refresh spinner is cleared.
     */
    private void loadList() {
        try {
            mViewModel.loadList(new CommonCallback.SingleObjectCallback<List<PGroupWrapper>>() {
                @Override
                public void onSuccess(List<PGroupWrapper> list) {
                    try {
                        // The listener is built inside onSuccess, so every reload creates fresh
                        // closures over the current activity and view model.
                        mAdapterGroupWrapper = new AdapterGroupWrapper(getActivity(), list, new AdapterGroupWrapper.IGroupListClickListener<PGroupListDataModel>() {
                            @Override
                            public void onClickItem(PGroupListDataModel model, ActivityOptionsCompat compat) {
                                try {
                                    // Guests are stopped before any transition callback is
                                    // registered or navigation starts.
                                    if(ParallaxUtil.isGuest()){
                                        ParallaxUtil.showJoinDialog(getActivity());
                                        return;
                                    }
                                    // The exit callback is registered just before navigating. When
                                    // the shared-element transition ends, it clears
                                    // FLAG_FULLSCREEN on this window.
                                    setExitSharedElementCallback(new SharedElementCallback() {
                                        @Override
                                        public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                                            try {
                                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                            }catch (Exception ex){
                                                ErrorController.showError(ex);
                                            }
                                        }
                                    });
                                    // compat carries the transition options that the adapter built
                                    // for the tapped row, so the detail screen can animate from
                                    // it.
                                    ActivityManagerParallax.goActivityGroupDetail(getActivity(), null, compat, model);
                                }catch (Exception ex){
                                    ErrorController.showError(ex);
                                }

                            }

                            @Override
                            public void onClickViewAll() {
                                // An empty query opens the full group list; onSearchClicked opens
                                // the same screen with the typed text instead.
                                ActivityManagerParallax.goActivityViewAllGroup(getActivity(),null,"");

                            }

                            @Override
                            public void onClickNotJoined(PGroupListDataModel item) {
                                if(ParallaxUtil.isGuest()){
                                    ParallaxUtil.showJoinDialog(getActivity());
                                    return;
                                }
                                NsAlertDialog.showTwoChoiceDialog(getContext(), "가입하시겠습니까?", "예", "아니오", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try{
                                            // The dialog is closed before the join request starts,
                                            // so it does not stay open while the request runs.
                                            dialog.dismiss();
                                            mViewModel.requestGroupJoin(item, new CommonCallback.SingleObjectCallback<PGroupListDataModel>() {
                                                @Override
                                                public void onSuccess(PGroupListDataModel model) {
                                                    try{
                                                        // A successful join updates only the affected row in
                                                        // the existing adapter instead of reloading the
                                                        // whole list.
                                                        mAdapterGroupWrapper.update(model);
                                                        showSimpleAlertDialog("가입 신청이 완료되었습니다.");
                                                    }catch (Exception ex){
                                                        ErrorController.showError(ex);
                                                    }


                                                }
                                                @Override
                                                public void onFailed(String message) {
                                                    showSimpleAlertDialog(message);
                                                }
                                            });
                                        }catch (Exception ex){
                                            ErrorController.showError(ex);
                                        }

                                    }
                                });
                            }

                            @Override
                            public void onClickNotJoinedWithReason(PGroupListDataModel item, String str) {
                                // Rows whose join is blocked supply their own explanation, which
                                // is shown unchanged.
                                showSimpleAlertDialog(str);
                            }

                            @Override
                            public void onSearchClicked(String text) {
                                ActivityManagerParallax.goActivityViewAllGroup(getActivity(),null,text);
                            }

                            // The two clear-search callbacks are left empty, so clearing a search
                            // has no effect at the activity level.
                            @Override
                            public void onClearSearch() {

                            }

                            @Override
                            public void onCompleteClearSearch() {

                            }
                        });



                        recyclerViewGroupList.setAdapter(mAdapterGroupWrapper);
                        // The refresh spinner is cleared only after the new adapter is attached,
                        // so the old list stays visible until the new one is ready.
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
                @Override
                public void onFailed(String message) {
                    // The list still shows the previous adapter, if one exists, because a failed
                    // load leaves it untouched.
                    ErrorController.showToast(getContext(), message);
                    swipeRefreshLayout.setRefreshing(false);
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
            // Each of the three request codes is handled the same way when the result is
            // RESULT_OK: the screen is marked changed and the list is reloaded. Any other code, or
            // a cancelled result, leaves both alone.
            if (requestCode == 19512 && resultCode == RESULT_OK) {
                // Marking the screen as changed lets onBackPressed report the update upward, even
                // though the list here has already been refreshed.
                mViewModel.setChanged(true);
                loadList();
            }else if (requestCode == 19513 && resultCode == RESULT_OK) {
                mViewModel.setChanged(true);
                loadList();
            }else if (requestCode == 19514 && resultCode == RESULT_OK) {
                mViewModel.setChanged(true);
                loadList();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // When nothing changed, no result is set, so the caller receives the default
            // RESULT_CANCELED.
            if(mViewModel.isChanged()){
                setResult(RESULT_OK);
            }
            finish();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
