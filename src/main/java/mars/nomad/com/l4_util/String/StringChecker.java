package mars.nomad.com.l4_util.String;

import java.util.regex.Pattern;

public class StringChecker {

    /**
     * True for any non-empty text. The literal "null" passes too; callers test for it themselves.
     */
    public static boolean isStringNotNull(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * A Korean mobile number: 010, 011, 016, 017, 018 or 019, then 3 or 4 digits and 4 digits,
     * with or without dashes.
     */
    public static boolean isValidCellPhoneNumber2(String number) {
        return number != null && Pattern.matches("^01[016789]-?\\d{3,4}-?\\d{4}$", number);
    }

    public static boolean isEmailChack(String email) {
        return email != null && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }
}
