/*
 * Holds one row of a debate list: eight String fields taken as given and an isEnded flag that
 * starts false. No method here sets isEnded from open_date or close_date, so it changes only when
 * setEnded is called, and the dates stay unparsed text.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Debate;

import java.io.Serializable;

public class DebateListDataModel implements Serializable {
    private String open_seq;
    private String title;
    private String open_img;
    private String a_member;
    private String b_member;
    private String open_date;
    private String close_date;
    private String usr_seq;
    /**
     * Defaults to false, so a row counts as not ended until setEnded(true) is called; unlike
     * isLike in DebateCommentDataModel, this flag is printed by toString.
     */
    private boolean isEnded = false;

    public String getOpen_seq() {
        return open_seq;
    }

    public void setOpen_seq(String open_seq) {
        this.open_seq = open_seq;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOpen_img() {
        return open_img;
    }

    public void setOpen_img(String open_img) {
        this.open_img = open_img;
    }

    public String getA_member() {
        return a_member;
    }

    public void setA_member(String a_member) {
        this.a_member = a_member;
    }

    public String getB_member() {
        return b_member;
    }

    public void setB_member(String b_member) {
        this.b_member = b_member;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getClose_date() {
        return close_date;
    }

    public void setClose_date(String close_date) {
        this.close_date = close_date;
    }

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
    }

    public boolean isEnded() {
        return isEnded;
    }

    public void setEnded(boolean ended) {
        isEnded = ended;
    }

    @Override
    public String toString() {
        // Ends with isEnded unquoted, for example isEnded=false, while every String field is
        // quoted and a null one prints as 'null'.
        return "DebateListDataModel{" +
                "open_seq='" + open_seq + '\'' +
                ", title='" + title + '\'' +
                ", open_img='" + open_img + '\'' +
                ", a_member='" + a_member + '\'' +
                ", b_member='" + b_member + '\'' +
                ", open_date='" + open_date + '\'' +
                ", close_date='" + close_date + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", isEnded=" + isEnded +
                '}';
    }
}
