/*
 * Response model that adds the sequence number of a newly written comment, kept as a string, to
 * what it inherits from PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A430_WriteCommentResponseModel extends PBaseResponseModel {

    // 댓글 등록번호

    private String comm_seq;

    public String getComm_seq() {
        return comm_seq;
    }

    public void setComm_seq(String comm_seq) {
        this.comm_seq = comm_seq;
    }

    @Override
    public String toString() {
        return "A430_WriteCommentResponseModel{" +
                "comm_seq='" + comm_seq + '\'' +
                '}';
    }
}
