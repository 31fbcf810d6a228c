/*
 * Sets up the My Page tab entry: a new FragmentMyPageMain linked back to this item, a default top
 * bar, the tag "MYPAGE" and the tab button drawable. The top bar gets this item's callback only
 * when one is set. Any exception during setup is reported instead of thrown.
 */
package mars.nomad.com.m35_ParallaxMyPage;

import android.content.Context;

import mars.nomad.com.m0_commonview.MainView.AMainViewItem;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.View.TopbarDefault;

public class ComponentMyPage extends AMainViewItem {
    @Override
    public void setItem(Context context) {
        try {
            FragmentMyPageMain fragmentMyPageMain = new FragmentMyPageMain();
            // The fragment reaches the main callback through this item in loadList and
            // onActivityResult, so the link is set before the fragment is handed over.
            fragmentMyPageMain.setMainViewItem(this);
            TopbarDefault topbar = new TopbarDefault(context);
            if (this.getCallback() != null) {
                topbar.setCallback(this.getCallback());
            }
            this.setTag("MYPAGE");
            this.setFragment(fragmentMyPageMain);
            this.setTabButtonDrawable(R.drawable.selector_menu_parallax_02);
            this.setTopBar(topbar);
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }


}
