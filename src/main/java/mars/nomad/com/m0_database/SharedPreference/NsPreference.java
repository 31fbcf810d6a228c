/*
 * Caches three stored settings in static fields, reading and writing them through SharedObject: a
 * tutorial-finished integer, a tutorial date as a long, and a data-allow flag. Each getter loads
 * its value on first use, with defaults of 0, 0L and true, and returns the cached value after
 * that. Each setter writes through to storage and then resets the cache, so the next get reads the
 * stored value again.
 */
package mars.nomad.com.m0_database.SharedPreference;

import android.content.Context;

public class NsPreference {
    /**
     * null means the value has not been loaded yet; each setter puts its field back to null.
     */
    private static Integer isTutorialFinished = null;
    private static Boolean isDataAllow = null;
    private static Long tutorialDate = null;

    public static Integer getTutorialFinished(Context context) {
        if (isTutorialFinished == null)
            isTutorialFinished = SharedObject.getProperty_int(context, "isTutorialFinished", 0);
        return isTutorialFinished;
    }

    public static void setTutorialFinished(Context context, Integer isTutorialFinishedSave) {
        SharedObject.setProperty_int(context, "isTutorialFinished", isTutorialFinishedSave);
        isTutorialFinished = null;
    }

    public static Long getTutorialDate(Context context) {
        if (tutorialDate == null)
            tutorialDate = SharedObject.getProperty_long(context, "tutorialDate", 0L);
        return tutorialDate;
    }

    public static void setTutorialDate(Context context, Long tutorialDateSave) {
        SharedObject.setProperty_long(context, "tutorialDate", tutorialDateSave);
        tutorialDate = null;
    }

    public static Boolean getIsDataAllow(Context context) {
        if (isDataAllow == null)
            isDataAllow = SharedObject.getProperty_boolean(context, "isDataAllow", true);
        return isDataAllow;
    }

    public static void setIsDataAllow(Context context, boolean isDataAllowSave) {
        SharedObject.setProperty_boolean(context, "isDataAllow", isDataAllowSave);
        isDataAllow = null;
    }
}
