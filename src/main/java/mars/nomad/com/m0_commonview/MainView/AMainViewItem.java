/*
 * Holds the parts of one main-screen tab in five plain fields, set and read through matching
 * accessors with no checks or copying; nothing is built here, so each getter returns null, or 0
 * for the drawable, until a subclass or caller sets it.
 */
package mars.nomad.com.m0_commonview.MainView;

import android.content.Context;

import com.nomad.mars.l5_commoncallback.IMainActionCallback;

import mars.nomad.com.m0_commonview.BaseView.BaseMainFragment;

/**
 * One tab of the main screen: its tag, fragment, tab-button drawable and top bar. setCallback runs
 * before setItem, which builds the rest.
 */
public abstract class AMainViewItem {

    private String mTag;
    private BaseMainFragment mFragment;
    /**
     * A drawable resource id; 0 means none has been set.
     */
    private int mTabButtonDrawable;
    private ITopbarView mTopBar;
    private IMainActionCallback mCallback;

    /**
     * The one abstract step; a subclass uses the Context to make the tab's pieces and stores them
     * through the setters.
     */
    public abstract void setItem(Context context);

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public BaseMainFragment getFragment() {
        return mFragment;
    }

    public void setFragment(BaseMainFragment fragment) {
        this.mFragment = fragment;
    }

    public int getTabButtonDrawable() {
        return mTabButtonDrawable;
    }

    public void setTabButtonDrawable(int tabButtonDrawable) {
        this.mTabButtonDrawable = tabButtonDrawable;
    }

    public ITopbarView getTopBar() {
        return mTopBar;
    }

    public void setTopBar(ITopbarView topBar) {
        this.mTopBar = topBar;
    }

    public IMainActionCallback getCallback() {
        return mCallback;
    }

    public void setCallback(IMainActionCallback callback) {
        this.mCallback = callback;
    }
}
