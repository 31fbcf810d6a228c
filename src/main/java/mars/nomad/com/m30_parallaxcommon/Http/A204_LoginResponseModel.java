/*
 * Login response model holding an int login_yn flag and sixteen String member fields. Each field
 * has a plain getter and setter, and toString prints every field. No method checks or converts
 * values, so every field holds exactly what was last set, or null (0 for login_yn) if it was never
 * set.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class A204_LoginResponseModel extends PBaseResponseModel {

    /**
     * login_yn : 0
     * si_cd : GG
     * camp_nm : camp_nm
     * usr_seq : usr_seq
     * um_id : um_id
     * um_nm : um_nm
     * um_nic_nm : um_nic_nm
     * reg_ymd : reg_ymd
     * um_flag : um_flag
     * flag_nm : flag_nm
     * division : division
     * introduction : introduction
     * profile : profile
     * membership : membership
     * um_birth : um_birth
     * um_gender : um_gender
     */

    /** 로그인 성공여부 */
    private int login_yn;
    /** 시도 코드 */
    private String si_cd;
    /**
     * From here down, every field is a String, so values such as usr_seq and reg_ymd are kept as
     * text and never parsed.
     */
    private String camp_nm;
    private String usr_seq;
    private String um_id;
    private String um_nm;
    /**
     * Not in the sample key list above, yet it is still stored, exposed and printed by toString
     * like the listed fields.
     */
    private String age;
    private String um_nic_nm;
    private String reg_ymd;
    private String um_flag;
    private String flag_nm;
    private String division;
    private String introduction;
    private String profile;
    private String membership;
    private String um_birth;
    private String um_gender;

    /**
     * Returns 0 when nothing was set, because login_yn is a primitive int.
     */
    public int getLogin_yn() {
        return login_yn;
    }

    public void setLogin_yn(int login_yn) {
        this.login_yn = login_yn;
    }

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

    public String getUm_nm() {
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

    /**
     * The getter order here differs from the field order; reg_ymd and um_nic_nm are swapped, but
     * that has no effect on behaviour.
     */
    public String getReg_ymd() {
        return reg_ymd;
    }

    public void setReg_ymd(String reg_ymd) {
        this.reg_ymd = reg_ymd;
    }

    public String getUm_nic_nm() {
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

    public String getFlag_nm() {
        return flag_nm;
    }

    public void setFlag_nm(String flag_nm) {
        this.flag_nm = flag_nm;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    @Override
    public String toString() {
        // Wraps each String in single quotes and writes unset ones as the text null, so a missing
        // profile prints as profile='null'; login_yn is printed unquoted as a number. Every field
        // appears in full, names and birth date included.
        return "A204_LoginResponseModel{" +
                "login_yn=" + login_yn +
                ", si_cd='" + si_cd + '\'' +
                ", camp_nm='" + camp_nm + '\'' +
                ", usr_seq='" + usr_seq + '\'' +
                ", um_id='" + um_id + '\'' +
                ", um_nm='" + um_nm + '\'' +
                ", age='" + age + '\'' +
                ", um_nic_nm='" + um_nic_nm + '\'' +
                ", reg_ymd='" + reg_ymd + '\'' +
                ", um_flag='" + um_flag + '\'' +
                ", flag_nm='" + flag_nm + '\'' +
                ", division='" + division + '\'' +
                ", introduction='" + introduction + '\'' +
                ", profile='" + profile + '\'' +
                ", membership='" + membership + '\'' +
                ", um_birth='" + um_birth + '\'' +
                ", um_gender='" + um_gender + '\'' +
                '}';
    }
}
