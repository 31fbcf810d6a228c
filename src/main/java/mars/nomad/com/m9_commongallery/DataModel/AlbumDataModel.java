package mars.nomad.com.m9_commongallery.DataModel;

import java.io.Serializable;

/**
 * One picture or video picked in the gallery, returned as a list under "ALBUMS". Callers that build
 * one from a single file pass its path for all three values.
 */
public class AlbumDataModel implements Serializable {

    private String fullPath;
    private String thumbPath;
    private String name;
    private boolean selected;

    public AlbumDataModel(String fullPath, String thumbPath, String name) {
        this.fullPath = fullPath;
        this.thumbPath = thumbPath;
        this.name = name;
    }

    public String getFullPath() {
        return fullPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "AlbumDataModel{" +
                "fullPath='" + fullPath + '\'' +
                ", thumbPath='" + thumbPath + '\'' +
                ", name='" + name + '\'' +
                ", selected=" + selected +
                '}';
    }
}
