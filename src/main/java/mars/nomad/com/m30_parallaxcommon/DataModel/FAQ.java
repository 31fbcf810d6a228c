/*
 * Serializable holder for one entry's cd, q_con and a_con strings plus an isExtend flag, compared
 * and hashed by value over all four fields.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;
import java.util.Objects;

public class FAQ implements Serializable {

    String cd;
    String q_con;
    String a_con;
    /**
     * Starts false. Because equals and hashCode include it, flipping it makes an entry unequal to
     * an otherwise identical copy and changes its hash.
     */
    boolean isExtend = false;

    public FAQ () {}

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
        // instanceof also rejects null and accepts subclass instances of FAQ.
        if (!(o instanceof FAQ)) return false;
        FAQ faq = (FAQ) o;
        // Objects.equals treats two null fields as equal and a null against a non-null as
        // different.
        return isExtend == faq.isExtend && Objects.equals(cd, faq.cd) && Objects.equals(q_con, faq.q_con) && Objects.equals(a_con, faq.a_con);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cd, q_con, a_con, isExtend);
    }

    @Override
    public String toString() {
        return "FAQ{" +
                "cd='" + cd + '\'' +
                ", q_con='" + q_con + '\'' +
                ", a_con='" + a_con + '\'' +
                ", isExtend=" + isExtend +
                '}';
    }
}
