/*
 * Response model with a single int check_yn result, which reads 0 until setCheck_yn is called,
 * plus a getter, a setter and toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A122_OneToOneWriteResponseModel extends PBaseResponseModel {
    int check_yn;

    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
        this.check_yn = check_yn;
    }

    @Override
    public String toString() {
        return "A122_OneToOneWriteResponseModel{" +
                "check_yn=" + check_yn +
                '}';
    }
}
