/*
 * Represents one opinion in a debate together with the comments under it, kept in subCommentList
 * as DebateCommentDataModel items. The record's values are String fields, while isLike, isExpanded
 * and sortNum are plain Java state that starts at false, false and 0 and changes only through
 * their setters. comm_cnt and the size of subCommentList are stored separately and nothing here
 * keeps them equal, so a caller that adds comments must update comm_cnt itself if the two should
 * match.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Debate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DebateOpinionDataModel implements Serializable {
    private boolean isLike = false;
    private boolean isExpanded = false;
    private String debate_seq;
    private String team;
    private String opinion;
    private String usr_seq;
    private String usr_nm;
    private String usr_nic;
    private String usr_img;
    private String like_cnt;
    private String comm_cnt;
    private String reg_date;
    private String del_yn;
    /**
     * Defaults to 0 on every instance; the class never reads it, so any ordering based on it is
     * done by the caller.
     */
    private int sortNum = 0;

    /**
     * Starts as an empty ArrayList, so getSubCommentList returns an empty list rather than null on
     * a new instance; it becomes null only if setSubCommentList(null) is called.
     */
    private List<DebateCommentDataModel> subCommentList = new ArrayList<>();

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getDebate_seq() {
        return debate_seq;
    }

    public void setDebate_seq(String debate_seq) {
        this.debate_seq = debate_seq;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
    }

    public String getUsr_nm() {
        return usr_nm;
    }

    public void setUsr_nm(String usr_nm) {
        this.usr_nm = usr_nm;
    }

    public String getUsr_nic() {
        return usr_nic;
    }

    public void setUsr_nic(String usr_nic) {
        this.usr_nic = usr_nic;
    }

    public String getUsr_img() {
        return usr_img;
    }

    public void setUsr_img(String usr_img) {
        this.usr_img = usr_img;
    }

    public String getLike_cnt() {
        return like_cnt;
    }

    public void setLike_cnt(String like_cnt) {
        this.like_cnt = like_cnt;
    }

    public String getComm_cnt() {
        return comm_cnt;
    }

    public void setComm_cnt(String comm_cnt) {
        this.comm_cnt = comm_cnt;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getDel_yn() {
        return del_yn;
    }

    public void setDel_yn(String del_yn) {
        this.del_yn = del_yn;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this model
     * directly.
     */
    public List<DebateCommentDataModel> getSubCommentList() {
        return subCommentList;
    }

    /**
     * Keeps the passed reference as is; the list must be Serializable, as ArrayList is, for this
     * model to serialize without a NotSerializableException.
     */
    public void setSubCommentList(List<DebateCommentDataModel> subCommentList) {
        this.subCommentList = subCommentList;
    }

    @Override
    public String toString() {
        // Leaves out isLike, isExpanded and subCommentList, so the printed form does not show the
        // nested comments.
        return "DebateOpinionDataModel{" +
                "debate_seq='" + debate_seq + '\'' +
                ", team='" + team + '\'' +
                ", opinion='" + opinion + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", usr_nm='" + usr_nm + '\'' +
                ", usr_nic='" + usr_nic + '\'' +
                ", usr_img='" + usr_img + '\'' +
                ", like_cnt='" + like_cnt + '\'' +
                ", comm_cnt='" + comm_cnt + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", del_yn='" + del_yn + '\'' +
                ", sortNum=" + sortNum +
                '}';
    }
}
