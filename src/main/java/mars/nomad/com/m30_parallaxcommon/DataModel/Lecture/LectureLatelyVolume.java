/*
 * Records the most recently studied volume of a book: its name, sequence, lecture mode and chapter
 * code, all strings set through setters. LectureBook holds one as lately_vol and includes it in
 * its own equals and hashCode.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Lecture;

import java.io.Serializable;
import java.util.Objects;

public class LectureLatelyVolume implements Serializable {


    private String volume_name;
    private String vol_seq;

    private String mode;    // 강의모드
    private String chp_num;

    public String getVolume_name() {
        return volume_name;
    }

    public void setVolume_name(String volume_name) {
        this.volume_name = volume_name;
    }

    public String getVol_seq() {
        return vol_seq;
    }

    public void setVol_seq(String vol_seq) {
        this.vol_seq = vol_seq;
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
        return "LectureLatelyVolume{" +
                "vol_seq='" + vol_seq + '\'' +
                ", mode='" + mode + '\'' +
                ", chp_num='" + chp_num + '\'' +
                ", volume_name='" + volume_name + '\'' +
                '}';
    }

    /**
     * Builds one difference flag per field, ORs them and negates the result, so equals returns
     * true only when all four fields match, with null matching null. A single differing field,
     * such as mode, makes rs true and the result false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LectureLatelyVolume that = (LectureLatelyVolume) obj;

        boolean v1 = !Objects.equals(vol_seq, that.vol_seq);
        boolean v2 = !Objects.equals(mode, that.mode);
        boolean v3 = !Objects.equals(chp_num, that.chp_num);
        boolean v4 = !Objects.equals(volume_name, that.volume_name);
        boolean rs = v1 || v2 || v3 || v4;
        return !rs;

    }

    /**
     * Hashes the four fields that equals compares, so equal volumes give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(vol_seq, mode, chp_num, volume_name);
    }

}
