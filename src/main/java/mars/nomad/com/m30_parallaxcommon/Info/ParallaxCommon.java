/*
 * Shared constants: navigation tab tags, a tutorial animation duration, two movie type codes and
 * web page addresses, plus LOGIN_BG, the only field that is not final and so can be reassigned at
 * run time.
 */
package mars.nomad.com.m30_parallaxcommon.Info;

public class ParallaxCommon {
    public static final boolean IS_JOIN_DEBUG = false;

    public static String LOGIN_BG = "";

    public static final String TAG_HOME = "HOME";
    public static final String TAG_STORE = "STORE";
    public static final String TAG_COMMUNITY = "COMMUNITY";
    public static final String TAG_LECTURE = "LECTURE";
    public static final String TAG_MYPAGE = "MYPAGE";

    public static final int TUTORIAL_ANIMATE_DURATION = 250;

    /**
     * hasDuration checks the study rate for MOVIE_TYPE_EL and the abstract rate for any other type
     * value.
     */
    public static final int MOVIE_TYPE_EL = 0;
    public static final int MOVIE_TYPE_AR = 1;

    public static final String Term_URL = "http://www.edu-app.example/app_terms.html?t=app";
    public static final String Privacy_URL = "http://www.edu-app.example/app_policy.html?t=app";
    public static final String FAQ_URL = "https://www.naver.com/";
    public static final String OneOnOne_URL = "https://www.naver.com/";
}
