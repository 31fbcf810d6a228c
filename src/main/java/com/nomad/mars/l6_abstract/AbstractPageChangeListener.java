/*
 * Scroll and scroll-state events are ignored here, leaving onPageSelected as the one method a
 * subclass must write.
 */
package com.nomad.mars.l6_abstract;

import androidx.viewpager.widget.ViewPager;

public abstract class AbstractPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
