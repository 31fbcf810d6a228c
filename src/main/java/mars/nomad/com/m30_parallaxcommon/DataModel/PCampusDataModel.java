/*
 * Serializable pair of si_cd and camp_nm strings with getters, setters and a toString. It declares
 * no constructor, so Java supplies the public no-argument one, and equality stays reference
 * identity.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;

public class PCampusDataModel implements Serializable {

    private String si_cd;
    private String camp_nm;

    public String getSi_cd() {
        return si_cd;
    }

    public void setSi_cd(String si_cd) {
        this.si_cd = si_cd;
    }

    public String getCamp_nm() {
        return camp_nm;
    }

    public void setCamp_nm(String camp_nm) {
        this.camp_nm = camp_nm;
    }

    @Override
    public String toString() {
        return "PCampusDataModel{" +
                "si_cd='" + si_cd + '\'' +
                ", camp_nm='" + camp_nm + '\'' +
                '}';
    }
}
