/*
 * Binds a list of RealAddressDataModel search results into address cells for a RecyclerView, one
 * row per item. The base NsBaseRecyclerViewAdapter holds the data list, the context (mContext) and
 * an optional click listener (mClickListener). This class inflates each cell, fills its text views
 * from the item, colours rows alternately and forwards a tap on a cell to that listener with the
 * bound item. Errors while binding or handling a tap go to ErrorController.showError instead of
 * propagating.
 */
package mars.nomad.com.m31_ParallaxInit.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.RealAddressDataModel;
import mars.nomad.com.m31_ParallaxInit.R;

public class AdapterAddressSelector extends NsBaseRecyclerViewAdapter<AdapterAddressSelector.AdapterAddressSelectorViewHolder, RealAddressDataModel> {
    /**
     * Takes no click listener; the tap handler below checks mClickListener for null before calling
     * it.
     */
    public AdapterAddressSelector(Context context, List<RealAddressDataModel> data) {
        super(context, data);
    }

    public AdapterAddressSelector(Context context, List<RealAddressDataModel> data, RecyclerViewClickListener<RealAddressDataModel> clickListener) {
        super(context, data, clickListener);
    }

    @Override
    public AdapterAddressSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own size parameters apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_search_address, parent, false);
        return new AdapterAddressSelectorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdapterAddressSelectorViewHolder holder, int position) {
        // This read happens before the try block, so only the view updates below are reported
        // through ErrorController.
        final RealAddressDataModel item = data.get(position);
        try {
            holder.textViewDoro1.setText(item.getRoadAddr());
            holder.textViewJibun1.setText(item.getJibunAddr());

            // The building name appears on both the Doro and the Jibun second lines when it passes
            // the StringChecker test.
            if(StringChecker.isStringNotNull(item.getBdNm())) {
                holder.textViewDoro2.setText(item.getBdNm());
                holder.textViewJibun2.setText(item.getBdNm());
            } else {
                // Clearing is needed because holders are recycled: without it, a row with no
                // building name would keep the text of whichever row last used this holder.
                holder.textViewDoro2.setText("");
                holder.textViewJibun2.setText("");
            }
            holder.textViewNumber.setText(item.getZipNo());

            // Alternates by position parity: positions 0 and 2 get colorParallaxBgF3, and
            // positions 1 and 3 get colorParallaxBgE2.
            if(position % 2 == 0) {
                holder.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxBgF3));
            } else {
                holder.linearLayoutCell.setBackgroundColor(mContext.getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxBgE2));
            }

            // A new listener is set on every bind, replacing the old one, so the captured item is
            // always the one this holder now shows.
            holder.linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // With no listener set, a tap does nothing.
                        if(mClickListener != null) {
                            mClickListener.onItemClick(item);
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

    /**
     * Looks up the cell's views once, when the holder is created, so that binding only sets
     * values.
     */
    public class AdapterAddressSelectorViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewDoro1,
                textViewDoro2,
                textViewJibun1,
                textViewJibun2,
                textViewNumber;
        private LinearLayout linearLayoutCell;

        public AdapterAddressSelectorViewHolder(View itemView) {
            super(itemView);
            textViewDoro1 = itemView.findViewById(R.id.textViewDoro1);
            textViewDoro2 = itemView.findViewById(R.id.textViewDoro2);
            textViewJibun1 = itemView.findViewById(R.id.textViewJibun1);
            textViewJibun2 = itemView.findViewById(R.id.textViewJibun2);
            textViewNumber = itemView.findViewById(R.id.textViewNumber);

            linearLayoutCell = itemView.findViewById(R.id.linearLayoutCell);
        }
    }
}
