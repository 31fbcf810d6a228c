/*
 * Holds one comment of a debate as plain String fields plus a locally set isLike flag, with
 * accessors that store and return references unchanged. Nothing here parses, checks or links
 * values, so like_cnt stays text and callers must convert it themselves. Instances are
 * Serializable, and every field is a String or a boolean, so serializing one needs no extra
 * handling.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Debate;

import java.io.Serializable;

public class DebateCommentDataModel implements Serializable {

    /**
     * Starts false on every new instance and is left out of toString, so two instances that differ
     * only here print the same.
     */
    private boolean isLike = false;
    private String comm_seq;
    private String comments;
    private String del_yn;
    private String like_cnt;
    private String usr_seq;
    private String usr_nm;
    private String usr_nic;
    private String usr_img;
    private String reg_date;

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getComm_seq() {
        return comm_seq;
    }

    public void setComm_seq(String comm_seq) {
        this.comm_seq = comm_seq;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDel_yn() {
        return del_yn;
    }

    public void setDel_yn(String del_yn) {
        this.del_yn = del_yn;
    }

    public String getLike_cnt() {
        return like_cnt;
    }

    public void setLike_cnt(String like_cnt) {
        this.like_cnt = like_cnt;
    }

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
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

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    @Override
    public String toString() {
        // A null field prints inside its quotes as text, for example comm_seq='null', because Java
        // string concatenation turns null into "null"; isLike is not printed.
        return "DebateCommentDataModel{" +
                "comm_seq='" + comm_seq + '\'' +
                ", comments='" + comments + '\'' +
                ", del_yn='" + del_yn + '\'' +
                ", like_cnt='" + like_cnt + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", usr_nm='" + usr_nm + '\'' +
                ", usr_nic='" + usr_nic + '\'' +
                ", usr_img='" + usr_img + '\'' +
                ", reg_date='" + reg_date + '\'' +
                '}';
    }
}
