/*
 * Lays out lecture books as selectable cells and reports taps to the RecyclerViewClickListener
 * given to the constructor. A tap does not change selection here. The listener's owner sets the
 * book's selected flag and then calls update. update redraws that cell and, when it is now
 * selected, clears and redraws every other selected book, so at most one stays selected. How each
 * cell looks follows the isSelected flag of its model.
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
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterFilterBookList extends NsBaseRecyclerViewAdapter<AdapterFilterBookList.AdapterFilterBookListViewHolder, LectureBook>
{
    public AdapterFilterBookList(Context context, List<LectureBook> data, RecyclerViewClickListener<LectureBook> listener)
    {
        super(context, data, listener);
    }

    @NonNull
    @Override
    public AdapterFilterBookListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_filter_book, parent, false);
        return new AdapterFilterBookListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFilterBookListViewHolder holder, int position)
    {
        final LectureBook item = data.get(position);

        try
        {
            // The margin is set in both branches because recycled holders keep the params from
            // their last position. Positions 0, 3, 6 and so on get no left margin, while 1, 2, 4,
            // 5 get 7 dp converted to pixels, which spaces each cell after the first of every
            // three.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.linearLayoutCell.getLayoutParams();
            if(position % 3 == 0)
            {
                param.leftMargin = 0;
            }
            else
            {
                param.leftMargin = SizeUtil.getDpToPixel(mContext, 7);
            }
            holder.linearLayoutCell.setLayoutParams(param);

            // Marks the cell view selected to match the model, and the text colour below is chosen
            // to match as well, so a recycled cell never keeps an old state.
            holder.linearLayoutCell.setSelected(item.isSelected());

            if(item.isSelected())
            {
                holder.textViewTitle.setTextColor(mContext.getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
            }
            else
            {
                holder.textViewTitle.setTextColor(mContext.getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor8C));
            }

            holder.textViewTitle.setText(item.getBook_nm());

            holder.linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback()
            {
                @Override
                public void onAction()
                {
                    // Only forwards the tapped book; the selection change happens later in update.
                    if(mClickListener != null)
                    {
                        mClickListener.onItemClick(item);
                    }
                }
            }));
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Precondition: filterItem's selected flag must already hold its new value. This method only
     * redraws rows and clears the others; it never flips the flag of filterItem itself.
     */
    public void update(LectureBook filterItem)
    {
        try
        {
            int position = data.indexOf(filterItem);

            // 터치한 item 업데이트
            notifyItemChanged(position);

            // 중복선택 불가능하므로 나머지 item 해제
            if(filterItem.isSelected())
            {
                // Books are compared by book_seq without regard to case, so every book needs a
                // non-null book_seq or the loop throws and the error is reported. For example, if
                // book 2 was selected and book 5 is tapped and now selected, book 2 is cleared and
                // both rows redraw; tapping book 5 again to deselect it skips this loop.
                for(LectureBook item : data)
                {
                    if(!item.getBook_seq().equalsIgnoreCase(filterItem.getBook_seq()))
                    {
                        if(item.isSelected())
                        {
                            item.setSelected(false);
                            int deselectPosition = data.indexOf(item);
                            notifyItemChanged(deselectPosition);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Holds the cell container and title of one book cell.
     */
    public class AdapterFilterBookListViewHolder extends RecyclerView.ViewHolder
    {
        // 셀 영역
        private LinearLayout linearLayoutCell;

        // 타이틀
        private TextView textViewTitle;

        public AdapterFilterBookListViewHolder(@NonNull View itemView)
        {
            super(itemView);

            linearLayoutCell = itemView.findViewById(R.id.linearLayoutCell);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
        }
    }
}
