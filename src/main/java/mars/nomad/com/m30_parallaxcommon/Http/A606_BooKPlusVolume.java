/*
 * Response model carrying a count and a list of LectureBook entries. It has the same shape as the
 * my-page recent model but a different element type.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;

public class A606_BooKPlusVolume extends PBaseResponseModel {

    // 강의 서재 수

    private int cnt;

    // 강의 서재 배열

    private List<LectureBook> list;

    /**
     * Stored independently of the list, and 0 if never set.
     */
    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public List<LectureBook> getList() {
        return list;
    }

    public void setList(List<LectureBook> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A606_BooKPlusVolume{" +
                "cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}
