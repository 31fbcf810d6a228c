/*
 * Shows a paged, pull-to-refresh list of groups backed by JoinGroupListViewModel, whose loadList
 * callback builds the adapter, replaces its contents or appends a page. onCreateView runs setup in
 * a fixed order: initView finds the views and obtains the view model, then setEvent wires
 * listeners on those views, then the write button and the first load both read mViewModel.
 * Refresh, clearing a search and several OK activity results restart the list from the first page,
 * while stopping a scroll at the bottom requests the next one. Tapping a group opens its detail
 * screen with a shared-element transition, or shows a join dialog to guests.
 */
package mars.nomad.com.m36_ParallaxCommunity.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.AdapterCommunityPager;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Group.AdapterGroupBigCell;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Group.JoinGroupListViewModel;

public class FragmentGroupList2 extends BaseCommunityFragment {

    private AdapterGroupBigCell mAdapterBigList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewGroupList;
    private ImageView imageViewAdd;
    private ImageView imageViewGoToTop;
    private TextView textViewNoContents;

    private JoinGroupListViewModel mViewModel;

    /**
     * The callback is stored as a Parcelable under the "callback" key so it travels with the
     * fragment arguments; if building the bundle fails, the error is reported and the fragment is
     * returned without arguments.
     */
    public static FragmentGroupList2 newInstance(AdapterCommunityPager.ICommunityCallback callback){
        FragmentGroupList2 fragmentGroupList = new FragmentGroupList2();
        try{
            Bundle bundle = new Bundle();
            bundle.putParcelable("callback", callback);
            fragmentGroupList.setArguments(bundle);
        } catch (Exception e){
            ErrorController.showError(e);
        }
        return fragmentGroupList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_group_2, container, false);
        initView(viewRoot);
        setEvent();
        setTransitionSetting();
        showWriteBtn();

        // With isFirst true and no adapter yet, the success path creates the adapter from this
        // first page.
        loadList(true);

        return viewRoot;
    }

    @Override
    protected void initView(View v) {
        try{
            swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
            recyclerViewGroupList = v.findViewById(R.id.recyclerViewGroupList);
            imageViewAdd = v.findViewById(R.id.imageViewAdd);
            imageViewGoToTop = v.findViewById(R.id.imageViewGoToTop);
            textViewNoContents = v.findViewById(R.id.textViewNoContents);

            recyclerViewGroupList.setLayoutManager(new LinearLayoutManager(getContext()));
            // Scoped to this fragment, so while the fragment lives the same view model instance
            // comes back after a configuration change.
            mViewModel = ViewModelProviders.of(this).get(JoinGroupListViewModel.class);

            disableRecyclerViewFlickering(recyclerViewGroupList);
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try{
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try{
                        loadList(true);
                    } catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            });

            recyclerViewGroupList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Load the next page once scrolling stops at the bottom
                    if(!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE){
                        // Passing false sends the result to addAll, unless no adapter exists yet,
                        // in which case one is created from this page.
                        loadList(false);
                    }
                }
            });

            imageViewGoToTop.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{
                        // The cast relies on the LinearLayoutManager set in initView; offset 0
                        // puts item 0 flush with the top edge.
                        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerViewGroupList.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(0,0);
                    } catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));

            imageViewAdd.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Request code 19512 is matched in onActivityResult, where an OK result
                    // reloads the list from the first page.
                    ActivityManager.goActivityForResultWithoutExtra(getActivity(), getFragment(), 19512, null, null, "ActivityActivityCreateGroup");
                }
            }));
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void showWriteBtn(){
        try{
            // Reads mViewModel, so it must run after initView; if initView failed, the null view
            // model throws here and the error is only reported.
            imageViewAdd.setVisibility(BehaviorUtil.booleanToVisibility(mViewModel.isTeacher()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Chooses one of three adapter paths from isFirst and whether an adapter is attached. With an
     * adapter and isFirst false, the page is appended. With no adapter, one is created from the
     * page whatever isFirst is. With an adapter and isFirst true, the contents are replaced. For
     * example, the first load creates the adapter, a later pull-to-refresh replaces its data, and
     * stopping at the bottom appends.
     */
    private void loadList(final boolean isFirst){
        try{
            mViewModel.loadList(isFirst, new CommonCallback.ListCallback<PGroupListDataModel>() {
                @Override
                public void onSuccess(List<PGroupListDataModel> list) {
                    try{
                        if(recyclerViewGroupList.getAdapter() != null && !isFirst){
                            mAdapterBigList.addAll(list);
                        } else if(recyclerViewGroupList.getAdapter()==null){
                            // The listener and flags are set only once, here; later loads reuse
                            // this adapter and only swap or extend its data.
                            mAdapterBigList = new AdapterGroupBigCell(getActivity(), list, true, new AdapterGroupBigCell.IBigGroupClickListener<PGroupListDataModel>() {
                                @Override
                                public void onSearchClicked(String keyword) {
                                    try{
                                        // Request code 19522 is also matched in onActivityResult,
                                        // so an OK result from that screen reloads from the first
                                        // page.
                                        ActivityManager.goActivityForResultWithoutExtra(getActivity(), getFragment(), 19522, null, null, "ActivityRecGroup");
                                    } catch (Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onCompleteClearSearch() {
                                    try{
                                        // Clearing the search resets the list to the first page,
                                        // which takes the replaceAll path because the adapter
                                        // already exists.
                                        loadList(true);
                                    } catch (Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onClickNotJoinedWithReason(PGroupListDataModel item, String reason) {
                                    showSimpleAlertDialog(reason);
                                }

                                @Override
                                public void onClickItem(PGroupListDataModel model, ActivityOptionsCompat optionsCompat) {
                                    try{
                                        // Guests get the join prompt instead of the detail screen,
                                        // and no transition callback is registered for them.
                                        if(ParallaxUtil.isGuest()){
                                            ParallaxUtil.showJoinDialog(getActivity());
                                        } else{
                                            // Registered just before launching, so when the
                                            // shared-element transition ends the fullscreen flag
                                            // is cleared from the host activity's window.
                                            setExitSharedElementCallback(new SharedElementCallback() {
                                                @Override
                                                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                                                    try{
                                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                    } catch (Exception e){
                                                        ErrorController.showError(e);
                                                    }
                                                }
                                            });
                                            // The options passed in from the adapter carry the
                                            // shared-element transition into the detail screen.
                                            ActivityManagerParallax.goActivityGroupDetail(getActivity(), getFragment(), optionsCompat, model);
                                        }
                                    } catch (Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onClearSearch() {}

                                @Override
                                public void onClickNotJoined(PGroupListDataModel item) {}
                            });
                            recyclerViewGroupList.setAdapter(mAdapterBigList);
                        } else{
                            // Reached only when an adapter exists and isFirst is true, as in
                            // refresh, search clear or an activity result.
                            mAdapterBigList.replaceAll(list);
                        }
                        changeRecyclerViewDefault(recyclerViewGroupList, textViewNoContents, 1);
                        // Stops the pull-to-refresh spinner. The failure path does this too.
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // The adapter is left untouched on failure, so the rows already shown stay
                    // visible while the toast shows the message.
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
        try{
            // Each listed request code reloads from the first page only when the launched screen
            // returned RESULT_OK; cancelled results and other codes change nothing.
            if(requestCode==19512 && resultCode==Activity.RESULT_OK){
                loadList(true);
            } else if(requestCode==19513 && resultCode==Activity.RESULT_OK){
                loadList(true);
            } else if(requestCode==19514 && resultCode==Activity.RESULT_OK){
                loadList(true);
            } else if(requestCode==19522 && resultCode==Activity.RESULT_OK){
                loadList(true);
            }
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false in every case and does no back handling of its own.
        return false;
    }

    @Override
    public void openFilter() {}
}
