/*
 * Serializable record of one art gallery list entry: fourteen String fields and an isLike flag,
 * read and written through plain getters and setters. equals and hashCode compare by value over
 * the fields they name.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;
import java.util.Objects;

public class PArtGallerListDataModel implements Serializable {
    private String art_seq;
    private String contents_gb;
    private String thumb_url;
    private String contents_url;
    private String open_date;
    private String camp_nm;
    private String usr_seq;
    private String usr_nm;
    private String usr_nic;
    /**
     * Held as a String, not a boolean; nothing in this class interprets its value.
     */
    private String open_yn;
    /**
     * like_cnt and comm_cnt are Strings, so any arithmetic on them needs parsing first, and a null
     * or non-numeric value has to be handled at that point.
     */
    private String like_cnt;
    private String comm_cnt;
    private String reg_date;
    private String usr_img;

    /**
     * The only non-String field. It defaults to false and is part of equals and hashCode, so
     * setLike changes both.
     */
    private boolean isLike = false;

    public PArtGallerListDataModel () {}

    public String getOpen_yn() {
        return open_yn;
    }

    public void setOpen_yn(String open_yn) {
        this.open_yn = open_yn;
    }

    public String getArt_seq() {
        return art_seq;
    }

    public void setArt_seq(String art_seq) {
        this.art_seq = art_seq;
    }

    public String getContents_gb() {
        return contents_gb;
    }

    public void setContents_gb(String contents_gb) {
        this.contents_gb = contents_gb;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getContents_url() {
        return contents_url;
    }

    public void setContents_url(String contents_url) {
        this.contents_url = contents_url;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getCamp_nm() {
        return camp_nm;
    }

    public void setCamp_nm(String camp_nm) {
        this.camp_nm = camp_nm;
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

    public String getLike_cnt() {
        return like_cnt;
    }

    public void setLike_cnt(String like_cnt) {
        this.like_cnt = like_cnt;
    }

    public String getComm_cnt() {
        return comm_cnt;
    }

    public void setComm_cnt(String comm_cnt) {
        this.comm_cnt = comm_cnt;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getUsr_img() {
        return usr_img;
    }

    public void setUsr_img(String usr_img) {
        this.usr_img = usr_img;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals this one, unlike the
        // instanceof check used in FAQ. A null argument returns false.
        if (o == null || getClass() != o.getClass()) return false;
        PArtGallerListDataModel that = (PArtGallerListDataModel) o;
        // String fields go through Objects.equals, so two null values count as equal and a null
        // against a non-null does not.
        return isLike == that.isLike && Objects.equals(art_seq, that.art_seq) && Objects.equals(contents_gb, that.contents_gb) && Objects.equals(thumb_url, that.thumb_url) && Objects.equals(contents_url, that.contents_url) && Objects.equals(open_date, that.open_date) && Objects.equals(camp_nm, that.camp_nm) && Objects.equals(usr_seq, that.usr_seq) && Objects.equals(usr_nm, that.usr_nm) && Objects.equals(usr_nic, that.usr_nic) && Objects.equals(like_cnt, that.like_cnt) && Objects.equals(comm_cnt, that.comm_cnt) && Objects.equals(usr_img, that.usr_img) && Objects.equals(reg_date, that.reg_date);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects always produce the same
        // hash. Changing any of them after the object is used as a HashSet element or HashMap key
        // leaves the entry in the wrong bucket.
        return Objects.hash(art_seq, contents_gb, thumb_url, contents_url, open_date, camp_nm, usr_seq, usr_nm, usr_nic, like_cnt, comm_cnt, usr_img, reg_date, isLike);
    }
}
