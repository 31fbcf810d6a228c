/*
 * Holds one volume of a user's book as delivered in MyLectureBook's list: a sequence, a name and
 * two percentages stored as int. LectureBook's converting constructor turns each one into a
 * LectureVolume2, which keeps the percentages as strings.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Lecture;

import java.io.Serializable;

/**
 * Neither equals nor hashCode is overridden, so instances compare by identity.
 * MyLectureBook.equals, which compares list_vol through List.equals, therefore matches volumes
 * only when they are the same instances.
 */
public class LectureMyVolume2 implements Serializable {

    private String volume_seq;  // volume 시퀀스 값
    private String volume_name; // 강의권 명

    /**
     * Defaults to 0 when it is never set; LectureVolume2 turns it into text, so 0 becomes "0".
     */
    private int study_per;  // 강의권 학습률
    private int abstract_per; // 강의권 초록률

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

    public int getStudy_per() {
        return study_per;
    }

    public void setStudy_per(int study_per) {
        this.study_per = study_per;
    }

    public int getAbstract_per() {
        return abstract_per;
    }

    public void setAbstract_per(int abstract_per) {
        this.abstract_per = abstract_per;
    }

    @Override
    public String toString() {
        return "LectureMyVolume2{" +
                "volume_seq='" + volume_seq + '\'' +
                ", volume_name='" + volume_name + '\'' +
                ", study_per=" + study_per +
                ", abstract_per=" + abstract_per +
                '}';
    }
}
