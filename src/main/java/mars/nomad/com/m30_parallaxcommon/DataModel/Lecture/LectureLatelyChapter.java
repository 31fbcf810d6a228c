/*
 * Records the latest chapter position inside a volume: a lecture mode, a chapter code and two
 * y/n-style flags, all strings set through setters. LectureVolume2 holds one as lately_chp, so
 * this class's equals and hashCode feed into LectureVolume2's.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Lecture;

import java.io.Serializable;
import java.util.Objects;

public class LectureLatelyChapter implements Serializable {

    private String mode;    // 강의모드
    private String chp_num;

    private String abstract_yn; // Chapter 초록 여부
    private String myart_yn; // Chapter My아티클 여부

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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getChp_num() {
        return chp_num;
    }

    public void setChp_num(String chp_num) {
        this.chp_num = chp_num;
    }

    @Override
    public String toString() {
        return "LectureLatelyChapter{" +
                "mode='" + mode + '\'' +
                ", chp_num='" + chp_num + '\'' +
                ", abstract_yn='" + abstract_yn + '\'' +
                ", myart_yn='" + myart_yn + '\'' +
                '}';
    }

    /**
     * Each v flag is true when its field differs; rs is true if any field differs, and the result
     * is the negation of rs. For example, matching mode and chp_num but abstract_yn "Y" against
     * null give v3 true, rs true, and a result of false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LectureLatelyChapter that = (LectureLatelyChapter) obj;

        boolean v1 = !Objects.equals(mode, that.mode);
        boolean v2 = !Objects.equals(chp_num, that.chp_num);
        boolean v3 = !Objects.equals(abstract_yn, that.abstract_yn);
        boolean v4 = !Objects.equals(myart_yn, that.myart_yn);
        boolean rs = v1 || v2 || v3 || v4;
        return !rs;
    }

    /**
     * Hashes the four fields that equals compares, so equal chapters give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mode, chp_num, abstract_yn, myart_yn);
    }
}
