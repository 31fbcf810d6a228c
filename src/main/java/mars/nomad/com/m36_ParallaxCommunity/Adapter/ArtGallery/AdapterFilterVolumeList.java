/*
 * Lays out lecture volumes as selectable cells and keeps their selected flags itself, in single-
 * or multi-selection mode. A tap flips the tapped volume's flag and redraws it. In single mode it
 * then clears any other selected volume, and it passes the volume to the click listener if one was
 * given. getSelectedFilterList reads the flags back to collect the current choice.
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

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterFilterVolumeList extends NsBaseRecyclerViewAdapter<AdapterFilterVolumeList.AdapterFilterVolumeListViewHolder, LectureVolumeSimple>
{
    /**
     * Fixed at construction: the listener constructor always uses single selection, and the other
     * constructor takes the mode but sets no listener.
     */
    private boolean mMultiSelectionEnabled; // 다중선택 가능여부

    public AdapterFilterVolumeList(Context context, List<LectureVolumeSimple> data, RecyclerViewClickListener<LectureVolumeSimple> clickListener)
    {
        super(context, data, clickListener); // 단일선택

        mMultiSelectionEnabled = false;
    }

    public AdapterFilterVolumeList(Context context, List<LectureVolumeSimple> data, boolean multiSelectEnabled)
    {
        super(context, data);

        mMultiSelectionEnabled = multiSelectEnabled;
    }

    @NonNull
    @Override
    public AdapterFilterVolumeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_filter_book, parent, false);
        return new AdapterFilterVolumeListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFilterVolumeListViewHolder holder, int position)
    {
        final LectureVolumeSimple item = data.get(position);

        try
        {
            // Layout Param
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.linearLayoutCell.getLayoutParams();
            // Same margin rule as the book list: positions 0, 3, 6 get no left margin and all
            // others 7 dp. It is reset on each bind because holders are recycled.
            if(position % 3 == 0)
            {
                param.leftMargin = 0;
            }
            else
            {
                param.leftMargin = SizeUtil.getDpToPixel(mContext, 7);
            }
            holder.linearLayoutCell.setLayoutParams(param);

            holder.textViewTitle.setText(item.getVolume_name());

            holder.linearLayoutCell.setSelected(item.isSelected());

            // White text marks a selected cell and the shared grey an unselected one; both
            // branches set a colour so a recycled cell never keeps the old one.
            if(item.isSelected())
            {
                holder.textViewTitle.setTextColor(mContext.getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
            }
            else
            {
                holder.textViewTitle.setTextColor(mContext.getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor8C));
            }

            // Cell Click Listener
            holder.linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback()
            {
                @Override
                public void onAction()
                {
                    try
                    {
                        // Flipping means a second tap on a selected volume deselects it, so in
                        // either mode a state with no selected volume can be reached.
                        item.setSelected(!item.isSelected());
                        notifyItemChanged(data.indexOf(item));

                        // 단일선택
                        if(!mMultiSelectionEnabled)
                        {
                            if(item.isSelected())
                            {
                                // Volumes are matched by volume_seq without regard to case, and
                                // only ones that are currently selected are cleared and redrawn.
                                // For example, with volume 1 selected, tapping volume 3 selects 3,
                                // clears 1 and redraws both; in multi mode both stay selected.
                                for(LectureVolumeSimple selectedData : data)
                                {
                                    if(!selectedData.getVolume_seq().equalsIgnoreCase(item.getVolume_seq()))
                                    {
                                        if(selectedData.isSelected())
                                        {
                                            selectedData.setSelected(false);
                                            notifyItemChanged(data.indexOf(selectedData));
                                        }
                                    }
                                }
                            }
                        }

                        // The listener runs after all flags are final, so it sees the new state of
                        // the tapped volume and of the others.
                        if(mClickListener != null)
                        {
                            mClickListener.onItemClick(item);
                        }
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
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
     * Returns a new list of the selected volumes in display order, empty when none are selected;
     * if reading the data throws, whatever was collected so far is returned.
     */
    public List<LectureVolumeSimple> getSelectedFilterList()
    {
        List<LectureVolumeSimple> selectedList = new ArrayList<>();
        try
        {
            for(LectureVolumeSimple item : data)
            {
                if(item.isSelected())
                {
                    selectedList.add(item);
                }
            }
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }

        return selectedList;
    }

    public class AdapterFilterVolumeListViewHolder extends RecyclerView.ViewHolder
    {
        // 셀 영역
        private LinearLayout linearLayoutCell;

        // 타이틀
        private TextView textViewTitle;

        public AdapterFilterVolumeListViewHolder(@NonNull View itemView)
        {
            super(itemView);

            linearLayoutCell = itemView.findViewById(R.id.linearLayoutCell);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
        }
    }
}
