package mars.nomad.com.m32_ParallaxMain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.PowerManager;

import com.gallerio.inmun.ActivityStart;
import com.gallerio.inmun.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogNoticeWebView;
import mars.nomad.com.m31_ParallaxInit.R;

/**
 * Reaches the main screen the way the app does (launcher, loading, login) through AppHarness. The
 * main screen is created and resumed but not laid out, so its tab pages (written by other areas)
 * build no views of their own; its tabs, top bars and drawer are all there.
 */
public final class MainScreens {

    private MainScreens() {
    }

    /** Logs in with id and password on the login screen; returns the main screen. */
    public static ActivityMain member(String id, String password) {
        Activity login = AppHarness.start();
        closeNotices();
        AppHarness.logIn(login, id, password);
        return main();
    }

    /** Starts as a guest on the login screen; returns the main screen. */
    public static ActivityMain guest() {
        Activity login = AppHarness.start();
        closeNotices();
        AppHarness.click(login.findViewById(R.id.relativeLayoutStartAsGuest));
        return main();
    }

    /** Closes the notice the login screen shows (the server lists one), as the user would first. */
    private static void closeNotices() {
        AppHarness.waitUntil(() -> AppHarness.dialog() instanceof DialogNoticeWebView);
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewClose));
    }

    /**
     * Starts the app again from the launcher with the login it stored; returns the main screen.
     * The battery-optimisation exemption the user allowed at the first start is kept by the system.
     */
    public static ActivityMain relaunch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        AppHarness.screens.clear();
        AppHarness.screens.add(Robolectric.buildActivity(ActivityStart.class).setup().get());
        while (true) {
            AppHarness.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            ComponentName next = shadowOf(app).peekNextStartedActivity().getComponent();
            if (next != null && next.getClassName().equals(ActivityMain.class.getName())) {
                return main();
            }
            AppHarness.next();
        }
    }

    /** Builds the main screen the app opened (see above). */
    public static ActivityMain main() {
        Application app = RuntimeEnvironment.getApplication();
        AppHarness.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).create().start().resume().get();
        AppHarness.screens.add(main);
        AppHarness.idle();
        return main;
    }

    /** Taps a drawer row (a ViewNavagationMenu) of the main screen. */
    public static void tapRow(ActivityMain main, int rowId) {
        AppHarness.click(main.findViewById(rowId).findViewById(mars.nomad.com.m32_ParallaxMain.R.id.linearLayoutCell));
    }

    /** The rows a repository holds, read as the app reads them. */
    public static <T> List<T> rows(NsRepository<T> repository) {
        AtomicReference<List<T>> rows = new AtomicReference<>();
        repository.findAll(result -> rows.set(result == null ? new ArrayList<>() : result));
        AppHarness.waitUntil(() -> rows.get() != null);
        return rows.get();
    }
}
