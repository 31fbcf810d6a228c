/*
 * Response model describing a user's most recent lecture on top of PBaseResponseModel. It names
 * the lecture set, the library book, the volume and the chapter progress, and the book and the
 * volume each carry their own sequence, name and image fields. Every identifier is a string, while
 * the chapter number is an int and therefore reads 0 when absent.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A601_recent_my_lecture extends PBaseResponseModel {


    // 강의셋트

    private String myart_yn;
    /**
     * Identifier fields such as this one are strings, so values stay as text and are never parsed
     * in this class.
     */
    private String reg_seq;

    // 강의서재
    private String book_seq;
    /**
     * Name and image of the library book. The image is held as a plain string, not as a loaded
     * resource.
     */
    private String book_nm;
    private String book_img;

    // 강의권
    private String volume_seq;
    /**
     * The volume fields mirror the book fields: a sequence, a name and an image, all strings.
     */
    private String volume_nm;
    private String volume_img;

    // 강의 진도
    private int chapter;
    /**
     * This flag is a string, not a boolean, so it holds whatever text was set and nothing here
     * checks it.
     */
    private String abstract_yn;
    private String chapter_study;
    private String chapter_abstract;

    public String getMyart_yn() {
        return myart_yn;
    }

    public void setMyart_yn(String myart_yn) {
        this.myart_yn = myart_yn;
    }

    public String getReg_seq() {
        return reg_seq;
    }

    public void setReg_seq(String reg_seq) {
        this.reg_seq = reg_seq;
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

    public String getVolume_seq() {
        return volume_seq;
    }

    public void setVolume_seq(String volume_seq) {
        this.volume_seq = volume_seq;
    }

    public String getVolume_nm() {
        return volume_nm;
    }

    public void setVolume_nm(String volume_nm) {
        this.volume_nm = volume_nm;
    }

    public String getVolume_img() {
        return volume_img;
    }

    public void setVolume_img(String volume_img) {
        this.volume_img = volume_img;
    }

    /**
     * Returns 0 when the field was never set, because it is a primitive int.
     */
    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public String getAbstract_yn() {
        return abstract_yn;
    }

    public void setAbstract_yn(String abstract_yn) {
        this.abstract_yn = abstract_yn;
    }

    public String getChapter_study() {
        return chapter_study;
    }

    public void setChapter_study(String chapter_study) {
        this.chapter_study = chapter_study;
    }

    public String getChapter_abstract() {
        return chapter_abstract;
    }

    public void setChapter_abstract(String chapter_abstract) {
        this.chapter_abstract = chapter_abstract;
    }

    /**
     * Builds a one-line text form that lists the fields from reg_seq through chapter_abstract in
     * declaration order.
     */
    @Override
    public String toString() {
        return "A601_recent_my_lecture{" +
                "reg_seq='" + reg_seq + '\'' +
                ", book_seq='" + book_seq + '\'' +
                ", book_nm='" + book_nm + '\'' +
                ", book_img='" + book_img + '\'' +
                ", volume_seq='" + volume_seq + '\'' +
                ", volume_nm='" + volume_nm + '\'' +
                ", volume_img='" + volume_img + '\'' +
                ", chapter=" + chapter +
                ", abstract_yn='" + abstract_yn + '\'' +
                ", chapter_study='" + chapter_study + '\'' +
                ", chapter_abstract='" + chapter_abstract + '\'' +
                '}';
    }
}
