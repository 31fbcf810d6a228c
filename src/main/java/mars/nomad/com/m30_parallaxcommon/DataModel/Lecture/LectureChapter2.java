/*
 * Holds one chapter entry of a lecture: a chapter code, a registration sequence, the related
 * volume code, a thumbnail, two y/n-style flags and two rates kept as strings, plus a selected
 * flag for the UI. It is filled entirely through setters after the no-argument constructor. equals
 * and hashCode cover the eight data fields and leave selected out, and toString also omits
 * selected.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Lecture;

import java.io.Serializable;
import java.util.Objects;

public class LectureChapter2 implements Serializable {

    private String chp_num; // Chapter 코드
    private String reg_seq;     // 등록 시퀀스 값
    private String lately;    // 관련 volume 코드

    private String chp_img; // Chapter 썸네일 이미지
    /**
     * Kept as a String, not a boolean, and equals compares the text, so "Y" and "y" do not match.
     */
    private String abstract_yn; // Chapter 초록 여부
    private String myart_yn; // Chapter My아티클 여부

    /**
     * Both rates are strings, so equality is textual: "50" and "50.0" compare unequal.
     */
    private String rate_study;  // Chapter 내 학습률
    private String rate_abstract;  // Chapter 내 초록률

    /**
     * Starts false. It is excluded from equals, hashCode and toString, so changing the selection
     * leaves comparisons and hashed lookups unaffected.
     */
    private boolean selected = false;   // 항목 선택여부

    /**
     * Leaves all eight data fields null; the class declares no other constructor.
     */
    public LectureChapter2() {
    }

    public String getChp_num() {
        return chp_num;
    }

    public void setChp_num(String chp_num) {
        this.chp_num = chp_num;
    }

    public String getReg_seq() {
        return reg_seq;
    }

    public void setReg_seq(String reg_seq) {
        this.reg_seq = reg_seq;
    }

    public String getLately() {
        return lately;
    }

    public void setLately(String lately) {
        this.lately = lately;
    }

    public String getChp_img() {
        return chp_img;
    }

    public void setChp_img(String chp_img) {
        this.chp_img = chp_img;
    }

    public String getAbstract_yn() {
        return abstract_yn;
    }

    public void setAbstract_yn(String abstract_yn) {
        this.abstract_yn = abstract_yn;
    }

    public String getMyart_yn() {
        return myart_yn;
    }

    public void setMyart_yn(String myart_yn) {
        this.myart_yn = myart_yn;
    }

    public String getRate_study() {
        return rate_study;
    }

    public void setRate_study(String rate_study) {
        this.rate_study = rate_study;
    }

    public String getRate_abstract() {
        return rate_abstract;
    }

    public void setRate_abstract(String rate_abstract) {
        this.rate_abstract = rate_abstract;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "LectureChapter2{" +
                "chp_num='" + chp_num + '\'' +
                ", reg_seq='" + reg_seq + '\'' +
                ", lately='" + lately + '\'' +

                ", chp_img='" + chp_img + '\'' +
                ", abstract_yn='" + abstract_yn + '\'' +
                ", myart_yn='" + myart_yn + '\'' +

                ", rate_study='" + rate_study + '\'' +
                ", rate_abstract='" + rate_abstract + '\'' +
                '}';
    }

    /**
     * Compares the eight data fields with Objects.equals, where two nulls match and null against a
     * value does not. The getClass check means a subclass instance never equals a LectureChapter2.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LectureChapter2 that = (LectureChapter2) obj;


        boolean v1 =  Objects.equals(chp_num, that.chp_num);
        boolean v2 =  Objects.equals(reg_seq, that.reg_seq);
        boolean v3 =  Objects.equals(lately, that.lately);
        boolean v4 =  Objects.equals(chp_img, that.chp_img);
        boolean v5 =  Objects.equals(abstract_yn, that.abstract_yn);
        boolean v6 =  Objects.equals(myart_yn, that.myart_yn);
        boolean v7 =  Objects.equals(rate_study, that.rate_study);
        boolean v8 =  Objects.equals(rate_abstract, that.rate_abstract);
        // The negated OR of negations equals v1 && ... && v8, so the result is true only when
        // every field matches.
        return !(!v1 || !v2 || !v3 ||
                !v4 || !v5 || !v6 ||
                !v7 || !v8);
    }

    /**
     * Hashes the same eight fields that equals uses, so equal chapters hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(chp_num, reg_seq, lately, chp_img, abstract_yn, myart_yn, rate_study, rate_abstract);
    }
}
