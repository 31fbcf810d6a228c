/*
 * Exercises ActivityMain's bottom tabs and top bars, a guest's blocked tabs, the stored notice
 * dialog, and back-to-exit. Each test starts from MainScreens.member, guest or relaunch. The main
 * screen is only created and resumed, so the tests inspect the tab bar, the pager index and the
 * top-bar container rather than page contents. Dialog and toast checks read Robolectric's shadows,
 * which keep the latest one shown. The exit test advances the main looper's clock to get past the
 * double-press window.
 */
package mars.nomad.com.m32_ParallaxMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mars.nomad.com.m30_parallaxcommon.Dialog.DialogNoticeWebView;
import mars.nomad.com.m30_parallaxcommon.View.TopbarDefault;
import mars.nomad.com.m31_ParallaxInit.ActivityLogin;
import mars.nomad.com.m36_ParallaxCommunity.View.TopbarCommunity;

/** Main screen: tabs and their top bars, the guest's join prompt, stored notices, back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsShowTheirPageAndTopBar() {
        ActivityMain main = MainScreens.member("teacher", "teacher1!");
        ViewGroup tabs = main.findViewById(R.id.linearLayoutBottomMenu);
        ViewPager pager = main.findViewById(R.id.viewPagerMain);
        ViewGroup topBar = main.findViewById(R.id.frameLayoutTopBar);
        // There are four tab buttons. The first is selected at start and shows the default top
        // bar.
        assertEquals(4, tabs.getChildCount());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertTrue(topBar.getChildAt(0) instanceof TopbarDefault);

        // A tab's index is its pager page. Tapping child 3 moves the pager to 3, selects only that
        // tab, and swaps in the community bar instead of adding it, so the container still holds
        // one child.
        AppHarness.click(tabs.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertEquals(1, topBar.getChildCount());
        assertTrue(topBar.getChildAt(0) instanceof TopbarCommunity);

        // Switching to tab 1 swaps the bar again. The hamburger is then looked up inside whichever
        // bar is shown, using the common module's id.
        AppHarness.click(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        // each top bar's menu button opens the drawer
        AppHarness.click(topBar.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageButtonHamburger));
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void guestTappingLectureOrMyPageGetsTheJoinPrompt() {
        ActivityMain main = MainScreens.guest();
        ViewGroup tabs = main.findViewById(R.id.linearLayoutBottomMenu);

        // Tab 2 is blocked for a guest: the join prompt appears and the pager stays on page 0.
        // Confirming the prompt leads to login.
        AppHarness.click(tabs.getChildAt(2));
        assertEquals("회원가입이 필요합니다.", AppHarness.alert());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPagerMain)).getCurrentItem());
        AppHarness.alertOk();
        AppHarness.next(ActivityLogin.class);
    }

    @Test
    public void storedNoticePopsUpUntilClosedForToday() {
        // The first member start stores the login and closes the login screen's notice, so the
        // notice seen after relaunch is a new dialog.
        MainScreens.member("student", "student1!");
        // the next start signs in from the stored login and shows the notice on the main screen
        ActivityMain main = MainScreens.relaunch();
        // getLatestDialog returns the most recently created dialog. Checking its base context ties
        // it to the relaunched main screen, not to the login screen.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof DialogNoticeWebView);
        assertTrue(notice.isShowing());
        assertSame(main, ((ContextWrapper) notice.getContext()).getBaseContext());
        WebView page = notice.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.webViewNotice);
        // The notice's web view loads a URL ending in the notice file the test backend serves.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/files/notice1.html"));

        // Today-close hides the dialog, and the next relaunch shows no new one.
        AppHarness.click(notice.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewTodayClose));
        assertFalse(notice.isShowing());
        // started again today, the main screen shows no notice
        MainScreens.relaunch();
        // The latest dialog is still the old one, which proves no new notice dialog was created.
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceWithinOneAndAHalfSecondsExits() {
        ActivityMain main = MainScreens.member("student", "student1!");
        // The first back press only shows the exit toast.
        main.onBackPressed();
        assertEquals("한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Waiting 1600 ms passes the 1.5 s window, so the next press counts as a first press again
        // and does not finish the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
