/*
 * Response model for a picture upload. It returns a status flag as an int and the new picture's
 * sequence number as a string.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

// AI 사진 등록

public class A701_UploadMySquarePicture extends PBaseResponseModel {

    // 정상 가/부

    private int check_yn;

    // AI 사진 번호

    private String art_seq;

    /**
     * Reads 0 when the field was never set, because it is a primitive int.
     */
    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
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
        return "A701_UploadMySquarePicture{" +
                "check_yn=" + check_yn +
                ", art_seq='" + art_seq + '\'' +
                '}';
    }
}
