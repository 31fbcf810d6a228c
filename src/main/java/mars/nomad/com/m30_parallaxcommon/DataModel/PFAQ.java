/*
 * Same shape as FAQ: cd, q_con, a_con and an isExtend flag, with value equality. The instanceof
 * check accepts only PFAQ, so a PFAQ never equals a FAQ with identical fields.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;
import java.util.Objects;

public class PFAQ implements Serializable {

    String cd;
    String q_con;
    String a_con;
    /**
     * Defaults to false. It is included in equals and hashCode, so toggling it changes both
     * equality and hash.
     */
    boolean isExtend = false;

    public PFAQ () {}

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getQ_con() {
        return q_con;
    }

    public void setQ_con(String q_con) {
        this.q_con = q_con;
    }

    public String getA_con() {
        return a_con;
    }

    public void setA_con(String a_con) {
        this.a_con = a_con;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PFAQ)) return false;
        PFAQ pfaq = (PFAQ) o;
        // All four fields must match, and nulls compare equal through Objects.equals.
        return isExtend == pfaq.isExtend && Objects.equals(cd, pfaq.cd) && Objects.equals(q_con, pfaq.q_con) && Objects.equals(a_con, pfaq.a_con);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cd, q_con, a_con, isExtend);
    }

    @Override
    public String toString() {
        return "PFAQ{" +
                "cd='" + cd + '\'' +
                ", q_con='" + q_con + '\'' +
                ", a_con='" + a_con + '\'' +
                ", isExtend=" + isExtend +
                '}';
    }
}
