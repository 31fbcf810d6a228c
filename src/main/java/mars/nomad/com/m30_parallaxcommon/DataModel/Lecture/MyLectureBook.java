/*
 * Holds a user's book with its volume count and a list of LectureMyVolume2 entries; LectureBook's
 * converting constructor reads it to build its own list. Fields are set through setters only, and
 * the class declares no constructor.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Lecture;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MyLectureBook implements Serializable {

    private String book_seq;    // 서적 시퀀스 값
    private String book_nm;     // 서적 명
    private String book_img;    // 서적 이미지
    /**
     * Copied into LectureBook.cnt unchanged; nothing here ties it to the size of list_vol.
     */
    private int cnt_volume;     // 서적 coount 수

    /**
     * LectureBook's constructor iterates this list directly, so it must be non-null when that
     * constructor is called.
     */
    private List<LectureMyVolume2> list_vol;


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

    public int getCnt_volume() {
        return cnt_volume;
    }

    public void setCnt_volume(int cnt_volume) {
        this.cnt_volume = cnt_volume;
    }

    public List<LectureMyVolume2> getList_vol() {
        return list_vol;
    }

    public void setList_vol(List<LectureMyVolume2> list_vol) {
        this.list_vol = list_vol;
    }

    /**
     * Uses instanceof rather than getClass, so a subclass instance can equal a MyLectureBook.
     * list_vol is compared with List.equals, which calls equals on each element. LectureMyVolume2
     * does not override equals, so elements match only when they are the same instances.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MyLectureBook)) return false;
        MyLectureBook that = (MyLectureBook) obj;
        return cnt_volume == that.cnt_volume &&
                Objects.equals(book_seq, that.book_seq) &&
                Objects.equals(book_nm, that.book_nm) &&
                Objects.equals(book_img, that.book_img) &&
                Objects.equals(list_vol, that.list_vol);
    }

    /**
     * Hashes the five fields that equals compares, so equal books give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(book_seq, book_nm, book_img, cnt_volume, list_vol);
    }

    @Override
    public String toString() {
        return "MyLectureBook{" +
                "book_seq='" + book_seq + '\'' +
                ", book_nm='" + book_nm + '\'' +
                ", book_img='" + book_img + '\'' +
                ", cnt_volume=" + cnt_volume +
                ", list_vol=" + list_vol +
                '}';
    }


}
