/*
 * Withdrawal response model holding one int check_yn result, 0 until set, with a getter, a setter
 * and toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A232_WithdrawResponseModel extends PBaseResponseModel {
    private int check_yn;

    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
        this.check_yn = check_yn;
    }

    @Override
    public String toString() {
        return "A232_WithdrawResponseModel{" +
                "check_yn=" + check_yn +
                '}';
    }
}
