/*
 * Join response model holding an int check_yn result and a String usr_seq, each with a plain
 * getter and setter, and printed together by toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A213_JoinResponseModel extends PBaseResponseModel {

    /**
     * check_yn : 0
     * usr_seq : usr_seq
     */

    private int check_yn;
    /**
     * Kept as text and null until set; the getter and setter return and store it as given.
     */
    private String usr_seq;

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
    }

    public int getCheck_yn() {
        return check_yn;
    }

    public void setCheck_yn(int check_yn) {
        this.check_yn = check_yn;
    }

    @Override
    public String toString() {
        // usr_seq is printed in single quotes and check_yn unquoted, for example check_yn=0,
        // usr_seq='null' when neither was set.
        return "A213_JoinResponseModel{" +
                "check_yn=" + check_yn +
                ", usr_seq='" + usr_seq + '\'' +
                '}';
    }
}
