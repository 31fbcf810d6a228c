/*
 * Groups the weeks of one displayed month under a title and carries a flag for whether this is the
 * month holding the chosen date. Both reset methods walk every week and clear every day's selected
 * flag. They depend on the week list having been set, and any exception, such as one from a null
 * list, goes to ErrorController instead of being thrown.
 */
package mars.nomad.com.m0_commonview.View.Calendar.DataModel;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;

public class MonthDataModel implements Serializable {
    /**
     * Display heading built by CalendarPresenter as year + "년 " + month + "월", with the month
     * counted from 1.
     */
    private String title;
    /**
     * Weeks in display order; as CalendarPresenter builds them, each holds seven tiles.
     */
    private List<WeekDataModel> list;
    // UI Rela
    private boolean isSelectedMonth = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WeekDataModel> getList() {
        return list;
    }

    public void setList(List<WeekDataModel> list) {
        this.list = list;
    }

    public boolean isSelectedMonth() {
        return isSelectedMonth;
    }

    public void setSelectedMonth(boolean selectedMonth) {
        isSelectedMonth = selectedMonth;
    }

    @Override
    public String toString() {
        return "MonthDataModel{" +
                "title='" + title + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * The iterator steps through the weeks and the inner loop through each week's days, setting
     * selected to false on each one.
     */
    public void resetSelection() {
        try {
            Iterator<WeekDataModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                for (DateDataModel dateDM : iterator.next().getList()) {
                    dateDM.setSelected(false);
                }
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Runs the same clearing pass as resetSelection over every week of the month.
     */
    public void resetIgnoreWeek(WeekDataModel ignoreDM) {
        try {
            Iterator<WeekDataModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                for (DateDataModel dateDM : iterator.next().getList()) {
                    dateDM.setSelected(false);
                }
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
