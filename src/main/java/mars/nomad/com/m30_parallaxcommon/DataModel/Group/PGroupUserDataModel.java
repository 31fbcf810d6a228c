/*
 * Holds one member entry of a group as eight String fields plus an isSelected flag that is local
 * state rather than part of the record's data. The flag starts false, changes only through
 * setSelected, and is left out of toString, so two entries that differ only in selection print
 * identically.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Group;

import java.io.Serializable;

public class PGroupUserDataModel implements Serializable {
    private boolean isSelected = false;
    private String member_seq;
    private String usr_seq;
    private String usr_id;
    private String usr_nm;
    private String usr_nic;
    private String usr_img;
    private String belong;
    private String approval_date;

    /**
     * member_seq and usr_seq are separate fields with no check that either is set, so an entry may
     * hold one without the other.
     */
    public String getMember_seq() {
        return member_seq;
    }

    public void setMember_seq(String member_seq) {
        this.member_seq = member_seq;
    }

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
    }

    public String getUsr_id() {
        return usr_id;
    }

    public void setUsr_id(String usr_id) {
        this.usr_id = usr_id;
    }

    public String getUsr_nm() {
        return usr_nm;
    }

    public void setUsr_nm(String usr_nm) {
        this.usr_nm = usr_nm;
    }

    public String getUsr_nic() {
        return usr_nic;
    }

    public void setUsr_nic(String usr_nic) {
        this.usr_nic = usr_nic;
    }

    public String getUsr_img() {
        return usr_img;
    }

    public void setUsr_img(String usr_img) {
        this.usr_img = usr_img;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getApproval_date() {
        return approval_date;
    }

    public void setApproval_date(String approval_date) {
        this.approval_date = approval_date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // Starts with member_seq rather than usr_seq and prints every String quoted, so a null
        // member_seq reads member_seq='null'.
        return "PGroupUserDataModel{" +
                "member_seq='" + member_seq + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", usr_id='" + usr_id + '\'' +
                ", usr_nm='" + usr_nm + '\'' +
                ", usr_nic='" + usr_nic + '\'' +
                ", usr_img='" + usr_img + '\'' +
                ", belong='" + belong + '\'' +
                ", approval_date='" + approval_date + '\'' +
                '}';
    }
}
