package com.gallerio.inmun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m31_ParallaxInit.ActivityLogin;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;

/**
 * Runs the app under Robolectric as a device would, doing only the host's part. Use it from a
 * @RunWith(RobolectricTestRunner.class) test (the app's manifest and BaseApplication are the default):
 *
 * <pre>
 *   ActivityMain main = AppHarness.login("student", "student1!");  // or "teacher", "teacher1!"
 *   AppHarness.click(main.findViewById(...));
 *   Activity detail = AppHarness.next();                            // the screen the app opened
 *   AppHarness.waitUntil(() -> ...);                                // while the server answers
 * </pre>
 *
 * backend() is the backend stand-in, started in-process once per JVM; base_url points at it, and its
 * state (members, posts...) lives on from test to test, so tests make up their own names.
 * Starting: start() (fresh install), launch() (data kept), open() (up to the loading screen),
 * login(id, pw). Screens: next(), current(), returnResult(). Waiting: waitUntil(), idle().
 * The user's part: click(view), tap(text), alert()/alertOk(), dialog(); the device's: takePhoto().
 */
public final class AppHarness {

    private static BackendServer sBackend;

    /** Every screen built since the last launch, in order; the last is the one in front. */
    public static final List<Activity> screens = new ArrayList<>();

    /** For each screen next() built, how many dialogs had been shown when it opened (those lie beneath it). */
    private static final Map<Activity, Integer> dialogsBefore = new IdentityHashMap<>();

    private AppHarness() {
    }

    /** The backend stand-in (started on first use, on a free port); points base_url at it. */
    public static synchronized BackendServer backend() {
        if (sBackend == null) {
            try {
                sBackend = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("base_url", sBackend.baseUrl());
        return sBackend;
    }

    /**
     * A fresh install started from the launcher: forgets what an earlier test of this JVM stored in
     * the app's database and the files folder FileProvider resolved (process-wide objects), then
     * launch().
     */
    public static Activity start() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Thread clear = new Thread(() -> NsDataBase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        MyInfoDb.getInstance().updateUser(null);
        MyInfoDb.getInstance().updateMemberInfo(null);
        return launch();
    }

    /**
     * Taps the launcher icon and follows the screens the app opens until one waits for the user:
     * the login screen, or the main screen when a login is stored.
     */
    public static Activity launch() {
        Activity screen = open();
        while (!(screen instanceof ActivityLogin) && !(screen instanceof ActivityMain)) {
            screen = next();
        }
        return screen;
    }

    /**
     * Taps the launcher icon: grants the permissions the app asks for and starts ActivityStart;
     * returns the loading screen it opens (whose chain then runs while the test waits).
     */
    public static Activity open() {
        backend();
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        screens.clear();
        dialogsBefore.clear();
        add(Robolectric.buildActivity(ActivityStart.class));
        return next();
    }

    /** start(), then logs in on the login screen as the user would; returns the main screen. */
    public static ActivityMain login(String id, String password) {
        Activity login = start();
        logIn(login, id, password);
        return next(ActivityMain.class);
    }

    /** Types the id and password on the login screen and taps log in. */
    public static void logIn(Activity login, String id, String password) {
        ((EditText) login.findViewById(mars.nomad.com.m31_ParallaxInit.R.id.editTextUserId)).setText(id);
        ((EditText) login.findViewById(mars.nomad.com.m31_ParallaxInit.R.id.editTextUserPassword)).setText(password);
        click(login.findViewById(mars.nomad.com.m31_ParallaxInit.R.id.relativeLayoutLogin));
    }

    /** The screen in front (the last one next() built). */
    public static Activity current() {
        return screens.get(screens.size() - 1);
    }

    /** Waits for the app to open its next screen and creates it as the system would. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return add(Robolectric.buildActivity(screen, intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity add(ActivityController<? extends Activity> screen) {
        int before = ShadowDialog.getShownDialogs().size();
        Activity built = screen.setup().get();
        screens.add(built);
        dialogsBefore.put(built, before);
        return built;
    }

    /** next(), checking which screen it is. */
    public static <T extends Activity> T next(Class<T> expected) {
        Activity screen = next();
        assertEquals(expected, screen.getClass());
        return expected.cast(screen);
    }

    /** Hands a finished screen's result (setResult) back to the screen that opened it for a result. */
    public static void returnResult(Activity opener, Activity finished) {
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * Runs the main looper, where Retrofit and the database answer, until the condition holds;
     * virtual time runs 100 ms per round, so the app's own delays pass. Fails after 20 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out" + (screens.isEmpty() ? "" : " waiting on " + current().getClass().getSimpleName()));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs what is due on the main looper, 100 ms of virtual time on. The battery-optimisation
     * exemption screen, when the app has opened it, is answered as the user allowing it (RESULT_OK).
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = shadowOf(app).peekNextStartedActivity();
        if (opened != null && Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(opened.getAction())) {
            shadowOf(current()).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, null);
        }
    }

    /** The dialog in front: the last shown that still shows, unless the current screen opened over it; or null. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int beneath = screens.isEmpty() ? 0 : dialogsBefore.getOrDefault(current(), 0);
        for (int i = shown.size() - 1; i >= beneath; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Taps a view as a user would: not sooner than the app's double-tap guard (600 ms) lets through. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        view.performClick();
        idle();
    }

    /**
     * Answers the camera the app opened (ACTION_IMAGE_CAPTURE): writes a picture where the app
     * asked (EXTRA_OUTPUT) and returns RESULT_OK to the screen in front. The camera is another
     * app: it can write only through a content Uri that the app grants it.
     */
    public static void takePhoto() {
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Files.copy(Paths.get("stubs/backend/data/files/art1.png"), out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(current()).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** Waits for an alert and returns its message. */
    public static String alert() {
        waitUntil(() -> dialog() instanceof AlertDialog);
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the alert's OK button. */
    public static void alertOk() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Taps what shows the text: in the dialog in front if there is one, else on the current
     * screen (the view itself or the nearest one around it that takes taps). Waits for it to show.
     */
    public static void tap(String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView(), text)) != null);
        View target = found[0];
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees on a screen (shown text views, and the hints of empty fields), in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown()) {
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
                if (text != null && text.length() > 0) {
                    texts.add(text.toString());
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
