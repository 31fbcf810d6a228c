/*
 * Inflates the default top-bar layout into this view and forwards a tap on its one button to the
 * callback held by ITopbarView. Both constructors run the same steps: keep the context, inflate,
 * then wire the click.
 */
package mars.nomad.com.m30_parallaxcommon.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import mars.nomad.com.m0_commonview.MainView.ITopbarView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.R;

/**
 * Top bar of the home, lecture and my-page tabs: only the navigation button, which opens the side
 * drawer.
 */
public class TopbarDefault extends ITopbarView {

    private ImageButton imageButtonHamburger;

    public TopbarDefault(Context context) {
        super(context);
        mContext = context;

        // setEvent uses the button found by initView, so initView must come first.
        initView();
        setEvent();
    }

    public TopbarDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();
        setEvent();
    }

    @Override
    protected void initView() {
        try {
            // Inflated without attaching and then added, so the layout's root becomes a child of
            // this bar.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_default_top_bar, this, false);
            imageButtonHamburger = view.findViewById(R.id.imageButtonHamburger);

            addView(view);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonHamburger.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is looked up on each tap, so it may be assigned after
                    // construction.
                    getCallback().onLoadNavigation();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The bar has no state to update.
     */
    @Override
    public void doTopbarAction(Object... params) {
    }
}
