/*
 * Response model for a lecture's chapter list. It carries one latest-chapter record and the list
 * of chapter entries, both on top of PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureLatelyChapter;

public class A604_ChapterList extends PBaseResponseModel {


    // 최신 강의 진도

    private LectureLatelyChapter lately_chp;

    // 강의 진도

    private List<LectureChapter2> list;

    /**
     * Returns the stored list itself, and null until set.
     */
    public List<LectureChapter2> getList() {
        return list;
    }

    public void setList(List<LectureChapter2> list) {
        this.list = list;
    }

    /**
     * A standalone object rather than a reference into the list, so the two can be read
     * independently.
     */
    public LectureLatelyChapter getLately_chp() {
        return lately_chp;
    }

    public void setLately_chp(LectureLatelyChapter lately_chp) {
        this.lately_chp = lately_chp;
    }

    @Override
    public String toString() {
        return "A604_ChapterList{" +
                "lately_chp=" + lately_chp +
                ", list=" + list +
                '}';
    }
}
