/*
 * Response model for writing to the art album that adds only an int status flag to what it
 * inherits from PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

// 예술앨범 쓰기

public class A712_ArtGalleryWrite extends PBaseResponseModel {

    // 상태 값(1: 정상; 0: 비정상)

    private int check_yn;

    /**
     * An unset field reads 0, which is the abnormal value.
     */
    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
        this.check_yn = check_yn;
    }

    @Override
    public String toString() {
        return "A712_ArtGalleryWrite{" +
                "check_yn=" + check_yn +
                '}';
    }
}
