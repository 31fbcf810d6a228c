package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * GnB account check: check_yn 1 when the id and password match, with the account holder's age.
 */
public class A214_CheckGnbIdResponseModel extends PBaseResponseModel {
    private int check_yn;
    private int age;

    public int getCheck_yn() {
        return check_yn;
    }

    public int getAge() {
        return age;
    }
}
