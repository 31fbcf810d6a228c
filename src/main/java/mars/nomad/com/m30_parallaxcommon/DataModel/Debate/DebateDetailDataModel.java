/*
 * Carries the detail of a single debate as ten String fields. It is either built empty and filled
 * through setters, or the second constructor copies each of the ten values one to one from an
 * A801_DebateDetailResponseModel; after that, reassigning a field here does not touch the source
 * object. No field is checked, parsed or derived, so open_date and close_date remain text in
 * whatever form the source held.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel.Debate;

import java.io.Serializable;

import mars.nomad.com.m30_parallaxcommon.Http.A801_DebateDetailResponseModel;

public class DebateDetailDataModel implements Serializable {
    private String title;
    private String open_img;
    private String my_state;
    private String a_title;
    private String b_title;
    private String a_member;
    private String b_member;
    private String open_date;
    private String close_date;
    private String usr_seq;

    /**
     * Leaves every field null; toString then prints each one as 'null'.
     */
    public DebateDetailDataModel() {
    }

    /**
     * Reads ten getters of the given response model and assigns each result to the matching field,
     * with no conversion or trimming. A null argument throws NullPointerException on the first
     * getter call, before any field is set. A field added to this class must also be copied here,
     * or it stays null for models built from a response.
     */
    public DebateDetailDataModel(A801_DebateDetailResponseModel debateDetailResponseModel) {
        this.title = debateDetailResponseModel.getTitle();
        this.open_img = debateDetailResponseModel.getOpen_img();
        this.my_state = debateDetailResponseModel.getMy_state();
        this.a_title = debateDetailResponseModel.getA_title();
        this.b_title = debateDetailResponseModel.getB_title();
        this.a_member = debateDetailResponseModel.getA_member();
        this.b_member = debateDetailResponseModel.getB_member();
        this.open_date = debateDetailResponseModel.getOpen_date();
        this.close_date = debateDetailResponseModel.getClose_date();
        this.usr_seq = debateDetailResponseModel.getUsr_seq();
    }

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

    @Override
    public String toString() {
        // Lists all ten fields in declaration order, each quoted, so the printed form covers the
        // whole state of the object.
        return "DebateDetailDataModel{" +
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
                '}';
    }
}
