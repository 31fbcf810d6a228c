/*
 * Response model that adds the sequence number of a written comment as a string. It has the same
 * shape as the A430 comment model.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A731_WriteCommentResponseModel extends PBaseResponseModel {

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
        return "A731_WriteCommentResponseModel{" +
                "comm_seq='" + comm_seq + '\'' +
                '}';
    }
}
