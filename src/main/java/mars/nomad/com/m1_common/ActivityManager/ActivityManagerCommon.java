/*
 * Builds intents for two shared screens and starts them through the inherited start helpers. Each
 * target activity class is looked up by name with getClassByName. Any exception while looking it
 * up or starting is handed to ErrorController and not rethrown, so callers get no failure signal.
 */
package mars.nomad.com.m1_common.ActivityManager;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Opens the shared screens: the web view ("url", "title") and the gallery picker (action,
 * "maxCount", "mediaType"; the picked albums come back under "ALBUMS").
 */
public class ActivityManagerCommon extends ActivityManager {

    public static void goActivityCommonWebView(Activity activity, String url, String title, int type) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityCommonWebView"));
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // Started without waiting for a result, unlike the gallery, which sends its picks
            // back.
            startActivity(activity, intent, null);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static void goActivityCommonGallery(Activity activity, Fragment fragment, String action, int maxCount, int requestCode, String mediaType) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityCommonGallery"));
            intent.setAction(action);
            intent.putExtra("maxCount", maxCount);
            intent.putExtra("mediaType", mediaType);
            // requestCode is the value the caller's result handler has to match to recognise the
            // gallery's reply.
            startActivityForResult(activity, fragment, null, intent, requestCode);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
