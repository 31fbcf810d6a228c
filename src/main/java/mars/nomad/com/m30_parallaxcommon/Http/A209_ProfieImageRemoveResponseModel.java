/*
 * Response model for profile image removal that holds one int check_yn result, which reads 0 until
 * set, with a getter, a setter and toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A209_ProfieImageRemoveResponseModel extends PBaseResponseModel {
    int check_yn;

    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
        this.check_yn = check_yn;
    }

    @Override
    public String toString() {
        return "A209_ProfieImageRemoveResponseModel{" +
                "check_yn=" + check_yn +
                '}';
    }
}
