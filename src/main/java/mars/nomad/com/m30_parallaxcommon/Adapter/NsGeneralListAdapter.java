/*
 * Adapter that creates one NsGeneralView per row by calling the prototype class's (Context)
 * constructor through reflection. Each row is sized to the list's scroll axis. Binding goes
 * through NsGeneralViewHolder with the current list, the item and the click listener. data is a
 * private copy that submitList replaces as a whole. getData returns that copy itself, so editing
 * it directly notifies nothing.
 */
package mars.nomad.com.m30_parallaxcommon.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * List adapter whose rows are NsGeneralViews built from a prototype's class. submitList keeps its
 * own copy of the list, diffs it against the shown one with the given callback (so rows move,
 * appear and vanish as such), and then rebinds every row: callers change items in place and
 * submit the same list again, which no diff can see.
 */
public class NsGeneralListAdapter<T> extends RecyclerView.Adapter<NsGeneralViewHolder<T>> {

    private Context mContext;
    private NsGeneralView<T> mPrototype;
    private List<T> data;
    private NsGeneralClickListener<T> mClickListener;
    private DiffUtil.ItemCallback<T> mDiffCallback;

    public NsGeneralListAdapter(Context context, NsGeneralView<T> prototype, List<T> list,
                                NsGeneralClickListener<T> clickListener, DiffUtil.ItemCallback<T> diffCallback) {
        this.mContext = context;
        this.mPrototype = prototype;
        // Copied, so later changes to the caller's list don't change getItemCount behind
        // RecyclerView's back. A null list throws here, unlike in submitList.
        this.data = new ArrayList<>(list);
        this.mClickListener = clickListener;
        this.mDiffCallback = diffCallback;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public NsGeneralViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // If reflection fails, the error is reported and the prototype instance itself is used as
        // the row.
        NsGeneralView<T> view = mPrototype;
        try {
            // getConstructor finds only a public constructor taking exactly one Context.
            view = mPrototype.getClass().getConstructor(Context.class).newInstance(mContext);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        // A row fills the list across its scrolling direction only.
        RecyclerView.LayoutManager layoutManager = parent instanceof RecyclerView ? ((RecyclerView) parent).getLayoutManager() : null;
        // Example: a HORIZONTAL LinearLayoutManager gives WRAP_CONTENT width and MATCH_PARENT
        // height. A vertical manager, or none, gives MATCH_PARENT width and WRAP_CONTENT height.
        boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
        view.setLayoutParams(new RecyclerView.LayoutParams(horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NsGeneralViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NsGeneralViewHolder<T> holder, int position) {
        // The row receives the whole current list along with its own item and the listener.
        holder.onBindData(data, data.get(position), mClickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void submitList(List<T> list) {
        final List<T> oldList = data;
        // A null list becomes empty. Otherwise it is copied, so oldList and newList are distinct
        // lists even when the caller passes getData() back.
        final List<T> newList = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        // Runs on the calling thread and reads the old copy, which is still what RecyclerView is
        // showing.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return mDiffCallback.areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return mDiffCallback.areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        // Swapped before dispatchUpdatesTo, because the notify calls it makes can lead
        // RecyclerView to read getItemCount and bind from data.
        data = newList;
        result.dispatchUpdatesTo(this);
        // Example: items A and B are edited in place and the same list is resubmitted. The diff
        // compares identical objects and finds no change, so only this call rebinds them. For an
        // empty new list the range is 0 and nothing is rebound.
        notifyItemRangeChanged(0, data.size());
    }
}
