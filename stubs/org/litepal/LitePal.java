/*
 * Stand-in for LitePal (org.litepal:core), which no registry here serves. Only the member the app
 * calls: initialize(Context), which keeps the application context as LitePal does. The app runs
 * no LitePal query.
 */
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
