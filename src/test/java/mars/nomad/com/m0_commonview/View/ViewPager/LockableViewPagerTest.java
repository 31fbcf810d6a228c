/*
 * Checks LockableViewPager over a two-page adapter with one hand-made ACTION_DOWN event. While
 * setSwipeLocked(true) holds, both onInterceptTouchEvent and onTouchEvent return false, yet
 * setCurrentItem still moves to page 1. After setSwipeLocked(false), the same event is consumed.
 */
package mars.nomad.com.m0_commonview.View.ViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A locked pager takes no touches (no swiping), yet still changes pages on request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LockableViewPagerTest {

    @Test
    public void lockedPagerRefusesSwipesButMovesOnRequest() {
        final Context context = RuntimeEnvironment.getApplication();
        LockableViewPager pager = new LockableViewPager(context);
        // Two plain View pages give setCurrentItem(1) a page to move to. instantiateItem returns
        // the page view itself, which is why isViewFromObject can compare by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        long now = SystemClock.uptimeMillis();
        // The times come from uptimeMillis, the clock MotionEvent uses. This one event is reused
        // for all three touch calls below.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0);

        pager.setSwipeLocked(true);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        // Without smooth scrolling the item changes at once, so getCurrentItem reads 1 without any
        // animation frames being run.
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());

        pager.setSwipeLocked(false);
        // The event is the same as above, so only the lock decides whether it is consumed.
        assertTrue(pager.onTouchEvent(down));
    }
}
