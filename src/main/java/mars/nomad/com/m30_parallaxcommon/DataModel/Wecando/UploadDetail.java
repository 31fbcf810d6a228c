/*
 * Serializable value holder for one uploaded video's metadata: duration, pixel width and height,
 * frame rate and an access key, each exposed through a plain getter and setter, with toString
 * printing all five fields for logging.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Wecando;

import java.io.Serializable;

public class UploadDetail implements Serializable {

    private int duration;
    private int video_height;
    private String access_key;
    private int video_width;
    /**
     * Unlike the int fields, the frame rate is a double, so a fractional rate is kept as is.
     */
    private double video_framerate;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVideo_height() {
        return video_height;
    }

    public void setVideo_height(int video_height) {
        this.video_height = video_height;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public int getVideo_width() {
        return video_width;
    }

    public void setVideo_width(int video_width) {
        this.video_width = video_width;
    }

    public double getVideo_framerate() {
        return video_framerate;
    }

    public void setVideo_framerate(double video_framerate) {
        this.video_framerate = video_framerate;
    }

    @Override
    public String toString() {
        // A null access_key prints as the text null inside the quotes.
        return "UploadDetail{" +
                "duration=" + duration +
                ", video_height=" + video_height +
                ", access_key='" + access_key + '\'' +
                ", video_width=" + video_width +
                ", video_framerate=" + video_framerate +
                '}';
    }
}
