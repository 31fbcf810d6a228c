/*
 * Response model for an ID check that holds one int check_yn, which defaults to 0, with a getter,
 * a setter and toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A200_IdCheck extends PBaseResponseModel {

    private int check_yn;

    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
        this.check_yn = check_yn;
    }

    @Override
    public String toString() {
        return "A200_IdCheck{" +
                "check_yn=" + check_yn +
                '}';
    }
}
