package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * Fields every /art/index.php reply carries: result (1 = success), the message shown to the user
 * and the server's sub-code (e.g. "2041"), which is separate from the request's code.
 */
public class PBaseResponseModel {
    private int result;
    private String msg;
    private String code;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "PBaseResponseModel{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
