package mars.nomad.com.l4_util.Date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * The date formats shared by every screen. dateFormatDefault is the server's reg_date form,
 * dateFormatDate2 the server's day form (sday, eday, open_date of debates, filters).
 */
public class NSDate {

    public static SimpleDateFormat dateFormatDefault = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
    public static SimpleDateFormat dateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
    public static SimpleDateFormat dateFormatDate2 = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

    // Display forms.
    public static SimpleDateFormat dateFormatBirthDay = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
    public static SimpleDateFormat dateFormatEcho2 = new SimpleDateFormat("MM.dd", Locale.KOREA);
    public static SimpleDateFormat dateFormatGroup = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
    public static SimpleDateFormat dateFormatHeader = new SimpleDateFormat("yyyy년 M월 d일 EEEE", Locale.KOREA);
    public static SimpleDateFormat dateFormatFilter = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
    public static SimpleDateFormat dateFormatCalendarNs = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);

    /**
     * How long ago a dateFormatDefault time was: "방금 전" under a minute, then minutes, hours and
     * days up to a week, after that the date itself. "" when the text does not parse.
     */
    public static String getPeriodStr(String serverDate) {
        String result = "";
        try {
            Date date = dateFormatDefault.parse(serverDate);
            long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;

            if (seconds < 60) {
                result = "방금 전";
            } else if (seconds < 60 * 60) {
                result = (seconds / 60) + "분 전";
            } else if (seconds < 60 * 60 * 24) {
                result = (seconds / (60 * 60)) + "시간 전";
            } else if (seconds < 60 * 60 * 24 * 7) {
                result = (seconds / (60 * 60 * 24)) + "일 전";
            } else {
                result = dateFormatBirthDay.format(date);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }
}
