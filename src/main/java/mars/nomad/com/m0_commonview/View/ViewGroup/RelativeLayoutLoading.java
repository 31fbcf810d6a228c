package mars.nomad.com.m0_commonview.View.ViewGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import mars.nomad.com.m0_commonview.R;
import mars.nomad.com.m0_logger.ErrorController;

/**
 * Loading overlay placed inside a screen's layout: a progress indicator over a dimmed area that
 * takes the touches meant for what lies below. BaseActivity.startLoading/stopLoading show and hide
 * it.
 */
public class RelativeLayoutLoading extends RelativeLayout {

    public RelativeLayoutLoading(Context context) {
        super(context);
        initView();
    }

    public RelativeLayoutLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        try {
            inflate(getContext(), R.layout.loading_view, this);
            setBackgroundResource(R.color.colorDimBlack);
            setClickable(true);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
