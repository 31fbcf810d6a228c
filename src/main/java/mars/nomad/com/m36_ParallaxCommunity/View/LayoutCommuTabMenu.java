/*
 * A tab item whose title comes from the nsTabText attribute of the ns_menu_style styleable and
 * whose title color follows the selected state. The XML constructor inflates the layout before
 * reading attributes, because setTypeArray writes to the title view that initView looks up.
 */
package mars.nomad.com.m36_ParallaxCommunity.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class LayoutCommuTabMenu extends BaseNsCustomView {

    private FrameLayout frameLayoutTabRoot;
    private TextView textViewTabTitle;

    public LayoutCommuTabMenu(Context context) {
        super(context);
        initView();
        setEvent();
    }

    public LayoutCommuTabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        getAttrs(attrs);
    }

    @Override
    protected void initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.layout_commu_tab_menu, this, false);
            frameLayoutTabRoot = view.findViewById(R.id.frameLayoutTabRoot);
            textViewTabTitle = view.findViewById(R.id.textViewTabTitle);

            addView(view);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

    }

    @Override
    public void setSelected(boolean isSelected) {
        // super.setSelected runs first so the view's own selected state updates. Then the title
        // turns the red color when selected and the 66 text color otherwise, both taken from the
        // common module's resources.
        super.setSelected(isSelected);
        try {
            if (isSelected) {
                textViewTabTitle.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxRed));
            } else {
                textViewTabTitle.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor66));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getAttrs(AttributeSet attrs) {
        try {
            // The TypedArray is recycled right after setTypeArray reads it, so it must not be
            // kept. If reading throws, the error is reported and recycle is skipped.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ns_menu_style);
            setTypeArray(typedArray);
            typedArray.recycle();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setTypeArray(TypedArray typeArray) {
        try {
            // getString returns null when the attribute is absent, which leaves the title empty.
            String text = typeArray.getString(R.styleable.ns_menu_style_nsTabText);
            textViewTabTitle.setText(text);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
