/*
 * Response model for an auth confirmation that carries one int check_yn result, which reads 0
 * until it is set, with a getter, a setter and toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A203_ConfirmAuthResponseModel extends PBaseResponseModel {

    /**
     * check_yn : 0
     */

    private int check_yn;

    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
        this.check_yn = check_yn;
    }

    @Override
    public String toString() {
        return "A203_ConfirmAuthResponseModel{" +
                "check_yn=" + check_yn +
                '}';
    }
}
