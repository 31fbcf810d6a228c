package mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel;

import java.io.Serializable;

/**
 * One page of the gallery detail screen. type is compared (ignoring case) with imageType or
 * videoType; for a video, thumb is shown and url is played.
 */
public class GalleryDetail implements Serializable {

    /** Same values as PMyGallery's type, which is passed in as is. */
    public static String imageType = "img";
    public static String videoType = "mov";

    private String type;
    private String url;
    private String title;
    private String thumb;

    public GalleryDetail(String type, String url, String title, String thumb) {
        this.type = type;
        this.url = url;
        this.title = title;
        this.thumb = thumb;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public String toString() {
        return "GalleryDetail{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }
}
