package mars.nomad.com.m1_common.ActivityManager;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Opens screens by name. ActivityRegister fills the registry with each activity under its simple
 * name; the go… helpers look the class up, put the action on the intent and start it, for a
 * result through the fragment when one is given. Errors go to ErrorController.
 */
public class ActivityManager {

    /**
     * Set by ActivityStart. Null while the app runs means the process was recreated without it.
     */
    public static Object mMem = null;

    private static HashMap<String, Class<?>> mClassMap = new HashMap<>();

    public static void addClass(String name, Class<?> cls) {
        mClassMap.put(name, cls);
    }

    public static Class<?> getClassByName(String name) {
        return mClassMap.get(name);
    }

    public static void goSimpleActivity(Activity activity, String name) {
        try {
            startActivity(activity, new Intent(activity, getClassByName(name)), null);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * action, when not null, becomes the intent's action. isFinish also closes the calling screen.
     */
    public static void goActivityWithoutExtra(Activity activity, ActivityOptionsCompat options, String action, boolean isFinish, String name) {
        try {
            Intent intent = new Intent(activity, getClassByName(name));
            if (action != null) {
                intent.setAction(action);
            }
            startActivity(activity, intent, isFinish, options);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static void goActivityForResultWithoutExtra(Activity activity, Fragment fragment, int requestCode, ActivityOptionsCompat options, String action, String name) {
        try {
            Intent intent = new Intent(activity, getClassByName(name));
            if (action != null) {
                intent.setAction(action);
            }
            startActivityForResult(activity, fragment, options, intent, requestCode);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    protected static void startActivity(Activity activity, Intent intent, ActivityOptionsCompat options) {
        startActivity(activity, intent, false, options);
    }

    protected static void startActivity(Activity activity, Intent intent, boolean isFinish, ActivityOptionsCompat options) {
        try {
            activity.startActivity(intent, options == null ? null : options.toBundle());
            if (isFinish) {
                activity.finish();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The result goes to the fragment when one is given, otherwise to the activity.
     */
    protected static void startActivityForResult(Activity activity, Fragment fragment, ActivityOptionsCompat options, Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, options == null ? null : options.toBundle());
            } else {
                activity.startActivityForResult(intent, requestCode, options == null ? null : options.toBundle());
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
