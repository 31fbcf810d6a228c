package mars.nomad.com.m1_common.Value;

/**
 * Drawer options: open from the right instead of the left, and push the content instead of
 * sliding over it.
 */
public class FlagManager {

    public static boolean p13_navigation_Right_enabled = false;
    public static boolean p13_navigation_push_enabled = false;
}
