package mars.nomad.com.m30_parallaxcommon.DataModel.Wecando;

import java.io.Serializable;

/**
 * One thumbnail of an uploaded video. Sent back to A762 as JSON, so the field name is the wire
 * format.
 */
public class Thumbnail implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "Thumbnail{" +
                "url='" + url + '\'' +
                '}';
    }
}
