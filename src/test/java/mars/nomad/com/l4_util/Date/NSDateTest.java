/*
 * Builds timestamps in the server's reg_date form a given number of seconds back and checks the
 * text NSDate.getPeriodStr gives at each step.
 */
package mars.nomad.com.l4_util.Date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The "time ago" text shown on comments, opinions, messages and gallery posts. */
public class NSDateTest {

    private static String ago(long seconds) {
        // The server's reg_date form.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000));
    }

    @Test
    public void periodGrowsFromNowToMinutesHoursDaysThenTheDate() {
        assertEquals("방금 전", NSDate.getPeriodStr(ago(20)));
        // Each case goes ten seconds past the unit's boundary, so the test's own running time
        // can't change the expected count.
        assertEquals("5분 전", NSDate.getPeriodStr(ago(5 * 60 + 10)));
        assertEquals("3시간 전", NSDate.getPeriodStr(ago(3 * 3600 + 10)));
        assertEquals("2일 전", NSDate.getPeriodStr(ago(2 * 86400 + 10)));
        long old = System.currentTimeMillis() - 30L * 86400 * 1000;
        // Thirty days back falls past the days step, so the text is the calendar date in
        // yyyy.MM.dd form.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date(old)), NSDate.getPeriodStr(ago(30L * 86400)));
    }
}
