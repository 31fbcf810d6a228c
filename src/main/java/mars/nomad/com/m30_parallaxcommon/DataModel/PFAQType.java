package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;

/**
 * FAQ category from A120: code and name. An empty cd stands for all categories.
 */
public class PFAQType implements Serializable {

    private String cd;
    private String nm;

    public PFAQType(String cd, String nm) {
        this.cd = cd;
        this.nm = nm;
    }

    public String getCd() {
        return cd;
    }

    public String getNm() {
        return nm;
    }

    @Override
    public String toString() {
        return "PFAQType{" +
                "cd='" + cd + '\'' +
                ", nm='" + nm + '\'' +
                '}';
    }
}
