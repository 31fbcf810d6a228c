/*
 * Holds the password-change result as one int success_yn, with a getter, a setter and toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

/** API220 비로그인 상태에서 비밀번호 변경 API 응답 전문 */
public class A220_ChangePwWithoutLoginResponseModel extends PBaseResponseModel {

    /** 성공 여부 */
    private int success_yn;

    /**
     * Returns 0 if the field was never set, because success_yn is a primitive int.
     */
    public int getSuccess_yn() {
        return success_yn;
    }

    public void setSuccess_yn(int success_yn) {
        this.success_yn = success_yn;
    }

    @Override
    public String toString() {
        return "A220_ChangePwWithoutLoginResponseModel{" +
                "success_yn=" + success_yn +
                '}';
    }
}
