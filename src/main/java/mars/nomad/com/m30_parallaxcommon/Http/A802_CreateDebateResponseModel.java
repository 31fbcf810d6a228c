/*
 * Carries the open_seq value from a server response, alongside the result code and message
 * inherited from PBaseResponseModel that PNsCallback checks before it reports success.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A802_CreateDebateResponseModel extends PBaseResponseModel {

    private String open_seq;

    public String getOpen_seq() {
        return open_seq;
    }

    public void setOpen_seq(String open_seq) {
        this.open_seq = open_seq;
    }

    @Override
    public String toString() {
        return "A802_CreateDebateResponseModel{" +
                "open_seq='" + open_seq + '\'' +
                '}';
    }
}
