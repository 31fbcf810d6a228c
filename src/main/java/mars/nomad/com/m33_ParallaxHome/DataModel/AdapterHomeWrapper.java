/*
 * Holds one item of the home screen's list as a Serializable container with three slots: the
 * user's recent lecture, the event list response, and a sample book. HomeViewModel creates a new
 * instance for each item and fills just one slot, so the others stay null and show which kind of
 * item it is.
 */
package mars.nomad.com.m33_ParallaxHome.DataModel;

import java.io.Serializable;

import mars.nomad.com.m30_parallaxcommon.Http.A103_EventListResonseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A601_recent_my_lecture;
import mars.nomad.com.m30_parallaxcommon.Http.xml.Book;

public class AdapterHomeWrapper implements Serializable {
    private A601_recent_my_lecture myLecture;
    private A103_EventListResonseModel homeEvent;
    private Book sampleBook;

    public Book getSampleBook() {
        return sampleBook;
    }

    public void setSampleBook(Book sampleBook) {
        this.sampleBook = sampleBook;
    }

    public A601_recent_my_lecture getMyLecture() {
        return myLecture;
    }

    public void setMyLecture(A601_recent_my_lecture myLecture) {
        this.myLecture = myLecture;
    }

    public A103_EventListResonseModel getHomeEvent() {
        return homeEvent;
    }

    public void setHomeEvent(A103_EventListResonseModel homeEvent) {
        this.homeEvent = homeEvent;
    }

    @Override
    public String toString() {
        // Prints each slot through its model's own toString, and unset slots appear as null.
        return "AdapterHomeWrapper{" +
                "myLecture=" + myLecture +
                ", homeEvent=" + homeEvent +
                ", sampleBook=" + sampleBook +
                '}';
    }
}
