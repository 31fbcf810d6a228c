/*
 * Wraps one row of the calendar grid; CalendarPresenter fills it with up to seven consecutive
 * DateDataModel tiles starting on a Sunday.
 */
package mars.nomad.com.m0_commonview.View.Calendar.DataModel;

import java.io.Serializable;
import java.util.List;

public class WeekDataModel implements Serializable {
    /**
     * Tiles in day order; getList returns this list itself, which CalendarPresenter appends to
     * directly.
     */
    private List<DateDataModel> list;

    public List<DateDataModel> getList() {
        return list;
    }

    public void setList(List<DateDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "WeekDataModel{" +
                "list=" + list +
                '}';
    }
}
