/*
 * Shows a paged, searchable list of groups, fetched through AllGroupListViewModel and shown in an
 * AdapterGroupBigCell. loadList is the single entry point for data: creation, pull-to-refresh,
 * searches and a returned RESULT_OK request the first page, while stopping at the bottom of the
 * list asks for the next one. The adapter is built on the first successful load, and later loads
 * either append rows or replace them all. The ViewModel's list-changed flag is set after a join
 * request or a returned RESULT_OK, and it decides whether back press reports RESULT_OK to the
 * caller.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.Group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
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

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Group.AdapterGroupBigCell;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Group.AllGroupListViewModel;

public class ActivityViewAllGroup extends BaseActivity {

    /**
     * Created in initView and holding the query and the list-changed flag used below, so every
     * other method assumes initView has already run.
     */
    private AllGroupListViewModel mViewModel;

    // Variable
    // Adapter for big list
    private AdapterGroupBigCell mAdapterBigList;

    // Component
    private ImageButton imageButtonBack;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewGroupList;
    private ImageView imageViewGoToTop;
    private TextView textViewNoContents;

    // Override function
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views are bound and the ViewModel created before listeners are attached,
        // and the Intent is handed to the ViewModel before the first page is requested with
        // isFirst true.
        initView();
        setEvent();
        setTransitionSetting();
        setStatusBarWrapper();
        getData();
        loadList(true);
    }

    @Override
    protected void initView(){
        try{
            setContentView(R.layout.activity_commu_group_search);
            imageButtonBack = findViewById(R.id.imageButtonBack);
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
            recyclerViewGroupList = findViewById(R.id.recyclerViewGroupList);
            imageViewGoToTop = findViewById(R.id.imageViewGoToTop);
            textViewNoContents = findViewById(R.id.textViewNoContents);

            mContext = this;
            recyclerViewGroupList.setLayoutManager(new LinearLayoutManager(getContext()));
            disableRecyclerViewFlickering(recyclerViewGroupList);
            // Scoped to this activity, so the same ViewModel instance survives configuration
            // changes for as long as the activity lives.
            mViewModel = ViewModelProviders.of(this).get(AllGroupListViewModel.class);
        }
        catch(Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent(){
        try{
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh restarts from the first page. The spinner is stopped in
                    // loadList's success and failure paths.
                    loadList(true);
                }
            });

            recyclerViewGroupList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(1) is false only when the list cannot move further down,
                    // so the next page is requested once scrolling comes to rest at the bottom.
                    if(!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE){
                        loadList(false);
                    }
                }
            });

            imageViewGoToTop.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Assumes the layout manager set in initView is still a LinearLayoutManager;
                    // position 0 with offset 0 puts the first row flush with the top.
                    try{
                        ((LinearLayoutManager)recyclerViewGroupList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }
                    catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));
        }
        catch(Exception e){
            ErrorController.showError(e);
        }
    }

    // Custom Method
    // Get Data
    private void getData(){
        try{
            // The ViewModel reads what it needs from the launching Intent, including the query
            // later returned by getQueryByIntent.
            mViewModel.getData(getIntent());
        }
        catch(Exception e){
            ErrorController.showError(e);
        }
    }

    // 2. Load group list
    private void loadList(final boolean isFirst){
        try{
            // isFirst true restarts from the first page, and false asks for the next one. The
            // success callback then takes one of three branches: for example, the first load
            // builds the adapter, reaching the bottom appends rows, and a pull-to-refresh replaces
            // them.
            mViewModel.loadList(isFirst, new CommonCallback.SingleObjectCallback<List<PGroupListDataModel>>() {
                @Override
                public void onSuccess(List<PGroupListDataModel> modelList) {
                    try{
                        // 1. If adapter exist and is not first query
                        if(mAdapterBigList != null && !isFirst){
                            mAdapterBigList.addAll(modelList);
                        }
                        // 2. If adapter is null
                        else if(mAdapterBigList == null){
                            // Make adapter
                            mAdapterBigList = new AdapterGroupBigCell(getActivity(), modelList, new AdapterGroupBigCell.IBigGroupClickListener<PGroupListDataModel>() {
                                @Override
                                public void onClearSearch() {
                                    try{
                                        // Only resets the stored query; unlike
                                        // onCompleteClearSearch, it does not reload the list.
                                        mViewModel.setQuery("");
                                    }
                                    catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onSearchClicked(String query) {
                                    try{
                                        mViewModel.setQuery(query);
                                        // A new search always starts again from the first page, so
                                        // old results are replaced rather than appended to.
                                        loadList(true);
                                    }
                                    catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onCompleteClearSearch() {
                                    try{
                                        mViewModel.setQuery("");
                                        loadList(true);
                                    }
                                    catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onClickNotJoined(final PGroupListDataModel item) {
                                    // Guests are shown the join prompt from ParallaxUtil and never
                                    // reach the confirmation dialog.
                                    if(ParallaxUtil.isGuest()){
                                        ParallaxUtil.showJoinDialog(getActivity());
                                        return;
                                    }

                                    // The yes/no confirmation has a listener only for the positive
                                    // choice, and that listener dismisses the dialog before
                                    // sending the join request.
                                    NsAlertDialog.showTwoChoiceDialog(getContext(), "가입하시겠습니까?", "예", "아니오", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            // request join
                                            try{
                                                mViewModel.requestGroupJoin(item, new CommonCallback.SingleObjectCallback<PGroupListDataModel>() {
                                                    @Override
                                                    public void onSuccess(PGroupListDataModel model) {
                                                        try{
                                                            // Marking the list as changed makes onBackPressed
                                                            // return RESULT_OK, and only the affected row is
                                                            // updated in place instead of the whole list being
                                                            // reloaded.
                                                            mViewModel.setListChanged(true);
                                                            ErrorController.showToast(getContext(), "가입 신청이 완료되었습니다.");
                                                            mAdapterBigList.update(model);
                                                        }
                                                        catch(Exception e){
                                                            ErrorController.showError(e);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailed(String message) {
                                                        showSimpleAlertDialog(message);
                                                    }
                                                });
                                            }
                                            catch(Exception e){
                                                ErrorController.showError(e);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onClickNotJoinedWithReason(PGroupListDataModel item, String reason) {
                                    // The adapter supplies the reason why joining is not offered,
                                    // and it is shown unchanged in a simple alert.
                                    showSimpleAlertDialog(reason);
                                }

                                @Override
                                public void onClickItem(final PGroupListDataModel item, ActivityOptionsCompat options) {
                                    try{
                                        if(ParallaxUtil.isGuest()){
                                            ParallaxUtil.showJoinDialog(getActivity());
                                            return;
                                        }

                                        // The exit callback clears FLAG_FULLSCREEN on this window
                                        // once the shared-element transition to the detail screen
                                        // ends.
                                        setExitSharedElementCallback(new SharedElementCallback() {
                                            @Override
                                            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                                                try{
                                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                }
                                                catch(Exception e){
                                                    ErrorController.showError(e);
                                                }
                                            }
                                        });

                                        // options carries the shared-element transition built by
                                        // the adapter, and the second argument is passed as null.
                                        ActivityManagerParallax.goActivityGroupDetail(getActivity(), null, options, item);
                                    }
                                    catch(Exception e){
                                        ErrorController.showError(e);
                                    }
                                }
                            });

                            // Set query
                            if(StringChecker.isStringNotNull(mViewModel.getQueryByIntent())){
                                // The query from the Intent is applied only when the adapter is
                                // first built, then cleared in the ViewModel so that it is used
                                // once.
                                mAdapterBigList.setQuery(mViewModel.getQueryByIntent());
                                mViewModel.setQueryByIntent("");
                            }

                            recyclerViewGroupList.setAdapter(mAdapterBigList);
                        }
                        // 3. adapter exist, but is first query, then replace
                        else{
                            // Reached when isFirst is true and an adapter already exists, as on
                            // refresh, a new search or a returned result.
                            mAdapterBigList.replaceAll(modelList);
                        }

                        // Runs after all three branches, so the empty-state handling and the end
                        // of the refresh spinner apply to appends, creation and replacement alike.
                        changeRecyclerViewDefault(recyclerViewGroupList, textViewNoContents, RecyclerView.VERTICAL);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    catch(Exception e){
                       ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // The spinner is stopped here too; otherwise a failed refresh would leave it
                    // spinning.
                    swipeRefreshLayout.setRefreshing(false);
                    showSimpleAlertDialog(message);
                }
            });
        }
        catch(Exception e){
            ErrorController.showError(e);
        }
    }

    // Finish activity result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19513 is handled. With RESULT_OK, the list is marked as changed, so
        // this screen also reports RESULT_OK on back, and it is reloaded from the first page;
        // other codes and results do nothing here.
        switch(requestCode){
            case 19513:
                if(resultCode == RESULT_OK){
                    try{
                        mViewModel.setListChanged(true);
                        loadList(true);
                    }
                    catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
        }
    }

    @Override
    public void onBackPressed(){
        try{
            // A null ViewModel means initView failed, and in that case RESULT_CANCELED is
            // reported.
            if(mViewModel != null){
                if(mViewModel.getListChanged()){
                    setResult(RESULT_OK);
                }
                else{
                    setResult(RESULT_CANCELED);
                }
            }
            else{
                setResult(RESULT_CANCELED);
            }
            finish();
        }
        catch(Exception e){
            ErrorController.showError(e);
        }
    }
}
