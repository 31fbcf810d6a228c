/*
 * Sends messages and exceptions to Android's error log under one shared tag, so every HTTP-layer
 * line can be filtered together.
 */
package mars.nomad.com.m0_http.Logger;

import android.util.Log;

public class HttpErrorController {
    public static final String TAG = "MarsHttp";

    public static void showMessage(String message) {
        Log.e(TAG, message);
    }

    public static void showError(Exception e) {
        Log.e(TAG, "Exception.", e);
    }

    public static void showError(Throwable e) {
        Log.e(TAG, "Exception.", e);
    }
}
