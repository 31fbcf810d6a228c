/*
 * Sets up the home tab item: a FragmentHome linked back to this item, a default top bar that gets
 * this item's callback when one is set, the tag "HOME" and the tab button drawable. Any exception
 * during setup goes to ErrorController.showError.
 */
package mars.nomad.com.m33_ParallaxHome;

import android.content.Context;

import mars.nomad.com.m0_commonview.MainView.AMainViewItem;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.View.TopbarDefault;

public class ComponentHome extends AMainViewItem {

    @Override
    public void setItem(Context context) {
        try {
            FragmentHome fragmentHome = new FragmentHome();
            fragmentHome.setMainViewItem(this);

            TopbarDefault topbarDefault = new TopbarDefault(context);
            if (getCallback() != null) {
                topbarDefault.setCallback(getCallback());
            }

            setTag("HOME");
            setFragment(fragmentHome);
            setTabButtonDrawable(R.drawable.selector_menu_parallax_03);

            setTopBar(topbarDefault);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
