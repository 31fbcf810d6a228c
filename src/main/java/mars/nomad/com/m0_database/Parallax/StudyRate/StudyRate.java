/*
 * Room entity for one study-progress row: six string columns plus the integer id inherited from
 * NsRoomDataModel, which StudyRateDao_Impl uses as the key for replace, update and delete. Every
 * field is stored and read back as plain text with no parsing or checks, so dates, times and
 * progress come back exactly as the strings callers set.
 */
package mars.nomad.com.m0_database.Parallax.StudyRate;

import androidx.room.Entity;

import mars.nomad.com.l8_room.NsRoomDataModel;

@Entity
public class StudyRate extends NsRoomDataModel {
    /**
     * Any of these may be null; the DAO writes a null field as SQL NULL and reads NULL back as
     * null.
     */
    private String reg_seq, chapter, start_ymd, study_time, mode, progress;

    public String getReg_seq() {
        return reg_seq;
    }

    public void setReg_seq(String reg_seq) {
        this.reg_seq = reg_seq;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getStart_ymd() {
        return start_ymd;
    }

    public void setStart_ymd(String start_ymd) {
        this.start_ymd = start_ymd;
    }

    public String getStudy_time() {
        return study_time;
    }

    public void setStudy_time(String study_time) {
        this.study_time = study_time;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * Shows only the six string fields; the inherited id is left out.
     */
    @Override
    public String toString() {
        return "StudyRate{" +
                "reg_seq='" + reg_seq + '\'' +
                ", chapter='" + chapter + '\'' +
                ", start_ymd='" + start_ymd + '\'' +
                ", study_time='" + study_time + '\'' +
                ", mode='" + mode + '\'' +
                ", progress='" + progress + '\'' +
                '}';
    }
}
