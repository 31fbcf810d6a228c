/*
 * Shows a three-column grid of the user's gallery items and lets each one be viewed or published
 * to a chosen book volume. onCreate binds the views and the view model, wires the back button,
 * search bar, pull-to-refresh and bottom-of-list paging to loadList, then registers the list
 * observer and requests the first page. The view model owns the query, the loaded list and a
 * data-changed flag. Every load request goes through it, and results come back through its
 * LiveData rather than through the load callback. A successful publish sets the flag, and
 * onBackPressed turns that flag into RESULT_OK for the caller.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.ArtGallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralListAdapter;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.WriteArtGallery.ClickListener.PArtGallerListDataModelClickListener;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.WriteArtGallery.WriteArtGalleryViewHolder;
import mars.nomad.com.m36_ParallaxCommunity.Dialog.DialogFilterBookList;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.View.LayoutCommuSearchBar;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.ArtGallery.ArtGalleryWriteViewModel;

public class ActivityArtGalleryWrite extends BaseActivity {


    /**
     * Holds the search query, the paged list LiveData and the data-changed flag. Because it comes
     * from ViewModelProviders, it outlives configuration changes while the views are rebound.
     */
    private ArtGalleryWriteViewModel mViewModel;
    private ImageButton imageButtonBack;
    private LayoutCommuSearchBar layoutCommuSearchBar;
    private RecyclerView recyclerViewList;
    /**
     * Stays null until the first list emission, because the adapter is built lazily inside the
     * observer.
     */
    private NsGeneralListAdapter mAdapterWritableList;
    private TextView textViewNoContents;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because setEvent and setLiveData dereference the views and
        // mViewModel that it assigns.
        initView();
        setEvent();
        setStatusBarWrapper();
        // The observer is registered before loadList(true) asks for the first page, so that page
        // has a subscriber to reach the grid through.
        setLiveData();
        loadList(true);
    }

    @Override
    protected void initView() {
        try {
            // The layout has to be inflated before the findViewById calls below, or they would all
            // return null.
            setContentView(R.layout.activity_art_gallery_write);
            imageButtonBack = findViewById(R.id.imageButtonBack);
            layoutCommuSearchBar = findViewById(R.id.layoutCommuSearchBar);
            recyclerViewList = findViewById(R.id.recyclerViewList);
            textViewNoContents = findViewById(R.id.textViewNoContents);
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

            mContext = this;
            mViewModel = ViewModelProviders.of(this).get(ArtGalleryWriteViewModel.class);
            // Items are laid out three per row.
            recyclerViewList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            disableRecyclerViewFlickering(recyclerViewList);

        } catch (Exception e) {
            // A failure here is only reported. The views after the failing line stay null, and
            // later setup steps then fail inside their own try blocks.
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Back goes through the overridden onBackPressed so the result code is always
                    // chosen from the data-changed flag.
                    onBackPressed();
                }
            }));

            layoutCommuSearchBar.setCallback(new LayoutCommuSearchBar.ICommuSearchbarCallback() {
                @Override
                public void onClearSearch() {
                    // Clearing resets the query to empty and reloads from the first page, so no
                    // filtered results remain.
                    mViewModel.setQuery("");
                    loadList(true);
                }

                @Override
                public void onClickSearchBtn(String query) {
                    // The query is stored before the reload so the refreshed first page is already
                    // filtered by it.
                    mViewModel.setQuery(query);
                    loadList(true);
                }

                @Override
                public void onCompleteClearSearch() {
                    // Only the query is reset here, with no reload; the next load of any kind runs
                    // unfiltered.
                    mViewModel.setQuery("");
                }
            });

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner started by the swipe is turned off in loadList's success or
                    // failure callback.
                    loadList(true);
                }
            });

            recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // A request fires once per scroll that comes to rest where the list cannot
                    // scroll further down. For example, a fling to the end passes through SETTLING
                    // and then IDLE, which triggers one loadList(false) for the next page. A list
                    // too short to scroll triggers this on every gesture.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadList(false);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setLiveData() {
        try {
            // The observer is bound to this activity's lifecycle, so emissions stop once it is
            // destroyed.
            mViewModel.getWritableList().observe(ActivityArtGalleryWrite.this, new Observer<List<PArtGallerListDataModel>>() {
                @Override
                public void onChanged(List<PArtGallerListDataModel> pArtGallerListDataModels) {
                    try {
                        // The adapter and its listeners are built once; later emissions only
                        // submit new lists.
                        if (mAdapterWritableList == null) {
                            mAdapterWritableList = new NsGeneralListAdapter<>(getActivity(),
                                    new WriteArtGalleryViewHolder(getActivity()),
                                    new ArrayList<PArtGallerListDataModel>(), new PArtGallerListDataModelClickListener() {
                                @Override
                                public void onClickItem(List<PArtGallerListDataModel> itemList, PArtGallerListDataModel item) {
                                    try {
                                        // The chosen text is later matched against menu.get(0), so
                                        // the viewing option must stay first. Any other entry
                                        // falls through to publishing.
                                        List<String> menu = new ArrayList<>();
                                        menu.add("자세히보기");
                                        menu.add("게시하기");
                                        new CommonGenericDialog<String>(getContext(), menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                                            @Override
                                            public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder viewHolder, String s) {
                                                viewHolder.textViewReport.setText(s);
                                            }
                                        }, new CommonCallback.SingleObjectActionCallback<String>() {
                                            @Override
                                            public void onAction(String s) {
                                                try {

                                                    if (s.equalsIgnoreCase(menu.get(0))) {
                                                        // A contents_gb of V or A, in any case, takes the
                                                        // video path. Any other value, including null or
                                                        // empty, is treated as an image.
                                                        if (StringChecker.isStringNotNull(item.getContents_gb()) && (item.getContents_gb().equalsIgnoreCase("V") || item.getContents_gb().equalsIgnoreCase("A"))) {
                                                            //VIDEO
                                                            if (StringChecker.isStringNotNull(item.getContents_url())) {
                                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                Uri uri = Uri.parse(item.getContents_url());
                                                                intent.setDataAndType(uri, "video/*");
                                                                startActivity(intent);
                                                            } else {
                                                                // An item with no contents URL cannot be played yet,
                                                                // so an alert is shown instead of launching a
                                                                // player.
                                                                showSimpleAlertDialog("인코딩 중인 영상입니다.");
                                                            }
                                                        } else {
                                                            //IMG
                                                            List<GalleryDetail> list = new ArrayList<>();
                                                            // The raw date is kept as the fallback, so a parse
                                                            // failure still shows the unformatted value.
                                                            String regDate = item.getReg_date();
                                                            try {
                                                                // Reparses the date with the default pattern and
                                                                // reformats it with the birthday pattern for
                                                                // display.
                                                                regDate = NSDate.dateFormatBirthDay.format(NSDate.dateFormatDefault.parse(item.getReg_date()));
                                                            } catch (Exception e2) {
                                                                ErrorController.showError(e2);
                                                            }
                                                            // The gallery detail screen gets a one-element list
                                                            // and is opened at index 0, that item.
                                                            list.add(new GalleryDetail(GalleryDetail.imageType, item.getContents_url(), regDate, item.getThumb_url()));
                                                            ActivityManagerParallax.goActivityParallaxGalleryDetail(getActivity(), list, 0);
                                                        }
                                                    } else {
                                                        //게시하기
                                                        writeArtGallery(item);
                                                    }
                                                } catch (Exception e2) {
                                                    ErrorController.showError(e2);
                                                }
                                            }
                                        }).show();
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                            }, new DiffUtil.ItemCallback<PArtGallerListDataModel>() {
                                @Override
                                public boolean areItemsTheSame(@NonNull PArtGallerListDataModel oldItem, @NonNull PArtGallerListDataModel newItem) {
                                    // Items are matched by art_seq, ignoring case, so a reloaded
                                    // item with the same sequence is updated in place rather than
                                    // removed and reinserted.
                                    return oldItem.getArt_seq().equalsIgnoreCase(newItem.getArt_seq());
                                }

                                @Override
                                public boolean areContentsTheSame(@NonNull PArtGallerListDataModel oldItem, @NonNull PArtGallerListDataModel newItem) {
                                    // A matched item is rebound only when equals reports a
                                    // difference.
                                    return oldItem.equals(newItem);
                                }
                            });
                            // The adapter is attached once, right after it is created.
                            recyclerViewList.setAdapter(mAdapterWritableList);
                        }

                        // submitList diffs the new list against the previous one using the
                        // callback above.
                        mAdapterWritableList.submitList(pArtGallerListDataModels);
                        // The empty-state text is visible when the list is null or has no items,
                        // and hidden otherwise.
                        textViewNoContents.setVisibility(BehaviorUtil.booleanToVisibility(pArtGallerListDataModels == null || pArtGallerListDataModels.size() <= 0));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void writeArtGallery(PArtGallerListDataModel item) {
        try {
            // The volume picker's loading and message hooks are forwarded to this activity's own
            // spinner and alert dialog.
            new DialogFilterBookList(this, false, null, new CommonCallback.DialogSingleObjectActionCallback<List<LectureVolumeSimple>>() {
                @Override
                public void onAction(List<LectureVolumeSimple> lectureVolumeSimples) {
                    try {
                        // Loading starts before the selection is checked, which is why the early
                        // return below has to stop it.
                        startLoading();
                        // An empty or null selection publishes nothing and ends the loading.
                        if (lectureVolumeSimples == null || lectureVolumeSimples.size() <= 0) {
                            stopLoading();
                            return;
                        }

                        // Only the first selected volume is used; any further selections are
                        // ignored.
                        LectureVolumeSimple vol = lectureVolumeSimples.get(0);
                        mViewModel.writeArtGallery(item, vol, new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                stopLoading();
                                ErrorController.showToast(getContext(), "게시되었습니다.");
                                // The flag is set before onBackPressed so that the screen closes
                                // with RESULT_OK.
                                mViewModel.setDataChanged(true);
                                onBackPressed();
                            }

                            @Override
                            public void onFailed(String errorMsg) {
                                // On failure the spinner stops and the error text is shown. The
                                // screen stays open, so the user can retry.
                                stopLoading();
                                showSimpleAlertDialog(errorMsg);
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }


                @Override
                public void onStartLoading() {
                    // Lets the dialog drive the activity's spinner while it loads its own data.
                    startLoading();
                }

                @Override
                public void onStopLoading() {
                    stopLoading();
                }

                @Override
                public void onShowDialog(String dialogText) {
                    showSimpleAlertDialog(dialogText);
                }

            }).show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * A refresh of true restarts from the first page, and false asks for the next one; the paging
     * position lives in the view model. The callbacks only clear the pull-to-refresh spinner and
     * surface errors, because the items themselves arrive through the LiveData observer.
     */
    private void loadList(boolean refresh) {
        try {
            mViewModel.loadList(refresh, new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        // Cleared on every success, including paging loads where the spinner was
                        // never shown.
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    swipeRefreshLayout.setRefreshing(false);
                    // The spinner is stopped before the alert, so a failed refresh does not leave
                    // it spinning behind the dialog.
                    showSimpleAlertDialog(errorMsg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // 게시되어 데이터가 변경된 경우 RESULT_OK를 돌려줌
            if (mViewModel.isDataChanged()) {
                setResult(Activity.RESULT_OK);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            // finish() hands the result set above back to the calling activity.
            finish();
        } catch (Exception e) {
            ErrorController.showError(e);
            // If choosing the result throws, the error is reported and the default back handling
            // closes the screen instead.
            super.onBackPressed();
        }
    }
}
