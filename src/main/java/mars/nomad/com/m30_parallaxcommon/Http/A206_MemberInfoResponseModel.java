/*
 * Member-info response model with twenty-two fields: twenty Strings describing the member,
 * address, delivery address, guardian and video limit, plus an int like_cnt. convertToMemberInfo
 * copies all of them into a new PMemberInfo, field for field, for use outside the HTTP layer. The
 * only constructor takes another instance but copies nothing from it. toString prints every field
 * except limit_video.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import mars.nomad.com.m0_database.Parallax.Member.PMemberInfo;
import mars.nomad.com.m0_logger.ErrorController;

/** API206 의 응답 전문 */
public class A206_MemberInfoResponseModel extends PBaseResponseModel {
    /** 시도코드 */
    private String si_cd;
    /** 캠프명 */
    private String camp_nm;
    /** 회원아이디 */
    private String um_id;
    /** 회원이름 */
    private String um_nm;
    /** 회원닉네임 */
    private String um_nic_nm;
    /** 우편번호 */
    private String um_zipcd;
    /** 주소1 */
    private String um_addr1;
    /** 주소2 */
    private String um_addr2;
    /** 휴대폰번호 */
    private String um_cel;
    /** 이메일 */
    private String um_email;
    /** 회원분류 */
    private String um_flag;
    /** 배송지 우편번호 */
    private String delivery_zipcd;
    /** 배송지 주소 */
    private String delivery_addr;
    /** 프로필 이미지 */
    private String profile_img;
    /** 자기소개 */
    private String introduction;
    /**
     * Has no description of its own; it is copied unchanged into PMemberInfo by
     * convertToMemberInfo.
     */
    private String division;
    /** 생년월일 */
    private String um_birth;
    /** 성별 */
    private String um_gender;
    /** 보호자 정보 - 보호자 이름 */
    private String prt_nm;
    /** 보호자 정보 - 보호자 연락처 */
    private String prt_tel;
    /** 좋아요 카운트 */
    private int like_cnt;
    /** 비디오 제한 */
    private String limit_video;

    /**
     * The getters and setters below only read and write their field; none of them validates, trims
     * or defaults a value.
     */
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

    public String getUm_nic_nm() {
        return um_nic_nm;
    }

    public void setUm_nic_nm(String um_nic_nm) {
        this.um_nic_nm = um_nic_nm;
    }

    public String getUm_zipcd() {
        return um_zipcd;
    }

    public void setUm_zipcd(String um_zipcd) {
        this.um_zipcd = um_zipcd;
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

    public String getUm_cel() {
        return um_cel;
    }

    public void setUm_cel(String um_cel) {
        this.um_cel = um_cel;
    }

    public String getUm_email() {
        return um_email;
    }

    public void setUm_email(String um_email) {
        this.um_email = um_email;
    }

    public String getUm_flag() {
        return um_flag;
    }

    public void setUm_flag(String um_flag) {
        this.um_flag = um_flag;
    }

    public String getDelivery_zipcd() {
        return delivery_zipcd;
    }

    public void setDelivery_zipcd(String delivery_zipcd) {
        this.delivery_zipcd = delivery_zipcd;
    }

    public String getDelivery_addr() {
        return delivery_addr;
    }

    public void setDelivery_addr(String delivery_addr) {
        this.delivery_addr = delivery_addr;
    }

    public String getProfile_img() {
        return profile_img;
    }

    public void setProfile_img(String profile_img) {
        this.profile_img = profile_img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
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

    public String getPrt_nm() {
        return prt_nm;
    }

    public void setPrt_nm(String prt_nm) {
        this.prt_nm = prt_nm;
    }

    public String getPrt_tel() {
        return prt_tel;
    }

    public void setPrt_tel(String prt_tel) {
        this.prt_tel = prt_tel;
    }

    /**
     * Primitive int, so it reads 0 when never set, while the String fields read null.
     */
    public int getLike_cnt() {
        return like_cnt;
    }

    public void setLike_cnt(int like_cnt) {
        this.like_cnt = like_cnt;
    }

    /**
     * Stored as a String, with no parsing; it is passed on by convertToMemberInfo but left out of
     * toString.
     */
    public String getLimit_video() {
        return limit_video;
    }

    public void setLimit_video(String limit_video) {
        this.limit_video = limit_video;
    }

    @Override
    public String toString() {
        // Prints each String in single quotes and unset ones as null, for example um_email='null';
        // limit_video is not included.
        return "A206_MemberInfoResponseModel{" +
                "si_cd='" + si_cd + '\'' +
                ", camp_nm='" + camp_nm + '\'' +
                ", um_id='" + um_id + '\'' +
                ", um_nm='" + um_nm + '\'' +
                ", um_nic_nm='" + um_nic_nm + '\'' +
                ", um_zipcd='" + um_zipcd + '\'' +
                ", um_addr1='" + um_addr1 + '\'' +
                ", um_addr2='" + um_addr2 + '\'' +
                ", um_cel='" + um_cel + '\'' +
                ", um_email='" + um_email + '\'' +
                ", um_flag='" + um_flag + '\'' +
                ", delivery_zipcd='" + delivery_zipcd + '\'' +
                ", delivery_addr='" + delivery_addr + '\'' +
                ", profile_img='" + profile_img + '\'' +
                ", introduction='" + introduction + '\'' +
                ", division='" + division + '\'' +
                ", um_birth='" + um_birth + '\'' +
                ", um_gender='" + um_gender + '\'' +
                ", prt_nm='" + prt_nm + '\'' +
                ", prt_tel='" + prt_tel + '\'' +
                ", like_cnt=" + like_cnt +
                '}';
    }

    /**
     * Builds a fresh PMemberInfo and copies the twenty-two fields one to one, with no conversion,
     * so null Strings stay null and like_cnt keeps its int value.
     */
    public PMemberInfo convertToMemberInfo(){
        PMemberInfo memberInfo = new PMemberInfo();

        // If any setter throws, the error goes to ErrorController.showError, and the object is
        // still returned with only the fields set before the failure, so callers cannot tell from
        // the result whether the copy finished.
        try{
            memberInfo.setSi_cd(si_cd);
            memberInfo.setCamp_nm(camp_nm);
            memberInfo.setUm_id(um_id);
            memberInfo.setUm_nm(um_nm);
            memberInfo.setUm_nic_nm(um_nic_nm);
            memberInfo.setUm_zipcd(um_zipcd);
            memberInfo.setUm_addr1(um_addr1);
            memberInfo.setUm_addr2(um_addr2);
            memberInfo.setUm_cel(um_cel);
            memberInfo.setUm_email(um_email);
            memberInfo.setUm_flag(um_flag);
            memberInfo.setDelivery_zipcd(delivery_zipcd);
            memberInfo.setDelivery_addr(delivery_addr);
            memberInfo.setProfile_img(profile_img);
            memberInfo.setIntroduction(introduction);
            memberInfo.setDivision(division);
            memberInfo.setUm_birth(um_birth);
            memberInfo.setUm_gender(um_gender);
            memberInfo.setPrt_nm(prt_nm);
            memberInfo.setPrt_tel(prt_tel);
            memberInfo.setLike_cnt(like_cnt);
            memberInfo.setLimit_video(limit_video);

        }catch (Exception e){
            ErrorController.showError(e);
        }

        return memberInfo;
    }

    /**
     * The only constructor declared here; it ignores its argument, so a new instance has every
     * String null and like_cnt 0. Because it is declared, the implicit no-argument constructor
     * does not exist.
     */
    public A206_MemberInfoResponseModel(A206_MemberInfoResponseModel model) {
    }
}
