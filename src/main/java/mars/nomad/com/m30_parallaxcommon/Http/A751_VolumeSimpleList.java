/*
 * Response model that adds one list of LectureVolumeSimple entries to what it inherits from
 * PBaseResponseModel. Callers read it through the list accessors.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;

// 강의권 정보

public class A751_VolumeSimpleList extends PBaseResponseModel {

    // 교재정보

    private List<LectureVolumeSimple> list;

    /**
     * Returns null until set.
     */
    public List<LectureVolumeSimple> getList() {
        return list;
    }

    public void setList(List<LectureVolumeSimple> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A751_VolumeSimpleList{" +
                "list=" + list +
                '}';
    }
}
