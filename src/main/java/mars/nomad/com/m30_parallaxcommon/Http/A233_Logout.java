package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * Logout reply. check_yn is a String here; "1" means logged out.
 */
public class A233_Logout extends PBaseResponseModel {
    private String check_yn;

    public String getCheck_yn() {
        return check_yn;
    }
}
