package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * Reply to deleting a debate. check_yn is a String; "1" means deleted.
 */
public class A804_DeleteDebate extends PBaseResponseModel {
    private String check_yn;

    public String getCheck_yn() {
        return check_yn;
    }
}
