/*
 * Builds the community entry of the main screen: a FragmentCommunityMain that points back to this
 * item, a TopbarCommunity that shares this item's callback if one is set, the "COMMUNITY" tag and
 * a tab icon.
 */
package mars.nomad.com.m36_ParallaxCommunity;

import android.content.Context;

import mars.nomad.com.m0_commonview.MainView.AMainViewItem;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m36_ParallaxCommunity.View.TopbarCommunity;

public class ComponentCommunity extends AMainViewItem {

    @Override
    public void setItem(Context context) {
        try {
            FragmentCommunityMain frag = new FragmentCommunityMain();
            // The fragment's tab handlers reach the top bar through this back link, so it must be
            // set before any tab is clicked.
            frag.setMainViewItem(this);

            TopbarCommunity topbarView = new TopbarCommunity(context);
            // The callback is copied only if it was set before setItem runs; setting it later does
            // not reach this top bar.
            if(getCallback() != null) {
                topbarView.setCallback(getCallback());
            }

            setTag("COMMUNITY");
            setFragment(frag);
            setTabButtonDrawable(R.drawable.selector_menu_parallax_04);
            setTopBar(topbarView);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
