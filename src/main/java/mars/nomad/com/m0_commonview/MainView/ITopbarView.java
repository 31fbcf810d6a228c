package mars.nomad.com.m0_commonview.MainView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nomad.mars.l5_commoncallback.IMainActionCallback;

/**
 * Top bar of a main-screen tab. Subclasses inflate their bar into themselves in initView and send
 * taps to the main screen through getCallback().
 */
public abstract class ITopbarView extends FrameLayout {

    protected Context mContext;
    private IMainActionCallback mCallback;

    public ITopbarView(Context context) {
        super(context);
    }

    public ITopbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void initView();
    protected abstract void setEvent();

    /**
     * Updates the bar for the main screen's state, e.g. the selected sub-tab.
     */
    public abstract void doTopbarAction(Object... params);

    public IMainActionCallback getCallback() {
        return mCallback;
    }

    public void setCallback(IMainActionCallback callback) {
        this.mCallback = callback;
    }
}
