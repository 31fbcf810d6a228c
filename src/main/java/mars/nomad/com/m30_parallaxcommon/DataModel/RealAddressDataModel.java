package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;

/**
 * One address (juso) of the address search, passed back under the "JUSO" extra.
 */
public class RealAddressDataModel implements Serializable {

    private String roadAddr;
    private String jibunAddr;
    private String bdNm;
    /** Read directly by the join screen. */
    public String zipNo;

    public String getRoadAddr() {
        return roadAddr;
    }

    public String getJibunAddr() {
        return jibunAddr;
    }

    public String getBdNm() {
        return bdNm;
    }

    public String getZipNo() {
        return zipNo;
    }

    public void setZipNo(String zipNo) {
        this.zipNo = zipNo;
    }

    @Override
    public String toString() {
        return "RealAddressDataModel{" +
                "roadAddr='" + roadAddr + '\'' +
                ", jibunAddr='" + jibunAddr + '\'' +
                ", bdNm='" + bdNm + '\'' +
                ", zipNo='" + zipNo + '\'' +
                '}';
    }
}
