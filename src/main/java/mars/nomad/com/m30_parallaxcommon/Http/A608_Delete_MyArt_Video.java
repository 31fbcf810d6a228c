package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * Reply to deleting one of the member's items. check_yn is a String; "1" means deleted.
 */
public class A608_Delete_MyArt_Video extends PBaseResponseModel {
    private String check_yn;

    public String getCheck_yn() {
        return check_yn;
    }

    @Override
    public String toString() {
        return "A608_Delete_MyArt_Video{" +
                "check_yn='" + check_yn + '\'' +
                ", " + super.toString() +
                '}';
    }
}
