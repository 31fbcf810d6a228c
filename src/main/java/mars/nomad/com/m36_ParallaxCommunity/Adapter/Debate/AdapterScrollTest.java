/*
 * Inflates adapter_scroll_test once for each String in the list and binds no data to the rows. The
 * second constructor passes a RecyclerViewClickListener on to the base adapter.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterScrollTest extends NsBaseRecyclerViewAdapter<AdapterScrollTest.AdapterScrollTestViewHolder, String> {

    public AdapterScrollTest(Context context, List<String> dataList) {
        super(context, dataList);
    }

    public AdapterScrollTest(Context context, List<String> dataList, RecyclerViewClickListener<String> recyclerViewClickListener) {
        super(context, dataList, recyclerViewClickListener);
    }

    @Override
    public AdapterScrollTestViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scroll_test, parent,
                false);
        return new AdapterScrollTestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterScrollTestViewHolder holder, final int position) {
        // The string is read, but no view is filled, so each row shows the layout exactly as
        // inflated.
        final String item = data.get(position);
    }


    /**
     * Keeps no child view references, since binding changes nothing on the row.
     */
    public class AdapterScrollTestViewHolder extends RecyclerView.ViewHolder {

        public AdapterScrollTestViewHolder(final View itemView) {
            super(itemView);

        }

    }
}
