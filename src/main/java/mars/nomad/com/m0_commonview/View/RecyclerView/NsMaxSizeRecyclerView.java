/*
 * RecyclerView whose height is capped at two thirds of ViewConstants.SCREEN_HEIGHT, while its
 * width is measured as the parent asks.
 */
package mars.nomad.com.m0_commonview.View.RecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_logger.ErrorController;

public class NsMaxSizeRecyclerView extends RecyclerView {
    public NsMaxSizeRecyclerView(Context context) {
        super(context);
    }

    public NsMaxSizeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NsMaxSizeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Fallback height of 600 px, used if reading the screen height throws.
        int maxSize = 600;
        try{
            // E.g. a SCREEN_HEIGHT of 1920 gives 1280.
            maxSize = (int) ( (ViewConstants.SCREEN_HEIGHT / 3.0 )* 2.0);
        } catch (Exception e){
            ErrorController.showError(e);
        }
        // The parent's heightSpec is replaced, so the list can wrap its content up to maxSize but
        // never grows past it.
        int hSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, hSpec);
    }
}
