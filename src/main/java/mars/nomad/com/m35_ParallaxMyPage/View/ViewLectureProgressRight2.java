/*
 * Right variant of the progress bar: it inflates the right-hand layout, binds the base class's
 * four view fields, and colours the label dark below 70 percent and white from 70 up. Both
 * constructors bind views and events after super returns, so the fields are ready when the
 * constructor finishes.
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
public class ViewLectureProgressRight2 extends BaseViewLectureProgress {

    public ViewLectureProgressRight2(Context context) {
        super(context);
        initView();
        setEvent();
    }

    public ViewLectureProgressRight2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        getAttrs(attrs);
    }


    protected void initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated unattached and then added once below, so its root becomes a
            // child of this view.
            View view = inflater.inflate(R.layout.view_round_corner_seekbar_right_2, this, false);

            viewNonProgress = view.findViewById(R.id.viewNonProgress);
            viewProgress = view.findViewById(R.id.viewProgress);
            textViewPercent = view.findViewById(R.id.textViewPercent);
            // All four IDs must exist in this layout; a missing one leaves a null field, and
            // setProgress would then end in the catch block.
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
        70% 미만일때 어두운글씨, 이상일때 하얀글씨 처리
     */
    @Override
    public void changeTextColor(double value) {
        try{
            // For example, 55 gives the dark colour and 70 or more gives white.
            if (value < threshhold) {
                textViewPercent.setTextColor(getContext().getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor66));
            } else {
                textViewPercent.setTextColor(getContext().getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
            }
        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
