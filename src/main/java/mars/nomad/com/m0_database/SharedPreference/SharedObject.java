/*
 * Static typed get and set pairs over one private preferences file; every call looks that file up
 * again through the Context passed in.
 */
package mars.nomad.com.m0_database.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's shared preferences.
 */
public class SharedObject {

    private static final String PREF_NAME = "SharedObject";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app; Android caches preferences per name, so
        // repeated lookups return one shared object.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int getProperty_int(Context context, String key, int defaultValue) {
        // Reading a key stored under another type, such as a boolean read with getInt, throws
        // ClassCastException.
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setProperty_int(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the value.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getProperty_long(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void setProperty_long(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getProperty_boolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setProperty_boolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
