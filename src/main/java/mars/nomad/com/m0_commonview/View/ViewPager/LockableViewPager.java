/*
 * Gates the pager's two touch entry points on one flag; while locked it neither intercepts nor
 * consumes touches, so they reach child views.
 */
package mars.nomad.com.m0_commonview.View.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; setCurrentItem still changes pages while locked.
 */
public class LockableViewPager extends ViewPager {

    private boolean swipeLocked = false;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits: when locked, super is never called, so no drag starts, and false tells
        // the parent the touch was not handled.
        return !swipeLocked && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !swipeLocked && super.onInterceptTouchEvent(ev);
    }
}
