/*
 * RecyclerView view holder that keeps its item view typed as NsGeneralView and hands all binding
 * work to that view.
 */
package mars.nomad.com.m30_parallaxcommon.Adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NsGeneralViewHolder <T> extends RecyclerView.ViewHolder {

    /**
     * Hides the inherited itemView field with a typed reference to the same view passed to super.
     */
    public NsGeneralView<T> itemView;

    public NsGeneralViewHolder(NsGeneralView<T> itemView) {
        super(itemView);
        this.itemView = itemView;

    }

    /**
     * Forwards the list, item and listener unchanged.
     */
    public void onBindData(List<T> _list, T data, NsGeneralClickListener<T> clickListener) {
        itemView.onBindViewHolder(_list, data, clickListener);
    }
}
