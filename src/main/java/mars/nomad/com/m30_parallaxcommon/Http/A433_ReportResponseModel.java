/*
 * Response model that adds the sequence number of a filed report, stored as a string, to what it
 * inherits from PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A433_ReportResponseModel extends PBaseResponseModel {

    // 신고 등록번호

    private String notify_seq;

    /**
     * Returns null until the value is set.
     */
    public String getNotify_seq() {
        return notify_seq;
    }

    public void setNotify_seq(String notify_seq) {
        this.notify_seq = notify_seq;
    }

    @Override
    public String toString() {
        return "A433_ReportResponseModel{" +
                "notify_seq='" + notify_seq + '\'' +
                '}';
    }
}
