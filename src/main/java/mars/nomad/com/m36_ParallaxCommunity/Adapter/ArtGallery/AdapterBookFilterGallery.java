/*
 * Shows chosen volumes as labels and removes a volume when its label is tapped. The removal edits
 * the inherited data list directly and animates only the removed row.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterBookFilterGallery extends NsBaseRecyclerViewAdapter<AdapterBookFilterGallery.AdapterBookFilterGalleryViewHolder, LectureVolumeSimple>
{
    public AdapterBookFilterGallery(Context context, List<LectureVolumeSimple> data)
    {
        super(context, data);
    }

    public AdapterBookFilterGallery(Context context, List<LectureVolumeSimple> data, RecyclerViewClickListener<LectureVolumeSimple> listener)
    {
        super(context, data, listener);
    }

    @NonNull
    @Override
    public AdapterBookFilterGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_book_filter_gallery, parent, false);
        return new AdapterBookFilterGalleryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterBookFilterGalleryViewHolder holder, int position)
    {
        final LectureVolumeSimple item = data.get(position);

        try
        {
            holder.textViewBookFilter.setText(item.getVolume_name());

            holder.textViewBookFilter.setOnClickListener(new SingleClickListener(
                    new CommonCallback.SingleActionCallback()
                    {
                        @Override
                        public void onAction()
                        {
                            try
                            {
                                // The index is looked up at tap time instead of using the bound
                                // position, because earlier removals shift rows and
                                // notifyItemRemoved does not rebind the rows after it. For
                                // example, with A, B, C, removing A moves C from index 2 to 1, so
                                // a stored 2 would point past C.
                                int position = data.indexOf(item);
                                // If the item is no longer in the list, indexOf gives -1 and
                                // remove throws; the exception is reported through ErrorController
                                // and nothing changes.
                                data.remove(position);
                                notifyItemRemoved(position);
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
     * Holds the single label view of a row, found once at inflation.
     */
    public class AdapterBookFilterGalleryViewHolder extends RecyclerView.ViewHolder
    {
        // 필터링된 책 이름
        private TextView textViewBookFilter;

        public AdapterBookFilterGalleryViewHolder(@NonNull View itemView)
        {
            super(itemView);

            textViewBookFilter = itemView.findViewById(R.id.textViewBookFilter);
        }
    }
}
