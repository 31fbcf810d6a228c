package mars.nomad.com.m30_parallaxcommon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Battery-optimisation exemption. The intent asks the user to exempt the package; null means no
 * request is needed (below API 23, or already exempt unless alsoWhenWhiteListed).
 */
public class PowerSaverHelper {

    public static Intent prepareIntentForWhiteListingOfBatteryOptimization(Context context, String packageName, boolean alsoWhenWhiteListed) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return null;
            }
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager.isIgnoringBatteryOptimizations(packageName) && !alsoWhenWhiteListed) {
                return null;
            }
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            return intent;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return null;
    }
}
