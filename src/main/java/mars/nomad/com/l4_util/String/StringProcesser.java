package mars.nomad.com.l4_util.String;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Number and text helpers. "Special characters" are the printable ASCII marks (!"#$%&'()*+,-./
 * :;<=>?@[\]^_`{|}~); letters of other scripts are not special.
 */
public class StringProcesser {

    private static final String SPECIAL = "!-/:-@\\[-`{-~";

    /**
     * 1234567 gives "1,234,567".
     */
    public static String getFormattedNumber(long number) {
        return new DecimalFormat("#,###").format(number);
    }

    /**
     * Two digits at least: 5 gives "05", 12 gives "12".
     */
    public static String datePadding(int value) {
        return String.format("%02d", value);
    }

    public static boolean isExistEsp(String str) {
        return str != null && Pattern.compile("[" + SPECIAL + "]").matcher(str).find();
    }

    public static boolean isExistNumber(String str) {
        return str != null && Pattern.compile("[0-9]").matcher(str).find();
    }

    public static boolean containsOnlyEngAndNumber(String str) {
        return str != null && Pattern.matches("^[A-Za-z0-9]+$", str);
    }

    public static boolean containsOnlyEngAndNumberAndSpecial(String str) {
        return str != null && Pattern.matches("^[A-Za-z0-9" + SPECIAL + "]+$", str);
    }
}
