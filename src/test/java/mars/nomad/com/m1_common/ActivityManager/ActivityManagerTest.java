/*
 * Registers an activity class under a name in ActivityManager and opens it by that name twice from
 * a Robolectric activity. The started intents are read back from the caller's shadow: once a plain
 * start with an action, once a start for a result with a request code.
 */
package mars.nomad.com.m1_common.ActivityManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Screens are opened by their registered name, with the action the caller gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityManagerTest {

    /**
     * This activity is never created here; only its class name is compared with the intent's
     * component.
     */
    public static class ScreenA extends Activity { }

    @Test
    public void opensTheRegisteredScreenWithItsAction() {
        // Both calls below look the screen up by this string, so it has to be registered first.
        ActivityManager.addClass("ScreenA", ScreenA.class);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityManager.goActivityWithoutExtra(caller, null, "FROMLOADING", false, "ScreenA");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(ScreenA.class.getName(), started.getComponent().getClassName());
        assertEquals("FROMLOADING", started.getAction());

        ActivityManager.goActivityForResultWithoutExtra(caller, null, 19512, null, null, "ScreenA");
        ShadowActivity.IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(ScreenA.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(19512, forResult.requestCode);
    }
}
