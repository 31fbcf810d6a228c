/*
 * Serializable holder for one art gallery comment: eight String fields with getters, setters and a
 * toString that lists them. No equals or hashCode is declared, so two instances are equal only
 * when they are the same object.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;

public class PArtGalleryCommentDataModel implements Serializable {

    private String comm_seq;
    private String usr_seq;
    private String usr_id;
    private String usr_nm;
    private String usr_nic;
    private String comments;
    private String reg_date;
    private String usr_img;

    /**
     * Empty no-argument constructor; every field stays null until its setter runs.
     */
    public PArtGalleryCommentDataModel() {

    }

    public String getUsr_img() {
        return usr_img;
    }

    public void setUsr_img(String usr_img) {
        this.usr_img = usr_img;
    }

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

    /**
     * Prints each field in declaration order inside single quotes, so an unset field shows as
     * usr_img='null'. The comments text is printed as is, including any quotes or line breaks it
     * contains.
     */
    @Override
    public String toString() {
        return "PArtGalleryCommentDataModel{" +
                "comm_seq='" + comm_seq + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", usr_id='" + usr_id + '\'' +
                ", usr_nm='" + usr_nm + '\'' +
                ", usr_nic='" + usr_nic + '\'' +
                ", comments='" + comments + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", usr_img='" + usr_img + '\'' +
                '}';
    }
}
