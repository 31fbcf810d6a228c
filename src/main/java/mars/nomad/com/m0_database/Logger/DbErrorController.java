/*
 * Logs messages and exceptions at error level under one shared tag; for exceptions it logs a fixed
 * text plus the stack trace.
 */
package mars.nomad.com.m0_database.Logger;

import android.util.Log;

public class DbErrorController {
    public static final String TAG = "MarsDb";

    public static void showMessage(String msg)
    {
        Log.e(TAG, msg);
    }

    public static void showError(Exception e)
    {
        String Message = "Exception.";
        Log.e(TAG, Message, e);
    }
}
