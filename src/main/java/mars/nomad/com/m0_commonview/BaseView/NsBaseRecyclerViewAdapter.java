/*
 * Mutators change the shared list first and then send the matching notifications. Single inserts
 * and removals go through the nsNotify helpers, which add a range-changed call for the rows that
 * shift. The list mutators catch and log any exception instead of throwing, so a bad index or a
 * null list only leaves a log entry.
 */
package mars.nomad.com.m0_commonview.BaseView;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Adapter over a list it shares with its caller. Every mutator notifies the list. Subclasses bind
 * the position into their click handlers, so inserts and removals also rebind the rows after them.
 */
public abstract class NsBaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /**
     * Held by reference, so the adapter and its caller edit the same list; null makes getItemCount
     * report 0.
     */
    protected List<T> data;
    protected RecyclerViewClickListener<T> mClickListener;

    public NsBaseRecyclerViewAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.data = data;
    }

    public NsBaseRecyclerViewAdapter(Context context, List<T> data, RecyclerViewClickListener<T> clickListener) {
        this.mContext = context;
        this.data = data;
        this.mClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Adopts the given list itself rather than copying it.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends a page.
     */
    public void addAll(List<T> list) {
        try {
            // The size is read before the append so the range starts at the first new row: 10 rows
            // plus a page of 5 reports positions 10 to 14.
            int start = data.size();
            data.addAll(list);
            notifyItemRangeInserted(start, list.size());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void addAll(int index, List<T> list) {
        try {
            data.addAll(index, list);
            notifyItemRangeInserted(index, list.size());
            // Rows after the inserted block move down and must rebind their positions: 8 rows plus
            // 3 at index 2 give 11, and positions 5 to 10 (count 11 - 2 - 3 = 6) are marked
            // changed.
            notifyItemRangeChanged(index + list.size(), data.size() - index - list.size());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Inserts before index, as addAll(int, List) does (used when a list grows at its head).
     */
    public void addAll2(int index, List<T> list) {
        addAll(index, list);
    }

    public void addItem(T item, int index) {
        try {
            data.add(index, item);
            nsNotifyItemInserted(index);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Replaces the contents (a refresh). The list may be the adapter's own list.
     */
    public void replaceAll(List<T> list) {
        try {
            // The copy comes first because list may be data itself, and clearing data would then
            // empty the source before it is added back.
            List<T> newList = new ArrayList<>(list);
            data.clear();
            data.addAll(newList);
            notifyDataSetChanged();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Removes the first element pred accepts; nothing happens when none does.
     */
    public void removeItem(T item, NsPredicate<T> pred) {
        try {
            for (int i = 0; i < data.size(); i++) {
                if (pred.apply(data.get(i))) {
                    // Stops at the first match, since the removal shifts every later element down
                    // by one.
                    data.remove(i);
                    nsNotifyItemRemoved(i);
                    break;
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void nsNotifyItemChanged(int position) {
        notifyItemChanged(position);
    }

    public void nsNotifyItemInserted(int position) {
        notifyItemInserted(position);
        // getItemCount already includes the new row: with 6 rows after an insert at 2, positions 3
        // to 5 (6 - 2 - 1 = 3) rebind.
        notifyItemRangeChanged(position + 1, getItemCount() - position - 1);
    }

    public void nsNotifyItemRemoved(int position) {
        notifyItemRemoved(position);
        // Counted after the removal: with 5 rows left after removing position 1, positions 1 to 4
        // (5 - 1 = 4) rebind.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    protected void showSimpleAlertDialog(String message) {
        try {
            if (mContext == null) {
                ErrorController.showMessage("[NsBaseRecyclerViewAdapter] showSimpleAlertDialog- context is null.");
            } else {
                new AlertDialog.Builder(mContext)
                        .setMessage(message)
                        .setPositiveButton("확인", null)
                        .create().show();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
