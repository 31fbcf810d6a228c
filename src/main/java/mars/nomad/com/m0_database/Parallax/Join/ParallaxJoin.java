/*
 * Holds one sign-up form's values as plain mutable String fields with a matching getter and setter
 * per field, and extends NsRoomDataModel so it can be handled as a Room data model like LoginUser.
 * Callers fill it field by field through the setters and read the values back through the getters.
 * No method here validates, trims or cross-checks values, so whatever a setter receives, including
 * null or an empty string, is exactly what the getter later returns.
 */
package mars.nomad.com.m0_database.Parallax.Join;

import mars.nomad.com.l8_room.NsRoomDataModel;

/**
 * 회원가입
 *
 */
public class ParallaxJoin extends NsRoomDataModel {


    //아이디
    private String um_id;
    //비밀번호
    private String um_pw;
    //비밀번호 확인
    private String um_pw2;
    //이름
    private String um_nm;
    //생년월일
    private String um_birth;
    //성별
    private String um_gender;
    //휴대폰
    private String um_cel;
    //사는 지역
    private String division;
    //사는지역(코드)
    private String si_cd;
    //우편번호
    private String um_zip;
    //주소
    private String um_addr1;
    //상세주소
    private String um_addr2;
    //닉네임
    private String um_nic;
    //이메일
    private String um_email;
    //유저구분
    private String um_flag;
    //자기소개
    private String introduction;
    //제휴여부
    private String prt_agree;
    //제휴사
    private String prt_nm;
    //프로필사진
    private String profile_img;
    private String camp_nm;//출석 캠페인
    //시도
    private String sido;
    //군구
    private String gungu;
    /**
     * Leaves every field null until a setter runs; unlike LoginUser's name getters, no getter here
     * turns null into an empty string, so callers must handle null themselves.
     */
    public ParallaxJoin() {}

    public String getUm_id() {
        return um_id;
    }

    /**
     * Each setter stores its argument unchanged and overwrites any earlier value, so calling it
     * twice keeps only the last value.
     */
    public void setUm_id(String um_id) {
        this.um_id = um_id;
    }

    public String getUm_pw() {
        return um_pw;
    }

    public void setUm_pw(String um_pw) {
        this.um_pw = um_pw;
    }

    public String getUm_pw2() {
        return um_pw2;
    }

    /**
     * The confirmation value is stored separately from um_pw; nothing in this class compares the
     * two, so any match between them has to be checked by the caller before the object is used.
     */
    public void setUm_pw2(String um_pw2) {
        this.um_pw2 = um_pw2;
    }

    public String getUm_nm() {
        return um_nm;
    }

    public void setUm_nm(String um_nm) {
        this.um_nm = um_nm;
    }

    public String getUm_birth() {
        return um_birth;
    }

    public void setUm_birth(String um_birth) {
        this.um_birth = um_birth;
    }

    public String getUm_gender() {
        return um_gender;
    }

    public void setUm_gender(String um_gender) {
        this.um_gender = um_gender;
    }

    public String getUm_cel() {
        return um_cel;
    }

    public void setUm_cel(String um_cel) {
        this.um_cel = um_cel;
    }

    public String getDivision() {
        return division;
    }

    /**
     * The region name here and the region code in si_cd are set independently, and nothing in this
     * class keeps them consistent with each other or with sido and gungu.
     */
    public void setDivision(String division) {
        this.division = division;
    }

    public String getSi_cd() {
        return si_cd;
    }

    public void setSi_cd(String si_cd) {
        this.si_cd = si_cd;
    }

    public String getUm_zip() {
        return um_zip;
    }

    public void setUm_zip(String um_zip) {
        this.um_zip = um_zip;
    }

    public String getUm_addr1() {
        return um_addr1;
    }

    public void setUm_addr1(String um_addr1) {
        this.um_addr1 = um_addr1;
    }

    public String getUm_addr2() {
        return um_addr2;
    }

    public void setUm_addr2(String um_addr2) {
        this.um_addr2 = um_addr2;
    }

    public String getUm_nic() {
        return um_nic;
    }

    public void setUm_nic(String um_nic) {
        this.um_nic = um_nic;
    }

    public String getUm_email() {
        return um_email;
    }

    public void setUm_email(String um_email) {
        this.um_email = um_email;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPrt_agree() {
        return prt_agree;
    }

    /**
     * The agreement value and the partner name in prt_nm are independent fields, so a partner name
     * can be present whatever prt_agree holds.
     */
    public void setPrt_agree(String prt_agree) {
        this.prt_agree = prt_agree;
    }



    public String getPrt_nm() {
        return prt_nm;
    }

    public void setPrt_nm(String prt_nm) {
        this.prt_nm = prt_nm;
    }

    public String getProfile_img() {
        return profile_img;
    }

    public void setProfile_img(String profile_img) {
        this.profile_img = profile_img;
    }

    public String getUm_flag() {
        return um_flag;
    }

    /**
     * um_flag is declared among the earlier fields but its accessors sit here; field order only
     * matters for toString, which lists um_flag right after um_email.
     */
    public void setUm_flag(String um_flag) {
        this.um_flag = um_flag;
    }

    public String getSido() {
        return sido;
    }

    public void setSido(String sido) {
        this.sido = sido;
    }

    public String getGungu() {
        return gungu;
    }

    public void setGungu(String gungu) {
        this.gungu = gungu;
    }

    public String getCamp_nm() {
        return camp_nm;
    }

    public void setCamp_nm(String camp_nm) {
        this.camp_nm = camp_nm;
    }

    @Override
    public String toString() {
        // Builds a single-line dump of all fields in declaration order by reading them directly,
        // so a field that was never set appears as the text null; id is not declared here and
        // comes from NsRoomDataModel.
        return "ParallaxJoin{" +
                "um_id='" + um_id + '\'' +
                ", um_pw='" + um_pw + '\'' +
                ", um_pw2='" + um_pw2 + '\'' +
                ", um_nm='" + um_nm + '\'' +
                ", um_birth='" + um_birth + '\'' +
                ", um_gender='" + um_gender + '\'' +
                ", um_cel='" + um_cel + '\'' +
                ", division='" + division + '\'' +
                ", si_cd='" + si_cd + '\'' +
                ", um_zip='" + um_zip + '\'' +
                ", um_addr1='" + um_addr1 + '\'' +
                ", um_addr2='" + um_addr2 + '\'' +
                ", um_nic='" + um_nic + '\'' +
                ", um_email='" + um_email + '\'' +
                ", um_flag='" + um_flag + '\'' +
                ", introduction='" + introduction + '\'' +
                ", prt_agree='" + prt_agree + '\'' +
                ", prt_nm='" + prt_nm + '\'' +
                ", profile_img='" + profile_img + '\'' +
                ", camp_nm='" + camp_nm + '\'' +
                ", sido='" + sido + '\'' +
                ", gungu='" + gungu + '\'' +
                ", id=" + id +
                '}';
    }
}
