package mars.nomad.com.m0_imageloader.ErrorController;

import android.util.Log;

public class ILErrorController {

	public static final String TAG = "MarsIL";

	// Debug message output method
	public static void showMessage(final String strMessage) {

		// Debug text is logged at error level, the same as exceptions.
		Log.e(TAG, strMessage);
	}

	// Exception error output method
	public static void showError(final Exception ex) {

		Log.e(TAG, "Exception.", ex);
	}

}
