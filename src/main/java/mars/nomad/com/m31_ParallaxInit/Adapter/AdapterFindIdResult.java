/*
 * Shows find-ID search results in a RecyclerView, one cell per PFindIdDataModel with its ID and
 * name. The data list and context come from NsBaseRecyclerViewAdapter, and errors while binding go
 * to ErrorController.showError.
 */
package mars.nomad.com.m31_ParallaxInit.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFindIdDataModel;
import mars.nomad.com.m31_ParallaxInit.R;

public class AdapterFindIdResult extends NsBaseRecyclerViewAdapter<AdapterFindIdResult.AdapterFindIdResultViewHolder, PFindIdDataModel> {
    public AdapterFindIdResult(Context context, List<PFindIdDataModel> data) {
        super(context, data);
    }

    public AdapterFindIdResult(Context context, List<PFindIdDataModel> data, RecyclerViewClickListener<PFindIdDataModel> clickListener) {
        super(context, data, clickListener);
    }

    @Override
    public AdapterFindIdResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_id_cell, parent, false);
        return new AdapterFindIdResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterFindIdResultViewHolder holder, int position) {
        final PFindIdDataModel item = data.get(position);
        try {
            // Both texts are overwritten on every bind, so a recycled holder never keeps the
            // previous row's ID or name.
            holder.textViewUserId.setText(item.getUm_id());
            holder.textViewUserName.setText(item.getUm_nm());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Holds the two text views, which are found once per inflated cell.
     */
    public class AdapterFindIdResultViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewUserName;

        private TextView textViewUserId;

        public AdapterFindIdResultViewHolder(View itemView) {
            super(itemView);
            textViewUserName = itemView.findViewById(R.id.textViewUserName);
            textViewUserId = itemView.findViewById(R.id.textViewUserId);
        }
    }
}
