/*
 * Serializable holder for four String fields, um_id and um_nm plus their full_ counterparts, with
 * getters, setters and a toString.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;

public class PFindIdDataModel implements Serializable {

    private String um_id;
    private String um_nm;
    private String full_um_id;
    private String full_um_nm;

    public PFindIdDataModel() {}

    public String getUm_id() {
        return um_id;
    }

    public void setUm_id(String um_id) {
        this.um_id = um_id;
    }

    public String getUm_nm() {
        return um_nm;
    }

    public void setUm_nm(String um_nm) {
        this.um_nm = um_nm;
    }

    public String getFull_um_id() {
        return full_um_id;
    }

    public void setFull_um_id(String full_um_id) {
        this.full_um_id = full_um_id;
    }

    public String getFull_um_nm() {
        return full_um_nm;
    }

    public void setFull_um_nm(String full_um_nm) {
        this.full_um_nm = full_um_nm;
    }

    /**
     * Prints all four fields. Since no equals or hashCode is declared, distinct instances holding
     * the same values are still unequal.
     */
    @Override
    public String toString() {
        return "PFindIdDataModel{" +
                "um_id='" + um_id + '\'' +
                ", um_nm='" + um_nm + '\'' +
                ", full_um_id='" + full_um_id + '\'' +
                ", full_um_nm='" + full_um_nm + '\'' +
                '}';
    }
}
