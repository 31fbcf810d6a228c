/*
 * Holds one lecture volume as shown in a book's list: a registration sequence, a book code, the
 * volume's identity and image, study and abstract rates as strings, the last study date, the
 * related volume code, the latest chapter as a LectureLatelyChapter, and a UI selection flag. It
 * can be filled through setters or built from a LectureMyVolume2, which supplies only the volume
 * sequence, the name and the two rates. equals and hashCode cover the ten data fields and leave
 * selected out. LectureBook's equality and hashing depend on them through its list.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Lecture;

import java.io.Serializable;
import java.util.Objects;

public class LectureVolume2 implements Serializable {

    private String reg_seq; // 등록 시퀀스 값

    private String bk_cd; // 서적 번호(서적 코드)


    private String volume_seq;  // volume 시퀀스 값
    private String volume_name; // 강의권 명
    private String volume_img;  // 강의권 이미지

    /**
     * Stored as text; the converting constructor writes the integer percentage as its decimal
     * string.
     */
    private String rate_study;  // 강의권 학습률
    private String rate_abstract; // 강의권 초록률

    private String end_date;    // 마지막 학습 일자
    private String lately;    // 관련 volume 코드
    /**
     * Compared with LectureLatelyChapter.equals and hashed with its hashCode inside this class's
     * equals and hashCode.
     */
    private LectureLatelyChapter lately_chp; // volume 상세정보

    /**
     * Starts false. It is read through getSelected and is excluded from equals, hashCode and
     * toString.
     */
    private boolean selected = false;   // 항목 선택여부

    /**
     * Leaves all ten data fields null so the object can be filled through setters.
     */
    public LectureVolume2() {
    }

    /**
     * Requires a non-null myVolume2. Only four fields are copied, so reg_seq, bk_cd, volume_img,
     * end_date, lately and lately_chp stay null.
     */
    public LectureVolume2(LectureMyVolume2 myVolume2){
        this.volume_seq = myVolume2.getVolume_seq();
        this.volume_name = myVolume2.getVolume_name();
        // Appending "" turns the int into its decimal text: study_per 75 gives rate_study "75",
        // and an unset value gives "0".
        this.rate_study = myVolume2.getStudy_per()+"";
        this.rate_abstract = myVolume2.getAbstract_per()+"";

    }

    public String getReg_seq() {
        return reg_seq;
    }

    public void setReg_seq(String reg_seq) {
        this.reg_seq = reg_seq;
    }

    public String getBk_cd() {
        return bk_cd;
    }

    public void setBk_cd(String bk_cd) {
        this.bk_cd = bk_cd;
    }

    public String getVolume_seq() {
        return volume_seq;
    }

    public void setVolume_seq(String volume_seq) {
        this.volume_seq = volume_seq;
    }

    public String getVolume_name() {
        return volume_name;
    }

    public void setVolume_name(String volume_name) {
        this.volume_name = volume_name;
    }

    public String getVolume_img() {
        return volume_img;
    }

    public void setVolume_img(String volume_img) {
        this.volume_img = volume_img;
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

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getLately() {
        return lately;
    }

    public void setLately(String lately) {
        this.lately = lately;
    }

    public LectureLatelyChapter getLately_chp() {
        return lately_chp;
    }

    public void setLately_chp(LectureLatelyChapter lately_chp) {
        this.lately_chp = lately_chp;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public boolean getSelected(){
        return this.selected;
    }

    @Override
    public String toString() {
        return "LectureVolume2{" +
                "reg_seq='" + reg_seq + '\'' +
                ", bk_cd='" + bk_cd + '\'' +

                ", volume_seq='" + volume_seq + '\'' +
                ", volume_name='" + volume_name + '\'' +
                ", volume_img='" + volume_img + '\'' +

                ", rate_study='" + rate_study + '\'' +
                ", rate_abstract='" + rate_abstract + '\'' +

                ", end_date='" + end_date + '\'' +
                ", lately='" + lately + '\'' +
                ", lately_chp=" + lately_chp +
                '}';
    }

    /**
     * Compares ten fields with Objects.equals after a getClass check, so null matches null and a
     * subclass instance is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LectureVolume2 that = (LectureVolume2) obj;

        boolean v1 =  Objects.equals(reg_seq, that.reg_seq);
        boolean v2 =  Objects.equals(bk_cd, that.bk_cd);

        boolean v3 =  Objects.equals(volume_seq, that.volume_seq);
        boolean v4 =  Objects.equals(volume_name, that.volume_name);
        boolean v5 =  Objects.equals(volume_img, that.volume_img);

        boolean v6 =  Objects.equals(rate_study, that.rate_study);
        boolean v7 =  Objects.equals(rate_abstract, that.rate_abstract);

        boolean v8 =  Objects.equals(end_date, that.end_date);
        boolean v9 =  Objects.equals(lately, that.lately);
        boolean v10 =  Objects.equals(lately_chp, that.lately_chp);

        // The negated OR of negations equals v1 && ... && v10. A single mismatch, such as
        // rate_study "75" against "80", makes the result false.
        return !(!v1 || !v2 ||
                !v3 || !v4 || !v5 ||
                !v6 || !v7 ||
                !v8 || !v9 || !v10);
    }

    /**
     * Hashes the same ten fields that equals uses; lately_chp contributes through
     * LectureLatelyChapter.hashCode.
     */
    @Override
    public int hashCode() {
        return Objects.hash(reg_seq, bk_cd, volume_seq, volume_name, volume_img, rate_study, rate_abstract, end_date, lately, lately_chp);
    }
}
