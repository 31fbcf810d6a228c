/*
 * Draws a percentage bar as two sibling views whose LinearLayout weights split the row, with a
 * percent label over a background view. Subclasses inflate their own layout, fill the four
 * protected view fields and supply the rule for colouring the label. setProgress and setDisabled
 * need those fields set first; if one is still null, the exception goes to
 * ErrorController.showError and nothing else changes.
 */
package mars.nomad.com.m35_ParallaxMyPage.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m35_ParallaxMyPage.R;

/*
    내 강의 진행률 프로그레스
 */
public abstract class BaseViewLectureProgress extends BaseNsCustomView {


    protected View viewNonProgress;
    protected View viewProgress;
    protected View viewBg;
    protected TextView textViewPercent;

    /**
     * Percentage boundary that subclasses compare against in changeTextColor.
     */
    protected static final int threshhold = 70;

    public BaseViewLectureProgress(Context context) {
        super(context);
    }

    public BaseViewLectureProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseViewLectureProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void setTypeArray(TypedArray array) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setEvent() {

    }

    // 상태값 조정용
    public void setProgress(double value) {
        try {
            // 뒷배경 변경
            viewBg.setBackgroundResource(R.drawable.shape_seekbar_base_2);

            // 진행 표시부분 값 조정
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) viewProgress.getLayoutParams();
            // The value is a percentage scaled to a weight: 30 gives 0.3 here and 0.7 for the
            // other part, so the two views share the leftover width 3:7.
            p.weight = (float) (value * .01);
            // Setting the params again is what makes the view lay itself out with the new weight;
            // changing the weight alone would not redraw it.
            viewProgress.setLayoutParams(p);

            // 진행 미표시 부분 값 조정
            p = (LinearLayout.LayoutParams) viewNonProgress.getLayoutParams();
            p.weight = (float) ((100 - value) * .01);
            viewNonProgress.setLayoutParams(p);
            // The cast drops the fraction, so 45.9 puts the integer 45 on the label.
            textViewPercent.setText(StringProcesser.getFormattedNumber((int)value) + "%");

            ErrorController.showMessage("#setProgress : " + StringProcesser.getFormattedNumber((int)value) + "%, " + textViewPercent.getText().toString());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Only the background and label colour change; the weights stay as they were, and a later
     * changeTextColor call overwrites this grey.
     */
    public void setDisabled() {
        try{
            // 뒷배경 변경
            viewBg.setBackgroundResource(R.drawable.shape_seekbar_base_3);
            textViewPercent.setTextColor(getContext().getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));
        }catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Subclasses pick the label colour from a percentage, usually by comparing it with threshhold.
     */
    public abstract void changeTextColor(double value);
}
