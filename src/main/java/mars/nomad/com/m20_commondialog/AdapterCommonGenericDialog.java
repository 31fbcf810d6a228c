/*
 * RecyclerView adapter for the generic list dialog. Every row inflates the same single-text cell,
 * and the caller's decorator writes the item into the holder. A SingleClickListener forwards the
 * bound item to the click listener. The data and mClickListener fields come from
 * NsBaseRecyclerViewAdapter; this class only adds the decorator.
 */
package mars.nomad.com.m20_commondialog;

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

/**
 * Rows of CommonGenericDialog. The caller's decorator fills each row's text; a tap hands the row's
 * item to the click listener.
 */
public class AdapterCommonGenericDialog<T> extends NsBaseRecyclerViewAdapter<AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder, T> {

    /**
     * Supplied by the caller; it may set any view state on the holder, not only textViewReport.
     */
    public interface IGenericDialogCellDecorator<T> {
        void onBindViewHolder(AdapterCommonGenericDialogViewHolder holder, T item);
    }

    private IGenericDialogCellDecorator<T> mDecorator;

    public AdapterCommonGenericDialog(Context context, List<T> data, IGenericDialogCellDecorator<T> decorator,
                                      RecyclerViewClickListener<T> clickListener) {
        super(context, data, clickListener);
        // Not null-checked. With a null decorator every bind throws, and the catch in
        // onBindViewHolder reports it. The row then stays unfilled and gets no click listener.
        this.mDecorator = decorator;
    }

    @NonNull
    @Override
    public AdapterCommonGenericDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout root's params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.p0_cell_common_list_dialog, parent, false);
        return new AdapterCommonGenericDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCommonGenericDialogViewHolder holder, int position) {
        // Captured by the click closure, so a tap reports the item this holder was last bound to.
        final T item = data.get(position);
        try {
            mDecorator.onBindViewHolder(holder, item);
            // Set again on every bind because holders are recycled; the new listener replaces the
            // one left from the previous item.
            holder.itemView.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // A null click listener leaves the row inert without error.
                    if (mClickListener != null) {
                        mClickListener.onItemClick(item);
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static class AdapterCommonGenericDialogViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewReport;

        public AdapterCommonGenericDialogViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so decorators don't repeat findViewById on each bind.
            textViewReport = itemView.findViewById(R.id.textViewReport);
        }
    }
}
