package mars.nomad.com.l4_util.ActionIntent;

import android.content.Intent;
import android.net.Uri;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import mars.nomad.com.m0_logger.ErrorController;

public class NsIntentUtil {

    /**
     * Builds an intent that opens the url in a browser and hands it to onSuccess; a url that
     * cannot be used goes to onFailed.
     */
    public static void getWebIntent(String url, CommonCallback.SingleObjectCallback<Intent> callback) {
        try {
            callback.onSuccess(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ErrorController.showError(e);
            callback.onFailed("웹 페이지를 열 수 없습니다.");
        }
    }
}
