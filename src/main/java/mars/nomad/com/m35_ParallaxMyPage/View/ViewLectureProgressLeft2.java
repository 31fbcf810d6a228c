/*
 * Left variant of the progress bar: it inflates its own layout, binds the base class's four view
 * fields, and colours the label red below 70 percent and white from 70 up. Both constructors call
 * initView and setEvent themselves once the superclass constructor returns, so the fields are
 * bound before any setProgress call.
 */
package mars.nomad.com.m35_ParallaxMyPage.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m35_ParallaxMyPage.R;

/*
    내 강의 진행률 프로그레스
 */
public class ViewLectureProgressLeft2 extends BaseViewLectureProgress {

    public ViewLectureProgressLeft2(Context context) {
        super(context);
        // Binding happens here rather than in the base class, so the fields stay null until this
        // line runs.
        initView();
        setEvent();
    }

    public ViewLectureProgressLeft2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        getAttrs(attrs);
    }

    protected void initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated without being attached, then added once with addView, so its
            // root becomes a child of this view.
            View view = inflater.inflate(R.layout.view_round_corner_seekbar_left_2, this, false);

            viewNonProgress = view.findViewById(R.id.viewNonProgress);
            viewProgress = view.findViewById(R.id.viewProgress);
            textViewPercent = view.findViewById(R.id.textViewPercent);
            viewBg = view.findViewById(R.id.viewBg);

            addView(view);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getAttrs(AttributeSet attrs) {


    }


    protected void setTypeArray(TypedArray typedArray) {
    }

    @Override
    protected void setEvent() {
    }

    /*
        70% 미만일때 빨간글씨, 이상일때 하얀글씨 처리
     */
    @Override
    public void changeTextColor(double value) {
        try{
            // For example, 69.9 gives red and exactly 70 gives white.
            if (value < threshhold) {
                textViewPercent.setTextColor(getContext().getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxRed));
            } else {
                textViewPercent.setTextColor(getContext().getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
            }
        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
