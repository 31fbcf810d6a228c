/*
 * Room entity holding two groups of list-filter settings, an a group and a d group, each with an
 * order code and start and end dates kept as yyyyMMdd strings. The a group also has a gallery
 * flag, a code string and an enabled switch. The entity inherits its id from NsRoomDataModel, and
 * the DAO reads and writes that id as the key column. setToDefault fills both groups with a
 * seven-day window ending today. The copy constructor lets callers edit a duplicate without
 * touching the original object.
 */
package mars.nomad.com.m0_database.Parallax.Community;

import androidx.room.Entity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mars.nomad.com.l8_room.NsRoomDataModel;
import mars.nomad.com.m0_logger.ErrorController;

@Entity(tableName = "CommunityFilter")
public class CommunityFilter extends NsRoomDataModel {

    // A-FILTER
    private String a_gallery_flag;
    /**
     * Order code; setToDefault writes R here and in d_order.
     */
    private String a_order;
    /**
     * setToDefault stores eight-digit yyyyMMdd strings here, so two such bounds compare
     * chronologically as plain text.
     */
    private String a_open_start;
    private String a_open_end;
    private String a_bk_cd;
    /**
     * Stored as 1 or 0 in its column and read back as true for any nonzero value.
     */
    private boolean a_gallery_filter_enabled;

    // D-FILTER
    private String d_order;
    private String d_open_start;
    private String d_open_end;

    public CommunityFilter() {
        super();
    }

    /**
     * Copies the nine filter fields one by one; id is not copied, so the copy does not carry the
     * source row's key.
     */
    public CommunityFilter(CommunityFilter copy)
    {
        this.a_gallery_filter_enabled = copy.a_gallery_filter_enabled;
        this.a_gallery_flag = copy.a_gallery_flag;
        this.a_order = copy.a_order;
        this.a_open_start = copy.a_open_start;
        this.a_open_end = copy.a_open_end;
        this.a_bk_cd = copy.a_bk_cd;
        this.d_order = copy.d_order;
        this.d_open_start = copy.d_open_start;
        this.d_open_end = copy.d_open_end;
    }

    public String getA_gallery_flag() {
        return a_gallery_flag;
    }

    public void setA_gallery_flag(String a_gallery_flag) {
        this.a_gallery_flag = a_gallery_flag;
    }

    public String getA_order() {
        return a_order;
    }

    public void setA_order(String a_order) {
        this.a_order = a_order;
    }

    public String getA_open_start() {
        return a_open_start;
    }

    public void setA_open_start(String a_open_start) {
        this.a_open_start = a_open_start;
    }

    public String getA_open_end() {
        return a_open_end;
    }

    public void setA_open_end(String a_open_end) {
        this.a_open_end = a_open_end;
    }

    public String getA_bk_cd() {
        return a_bk_cd;
    }

    public void setA_bk_cd(String a_bk_cd) {
        this.a_bk_cd = a_bk_cd;
    }

    public boolean isA_gallery_filter_enabled() {
        return a_gallery_filter_enabled;
    }

    public void setA_gallery_filter_enabled(boolean a_gallery_filter_enabled) {
        this.a_gallery_filter_enabled = a_gallery_filter_enabled;
    }

    public String getD_order() {
        return d_order;
    }

    public void setD_order(String d_order) {
        this.d_order = d_order;
    }

    public String getD_open_start() {
        return d_open_start;
    }

    public void setD_open_start(String d_open_start) {
        this.d_open_start = d_open_start;
    }

    public String getD_open_end() {
        return d_open_end;
    }

    public void setD_open_end(String d_open_end) {
        this.d_open_end = d_open_end;
    }

    @Override
    public String toString() {
        return "CommunityFilter{" +
                "a_gallery_filter_enabled=" + a_gallery_filter_enabled +
                ", a_gallery_flag='" + a_gallery_flag + '\'' +
                ", a_order='" + a_order + '\'' +
                ", a_open_start='" + a_open_start + '\'' +
                ", a_open_end='" + a_open_end + '\'' +
                ", a_bk_cd='" + a_bk_cd + '\'' +
                '}';
    }

    /**
     * Resets both groups. Each start date is today minus seven days and each end date is today.
     * Both orders become R, the gallery flag becomes A, the code becomes empty and the switch goes
     * off. Any exception is logged, and fields already assigned keep their new values.
     */
    public void setToDefault()
    {
        try{
            // seven days before today
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(System.currentTimeMillis()));
            // Calendar.add carries the underflow into the month and year, so day 3 minus 7 lands
            // on a late day of the previous month.
            cal.add(Calendar.DAY_OF_MONTH , -7);

            this.setA_gallery_flag("A");
            this.setA_open_start(new SimpleDateFormat("yyyyMMdd").format(cal.getTime()));
            this.setA_open_end(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())));
            this.setA_bk_cd("");
            this.setA_order("R");
            this.setA_gallery_filter_enabled(false);

            // The d group gets the same window as the a group and reuses cal for its start date.
            this.setD_order("R");
            this.setD_open_start(new SimpleDateFormat("yyyyMMdd").format(cal.getTime()));
            this.setD_open_end(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())));
        }
        catch (Exception e){ErrorController.showError(e);}
    }
}
