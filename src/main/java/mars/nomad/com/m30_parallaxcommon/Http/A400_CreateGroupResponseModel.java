/*
 * Holds the code of the created group as a String meet_seq, which is null until setMeet_seq is
 * called, with a getter and a toString.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

/** API400 의 응답 결과 */
public class A400_CreateGroupResponseModel extends PBaseResponseModel {
    /** 생성된 그룹의 코드 */
    private String meet_seq;

    public String getMeet_seq() {
        return meet_seq;
    }

    public void setMeet_seq(String meet_seq) {
        this.meet_seq = meet_seq;
    }

    @Override
    public String toString() {
        // Prints meet_seq in single quotes, so an unset value shows as meet_seq='null'.
        return "A400_CreateGroupResponseModel{" +
                "meet_seq='" + meet_seq + '\'' +
                '}';
    }
}
