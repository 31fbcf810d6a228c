/*
 * Serializable holder for one group list entry with eleven String fields, read and written through
 * plain getters and setters, and a toString that lists them. No equals or hashCode is declared, so
 * two entries are equal only when they are the same object.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;

public class PGroupListDataModel implements Serializable {

    private String meet_seq;
    private String meeting_name;
    private String meeting_img;
    /**
     * member_cnt and limit_cnt are Strings, so comparing them as numbers needs parsing first.
     * Compared as text, "10" sorts before "9".
     */
    private String member_cnt;
    private String limit_cnt;
    /**
     * Free text; nothing in this class restricts its values.
     */
    private String my_state;
    /**
     * manager_seq, manager_id, manager_name and manager_nic are independent Strings; setting one
     * does not update the others.
     */
    private String manager_seq;
    private String manager_id;
    private String manager_name;
    private String manager_nic;
    private String reg_date;

    /**
     * All fields start null after this constructor.
     */
    public PGroupListDataModel () {}

    public String getMeet_seq() {
        return meet_seq;
    }

    public void setMeet_seq(String meet_seq) {
        this.meet_seq = meet_seq;
    }

    public String getMeeting_name() {
        return meeting_name;
    }

    public void setMeeting_name(String meeting_name) {
        this.meeting_name = meeting_name;
    }

    public String getMeeting_img() {
        return meeting_img;
    }

    public void setMeeting_img(String meeting_img) {
        this.meeting_img = meeting_img;
    }

    public String getMember_cnt() {
        return member_cnt;
    }

    public void setMember_cnt(String member_cnt) {
        this.member_cnt = member_cnt;
    }

    public String getLimit_cnt() {
        return limit_cnt;
    }

    public void setLimit_cnt(String limit_cnt) {
        this.limit_cnt = limit_cnt;
    }

    public String getMy_state() {
        return my_state;
    }

    public void setMy_state(String my_state) {
        this.my_state = my_state;
    }

    public String getManager_seq() {
        return manager_seq;
    }

    public void setManager_seq(String manager_seq) {
        this.manager_seq = manager_seq;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_nic() {
        return manager_nic;
    }

    public void setManager_nic(String manager_nic) {
        this.manager_nic = manager_nic;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    /**
     * Fields appear in declaration order, each wrapped in single quotes, so a null shows as
     * my_state='null'.
     */
    @Override
    public String toString() {
        return "PGroupListDataModel{" +
                "meet_seq='" + meet_seq + '\'' +
                ", meeting_name='" + meeting_name + '\'' +
                ", meeting_img='" + meeting_img + '\'' +
                ", member_cnt='" + member_cnt + '\'' +
                ", limit_cnt='" + limit_cnt + '\'' +
                ", my_state='" + my_state + '\'' +
                ", manager_seq='" + manager_seq + '\'' +
                ", manager_id='" + manager_id + '\'' +
                ", manager_name='" + manager_name + '\'' +
                ", manager_nic='" + manager_nic + '\'' +
                ", reg_date='" + reg_date + '\'' +
                '}';
    }
}
