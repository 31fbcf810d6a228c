/*
 * Shows each direction as a text cell and highlights the one whose time span holds the current
 * playback position. A caller passes elapsed milliseconds to updateSelection. It finds the
 * matching item, sets the selected flag on that item and clears it on the others, and refreshes
 * only the rows that changed. It then reports a scroll target and whether to show the info button
 * through IDirectionTimerCallback. mCurrentSelection keeps the highlighted index between calls,
 * and getPrev and getNext step from it.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.xml.direction;
import mars.nomad.com.m34_ParallaxLecture.R;

public class AdapterDirection extends NsBaseRecyclerViewAdapter<AdapterDirection.AdapterDirectionViewHolder, direction> {

    /**
     * Index of the highlighted item, or -1 before any match; only updateSelection writes it.
     */
    private int mCurrentSelection = -1;

    public AdapterDirection(Context context, List<direction> data) {
        super(context, data);
    }

    public AdapterDirection(Context context, List<direction> data, RecyclerViewClickListener<direction> listener) {
        super(context, data, listener);
    }

    @Override
    public AdapterDirectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_directions, parent, false);
        return new AdapterDirectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterDirectionViewHolder holder, int position) {

        // Final so the click callback captures the item bound to this row.
        final direction item = data.get(position);

        try {

            holder.textViewDirectionText.setText(item.getName());
            // Highlight comes from the item's own flag, which updateSelection keeps, so recycled
            // rows redraw correctly.
            holder.textViewDirectionText.setSelected(item.isSelected());

            holder.textViewDirectionText.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    mClickListener.onItemClick(item);
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void updateSelection(long duration, IDirectionTimerCallback callback) {

        try {

            if (data == null) {
                return;
            }

            int curIdx = -1;
            direction current, next;
            // Milliseconds are truncated to whole seconds, e.g. 12999 ms gives 12.
            int second = (int)(duration / 1000);
            boolean isShowInfoBtn = false;

            for (int i = 0; i < data.size(); i++) {

                current = data.get(i);
                // The last item has no next, so it takes the open-ended branch below.
                next = i < (data.size() - 1) ? data.get(i + 1) : null;

                if (next != null) {

                    // Each item covers the half-open span from its getSec up to the next item's
                    // getSec. With secs 0, 10, 25 and second 12, i = 1 matches. If second is below
                    // the first item's sec, nothing matches and curIdx stays -1.
                    if (second >= current.getSec() && second < next.getSec()) {

                        ErrorController.showMessage("#DIR LOG - current : " + current.getSec() + ", duration : " + second + ", next : " + next.getSec());

                        curIdx = i;

                        // Info button is shown for the first 3 seconds of a direction
                        if (second >= current.getSec() && second < (current.getSec() + 3)) {

                            isShowInfoBtn = true;
                        }

                        break;
                    }

                } else if (second >= current.getSec()) {


                    curIdx = i;

                    // The last item's span has no end: with last sec 25 and second 40 it is
                    // selected, but the info button shows only for seconds 25 to 27.
                    if (second >= current.getSec() && second < (current.getSec() + 3)) {

                        isShowInfoBtn = true;
                    }

                    break;

                }
            }

            // Rows are refreshed and a scroll is requested only when the index changes, so
            // repeated calls within one span only toggle the info button.
            if (curIdx != mCurrentSelection) {

                ErrorController.showMessage("#DIR SELECTION Changed. current : " + mCurrentSelection + ", new : " + curIdx + ", rawDuration : " + duration);

                mCurrentSelection = curIdx;

                if (curIdx != -1) {

                    // Only the new row and the rows that were selected are notified, not the whole
                    // list.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == mCurrentSelection) {
                            data.get(i).setSelected(true);
                            notifyItemChanged(i);
                        } else if (data.get(i).isSelected()) {
                            data.get(i).setSelected(false);
                            notifyItemChanged(i);
                        }
                    }

                    callback.onScrollTo(mCurrentSelection);
                } else {

                    for (int i = 0; i < data.size(); i++) {

                        if (data.get(i).isSelected()) {
                            data.get(i).setSelected(false);
                            notifyItemChanged(i);
                        }
                    }

                    // With no match, the list scrolls back to the top.
                    callback.onScrollTo(0);
                }
            }

            // Info Btn 표시
            if (isShowInfoBtn) {

                // isShowInfoBtn is only set together with curIdx, so mCurrentSelection is a valid
                // index here.
                callback.onShowInfoBtn(data.get(mCurrentSelection), mCurrentSelection);

            } else {

                // The info-button callback runs on every call, unlike the scroll callback.
                callback.onHideInfoBtn();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Returns null when nothing is selected or the first item is selected.
     */
    public direction getPrev() {

        direction data = null;

        try {

            int curIdx = mCurrentSelection;

            if (curIdx != -1) {

                curIdx--;

                if (curIdx >= 0) {

                    data = this.data.get(curIdx);
                }
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return data;
    }

    /**
     * Returns the first item when nothing is selected, and null after the last item.
     */
    public direction getNext() {

        direction data = null;

        try {

            int curIdx = mCurrentSelection;

            if (curIdx != -1) {

                curIdx++;

                if (curIdx < this.data.size()) {

                    data = this.data.get(curIdx);
                }

            } else {
                // On an empty list get(0) throws; the catch logs it and null is returned.
                data = this.data.get(0);
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return data;
    }

    public class AdapterDirectionViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewDirectionText;

        public AdapterDirectionViewHolder(View itemView) {

            super(itemView);

            textViewDirectionText = itemView.findViewById(R.id.textViewDirectionText);
        }
    }

    /**
     * Receives the results of updateSelection: the index to scroll to, and whether to show the
     * info button for the selected item.
     */
    public interface IDirectionTimerCallback {

        void onScrollTo(int idx);

        void onShowInfoBtn(direction item, int idx);

        void onHideInfoBtn();
    }
}
