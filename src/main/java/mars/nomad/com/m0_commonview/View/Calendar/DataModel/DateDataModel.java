/*
 * Holds one day tile of a calendar grid: its day-of-month number, its timestamp, whether it falls
 * in the month being displayed, and a UI selection flag. Instances sit inside WeekDataModel lists,
 * which in turn sit inside MonthDataModel.
 */
package mars.nomad.com.m0_commonview.View.Calendar.DataModel;

import java.io.Serializable;

public class DateDataModel implements Serializable {

    /**
     * Day-of-month number shown on the tile, filled by CalendarPresenter from
     * Calendar.DAY_OF_MONTH, so 1 to 31.
     */
    private int eName;
    /**
     * Epoch milliseconds of the tile's day at local midnight, as CalendarPresenter builds it.
     */
    private long date;
    private boolean isInsideMonth = true; // 이번달 데이터인지 아닌지
    // UI Rela
    private boolean isSelected = false;

    public int geteName() {
        return eName;
    }

    public void seteName(int eName) {
        this.eName = eName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isInsideMonth() {
        return isInsideMonth;
    }

    public void setInsideMonth(boolean insideMonth) {
        isInsideMonth = insideMonth;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // isSelected is left out of this string.
        return "DateDataModel{" +
                "eName=" + eName +
                ", date=" + date +
                ", isInsideMonth=" + isInsideMonth +
                '}';
    }
}
