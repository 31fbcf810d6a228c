/*
 * Response model for a video upload whose only added field is a registration sequence number, kept
 * as a string.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

// 동영상 업로드

public class A702_UploadMySquareVideo extends PBaseResponseModel {

    // 교육영상 등록번호

    private String art_seqart_seq;


    /**
     * Returns null until the value is set.
     */
    public String getArt_seqart_seq() {
        return art_seqart_seq;
    }

    public void setArt_seqart_seq(String art_seqart_seq) {
        this.art_seqart_seq = art_seqart_seq;
    }

    @Override
    public String toString() {
        return "A701_UploadMySquarePicture{" +
                "art_seqart_seq='" + art_seqart_seq + '\'' +
                '}';
    }
}
