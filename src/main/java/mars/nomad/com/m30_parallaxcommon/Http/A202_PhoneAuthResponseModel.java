package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * The code the server sent to the phone by SMS.
 */
public class A202_PhoneAuthResponseModel extends PBaseResponseModel {
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }
}
