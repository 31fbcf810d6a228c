/*
 * Shows a pull-to-refresh, paged list of art gallery posts backed by a fragment-scoped
 * ArtGalleryViewModel, with search, likes, and a write button shown only to teachers.
 * loadList(true) starts from the first page and loadList(false) appends the next one; the append
 * is triggered when scrolling stops at the bottom. One adapter is created on the first successful
 * load and then reused for replacing, appending and single-item updates. Guests who tap an item, a
 * comment or a like get a join dialog instead. Results for request codes 19520, 19000 and 19510
 * come back through onActivityResult, which either patches one row or reloads the list.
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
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
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.AdapterCommunityPager;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.AdapterGalleryList;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.ArtGallery.ArtGalleryViewModel;

public class FragmentArtGalleryList extends BaseCommunityFragment {

    /**
     * The pager callback travels as a Parcelable in the arguments Bundle so that
     * BaseCommunityFragment.onCreate can read it back. If building the Bundle fails, the fragment
     * is still returned, but without arguments.
     */
    public static FragmentArtGalleryList newInstance(AdapterCommunityPager.ICommunityCallback callback) {
        FragmentArtGalleryList fragmentArtGalleryList = new FragmentArtGalleryList();

        try {
            Bundle args = new Bundle();
            args.putParcelable("callback", callback);
            fragmentArtGalleryList.setArguments(args);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return fragmentArtGalleryList;
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewArtGallery;
    private ImageView imageViewAdd;
    private TextView textViewNoContents;

    private ArtGalleryViewModel mViewModel;

    private AdapterGalleryList mAdapterGalleryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_art_gallery, container, false);
        // Views must be bound before listeners are attached and before the write button or the
        // first load touch them. loadList(true) then fetches the first page.
        initView(rootView);
        setEvent();
        showWriteBtn();
        loadList(true);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        try {
            swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            recyclerViewArtGallery = rootView.findViewById(R.id.recyclerViewArtGallery);
            imageViewAdd = rootView.findViewById(R.id.imageViewAdd);
            textViewNoContents = rootView.findViewById(R.id.textViewNoContents);

            recyclerViewArtGallery.setLayoutManager(new LinearLayoutManager(getContext()));

            // Scoped to this fragment, so the view model, with whatever query it holds, lasts as
            // long as the fragment rather than the activity.
            mViewModel = ViewModelProviders.of(this).get(ArtGalleryViewModel.class);

            // Reset because a recreated view gets a new RecyclerView. loadList only builds and
            // attaches an adapter when this field is null, so keeping the old adapter would leave
            // the new recycler without one.
            mAdapterGalleryList = null;
            disableRecyclerViewFlickering(recyclerViewArtGallery);
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    @Override
    protected void setEvent() {
        try {

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadList(true);
                }
            });

            recyclerViewArtGallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    try {

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // When scrolling settles, the adapter is told which item is the last
                            // one fully on screen.
                            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                            mAdapterGalleryList.updateViewHolder(position);
                        }

                        // canScrollVertically(1) is false once the list cannot move further down,
                        // so stopping at the bottom requests the next page. Example: after the
                        // first page is shown and the user scrolls to its end, loadList(false)
                        // appends the next batch to the same adapter.
                        if (!recyclerView.canScrollVertically(1)) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                                loadList(false);
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            imageViewAdd.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {

                    // 19520 is the request code that onActivityResult checks in order to reload
                    // the list after a RESULT_OK return.
                    ActivityManager.goActivityForResultWithoutExtra(getActivity(), FragmentArtGalleryList.this.getFragment(), 19520, null, null, "ActivityArtGalleryWrite");
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void showWriteBtn() {
        try {
            // The write button is visible only when the view model reports a teacher.
            imageViewAdd.setVisibility(BehaviorUtil.booleanToVisibility(mViewModel.isTeacher()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadList(boolean isFirst) {
        try {

            mViewModel.loadGalleryList(isFirst, new CommonCallback.ListCallback<PArtGallerListDataModel>() {
                @Override
                public void onSuccess(List<PArtGallerListDataModel> data) {
                    try {

                        // There are three cases. With no adapter yet, one is built and attached
                        // with the data. A first-page load with an existing adapter replaces its
                        // contents. Any later page is appended. Example: a refresh after three
                        // pages calls replaceAll with page one only.
                        if (mAdapterGalleryList == null || isFirst) {

                            if (mAdapterGalleryList == null) {
                                mAdapterGalleryList = new AdapterGalleryList(getActivity(), data, new AdapterGalleryList.IArtGalleryListCallback<PArtGallerListDataModel>() {
                                    @Override
                                    public void onClearSearch() {
                                        try {
                                            // Resets the query without reloading;
                                            // onCompleteClearSearch is the callback that also
                                            // reloads.
                                            mViewModel.setQuery("");
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onSearchClicked(String query) {
                                        try {
                                            mViewModel.setQuery(query);
                                            // A new query restarts from the first page, so the
                                            // adapter's contents are replaced rather than appended
                                            // to.
                                            loadList(true);
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onCompleteClearSearch() {
                                        try {
                                            mViewModel.setQuery("");
                                            loadList(true);
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onClickComment(PArtGallerListDataModel item, ActivityOptionsCompat option) {

                                        try {

                                            // Guests get the join dialog instead of the detail
                                            // screen. Members open the detail screen with the last
                                            // argument true, while a plain item tap passes false.
                                            if (ParallaxUtil.isGuest()) {
                                                ParallaxUtil.showJoinDialog(getActivity());
                                            } else {
                                                ActivityManagerParallax.goActivityArtGalleryDetail(getActivity(), FragmentArtGalleryList.this.getFragment(), option, item, true);
                                            }

                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }

                                    }

                                    @Override
                                    public void onClickLike(PArtGallerListDataModel item) {

                                        // Liking follows the same guest rule, but it is handled in
                                        // place through processLike instead of opening a screen.
                                        if (ParallaxUtil.isGuest()) {
                                            ParallaxUtil.showJoinDialog(getActivity());
                                        } else {
                                            processLike(item);
                                        }

                                    }

                                    @Override
                                    public void onClickItem(PArtGallerListDataModel item, ActivityOptionsCompat option) {
                                        try {
                                            if (ParallaxUtil.isGuest()) {
                                                ParallaxUtil.showJoinDialog(getActivity());
                                            } else {
                                                ActivityManagerParallax.goActivityArtGalleryDetail(getActivity(), FragmentArtGalleryList.this.getFragment(), option, item, false);
                                            }
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }

                                    }
                                });
                                recyclerViewArtGallery.setAdapter(mAdapterGalleryList);
                            } else {
                                mAdapterGalleryList.replaceAll(data);
                            }
                        } else {
                            mAdapterGalleryList.addAll(data);
                        }

                        // Runs after every successful load, whichever of the three cases applied,
                        // and is given the empty-state text view.
                        changeRecyclerViewDefault(recyclerViewArtGallery, textViewNoContents, 1);

                        // The refresh spinner is stopped on success and on failure alike,
                        // including loads started by scrolling rather than pulling.
                        swipeRefreshLayout.setRefreshing(false);

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String errorMessage) {
                    swipeRefreshLayout.setRefreshing(false);
                    showSimpleAlertDialog(errorMessage);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void processLike(PArtGallerListDataModel model) {
        try {
            mViewModel.processLike(model, new CommonCallback.SingleObjectCallback<PArtGallerListDataModel>() {
                @Override
                public void onSuccess(PArtGallerListDataModel data) {
                    // Only the returned item's row is updated; the rest of the list stays as
                    // loaded.
                    mAdapterGalleryList.update(data);
                }

                @Override
                public void onFailed(String errorMessage) {
                    showSimpleAlertDialog(errorMessage);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    @Override
    public void openFilter() {
        try {

            // 19000 is matched in onActivityResult, where a RESULT_OK return notifies the pager
            // callback and reloads.
            ActivityManager.goActivityForResultWithoutExtra(getActivity(), FragmentArtGalleryList.this.getFragment(), 19000, null, null, "ActivityArtGalleryFilter");

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            // This branch does not check resultCode. An "item" extra patches that one row, while a
            // missing extra or a missing adapter falls back to a full first-page reload.
            if (requestCode == 19510) {

                if (mAdapterGalleryList != null) {
                    if (data != null && data.hasExtra("item")) {
                        PArtGallerListDataModel item = (PArtGallerListDataModel) data.getSerializableExtra("item");

                        if (item != null) {
                            mAdapterGalleryList.update(item);
                        } else {
                            // The extra was present but held null, so nothing is updated and only
                            // ErrorController.showMessage is called.
                            ErrorController.showMessage("#onActivityResult gallery list - no data available.");
                        }
                    } else {
                        loadList(true);
                    }

                } else {
                    loadList(true);
                }
            } else if (requestCode == 19000) {
                if (resultCode == Activity.RESULT_OK) {
                    // The pager is told that the filter changed before this list reloads from its
                    // first page.
                    mCallback.onUpdateFilter();
                    loadList(true);
                }
            } else if (requestCode == 19520) {
                if (resultCode == Activity.RESULT_OK) {
                    loadList(true);
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }


    }

    @Override
    public boolean onBackPressed() {
        // Always returns false; this fragment has no back action of its own.
        return false;
    }
}
