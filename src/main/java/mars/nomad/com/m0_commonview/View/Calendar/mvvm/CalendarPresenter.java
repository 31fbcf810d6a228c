/*
 * Builds the data behind a scrolling month calendar: loadYear produces one MonthDataModel per
 * month for the two years before the current one plus the current year, and loadMonth lays out
 * each month as a Sunday-first grid of day tiles split into weeks of seven. The chosen date
 * arrives as year, zero-based month and day, and is used to flag both the matching month and the
 * matching tiles. Exceptions in either method are reported to ErrorController, and whatever was
 * built so far is returned.
 */
package mars.nomad.com.m0_commonview.View.Calendar.mvvm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.m0_commonview.View.Calendar.DataModel.DateDataModel;
import mars.nomad.com.m0_commonview.View.Calendar.DataModel.MonthDataModel;
import mars.nomad.com.m0_commonview.View.Calendar.DataModel.WeekDataModel;
import mars.nomad.com.m0_logger.ErrorController;

public class CalendarPresenter {
    private String mSelectedDate = "";

    public String getSelectedDate() {
        return mSelectedDate;
    }

    public void setSelectedDate(String mSelectedDate) {
        this.mSelectedDate = mSelectedDate;
    }

    /**
     * selectedMonth is zero-based like Calendar.MONTH, because it is compared with the loop index
     * 0 to 11.
     */
    public List<MonthDataModel> loadYear(int selectedYear, int selectedMonth, int selectedDay) {
        List<MonthDataModel> monthList = new ArrayList<>();
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date(System.currentTimeMillis()));

            int initYear = now.get(Calendar.YEAR);
            int endYear = initYear;
            int loaddef = 2;
            // The range runs from two years back through the current year, e.g. current year Y
            // gives Y-2, Y-1 and Y, so 36 months in the list.
            initYear = initYear - loaddef;

            for (int year = initYear; year <= endYear; year++) {
                for (int month = 0; month < 12; month++) {

                    List<WeekDataModel> weekList = loadMonth(year, month, selectedYear, selectedMonth, selectedDay);

                    MonthDataModel monthDM = new MonthDataModel();
                    monthDM.setList(weekList);
                    // Titles count months from 1, so loop month 0 becomes "1월".
                    int inputMonth = month + 1;
                    monthDM.setTitle(year + "년 " + inputMonth + "월");

                    // Check Selected Month
                    if (month == selectedMonth && year == selectedYear) {
                        monthDM.setSelectedMonth(true);
                    }

                    monthList.add(monthDM);
                }
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return monthList;
    }

    /**
     * Starts at the Sunday on or before the 1st, ends at the month's last day padded out to 42
     * days, creates one tile per day, then cuts the tiles into weeks.
     */
    private List<WeekDataModel> loadMonth(int year, int month, int selectedYear, int selectedMonth, int selectedDay) {
        List<WeekDataModel> weekList = new ArrayList<>();
        List<DateDataModel> tiles = new ArrayList<>();
        try {
            Calendar monthStart = Calendar.getInstance();
            monthStart.set(Calendar.YEAR, year);
            monthStart.set(Calendar.MONTH, month);
            monthStart.set(Calendar.DAY_OF_MONTH, 1);
            monthStart.set(Calendar.HOUR_OF_DAY, 0);
            monthStart.set(Calendar.MINUTE, 0);
            monthStart.set(Calendar.SECOND, 0);
            monthStart.set(Calendar.MILLISECOND, 0);

            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7); e.g. a month whose 1st is a
            // Wednesday (4) steps back 3 days to the previous Sunday.
            int weekday = monthStart.get(Calendar.DAY_OF_WEEK);
            String preDateString = NSDate.dateFormatDate.format(monthStart.getTime());
            if (weekday != Calendar.SUNDAY) {
                // Go back to the Sunday that starts the first week
                int pastDaysCount = (weekday - Calendar.SUNDAY);
                monthStart.add(Calendar.DAY_OF_MONTH, -pastDaysCount);

                preDateString = NSDate.dateFormatDate.format(monthStart.getTime());
            }

            Date preDate = monthStart.getTime();

            Calendar monthEnd = Calendar.getInstance();

            monthEnd.set(Calendar.YEAR, year);
            monthEnd.set(Calendar.MONTH, month);
            // Reset the day first so the current day of month cannot roll into the next month
            monthEnd.set(Calendar.DAY_OF_MONTH, 1);
            // getActualMaximum gives the month's length, 28 to 31, so monthEnd lands on its last
            // day at midnight.
            monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
            monthEnd.set(Calendar.HOUR_OF_DAY, 0);
            monthEnd.set(Calendar.MINUTE, 0);
            monthEnd.set(Calendar.SECOND, 0);
            monthEnd.set(Calendar.MILLISECOND, 0);
            Date nextDate = monthEnd.getTime();


            long diffInMillisec = nextDate.getTime() - preDate.getTime();
            // Rounding absorbs a daylight-saving hour inside the span, and +1 makes the count
            // inclusive; for a 31-day month starting on a Wednesday this is 3 leading days plus
            // 31, giving 34.
            long diffDays = Math.round(diffInMillisec / (double) TimeUnit.DAYS.toMillis(1)) + 1;
            // Fill up to six full weeks
            if (diffDays < 42) {
                // Pushing monthEnd forward by the shortfall makes the span exactly 42 days; in the
                // example above 8 days of the next month are added.
                int addCount = 42 - (int) diffDays;
                monthEnd.add(Calendar.DAY_OF_MONTH, addCount);
                nextDate = monthEnd.getTime();
            }

            String nextDateString = NSDate.dateFormatDate.format(nextDate);

            boolean firstCalendar = true;
            // Compares the two calendars as strings formatted with NSDate.dateFormatDate2; the
            // check runs after each tile is added, so monthEnd's own day still gets a tile.
            while (!(NSDate.dateFormatDate2.format(monthStart.getTime())).equalsIgnoreCase((NSDate.dateFormatDate2.format(monthEnd.getTime())))) {

                DateDataModel data = new DateDataModel();

                // The first pass keeps the starting Sunday; every later pass advances one day
                // before building the tile.
                if (firstCalendar) {

                } else {
                    monthStart.add(Calendar.DAY_OF_MONTH, 1);
                }
                // Leading days of the previous month and trailing days of the next month get
                // false.
                if(monthStart.get(Calendar.MONTH) == month){
                    data.setInsideMonth(true);
                }
                else{
                    data.setInsideMonth(false);
                }

                // The tile's own date is compared, so the chosen day is also flagged where it
                // appears as a leading or trailing tile in a neighbouring month's grid.
                if (monthStart.get(Calendar.YEAR) == selectedYear && monthStart.get(Calendar.MONTH) == selectedMonth && monthStart.get(Calendar.DAY_OF_MONTH) == selectedDay) {
                    data.setSelected(true);
                }

                data.setDate(monthStart.getTimeInMillis());
                data.seteName(monthStart.get(Calendar.DAY_OF_MONTH));
                firstCalendar = false;
                tiles.add(data);
            }

            WeekDataModel week = new WeekDataModel();
            week.setList(new ArrayList<DateDataModel>());

            for (DateDataModel date : tiles) {
                // A week is closed only when the next tile arrives, so the last week is added
                // after the loop; 42 tiles give six weeks.
                if (week.getList().size() == 7) {
                    weekList.add(week);
                    week = new WeekDataModel();
                    week.setList(new ArrayList<DateDataModel>());
                }
                week.getList().add(date);
            }
            if (week.getList().size() != 0)
                weekList.add(week);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return weekList;
    }
}
