package mars.nomad.com.l4_util.Size;

import android.content.Context;

public class SizeUtil {

    /**
     * dp to whole pixels for the screen's density.
     */
    public static int getDpToPixel(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
