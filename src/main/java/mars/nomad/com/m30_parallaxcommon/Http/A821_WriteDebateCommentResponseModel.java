/*
 * Carries the comm_seq value from a server response, alongside the inherited result code and
 * message that PNsCallback inspects before it reports success.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A821_WriteDebateCommentResponseModel extends PBaseResponseModel {

    private String comm_seq;

    public String getComm_seq() {
        return comm_seq;
    }

    public void setComm_seq(String comm_seq) {
        this.comm_seq = comm_seq;
    }

    @Override
    public String toString() {
        return "A821_WriteDebateCommentResponseModel{" +
                "comm_seq='" + comm_seq + '\'' +
                '}';
    }
}
