/*
 * Response model for the library list. It adds one list of LectureBook entries, the same element
 * type the A606 model uses, to what it inherits from PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;

// 서재리스트

public class A750_BookTitleList extends PBaseResponseModel {

    // 서재 정보

    private List<LectureBook> list;

    public List<LectureBook> getList() {
        return list;
    }

    public void setList(List<LectureBook> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "A750_BookTitleList{" +
                "list=" + list +
                '}';
    }
}
