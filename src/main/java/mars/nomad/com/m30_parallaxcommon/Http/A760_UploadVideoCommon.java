/*
 * Response model of five string fields, key, folder, pkg, exist and open_yn, added on top of
 * PBaseResponseModel. No field is checked or converted here.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

// 동영상 업로드 위한 필수 정보 요청


public class A760_UploadVideoCommon extends PBaseResponseModel {

    // 업로드용 Key

    private String key;

    // 영상 등록 경로

    private String folder;

    // 구분

    private String pkg;

    // upload 검증 코드

    private String exist;

    // 동영상 공개 여부(공개:Y,비공개:N)

    private String open_yn;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    /**
     * open_yn stays a string, so it holds whatever text was set rather than a checked Y or N
     * value.
     */
    public String getOpen_yn() {
        return open_yn;
    }

    public void setOpen_yn(String open_yn) {
        this.open_yn = open_yn;
    }

    /**
     * Lists all five fields in declaration order.
     */
    @Override
    public String toString() {
        return "A760_UploadVideoCommon{" +
                "key='" + key + '\'' +
                ", folder='" + folder + '\'' +
                ", pkg='" + pkg + '\'' +
                ", exist='" + exist + '\'' +
                ", open_yn='" + open_yn + '\'' +
                '}';
    }
}
