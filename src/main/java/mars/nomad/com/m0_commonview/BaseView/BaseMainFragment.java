package mars.nomad.com.m0_commonview.BaseView;

import mars.nomad.com.m0_commonview.MainView.AMainViewItem;

/**
 * Fragment of one main-screen tab. It reaches the main screen and its top bar through the tab's
 * AMainViewItem.
 */
public abstract class BaseMainFragment extends BaseFragment {

    private AMainViewItem mMainViewItem;

    /**
     * Redraws the tab when the main screen switches to it.
     */
    public abstract void refreshUI();

    public AMainViewItem getMainViewItem() {
        return mMainViewItem;
    }

    public void setMainViewItem(AMainViewItem mainViewItem) {
        this.mMainViewItem = mainViewItem;
    }

    /**
     * Hook for events delivered through NsEventHandler; no tab reacts to them.
     */
    public void doEventAction() {
    }
}
