/*
 * RecyclerView adapter that lists lecture volumes, marks one of them as selected and reports taps.
 * onBindViewHolder writes each row's name and selected flag from the shared data list. changeSnap
 * moves the selection to a given position, and update copies new study rates onto the row with the
 * same volume_seq. Both change list items in place and notify only the rows they touch.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m34_ParallaxLecture.R;

public class AdapterVolumeList extends NsBaseRecyclerViewAdapter<AdapterVolumeList.AdapterLectureVolume2ViewHolder, LectureVolume2> {

    public AdapterVolumeList(Context mContext, List<LectureVolume2> data) {
        super(mContext, data);

    }

    public AdapterVolumeList(Context mContext, List<LectureVolume2> data, RecyclerViewClickListener<LectureVolume2> mClickListener) {
        super(mContext, data, mClickListener);

    }

    @Override
    public AdapterLectureVolume2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.adapter_cell_lecture_volume, parent, false);
        return new AdapterLectureVolume2ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterLectureVolume2ViewHolder inHolder, int position) {

        final LectureVolume2 item = data.get(position);

        try{

            inHolder.textViewChapterName.setText(item.getVolume_name());

            inHolder.frameLayoutCell.setSelected(item.getSelected());

            // A new listener is attached on every bind, so a recycled holder reports the item now
            // at its position rather than the one it showed before.
            inHolder.frameLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(item);
                    }
                }
            }));

        }catch (Exception e){
            ErrorController.showError(e);
        }


    }

    /**
     * Selects the row at pos and clears every other selected row, notifying row pos and any row it
     * deselects. Example: with four rows and row 1 selected, changeSnap(3) clears and notifies row
     * 1, selects and notifies row 3, and leaves rows 0 and 2 alone. A pos outside the list clears
     * all selections and selects none.
     */
    public void changeSnap(int pos) {
        try {
            for (int i = 0; i < data.size(); i++) {

                if (pos == i) {
                    final String message =  "changeSnap : true : " + pos;
                    ErrorController.showMessage(message);

                    // Row pos is set and notified even when it was already selected.
                    data.get(i).setSelected(true);
                    notifyItemChanged(i);

                } else if (data.get(i).getSelected()) { // 이전과 지금과 다를때

                    final String message =  "changeSnap : false : " + pos;

                    ErrorController.showMessage(message);

                    data.get(i).setSelected(false);
                    notifyItemChanged(i);
                }

            }

        } catch (Exception e) {
            ErrorController.showError(e);

        }

    }


    public class AdapterLectureVolume2ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewChapterName;
        private FrameLayout frameLayoutCell;
        public AdapterLectureVolume2ViewHolder(View v) {
            super(v);

            frameLayoutCell = (FrameLayout) v.findViewById(R.id.frameLayoutCell);

            textViewChapterName = (TextView) v.findViewById(R.id.textViewChapterName);
        }


    }


    /**
     * Finds the row whose volume_seq matches data2's, ignoring case, and copies only its study and
     * abstract rates; the row's name and selection stay as they are. When no row matches, the
     * index is -1, the update is skipped and nothing is notified.
     */
    public void update(final LectureVolume2 data2){
        try{

            int index = FilterUtil.getPosition(getData(), new NsPredicate<LectureVolume2>() {
                @Override
                public boolean apply(LectureVolume2 t) {

                    if (t.getVolume_seq().equalsIgnoreCase(data2.getVolume_seq())) {

                        return true;
                    }
                    return false;
                }
            });

            if (index != -1) {
                data.get(index).setRate_study(data2.getRate_study());
                data.get(index).setRate_abstract(data2.getRate_abstract());

                this.notifyItemChanged(index);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

}
