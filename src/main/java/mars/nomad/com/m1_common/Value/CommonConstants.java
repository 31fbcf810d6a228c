package mars.nomad.com.m1_common.Value;

/**
 * Storage paths, set by ActivityStart from the app's files dir.
 */
public class CommonConstants {

    public static String BASE_DIR;
    public static String CAPTURE_PATH;
    public static String CACHE_DIR;
}
