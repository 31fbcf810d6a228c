/*
 * Holds one comment on a group message as ten String fields with plain accessors and no flags or
 * derived state. Values are stored and returned as given: like_cnt is text, reg_date is not
 * parsed, and each setter stores the reference it receives without checks, so null is accepted for
 * any field.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Group;

import java.io.Serializable;

/**
 * Unlike DebateCommentDataModel, it also carries usr_id and has no isLike flag.
 */
public class PGroupDetailCommentDataModel implements Serializable {
    private String comm_seq;
    private String usr_seq;
    private String usr_id;
    private String usr_nm;
    private String usr_nic;
    private String usr_img;
    private String comments;
    private String reg_date;
    private String like_cnt;
    private String del_yn;

    public String getComm_seq() {
        return comm_seq;
    }

    public void setComm_seq(String comm_seq) {
        this.comm_seq = comm_seq;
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

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getLike_cnt() {
        return like_cnt;
    }

    /**
     * Takes the count as text; nothing here increments or parses it, so a caller changing likes
     * must write the new value itself.
     */
    public void setLike_cnt(String like_cnt) {
        this.like_cnt = like_cnt;
    }

    public String getDel_yn() {
        return del_yn;
    }

    public void setDel_yn(String del_yn) {
        this.del_yn = del_yn;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order, each quoted, so a null field appears as
        // 'null'.
        return "PGroupDetailCommentDataModel{" +
                "comm_seq='" + comm_seq + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", usr_id='" + usr_id + '\'' +
                ", usr_nm='" + usr_nm + '\'' +
                ", usr_nic='" + usr_nic + '\'' +
                ", usr_img='" + usr_img + '\'' +
                ", comments='" + comments + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", like_cnt='" + like_cnt + '\'' +
                ", del_yn='" + del_yn + '\'' +
                '}';
    }
}
