/*
 * Serializable holder for five String fields (um_id, usr_seq, um_nm, um_cel, prt_tel) with
 * getters, setters and a toString. Equality is the reference identity inherited from Object.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;

public class PFindPwDataModel implements Serializable {

    private String um_id;
    private String usr_seq;
    private String um_nm;
    private String um_cel;
    private String prt_tel;

    /**
     * Public no-argument constructor; every field stays null until its setter runs.
     */
    public PFindPwDataModel () {}

    public String getUm_id() {
        return um_id;
    }

    public void setUm_id(String um_id) {
        this.um_id = um_id;
    }

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
    }

    public String getUm_nm() {
        return um_nm;
    }

    public void setUm_nm(String um_nm) {
        this.um_nm = um_nm;
    }

    public String getUm_cel() {
        return um_cel;
    }

    public void setUm_cel(String um_cel) {
        this.um_cel = um_cel;
    }

    public String getPrt_tel() {
        return prt_tel;
    }

    public void setPrt_tel(String prt_tel) {
        this.prt_tel = prt_tel;
    }

    /**
     * Lists the fields in declaration order and prints null values as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "PFindPwDataModel{" +
                "um_id='" + um_id + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", um_nm='" + um_nm + '\'' +
                ", um_cel='" + um_cel + '\'' +
                ", prt_tel='" + prt_tel + '\'' +
                '}';
    }
}
