/*
 * Response model for deleting an art photo or video. It adds only an int status flag to what it
 * inherits from PBaseResponseModel.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

// 예술사진 / 동영상 삭제

public class A713_ArtGalleryDelete extends PBaseResponseModel {

    // 상태 값(1: 정상; 0: 비정상)

    private int check_yn;


    /**
     * An unset field also reads 0, which is the abnormal value.
     */
    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
        this.check_yn = check_yn;
    }

    @Override
    public String toString() {
        return "A713_ArtGalleryDelete{" +
                "check_yn=" + check_yn +
                '}';
    }
}
