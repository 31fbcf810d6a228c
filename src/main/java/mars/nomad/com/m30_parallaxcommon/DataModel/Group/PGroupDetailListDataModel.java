/*
 * Represents one message in a group detail list together with its comments, held in subCommentList
 * as PGroupDetailCommentDataModel items. The message's own values are String fields, while
 * subCommentCnt, isHeadOfList and isExpanded are local state starting at 0, false and false. Three
 * counts can coexist: the comment_cnt text, the subCommentCnt int and the size of the list; no
 * method here derives one from another, so whoever changes one decides whether the others follow.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PGroupDetailListDataModel implements Serializable {
    private String msg_seq;
    private String notice_yn;
    private String del_yn;
    private String message;
    private String msg_img;
    private String reg_date;
    private String comment_cnt;
    private String usr_seq;
    private String usr_nm;
    private String usr_nic;
    private String profile_img;

    /**
     * Defaults to 0 and changes only through setSubCommentCnt; adding to subCommentList does not
     * update it.
     */
    private int subCommentCnt = 0;

    /**
     * Reads isHeadOfList, which is declared further down; Java lets methods use fields declared
     * later, and its false initializer runs during construction before any caller can read it.
     */
    public boolean isHeadOfList() {
        return isHeadOfList;
    }

    public void setHeadOfList(boolean headOfList) {
        isHeadOfList = headOfList;
    }

    private boolean isHeadOfList = false;
    private boolean isExpanded = false;

    /**
     * Starts as an empty ArrayList, so a new instance never returns null from getSubCommentList
     * unless null is passed to the setter.
     */
    private List<PGroupDetailCommentDataModel> subCommentList = new ArrayList<>();

    public String getMsg_seq() {
        return msg_seq;
    }

    public void setMsg_seq(String msg_seq) {
        this.msg_seq = msg_seq;
    }

    public String getNotice_yn() {
        return notice_yn;
    }

    public void setNotice_yn(String notice_yn) {
        this.notice_yn = notice_yn;
    }

    public String getDel_yn() {
        return del_yn;
    }

    public void setDel_yn(String del_yn) {
        this.del_yn = del_yn;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_img() {
        return msg_img;
    }

    public void setMsg_img(String msg_img) {
        this.msg_img = msg_img;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(String comment_cnt) {
        this.comment_cnt = comment_cnt;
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

    public String getProfile_img() {
        return profile_img;
    }

    public void setProfile_img(String profile_img) {
        this.profile_img = profile_img;
    }

    /**
     * Hands out the same list object the model holds, so edits through it are edits to this
     * message's comments.
     */
    public List<PGroupDetailCommentDataModel> getSubCommentList() {
        return subCommentList;
    }

    public void setSubCommentList(List<PGroupDetailCommentDataModel> subCommentList) {
        this.subCommentList = subCommentList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getSubCommentCnt() {
        return subCommentCnt;
    }

    public void setSubCommentCnt(int subCommentCnt) {
        this.subCommentCnt = subCommentCnt;
    }

    @Override
    public String toString() {
        // Unlike the debate models, prints every field including the flags, and appends
        // subCommentList through the list's own toString, which calls
        // PGroupDetailCommentDataModel.toString for each item; a message with 2 comments prints
        // both in full inside the brackets.
        return "PGroupDetailListDataModel{" +
                "msg_seq='" + msg_seq + '\'' +
                ", notice_yn='" + notice_yn + '\'' +
                ", del_yn='" + del_yn + '\'' +
                ", message='" + message + '\'' +
                ", msg_img='" + msg_img + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", comment_cnt='" + comment_cnt + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", usr_nm='" + usr_nm + '\'' +
                ", usr_nic='" + usr_nic + '\'' +
                ", profile_img='" + profile_img + '\'' +
                ", subCommentCnt=" + subCommentCnt +
                ", isHeadOfList=" + isHeadOfList +
                ", isExpanded=" + isExpanded +
                ", subCommentList=" + subCommentList +
                '}';
    }
}
