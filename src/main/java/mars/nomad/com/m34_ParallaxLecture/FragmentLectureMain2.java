/*
 * Inflates its layout and, once a scroll on the lecture list comes to rest, finds which item the
 * snap helper has settled on. When that position differs from the one stored in snapPosition, it
 * stores the new one, logs it and asks the adapter to expand that item.
 */
package mars.nomad.com.m34_ParallaxLecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import mars.nomad.com.m0_commonview.BaseView.BaseMainFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m34_ParallaxLecture.Adapter.AdapterLectureMain;

@Deprecated
public class FragmentLectureMain2 extends BaseMainFragment {

    private RecyclerView recycleViewLecture;
    private AdapterLectureMain mAdapterLectureMain;
    private LinearSnapHelper mSnapHelper;
    /**
     * Last snapped adapter position. Because it starts at 0, settling on the first item triggers
     * nothing, while settling on position 2 stores 2 and calls expandPosition(2).
     */
    private int snapPosition = 0;

    @Override
    public void refreshUI() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lecture_main2, container, false);

        initView(view);
        setEvent();

        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void setEvent() {

        try {
            recycleViewLecture.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Only the idle state is handled, so positions passed during a fling are
                    // ignored and only the final resting item counts.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                        try {
                            maybeNotifySnapPositionChange(recyclerView);
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void maybeNotifySnapPositionChange(RecyclerView recyclerView) {

        // The snap helper returns the child view nearest the snap point, and the layout manager
        // maps that view back to its adapter position.
        int curPosition = recyclerView.getLayoutManager().getPosition(mSnapHelper.findSnapView(recyclerView.getLayoutManager()));
        boolean snapPositionChanged = snapPosition != curPosition;

        if(snapPositionChanged) {
            snapPosition = curPosition;
            ErrorController.showMessage("SNAP CHANGED : " + curPosition);

            //expand data change >> view details
            mAdapterLectureMain.expandPosition(curPosition);
        }
    }
}
