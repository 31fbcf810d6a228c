/*
 * Shows a filter screen for the art gallery list and saves the user's choices through
 * FilterViewModel. onCreate binds the views, attaches the listeners, creates an empty book-chip
 * adapter, and then asks the view model for the stored filter. That stored filter fills the two
 * selection groups, the two date labels and the book chips. Each tap writes straight into the view
 * model. Confirm first copies the adapter's book list into the view model and then saves,
 * returning RESULT_OK only on success. The view model is the single shared store for the screen's
 * state, and the views only mirror it.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.ArtGallery;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.View.Calendar.DialogDialogCalendarNs;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.AdapterBookFilterGallery;
import mars.nomad.com.m36_ParallaxCommunity.Dialog.DialogFilterBookList;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.FilterViewModel;

public class ActivityArtGalleryFilter extends BaseActivity {

    /**
     * Views bound in initView; every listener and callback below depends on these being set first.
     */
    private ImageButton imageButtonBack;
    private ImageView imageViewMenu1Selection1, imageViewMenu1Selection2, imageViewMenu1Selection3, imageViewMenu2Selection1, imageViewMenu2Selection2;
    private LinearLayout linearLayoutStartDate, linearLayoutEndDate;
    private TextView textViewStartDate,textViewEndDate,textViewBookFilter, textViewConfirm;
    private RecyclerView recyclerViewBookFilter;

    /**
     * Holds the book list shown as chips, and its getData() is what Confirm and the book dialog
     * read back.
     */
    private AdapterBookFilterGallery mAdapterBookFilterGallery;

    /**
     * The three first-menu selection views, in the order added in initView; a view's position here
     * is the index passed to updateGalleryFlag and setViewSelected.
     */
    private List<View> mSelectionList1 = new ArrayList<>();
    /**
     * The two second-menu selection views, indexed the same way for updateGalleryOrder.
     */
    private List<View> mSelectionList2 = new ArrayList<>();

    private FilterViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setEvent loops over the selection lists that initView fills, and the load
        // callback uses the adapter, so the adapter must exist before loadAndSetFilterData runs.
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setStatusBarWrapper();
        initBookFilterAdapter();
        loadAndSetFilterData();
    }

    @Override
    protected void initView() {
        try{
            // Any exception in this block is only reported, so later fields may stay null and
            // later steps then fail inside their own try blocks.
            setContentView(R.layout.activity_art_gallery_filter);
            imageButtonBack = findViewById(R.id.imageButtonBack);
            // menu1
            imageViewMenu1Selection1 = findViewById(R.id.imageViewMenu1Selection1);
            imageViewMenu1Selection2 = findViewById(R.id.imageViewMenu1Selection2);
            imageViewMenu1Selection3 = findViewById(R.id.imageViewMenu1Selection3);
            // menu2
            imageViewMenu2Selection1 = findViewById(R.id.imageViewMenu2Selection1);
            imageViewMenu2Selection2 = findViewById(R.id.imageViewMenu2Selection2);
            // date
            linearLayoutStartDate = findViewById(R.id.linearLayoutStartDate);
            textViewStartDate = findViewById(R.id.textViewStartDate);
            linearLayoutEndDate = findViewById(R.id.linearLayoutEndDate);
            textViewEndDate = findViewById(R.id.textViewEndDate);
            // book
            textViewBookFilter = findViewById(R.id.textViewBookFilter);
            textViewConfirm = findViewById(R.id.textViewConfirm);
            recyclerViewBookFilter = findViewById(R.id.recyclerViewBookFilter);
            // init
            mContext = this;
            // Scoped to this activity, so every listener and callback here reads and writes the
            // same FilterViewModel instance.
            mViewModel = ViewModelProviders.of(this).get(FilterViewModel.class);
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                    .setOrientation(1)
                    .setRowStrategy(1)
                    .build();
            recyclerViewBookFilter.setLayoutManager(chipsLayoutManager);
            // init selection lists
            mSelectionList1.add(imageViewMenu1Selection1);
            mSelectionList1.add(imageViewMenu1Selection2);
            mSelectionList1.add(imageViewMenu1Selection3);
            mSelectionList2.add(imageViewMenu2Selection1);
            mSelectionList2.add(imageViewMenu2Selection2);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        // Confirm reads mAdapterBookFilterGallery only when tapped, so it is safe that the adapter
        // is created after this method runs.
        try {
            // back
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            }));

            // Confirm
            textViewConfirm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Pushes the chips currently shown into the view model so the saved filter
                        // matches the screen, even if the book dialog was never opened.
                        mViewModel.updateGalleryBookFilterFlag(mAdapterBookFilterGallery.getData());
                        mViewModel.saveFilter(new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                // Only this path sets RESULT_OK; the failure path finishes without
                                // setting a result, so the caller sees Android's default canceled
                                // result.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailed(String msg) {
                                // On a failed save the message is shown and the screen closes once
                                // the dialog is dismissed, so the user's changes are not kept.
                                showSimpleAlertDialog(msg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            // date
            textViewStartDate.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The calendar opens preset to the view model's current start date, and the
                    // picked date comes back as a String.
                    new DialogDialogCalendarNs(getContext(), mViewModel.getArtGalleryStartDate(), new CommonCallback.SingleObjectActionCallback<String>() {
                        @Override
                        public void onAction(String date) {
                            // The view model decides whether the date is accepted; the label
                            // changes only when it returns true, so a rejected pick leaves the
                            // previous date on screen and only a toast appears.
                            if (mViewModel.updateGalleryStartDate(date)) {
                                textViewStartDate.setText(mViewModel.getFormattedDate(date));
                            } else {
                                ErrorController.showToast(getContext(), "시작날짜가 종료날짜보다 뒤일 수 없습니다.");
                            }
                        }
                    }).show();
                }
            }));

            textViewEndDate.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Mirrors the start-date handler, but for the end date and
                    // updateGalleryEndDate.
                    new DialogDialogCalendarNs(getContext(), mViewModel.getArtGalleryEndDate(), new CommonCallback.SingleObjectActionCallback<String>() {
                        @Override
                        public void onAction(String date) {
                            // Same boolean contract: on false the end label is left as it was and
                            // the toast is shown.
                            if (mViewModel.updateGalleryEndDate(date)) {
                                textViewEndDate.setText(mViewModel.getFormattedDate(date));
                            } else {
                                ErrorController.showToast(getContext(), "시작날짜가 종료날짜보다 뒤일 수 없습니다.");
                            }
                        }
                    }).show();
                }
            }));

            // book filter
            textViewBookFilter.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    showBookFilterDialog();
                }
            }));

            // selection
            for (int i = 0; i < mSelectionList1.size(); i++) {
                // Copy of the loop index that the anonymous callback can capture; for example,
                // tapping the third view passes 2.
                int finalI = i;
                mSelectionList1.get(i).setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        mViewModel.updateGalleryFlag(finalI);
                        BehaviorUtil.setViewSelected(mSelectionList1, finalI);
                    }
                }));
            }

            // Same pattern for the second group, which drives updateGalleryOrder with index 0 or
            // 1.
            for (int i = 0; i < mSelectionList2.size(); i++) {
                int finalI = i;
                mSelectionList2.get(i).setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        mViewModel.updateGalleryOrder(finalI);
                        BehaviorUtil.setViewSelected(mSelectionList2, finalI);
                    }
                }));
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void initBookFilterAdapter() {
        try {
            // Starts with an empty list; the loaded filter or the book dialog fills it later.
            mAdapterBookFilterGallery = new AdapterBookFilterGallery(getContext(), new ArrayList<LectureVolumeSimple>());
            recyclerViewBookFilter.setAdapter(mAdapterBookFilterGallery);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void showBookFilterDialog() {
        try {
            // Passes the adapter's current list so the dialog opens with the books already chosen;
            // the true flag is forwarded to DialogFilterBookList as given.
            new DialogFilterBookList(this, true,mAdapterBookFilterGallery.getData(), new CommonCallback.DialogSingleObjectActionCallback<List<LectureVolumeSimple>>() {
                @Override
                public void onAction(List<LectureVolumeSimple> data) {
                    try {
                        // Filter data update
                        mViewModel.updateGalleryBookFilterFlag(data);
                        // Set adapter
                        mAdapterBookFilterGallery.setData(data);
                        // A full refresh, because setData replaces the whole list rather than
                        // changing single items.
                        mAdapterBookFilterGallery.notifyDataSetChanged();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onStartLoading() {
                    // Loading and alert requests from the dialog go to the activity's own progress
                    // and alert helpers.
                    startLoading();
                }

                @Override
                public void onStopLoading() {
                    stopLoading();
                }

                @Override
                public void onShowDialog(String message) {
                    showSimpleAlertDialog(message);
                }
            }).show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadAndSetFilterData() {
        try {
            // The gallery filter load is nested in this callback, so it starts only after
            // loadFilter has delivered its result.
            mViewModel.loadFilter(new CommonCallback.SingleObjectActionCallback<CommunityFilter>() {
                @Override
                public void onAction(CommunityFilter filter) {
                    // Returns the saved state as plain values: the two selection indexes, the two
                    // date strings and the chosen books.
                    mViewModel.loadArtGalleryFilter(new FilterViewModel.IGalleryFilterCallback() {
                        @Override
                        public void onLoadData(int menu1Index, int menu2Index, String startDate, String endDate, List<LectureVolumeSimple> volumeList) {
                            try {
                                // The indexes follow the list order set in initView, so menu1Index
                                // 1 highlights imageViewMenu1Selection2.
                                BehaviorUtil.setViewSelected(mSelectionList1, menu1Index);
                                BehaviorUtil.setViewSelected(mSelectionList2, menu2Index);
                                // Dates arrive already as display text and are set as given,
                                // unlike the picker handlers, which format through
                                // getFormattedDate.
                                textViewStartDate.setText(startDate);
                                textViewEndDate.setText(endDate);
                                // Replaces the empty starting list with the stored books and
                                // redraws the chips.
                                mAdapterBookFilterGallery.setData(volumeList);
                                mAdapterBookFilterGallery.notifyDataSetChanged();
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
