/*
 * Holds the detail of one two-sided debate: its title, image, the caller's stance, the two side
 * labels and head counts, the open and close dates, the author's sequence number, and one opinion
 * list per side. Every scalar value, counts included, is kept as a String, so callers must parse
 * before doing arithmetic. It implements Serializable instead of extending PBaseResponseModel.
 * PNsCallback therefore hands any non-null parsed instance to onSuccess without checking a result
 * code.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.io.Serializable;
import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;

public class A801_DebateDetailResponseModel implements Serializable {

    private String title;        // 제목
    private String open_img;    // 대표모바일이미지
    /**
     * Kept as the raw String code from the response; nothing here checks it against the three
     * listed values.
     */
    private String my_state;    // 나의찬반여부(0:미참여,1:찬성,2:반대)
    private String a_title;        // 좌측명
    private String b_title;        // 우측명
    /**
     * Head counts arrive as text, for example "12", so each needs Integer.parseInt before a_member
     * and b_member can be summed.
     */
    private String a_member;    // 좌측인원
    private String b_member;    // 우측인원
    private String open_date;    // 등록일자
    private String close_date;    // 종료일자
    private String usr_seq;        // 작성자 시퀀스번호
    /**
     * Opinions for the a_title side; list_b holds those for the b_title side. Neither list has a
     * default, so either stays null when the response leaves it out.
     */
    private List<DebateOpinionDataModel> list_a;
    private List<DebateOpinionDataModel> list_b;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOpen_img() {
        return open_img;
    }

    public void setOpen_img(String open_img) {
        this.open_img = open_img;
    }

    public String getMy_state() {
        return my_state;
    }

    public void setMy_state(String my_state) {
        this.my_state = my_state;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getB_title() {
        return b_title;
    }

    public void setB_title(String b_title) {
        this.b_title = b_title;
    }

    public String getA_member() {
        return a_member;
    }

    public void setA_member(String a_member) {
        this.a_member = a_member;
    }

    public String getB_member() {
        return b_member;
    }

    public void setB_member(String b_member) {
        this.b_member = b_member;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getClose_date() {
        return close_date;
    }

    public void setClose_date(String close_date) {
        this.close_date = close_date;
    }

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
    }

    public List<DebateOpinionDataModel> getList_a() {
        return list_a;
    }

    public void setList_a(List<DebateOpinionDataModel> list_a) {
        this.list_a = list_a;
    }

    public List<DebateOpinionDataModel> getList_b() {
        return list_b;
    }

    public void setList_b(List<DebateOpinionDataModel> list_b) {
        this.list_b = list_b;
    }

    @Override
    public String toString() {
        // Each list is printed through its elements' own toString, so this output grows with the
        // number of opinions.
        return "A801_DebateDetailResponseModel{" +
                "title='" + title + '\'' +
                ", open_img='" + open_img + '\'' +
                ", my_state='" + my_state + '\'' +
                ", a_title='" + a_title + '\'' +
                ", b_title='" + b_title + '\'' +
                ", a_member='" + a_member + '\'' +
                ", b_member='" + b_member + '\'' +
                ", open_date='" + open_date + '\'' +
                ", close_date='" + close_date + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", list_a=" + list_a +
                ", list_b=" + list_b +
                '}';
    }
}
