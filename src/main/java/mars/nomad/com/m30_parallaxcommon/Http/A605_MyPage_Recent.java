/*
 * Response model for the recent items on my page. It holds a count and a list of MyLectureBook
 * entries on top of PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.MyLectureBook;

public class A605_MyPage_Recent extends PBaseResponseModel {


    // 강의 서재 수

    private int cnt;

    // 강의 서재 배열

    private List<MyLectureBook> list;

    /**
     * Returns the stored count, which is not tied to the list size, and 0 if never set.
     */
    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public List<MyLectureBook> getList() {
        return list;
    }

    public void setList(List<MyLectureBook> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A605_MyPage_Recent{" +
                "cnt=" + cnt +
                ", list=" + list +
                '}';
    }
}
