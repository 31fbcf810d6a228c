/*
 * Room entity for a saved playback position. bookSeq, volumeSeq and chapterSeq identify the item,
 * currentDuration holds the position reached, and the row id is inherited from NsRoomDataModel.
 * MovieBookmarkDao_Impl maps it to the MovieBookmark table column by column.
 */
package mars.nomad.com.m0_database.Parallax.MovieBookmark;

import androidx.room.Entity;

import mars.nomad.com.l8_room.NsRoomDataModel;

@Entity
public class MovieBookmark extends NsRoomDataModel {

    private String bookSeq;
    private String volumeSeq;
    private String chapterSeq;
    private long currentDuration;

    /**
     * The DAO needs this constructor: it creates an empty instance and then fills it from each
     * cursor row through the setters.
     */
    public MovieBookmark() {}

    public String getBookSeq() {
        return bookSeq;
    }

    public void setBookSeq(String bookSeq) {
        this.bookSeq = bookSeq;
    }

    public String getVolumeSeq() {
        return volumeSeq;
    }

    public void setVolumeSeq(String volumeSeq) {
        this.volumeSeq = volumeSeq;
    }

    public String getChapterSeq() {
        return chapterSeq;
    }

    public void setChapterSeq(String chapterSeq) {
        this.chapterSeq = chapterSeq;
    }

    public long getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    @Override
    public String toString() {
        return "MovieBookmark{" +
                "bookSeq='" + bookSeq + '\'' +
                ", volumeSeq='" + volumeSeq + '\'' +
                ", chapterSeq='" + chapterSeq + '\'' +
                ", currentDuration=" + currentDuration +
                '}';
    }
}
