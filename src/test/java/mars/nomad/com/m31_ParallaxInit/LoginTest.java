/*
 * Drives the app's start-up and login flow under Robolectric through AppHarness, which starts
 * screens, fills and submits the login form, reads alerts and follows the activities the app
 * starts. Each test begins from the launcher with AppHarness.start, open or launch, and checks
 * where control lands and what the local stores hold afterwards: MyInfoDb, the tutorial repository
 * and the notice repository. Backend replies come from AppHarness.backend(). The retry test
 * reprograms code A100 and restores it in a finally block, so later tests see a passing check.
 * State stored by one start is read by the next launch within the same test.
 */
package mars.nomad.com.m31_ParallaxInit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.gallerio.inmun.ActivityStart;
import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import backend.Reply;

import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Notice.NoticeRepository;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinishedRepository;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogNetworkCheckWebView;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m32_ParallaxMain.MainScreens;

/** Start and loading, log in (and its refusals), guest, and the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void startLandsOnLoginThenOnMainOnceALoginIsStored() {
        // With nothing stored, start() lands on the login screen. Logging in stores the member,
        // and this account comes back with usr_seq "2".
        assertEquals(ActivityLogin.class, AppHarness.start().getClass());
        AppHarness.login("student", "student1!");
        assertEquals("2", MyInfoDb.getInstance().getMe().getUsr_seq());

        // launch() starts again from the launcher. Because a login is now stored, it skips the
        // login screen and lands on ActivityMain with the same login id.
        assertEquals(ActivityMain.class, AppHarness.launch().getClass());
        assertEquals("student", MyInfoDb.getInstance().getMe().getLoginId());
    }

    @Test
    public void loadingEndsWhenAPermissionIsDenied() {
        // backend() is called only to set up the backend. No permission is granted in this test,
        // so the loading screen must finish itself without starting another screen.
        AppHarness.backend();
        Robolectric.buildActivity(ActivityStart.class).setup();
        // Robolectric records started activities instead of launching them, so the intent
        // ActivityStart produced is handed to ActivityLoading by hand.
        Activity loading = Robolectric.buildActivity(ActivityLoading.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(loading.isFinishing());
        // getNextStartedActivity consumes the recorded intent, so null here means loading started
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loadingRetriesAFailedNetworkCheckTwiceThenShowsTheErrorPage() {
        // Counts every A100 network-check call the app makes.
        AtomicInteger checks = new AtomicInteger();
        // Every A100 call fails with code "1001", so each retry fails too.
        AppHarness.backend().code("A100", req -> {
            checks.incrementAndGet();
            return Reply.fail("점검 중입니다.", "1001");
        });
        try {
            AppHarness.open();
            // By the time the error dialog shows, the count must be 3: the first attempt plus two
            // retries.
            AppHarness.waitUntil(() -> AppHarness.dialog() instanceof DialogNetworkCheckWebView);
            assertEquals(3, checks.get());
        } finally {
            // Puts back a succeeding A100 handler so the failing reply does not carry over to
            // tests that share the backend.
            AppHarness.backend().code("A100", req -> Reply.ok());
        }
    }

    @Test
    public void loginTakesTheMemberToTheMainScreenAndTellsWhatIsWrong() {
        Activity login = AppHarness.start();
        // An empty id is refused before any password check. Each alertOk dismisses the alert so
        // the same login screen takes the next attempt.
        AppHarness.logIn(login, "", "student1!");
        assertEquals("아이디를 입력해주세요.", AppHarness.alert());
        AppHarness.alertOk();

        // A known id with a wrong password gets one combined message that does not say which field
        // is wrong.
        AppHarness.logIn(login, "student", "wrong1!");
        assertEquals("아이디 또는 비밀번호가 정확하지 않습니다.", AppHarness.alert());
        AppHarness.alertOk();

        AppHarness.logIn(login, "teacher", "teacher1!");
        // next(ActivityMain.class) takes the started activity and asserts its type. The teacher
        // account is stored with usr_seq "1" and member id "teacher".
        AppHarness.next(ActivityMain.class);
        assertEquals("1", MyInfoDb.getInstance().getMe().getUsr_seq());
        assertEquals("teacher", MyInfoDb.getInstance().getMemberInfo().getUm_id());
    }

    @Test
    public void guestStartsWithoutAnAccount() {
        // The guest button skips the form, and the guest is stored with usr_seq "20".
        AppHarness.click(AppHarness.start().findViewById(R.id.relativeLayoutStartAsGuest));
        AppHarness.next(ActivityMain.class);
        assertEquals("20", MyInfoDb.getInstance().getMe().getUsr_seq());
        // A guest login does not carry over to the next start: launching again lands on the login
        // screen.
        assertEquals(ActivityLogin.class, AppHarness.launch().getClass());
    }

    @Test
    public void tutorialShowsFourPagesAndRemembersNeverAgain() {
        // Opens the tutorial from the login screen with a null second argument.
        ActivityManagerParallax.goActivityTutorial(AppHarness.start(), null);
        AppHarness.next(ActivityTutorial.class);
        // Three taps move from page 1 to page 4, the last of the four pages.
        for (int page = 1; page < 4; page++) {
            AppHarness.tap("다음");
        }
        // The never-again button returns to login and marks the first tutorial row as finished.
        AppHarness.tap("다시 보지 않기");
        AppHarness.next(ActivityLogin.class);
        assertTrue(MainScreens.rows(TutorialFinishedRepository.getInstance()).get(0).isFinished());
    }

    @Test
    public void noticesTheServerStillListsStayStoredAcrossLaunches() {
        // After the first start the notice repository holds one row, and a second launch neither
        // drops nor duplicates it.
        AppHarness.start();
        assertEquals(1, MainScreens.rows(NoticeRepository.getInstance()).size());
        AppHarness.launch();
        assertEquals(1, MainScreens.rows(NoticeRepository.getInstance()).size());
    }
}
