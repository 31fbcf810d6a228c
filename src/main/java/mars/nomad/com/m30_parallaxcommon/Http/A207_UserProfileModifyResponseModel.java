/*
 * Response model for a profile modification that holds one int check_yn result, 0 when unset, with
 * a getter, a setter and toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A207_UserProfileModifyResponseModel extends PBaseResponseModel {
    int check_yn;

    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
        this.check_yn = check_yn;
    }

    @Override
    public String toString() {
        return "A207_UserProfileModifyResponseModel{" +
                "check_yn=" + check_yn +
                '}';
    }
}
