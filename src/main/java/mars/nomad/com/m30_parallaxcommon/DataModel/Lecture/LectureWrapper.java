/*
 * Groups four references for one lecture chapter: the LectureVolume2 it belongs to, its
 * LectureChapter2 record, and a Book and a chapter from the Http.xml package. Each reference is
 * set independently through its setter and starts null. toString concatenates the toString of each
 * part and prints "null" for any part that is unset.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Lecture;

import java.io.Serializable;

import mars.nomad.com.m30_parallaxcommon.Http.xml.Book;
import mars.nomad.com.m30_parallaxcommon.Http.xml.chapter;

/**
 * volume, chapter 및 *.xml 정보를 묶는 wrapper 객체입니다.
 * **/
public class LectureWrapper implements Serializable {
    /**
     * The setter stores the reference that is passed in, so later changes made through that object
     * are visible here.
     */
    private LectureVolume2 volume;
    private LectureChapter2 chapterInfo;    // chapter 모델 객체

    private Book xmlBook;   // *.xml 내 book 모델 객체
    private chapter targetChapter;  // *.xml 내 chapter 정보 모델 객체

    public LectureVolume2 getVolume() {
        return volume;
    }

    public void setVolume(LectureVolume2 volume) {
        this.volume = volume;
    }

    public LectureChapter2 getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(LectureChapter2 chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public Book getXmlBook() {
        return xmlBook;
    }

    public void setXmlBook(Book xmlBook) {
        this.xmlBook = xmlBook;
    }

    public chapter getTargetChapter() {
        return targetChapter;
    }

    public void setTargetChapter(chapter targetChapter) {
        this.targetChapter = targetChapter;
    }

    @Override
    public String toString() {
        return "LectureWrapper{" +
                "volume=" + volume +
                ", chapterInfo=" + chapterInfo +
                ", xmlBook=" + xmlBook +
                ", targetChapter=" + targetChapter +
                '}';
    }
}
