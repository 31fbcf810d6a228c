/*
 * Lists LectureBook titles as a single-choice list. Tapping a row marks that book as selected,
 * clears the flag on any other selected book, and refreshes only the rows whose state changed.
 * getSelectedItem later returns the first book whose selected flag is set. The selection is stored
 * on the LectureBook objects in the shared list, not in the adapter.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m36_ParallaxCommunity.R;

/**
 * Each row is an adapter_cell_book_simple cell showing the book name.
 */
public class AdapterWriteArtGalleryBookList extends NsBaseRecyclerViewAdapter<AdapterWriteArtGalleryBookList.AdapterWriteArtGalleryBookListViewHolder, LectureBook> {

    public AdapterWriteArtGalleryBookList(Context context, List<LectureBook> data) {
        super(context, data);
    }

    /**
     * The click listener is handed to the base adapter.
     */
    public AdapterWriteArtGalleryBookList(Context context, List<LectureBook> data, RecyclerViewClickListener<LectureBook> listener) {
        super(context, data, listener);
    }

    @NonNull
    @Override
    public AdapterWriteArtGalleryBookListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_book_simple, parent, false);
        return new AdapterWriteArtGalleryBookListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterWriteArtGalleryBookListViewHolder holder, int position) {
        final LectureBook item = data.get(position);

        try {

            // The cell's selected state reflects the item's flag, so the layout can style the
            // chosen book.
            holder.linearLayoutCell.setSelected(item.isSelected());
            holder.textViewTitle.setText(item.getBook_nm());

            holder.linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The index is found when tapped, using indexOf and so LectureBook.equals.
                        // For example, with rows 0 to 3, row 1 selected and row 3 tapped, row 3 is
                        // set and refreshed and row 1 is cleared and refreshed, while rows 0 and 2
                        // are untouched. If indexOf returns -1, no row matches and every selected
                        // row is cleared.
                        int clickedIdx = data.indexOf(item);

                        for(int i=0; i < data.size(); i++) {
                            if(clickedIdx == i) {
                                data.get(i).setSelected(true);
                                notifyItemChanged(i);
                            } else {
                                if(data.get(i).isSelected()) {
                                    data.get(i).setSelected(false);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ErrorController.showError(ex);
                    }
                }
            }));

        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Holds the cell container, whose selected state is toggled, and the title text.
     */
    public class AdapterWriteArtGalleryBookListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayoutCell;
        private TextView textViewTitle;

        public AdapterWriteArtGalleryBookListViewHolder(@NonNull View itemView) {
            super(itemView);

            linearLayoutCell = (LinearLayout) itemView.findViewById(R.id.linearLayoutCell);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
        }
    }

    /**
     * Returns the first book with its selected flag set, found through FilterUtil over getData().
     * It returns null when nothing is selected, and also when the lookup throws, after logging the
     * error.
     */
    public LectureBook getSelectedItem() {

        LectureBook exist_item = null;

        try {
            exist_item = FilterUtil.isItemExistReturnObj(getData(), new NsPredicate<LectureBook>() {
                public boolean apply(LectureBook t) {
                    if(t.isSelected()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } catch (Exception ex) {ErrorController.showError(ex); }

        return exist_item;
    }
}
