/*
 * Serializable record holding cd, subject, contents, reg_ymd and three reply fields plus an
 * isExtend flag. It is compared and hashed by value over all eight fields. It declares no
 * constructor, so Java supplies the public no-argument one and every String starts null.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;
import java.util.Objects;

public class POneToOneList implements Serializable {

    String cd;
    String subject;
    String contents;
    String reg_ymd;
    /**
     * reply_yn is a String, not a boolean; nothing here ties it to whether reply_contents or
     * reply_ymd is set.
     */
    String reply_yn;
    String reply_contents;
    String reply_ymd;

    /**
     * Defaults to false and counts in equals and hashCode, so flipping it changes the object's
     * equality and hash.
     */
    boolean isExtend = false;

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getReg_ymd() {
        return reg_ymd;
    }

    public void setReg_ymd(String reg_ymd) {
        this.reg_ymd = reg_ymd;
    }

    public String getReply_yn() {
        return reply_yn;
    }

    public void setReply_yn(String reply_yn) {
        this.reply_yn = reply_yn;
    }

    public String getReply_contents() {
        return reply_contents;
    }

    public void setReply_contents(String reply_contents) {
        this.reply_contents = reply_contents;
    }

    public String getReply_ymd() {
        return reply_ymd;
    }

    public void setReply_ymd(String reply_ymd) {
        this.reply_ymd = reply_ymd;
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
        // instanceof rejects null and lets a subclass instance compare equal if its fields match.
        if (!(o instanceof POneToOneList)) return false;
        POneToOneList that = (POneToOneList) o;
        // Each String goes through Objects.equals, so two nulls match; isExtend must also agree.
        return isExtend == that.isExtend && Objects.equals(cd, that.cd) && Objects.equals(subject, that.subject) && Objects.equals(contents, that.contents) && Objects.equals(reg_ymd, that.reg_ymd) && Objects.equals(reply_yn, that.reply_yn) && Objects.equals(reply_contents, that.reply_contents) && Objects.equals(reply_ymd, that.reply_ymd);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, keeping the hashes of equal objects
        // identical.
        return Objects.hash(cd, subject, contents, reg_ymd, reply_yn, reply_contents, reply_ymd, isExtend);
    }

    @Override
    public String toString() {
        // Reply fields print as 'null' inside the quotes when unset.
        return "POneToOneList{" +
                "cd='" + cd + '\'' +
                ", subject='" + subject + '\'' +
                ", contents='" + contents + '\'' +
                ", reg_ymd='" + reg_ymd + '\'' +
                ", reply_yn='" + reply_yn + '\'' +
                ", reply_contents='" + reply_contents + '\'' +
                ", reply_ymd='" + reply_ymd + '\'' +
                ", isExtend=" + isExtend +
                '}';
    }
}
