/*
 * Checks the main screen's side drawer for a logged-in member and for a guest, reaching
 * ActivityMain through MainScreens.member or MainScreens.guest. Row taps go through
 * MainScreens.tapRow, which clicks a drawer row's inner cell, and each screen a tap opens is read
 * in order with AppHarness.next. Parallel arrays pair each row id with the activity class it must
 * open, so each pair of arrays must keep the same length and order. The logout test also checks
 * that the local member tables are emptied.
 */
package mars.nomad.com.m32_ParallaxMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserRepository;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfoRepository;
import mars.nomad.com.m15_commonwebview.ActivityCommonWebView;
import mars.nomad.com.m31_ParallaxInit.ActivityLoading;
import mars.nomad.com.m31_ParallaxInit.ActivityLogin;
import mars.nomad.com.m38_parallaxmore.Alarm.ActivityAlarm;
import mars.nomad.com.m38_parallaxmore.CompanyInfo.ActivityCompanyInfo;
import mars.nomad.com.m38_parallaxmore.Event.ActivityEventList;
import mars.nomad.com.m38_parallaxmore.FAQ.ActivityFAQ;
import mars.nomad.com.m38_parallaxmore.Network.ActivityDataNetwork;
import mars.nomad.com.m38_parallaxmore.OneToOne.ActivityOneToOne;
import mars.nomad.com.m38_parallaxmore.Version.ActivityVersion;

/** The side drawer: its header, each row's screen, and logout. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void memberHeaderOpensMyPageAndEachRowItsScreen() {
        // member logs in, closes the login screen's notice first, and returns the resumed main
        // screen.
        ActivityMain main = MainScreens.member("teacher", "teacher1!");
        // The header does not start a screen for a member. It moves the main pager to page 2.
        AppHarness.click(main.findViewById(R.id.linearLayoutUserInfo));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPagerMain)).getCurrentItem());

        // rows[i] must open screens[i]. The terms row opens the shared web-view screen.
        int[] rows = {R.id.layoutFaq, R.id.layoutOneOnOne, R.id.layoutEvent, R.id.layoutTerms, R.id.layoutBusinessInfo};
        Class<?>[] screens = {ActivityFAQ.class, ActivityOneToOne.class, ActivityEventList.class, ActivityCommonWebView.class, ActivityCompanyInfo.class};
        for (int i = 0; i < rows.length; i++) {
            MainScreens.tapRow(main, rows[i]);
            // next() takes started activities in order, so each tap must start exactly one screen
            // before the following tap.
            assertEquals(screens[i], AppHarness.next().getClass());
        }

        View subMenu = main.findViewById(R.id.linearLayoutSubMenu);
        // The app-setting row opens no screen of its own. It toggles the sub menu, first to
        // VISIBLE here and then back to GONE after the loop.
        MainScreens.tapRow(main, R.id.layoutAppSetting);
        assertEquals(View.VISIBLE, subMenu.getVisibility());
        int[] subRows = {R.id.linearLayoutSubAlaramSetting, R.id.linearLayoutSubDataNetwork, R.id.linearLayoutSubVersionSetting};
        Class<?>[] subScreens = {ActivityAlarm.class, ActivityDataNetwork.class, ActivityVersion.class};
        for (int i = 0; i < subRows.length; i++) {
            // Sub-menu rows are clicked directly, not through tapRow, because tapRow looks for a
            // drawer row's inner cell.
            AppHarness.click(main.findViewById(subRows[i]));
            assertEquals(subScreens[i], AppHarness.next().getClass());
        }
        MainScreens.tapRow(main, R.id.layoutAppSetting);
        assertEquals(View.GONE, subMenu.getVisibility());
    }

    @Test
    public void guestHeaderGoesToLoginAndMemberRowsAreHidden() {
        ActivityMain main = MainScreens.guest();
        // A guest sees neither the one-to-one row nor the logout row.
        assertEquals(View.GONE, main.findViewById(R.id.layoutOneOnOne).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layoutLogout).getVisibility());

        // For a guest the header opens login and closes the main screen instead of moving the
        // pager.
        AppHarness.click(main.findViewById(R.id.linearLayoutUserInfo));
        AppHarness.next(ActivityLogin.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutWipesTheLocalTablesAndReturnsToLogin() {
        ActivityMain main = MainScreens.member("teacher", "teacher1!");
        MainScreens.tapRow(main, R.id.layoutLogout);
        // Logout asks for confirmation first, and nothing is cleared until alertOk.
        assertEquals("로그아웃 하시겠습니까?", AppHarness.alert());
        AppHarness.alertOk();

        // After confirming, the app goes through the loading screen, not straight to login, and
        // closes the main screen.
        AppHarness.next(ActivityLoading.class);
        assertTrue(main.isFinishing());
        // The stored member, the login-user table and the member-info table are all empty after
        // logout.
        assertNull(MyInfoDb.getInstance().getMe());
        assertTrue(MainScreens.rows(LoginUserRepository.getInstance()).isEmpty());
        assertTrue(MainScreens.rows(PMemberInfoRepository.getInstance()).isEmpty());
        // Loading may start other screens first, so started screens are drained until login
        // appears.
        Activity screen = AppHarness.next();
        while (!(screen instanceof ActivityLogin)) {
            screen = AppHarness.next();
        }
    }
}
