/*
 * Builds one volume row for an NsGeneralView list. initView looks up the cell frame and the name
 * text, onBindData shows the volume name and its selection, and setEvent sends taps on the cell to
 * a LectureVolume2ClickListener. Failures in each step are logged rather than thrown.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralView;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m34_ParallaxLecture.Adapter.ClickListener.LectureVolume2ClickListener;
import mars.nomad.com.m34_ParallaxLecture.R;

public class AdapterLectureVolume2 extends NsGeneralView<LectureVolume2> {


    private FrameLayout frameLayoutCell;

    private TextView textViewChapterName;

    public AdapterLectureVolume2(Context mContext) {
        super(mContext);
    }

    @Override
    public int initViewId() {
        return R.layout.adapter_lecture_volume2;
    }

    @Override
    public void initView(final View v) {
        try{

            frameLayoutCell = (FrameLayout) v.findViewById(R.id.frameLayoutCell);

            textViewChapterName = (TextView) v.findViewById(R.id.textViewChapterName);
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    @Override
    public void setEvent(final List<LectureVolume2> list, final LectureVolume2 item, final NsGeneralClickListener<LectureVolume2> clickListener) {
        try {

            // A listener of another type throws here and is logged, which leaves the cell without
            // a click handler. A null listener is allowed, and the check below ignores taps.
            final LectureVolume2ClickListener mClickListener = (LectureVolume2ClickListener) clickListener;

            frameLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(item);
                    }
                }
            }));


        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBindData(final List<LectureVolume2> list, LectureVolume2 item) {
        try {
            // A null item throws here and is logged, leaving the row's previous text in place.
            textViewChapterName.setText(item.getVolume_name());

            // setSelected on a ViewGroup passes the selected state to its child views as well, so
            // the name text follows the item's selected flag too.
            frameLayoutCell.setSelected(item.getSelected());

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


}
