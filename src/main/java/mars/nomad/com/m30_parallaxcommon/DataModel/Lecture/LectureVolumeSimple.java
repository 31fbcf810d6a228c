/*
 * Carries a volume's book sequence, book code, volume sequence and name, plus a selection flag, as
 * a light list entry filled through setters. It overrides neither equals nor hashCode, so
 * instances compare by identity. toString prints all five fields, including the flag.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Lecture;

import java.io.Serializable;

/**
 * 강의 목록 간단정보 모델객체
 * **/
public class LectureVolumeSimple implements Serializable {

    // 서적코드, 볼륨코드, 볼륨명

    private String book_seq;    // 서적 시퀀스
    private String bk_cd; // 서적 번호(서적 코드)
    private String volume_seq;  // volume 시퀀스 값
    private String volume_name; // 강의권 명

    /**
     * Starts false. It is changed through setSelected and read through isSelected, the bean-style
     * accessor names for a boolean.
     */
    private boolean isSelected = false;    // 선택여부

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getBook_seq() {
        return book_seq;
    }

    public void setBook_seq(String book_seq) {
        this.book_seq = book_seq;
    }

    @Override
    public String toString() {
        return "LectureVolumeSimple{" +
                "book_seq='" + book_seq + '\'' +
                ", bk_cd='" + bk_cd + '\'' +
                ", volume_seq='" + volume_seq + '\'' +
                ", volume_name='" + volume_name + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
