/*
 * Holds one gallery entry: an art_seq key, a user seq, a media path, a thumbnail path and a type
 * string, plus two in-memory UI flags for selection and delete mode. The DAO implementation reads
 * and writes only the five string fields, so objects built from queries always start with both
 * flags false. The copy constructor, equals and hashCode all cover all seven fields, so two copies
 * of the same row stop being equal once one of them is marked selected.
 */
package mars.nomad.com.m0_database.Parallax.Gallery;

import java.util.Objects;

public class PMyGallery {

    private String art_seq;
    private String path;
    /**
     * Starts as an empty string rather than null, but a row read from the database overwrites it
     * with the column value, which can be null.
     */
    private String thumbPath = "";
    private String type;

    /**
     * Neither flag is bound in any insert, update or select statement in the DAO, so both are lost
     * when an item is saved and reloaded.
     */
    private boolean isSelected = false;
    private boolean isDeleteMode = false;

    private String usr_seq;

    public PMyGallery() {
    }

    /**
     * Copies field by field; all fields are immutable Strings or primitives, so the copy and the
     * source share no mutable state. A null item throws NullPointerException on the first field
     * access.
     */
    public PMyGallery(PMyGallery item) {
        this.art_seq = item.art_seq;
        this.path = item.path;
        this.type = item.type;
        this.usr_seq = item.usr_seq;

        thumbPath = item.thumbPath;

        isSelected = item.isSelected;
        isDeleteMode = item.isDeleteMode;
    }

    public String getArt_seq() {
        return art_seq;
    }

    public void setArt_seq(String art_seq) {
        this.art_seq = art_seq;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
    }

    @Override
    public String toString() {
        return "PMyGallery{" +
                "art_seq='" + art_seq + '\'' +
                ", path='" + path + '\'' +
                ", thumbPath='" + thumbPath + '\'' +
                ", type='" + type + '\'' +
                ", isSelected=" + isSelected +
                ", isDeleteMode=" + isDeleteMode +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to a plain PMyGallery.
        if (o == null || getClass() != o.getClass()) return false;
        PMyGallery myGallery = (PMyGallery) o;
        return isSelected == myGallery.isSelected &&
                isDeleteMode == myGallery.isDeleteMode &&
                Objects.equals(art_seq, myGallery.art_seq) &&
                Objects.equals(usr_seq, myGallery.usr_seq) &&
                Objects.equals(path, myGallery.path) &&
                Objects.equals(thumbPath, myGallery.thumbPath) &&
                Objects.equals(type, myGallery.type);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals so equal objects hash alike; changing isSelected or
        // isDeleteMode while the object sits in a HashSet or HashMap key changes its hash and
        // strands it there.
        return Objects.hash(art_seq, usr_seq, path, thumbPath, type, isSelected, isDeleteMode);
    }
}
