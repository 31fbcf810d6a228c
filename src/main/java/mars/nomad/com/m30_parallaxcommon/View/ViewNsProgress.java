/*
 * Shows a rounded progress bar from two views of an inflated layout whose parent is a
 * LinearLayout, so their layout weights divide its space. setProgress is the only way to move the
 * split, and the layout's own weights apply until it is first called.
 */
package mars.nomad.com.m30_parallaxcommon.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.R;

/**
 * Rounded progress bar: the filled and empty parts share the width by weight, so 35 fills 35%.
 */
public class ViewNsProgress extends BaseNsCustomView {

    private View viewProgress;
    private View viewNonProgress;

    public ViewNsProgress(Context context) {
        super(context);
        initView();
        setEvent();
    }

    public ViewNsProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
    }

    @Override
    protected void initView() {
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_round_corner_seekbar, this, false);
            viewProgress = view.findViewById(R.id.viewProgress);
            viewNonProgress = view.findViewById(R.id.viewNonProgress);

            addView(view);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * This bar uses no click handling and no XML attributes.
     */
    @Override
    protected void setEvent() {
    }

    @Override
    protected void setTypeArray(TypedArray typedArray) {
    }

    /**
     * value is a percentage, 0 to 100.
     */
    public void setProgress(int value) {
        try {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) viewProgress.getLayoutParams();
            // Weights are relative: 35 gives the filled part 35 shares and the empty part 65, and
            // 100 leaves the empty part a weight of 0.
            p.weight = value;
            // The params are set again so the view lays out anew with the changed weight.
            viewProgress.setLayoutParams(p);

            p = (LinearLayout.LayoutParams) viewNonProgress.getLayoutParams();
            p.weight = 100 - value;
            viewNonProgress.setLayoutParams(p);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
