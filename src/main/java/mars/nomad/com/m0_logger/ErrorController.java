package mars.nomad.com.m0_logger;

import android.content.Context;
import android.widget.Toast;

import mars.nomad.com.m0_http.Logger.HttpErrorController;

/**
 * The app-wide logger. Logging is HttpErrorController's (showMessage, showError under the shared
 * tag); this adds the toast. Never throws.
 */
public class ErrorController extends HttpErrorController {

    public static void showToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            showError(e);
        }
    }
}
