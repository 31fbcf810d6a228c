/*
 * Serializable holder for one event from the server reply. No setter or constructor assigns the
 * fields, so they are filled only by deserialization and stay null otherwise.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Event;

import java.io.Serializable;

/**
 * One event from A103 (list_ing / list_end). sday and eday are yyyyMMdd dates.
 */
public class PEventDataModel implements Serializable {

    private String event_seq;
    private String event_title;
    private String img_thumb;
    /**
     * Because yyyyMMdd is fixed-width, comparing two such strings lexically orders them by date.
     */
    private String sday;
    private String eday;

    public String getEvent_seq() {
        return event_seq;
    }

    public String getEvent_title() {
        return event_title;
    }

    public String getImg_thumb() {
        return img_thumb;
    }

    public String getSday() {
        return sday;
    }

    public String getEday() {
        return eday;
    }

    @Override
    public String toString() {
        return "PEventDataModel{" +
                "event_seq='" + event_seq + '\'' +
                ", event_title='" + event_title + '\'' +
                ", img_thumb='" + img_thumb + '\'' +
                ", sday='" + sday + '\'' +
                ", eday='" + eday + '\'' +
                '}';
    }
}
