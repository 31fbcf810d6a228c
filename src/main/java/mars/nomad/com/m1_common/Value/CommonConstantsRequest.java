/*
 * Defines a single public static int request code, initialized to 1001.
 */
package mars.nomad.com.m1_common.Value;

public class CommonConstantsRequest {

    /**
     * Activity Starter Request
     */
    public static int Activity_Regisiter=1001;
}
