/*
 * Response model for a video upload result. It adds a status flag and an art sequence number, both
 * kept as strings.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

// 동영상 업로드
public class A762_UploadVideoResult extends PBaseResponseModel {

    /**
     * Unlike the int check_yn in the picture upload model, this flag is a string and is null until
     * set.
     */
    private String check_yn;

    // 예술사진 고유번호

    private String art_seq;

    public String getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(String check_yn) {
        this.check_yn = check_yn;
    }

    public String getArt_seq() {
        return art_seq;
    }

    public void setArt_seq(String art_seq) {
        this.art_seq = art_seq;
    }

    @Override
    public String toString() {
        return "A762_UploadVideoResult{" +
                "check_yn='" + check_yn + '\'' +
                ", art_seq='" + art_seq + '\'' +
                '}';
    }
}
