/*
 * Sets up the lecture section's main-screen item. It creates FragmentLectureMain3 linked back to
 * this item and a default top bar that forwards to the item's callback when one is set. It then
 * registers the tag, fragment, tab icon and top bar with the base class.
 */
package mars.nomad.com.m34_ParallaxLecture;

import android.content.Context;

import mars.nomad.com.m0_commonview.MainView.AMainViewItem;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.View.TopbarDefault;

public class ComponentLecture extends AMainViewItem {
    @Override
    public void setItem(Context context) {
        try{
            FragmentLectureMain3 mainFragment = new FragmentLectureMain3();
            mainFragment.setMainViewItem(this);

            //TOP BAR 초기화
            TopbarDefault topbar = new TopbarDefault(context);
            if(getCallback() != null) {
                topbar.setCallback(getCallback());
            }

            //모듈 설정 초기화
            setTag("LECTURE");
            setFragment(mainFragment);
            setTabButtonDrawable(R.drawable.selector_menu_parallax_01);

            //최상단 공통 설정 초기화
            setTopBar(topbar);

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
}
