/*
 * Shows a dialog with two three-column grids: a book list loaded through the activity-scoped
 * BookFilterViewModel, and a volume list that appears once a book is chosen. Choosing a book asks
 * the view model for its chapters, and the answer either replaces the volume adapter or clears it.
 * Confirming returns the volumes selected in the volume adapter through the caller's callback and
 * closes the dialog. The caller's current list is passed to both view-model loads, and after the
 * first load the book at the position returned with the book list is selected automatically.
 * Loading, errors and prompts all go back through the same callback.
 */
package mars.nomad.com.m36_ParallaxCommunity.Dialog;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.AdapterFilterBookList;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.AdapterFilterVolumeList;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.BookFilterViewModel;

public class DialogFilterBookList extends BaseNsDialog {

    /**
     * Fields are set before the layout and views because initView, setEvent and loadBookList read
     * them. loadBookList must come last because it needs the view model created in initView.
     */
    public DialogFilterBookList(FragmentActivity activity, boolean mMultiSelectionEnabled, List<LectureVolumeSimple> currentList, CommonCallback.DialogSingleObjectActionCallback<List<LectureVolumeSimple>> callback) {
        super(activity);
        this.mActivity = activity;
        this.mCallback = callback;
        this.mMultiSelectionEnabled = mMultiSelectionEnabled;
        this.mCurrentData = currentList;

        setContentView(R.layout.dialog_community_book_filter);

        setWindow();
        initView();
        setEvent();
        loadBookList();
    }

    private FragmentActivity mActivity;
    private CommonCallback.DialogSingleObjectActionCallback<List<LectureVolumeSimple>> mCallback;
    /**
     * Handed unchanged to each volume adapter built in processBookSelection.
     */
    private boolean mMultiSelectionEnabled;
    /**
     * The caller's list. It is passed to both view-model loads, and when it is non-null it allows
     * automatic selection of the book at the returned position.
     */
    private List<LectureVolumeSimple> mCurrentData;

    private ImageButton imageButtonClose;
    private TextView textViewNoContents1;
    private RecyclerView recyclerViewBook;
    private TextView textViewNoContents2;
    private RecyclerView recyclerViewVolume;
    private ImageView imageViewConfirm;

    private AdapterFilterBookList mAdapterBookList;
    private AdapterFilterVolumeList mAdapterVolumeList;

    private BookFilterViewModel mViewModel;

    @Override
    protected void initView() {
        try {
            imageButtonClose = findViewById(R.id.imageButtonClose);
            textViewNoContents1 = findViewById(R.id.textViewNoContents1);
            recyclerViewBook = findViewById(R.id.recyclerViewBook);
            textViewNoContents2 = findViewById(R.id.textViewNoContents2);
            recyclerViewVolume = findViewById(R.id.recyclerViewVolume);
            imageViewConfirm = findViewById(R.id.imageViewConfirm);

            recyclerViewBook.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerViewVolume.setLayoutManager(new GridLayoutManager(getContext(), 3));

            // Scoped to the hosting activity, so the dialog shares one BookFilterViewModel
            // instance with anything else in that activity that requests it.
            mViewModel = ViewModelProviders.of(mActivity).get(BookFilterViewModel.class);
            
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    @Override
    protected void setEvent() {
        try {
            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();
                }
            }));

            imageViewConfirm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // A null volume adapter means no book's chapters are showing, either
                        // because none was chosen yet or because onDisableChapterList cleared it.
                        // The user then gets a prompt instead of a result.
                        if (mAdapterVolumeList != null) {

                            List<LectureVolumeSimple> selectedFilterList = mAdapterVolumeList.getSelectedFilterList();

                            if (selectedFilterList != null && selectedFilterList.size() > 0) {
                                // The dialog is dismissed before the selection is delivered to the
                                // caller.
                                dismiss();
                                mCallback.onAction(selectedFilterList);
                            } else {
                                mCallback.onShowDialog("교재를 선택해주세요.");
                            }

                        } else {
                            mCallback.onShowDialog("강의를 선택해주세요.");
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadBookList() {
        try {
            // Both the success and failure callbacks call onStopLoading to end this loading state.
            mCallback.onStartLoading();

            mViewModel.loadBookList(mCurrentData, new CommonCallback.DoubleObjectCallback<List<LectureBook>, Integer>() {
                @Override
                public void onSuccess(List<LectureBook> result, Integer position) {
                    try {

                        mCallback.onStopLoading();
                        // A fresh adapter is built on each load. Tapping a book runs the same
                        // selection path that the automatic preselection below uses.
                        mAdapterBookList = new AdapterFilterBookList(getContext(), result, new RecyclerViewClickListener<LectureBook>() {
                            @Override
                            public void onItemClick(LectureBook item) {
                                processBookSelection(item);
                            }
                        });

                        recyclerViewBook.setAdapter(mAdapterBookList);
                        // The flag is true only when the book recycler has no adapter or zero
                        // items, so the first empty-state text tracks whether the book list is
                        // empty.
                        textViewNoContents1.setVisibility(BehaviorUtil.booleanToVisibility(!(recyclerViewBook.getAdapter() != null && recyclerViewBook.getAdapter().getItemCount() > 0)));

                        // Posted so that the preselection runs after the recycler has taken the
                        // new adapter. A position of -1 or a null current list skips it. Example:
                        // position 2 selects the third book and loads its chapters as if it had
                        // been tapped.
                        recyclerViewBook.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCurrentData != null && position != -1) {
                                    processBookSelection(mAdapterBookList.getData().get(position));
                                }
                            }
                        });

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String errorMessage) {
                    mCallback.onStopLoading();
                    mCallback.onShowDialog(errorMessage);
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    private void processBookSelection(LectureBook book) {
        try {

            // Each call changes the volume side: onDisableChapterList removes the adapter,
            // onSuccess installs a new one, and updateList only refreshes the given book's row in
            // the book adapter.
            mViewModel.loadChapterList(book, mCurrentData, new BookFilterViewModel.IChapterLoadCallback<List<LectureVolumeSimple>>() {
                @Override
                public void onDisableChapterList() {
                    mAdapterVolumeList = null;
                    // Setting a null adapter empties the volume grid, and the confirm button then
                    // prompts the user instead of returning a selection.
                    recyclerViewVolume.setAdapter(mAdapterVolumeList);
                }

                @Override
                public void updateList(LectureBook book) {
                    try {
                        mAdapterBookList.update(book);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void onSuccess(List<LectureVolumeSimple> result) {
                    try {
                        // A new adapter replaces the old one, so selections made among the
                        // previous book's volumes are dropped when another book is chosen.
                        mAdapterVolumeList = new AdapterFilterVolumeList(getContext(), result, mMultiSelectionEnabled);
                        recyclerViewVolume.setAdapter(mAdapterVolumeList);
                        // As with the book grid, the second empty-state text follows whether this
                        // volume list is empty.
                        textViewNoContents2.setVisibility(BehaviorUtil.booleanToVisibility(!(recyclerViewVolume.getAdapter() != null && recyclerViewVolume.getAdapter().getItemCount() > 0)));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String errorMessage) {
                    // Load errors are shown through the caller without changing the current volume
                    // adapter.
                    mCallback.onShowDialog(errorMessage);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }
}
