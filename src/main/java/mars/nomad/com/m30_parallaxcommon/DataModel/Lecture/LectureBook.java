/*
 * Holds one book of lectures for a list: its identifiers, a volume count, the most recent volume
 * as a LectureLatelyVolume, a list of LectureVolume2 entries, and two UI flags for expansion and
 * selection. It can be filled through setters or built from a MyLectureBook, whose
 * LectureMyVolume2 entries are converted one by one into LectureVolume2. Equality and hashing
 * cover the seven data fields and leave out the two flags, so toggling expansion or selection does
 * not change how a book compares or hashes.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Lecture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mars.nomad.com.m0_logger.ErrorController;

public class LectureBook implements Serializable {

    // 전체강의 리스트 객체
    private String book_seq;    // 서적 시퀀스 값
    private String book_nm;     // 서적 명
    private String book_img;    // 서적 이미지

    /**
     * Copied from MyLectureBook.getCnt_volume in the converting constructor; nothing here derives
     * it from the size of list.
     */
    private int cnt;    // 서적 coount 수

    // 최근강의(volume, 강의)
    private String lately;    // 관련 volume 코드
    private LectureLatelyVolume lately_vol; // volume 상세정보

    /**
     * Starts false; it is left out of equals and hashCode, though toString prints it.
     */
    private boolean isExpanded = false;    // 항목 확장여부
    private boolean selected = false;   // 항목 선택여부


    // 강의목록 항목
    private List<LectureVolume2> list;  // 강의목록 리스트

    /**
     * Leaves the reference fields null and cnt at 0 so the object can be filled through setters.
     */
    public LectureBook() {
    }

    /**
     * Requires myLectureBook and its getList_vol() to be non-null, since the loop iterates that
     * list directly. This constructor does not set lately or lately_vol, so both stay null.
     */
    public LectureBook(MyLectureBook myLectureBook){

        this.book_seq = myLectureBook.getBook_seq();
        this.book_nm = myLectureBook.getBook_nm();
        this.book_img = myLectureBook.getBook_img();
        this.cnt = myLectureBook.getCnt_volume();
        List<LectureMyVolume2> list_vol = myLectureBook.getList_vol();
        for(LectureMyVolume2 vol : list_vol){

            // list is created on the first volume, so an empty source list leaves list null rather
            // than empty, and callers of getList must handle null. Two source volumes give a
            // two-element ArrayList.
            if(this.list == null){
                this.list = new ArrayList<>();
            }

            // Each LectureMyVolume2 becomes a new LectureVolume2 in source order; that constructor
            // decides which fields carry over.
            this.list.add(new LectureVolume2(vol));
        }


    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getBook_seq() {
        return book_seq;
    }

    public void setBook_seq(String book_seq) {
        this.book_seq = book_seq;
    }

    public String getBook_nm() {
        return book_nm;
    }

    public void setBook_nm(String book_nm) {
        this.book_nm = book_nm;
    }

    public String getBook_img() {
        return book_img;
    }

    public void setBook_img(String book_img) {
        this.book_img = book_img;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public String getLately() {
        return lately;
    }

    public void setLately(String lately) {
        this.lately = lately;
    }

    public LectureLatelyVolume getLately_vol() {
        return lately_vol;
    }

    public void setLately_vol(LectureLatelyVolume lately_vol) {
        this.lately_vol = lately_vol;
    }

    public List<LectureVolume2> getList() {
        return list;
    }

    public void setList(List<LectureVolume2> list) {
        this.list = list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "LectureBook{" +
                "book_seq='" + book_seq + '\'' +
                ", book_nm='" + book_nm + '\'' +
                ", book_img='" + book_img + '\'' +
                ", cnt=" + cnt +
                ", lately='" + lately + '\'' +
                ", lately_vol=" + lately_vol +
                ", list=" + list +
                ", isExpanded=" + isExpanded +
                ", selected=" + selected +
                '}';
    }

    /**
     * Compares cnt and six reference fields with Objects.equals, which tolerates nulls. list is
     * compared through List.equals and so element by element with LectureVolume2.equals;
     * lately_vol is compared with LectureLatelyVolume.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LectureBook that = (LectureBook) obj;

        boolean v1 = this.cnt == that.cnt;
        boolean v2 =  Objects.equals(book_seq, that.book_seq);
        boolean v3 =  Objects.equals(book_nm, that.book_nm);
        boolean v4 =  Objects.equals(book_img, that.book_img);
        boolean v5 =  Objects.equals(lately, that.lately);
        boolean v6 =  Objects.equals(lately_vol, that.lately_vol);
        boolean v7 =  Objects.equals(list, that.list);
        // Passes the seven per-field results to ErrorController.showMessage on each call that gets
        // past the class check. For example, when only book_seq differs the text reads "1 : true,
        // 2 : false, 3 : true, ...".
        ErrorController.showMessage("1 : "+v1+", 2 : "+v2+", 3 : "+v3+", 4 : "+v4+", 5 : "+v5+", 6 : "+v6+", 7 : "+v7);

        // By De Morgan, !(!a || !b) is a && b, so this is true only when all seven flags are true.
        return !(!v1 || !v2 || !v3 || !v4 || !v5 || !v6 || !v7);


    }

    /**
     * Hashes the same seven fields that equals compares, so equal books give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(book_seq, book_nm, book_img, cnt, lately, lately_vol, list);
    }
}
