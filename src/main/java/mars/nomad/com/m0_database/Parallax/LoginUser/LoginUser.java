/*
 * Holds the currently logged-in user's details as String fields with a getter and setter for each,
 * and extends NsRoomDataModel so LoginUserDao can store and find it by loginId. Most getters
 * return the stored value as is. Only the name and nickname getters turn a missing value into an
 * empty string, so those two can be shown without null checks.
 */
package mars.nomad.com.m0_database.Parallax.LoginUser;

import mars.nomad.com.l8_room.NsRoomDataModel;

/**
 *
 * 파라락스 현재 로그인 유저
 *
 */
public class LoginUser extends NsRoomDataModel {


    private String si_cd;//시,구
    private String camp_nm;//출석 캠페인
    private String usr_seq;//유저 고유코드
    private String um_id;//아이디
    private String um_nm;//이름
    private String um_nic_nm;//닉네임
    /**
     * The age is kept as a String like every other field, so any numeric use needs parsing by the
     * caller.
     */
    private String age;//나이
    private String reg_ymd;//서비스 완료일
    /**
     * LoginUserDao.existQuery looks rows up by this field, not by um_id or usr_seq, so it must be
     * set before the row is saved for that lookup to find it.
     */
    private String loginId;//유저아이디
    private String password;//유저비밀번호
    private String profile;//프로필 사진
    private String membership;//회원구분
    private String um_birth;//생일
    private String um_gender;//성별
    private String um_flag; //유저 계정 플래그

    public String getSi_cd() {
        return si_cd;
    }

    public void setSi_cd(String si_cd) {
        this.si_cd = si_cd;
    }

    public String getCamp_nm() {
        return camp_nm;
    }

    public void setCamp_nm(String camp_nm) {
        this.camp_nm = camp_nm;
    }

    public String getUsr_seq() {
        return usr_seq;
    }

    public void setUsr_seq(String usr_seq) {
        this.usr_seq = usr_seq;
    }

    public String getUm_id() {
        return um_id;
    }

    public void setUm_id(String um_id) {
        this.um_id = um_id;
    }

    /**
     * Returns an empty string instead of null: with um_nm never set, getUm_nm() gives "" while the
     * field itself stays null.
     */
    public String getUm_nm() {

        if(um_nm == null) {
            return "";
        }
        return um_nm;
    }

    public void setUm_nm(String um_nm) {
        this.um_nm = um_nm;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getReg_ymd() {
        return reg_ymd;
    }

    public void setReg_ymd(String reg_ymd) {
        this.reg_ymd = reg_ymd;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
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

    /**
     * Uses the same null-to-empty rule as getUm_nm, so an unset nickname also reads as "".
     */
    public String getUm_nic_nm() {
        if(um_nic_nm == null) {
            return "";
        }
        return um_nic_nm;
    }

    public void setUm_nic_nm(String um_nic_nm) {
        this.um_nic_nm = um_nic_nm;
    }

    public String getUm_flag() {
        return um_flag;
    }

    public void setUm_flag(String um_flag) {
        this.um_flag = um_flag;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so an unset um_nm or
        // um_nic_nm prints as null here even though their getters return "".
        return "LoginUser{" +
                "si_cd='" + si_cd + '\'' +
                ", camp_nm='" + camp_nm + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", um_id='" + um_id + '\'' +
                ", um_nm='" + um_nm + '\'' +
                ", um_nic_nm='" + um_nic_nm + '\'' +
                ", age='" + age + '\'' +
                ", reg_ymd='" + reg_ymd + '\'' +
                ", loginId='" + loginId + '\'' +
                ", password='" + password + '\'' +
                ", profile='" + profile + '\'' +
                ", membership='" + membership + '\'' +
                ", um_birth='" + um_birth + '\'' +
                ", um_gender='" + um_gender + '\'' +
                ", um_flag='" + um_flag + '\'' +
                '}';
    }
}
