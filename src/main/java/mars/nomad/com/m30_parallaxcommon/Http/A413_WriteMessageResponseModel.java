/*
 * Response model that adds one string, the sequence number of a written message, to what it
 * inherits from PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A413_WriteMessageResponseModel extends PBaseResponseModel {

    // 메시지 등록번호

    private String msg_seq;

    /**
     * Returns null if no value was ever set.
     */
    public String getMsg_seq() {
        return msg_seq;
    }

    public void setMsg_seq(String msg_seq) {
        this.msg_seq = msg_seq;
    }

    @Override
    public String toString() {
        return "A413_WriteMessageResponseModel{" +
                "msg_seq='" + msg_seq + '\'' +
                '}';
    }
}
