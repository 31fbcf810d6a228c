/*
 * Holds one member's profile as plain string fields (codes, names, contact and delivery addresses,
 * profile image, parent contact, push and video settings) plus a like count, each read and written
 * through its own getter and setter. Every getter but getIntroduction returns the raw field, so
 * unset fields come back null. getParallaxUserName works out the display name from the nickname
 * and the real name. toString prints the fields together with the id inherited from
 * NsRoomDataModel.
 */
package mars.nomad.com.m0_database.Parallax.Member;

import mars.nomad.com.l8_room.NsRoomDataModel;
import mars.nomad.com.m0_logger.ErrorController;

/**
 *  패럴랙스 사용자 정보
 *  회원 정보 여기에 작성
 */
public class PMemberInfo extends NsRoomDataModel {
    /**
     * No string field has an initial value, so each reads null on a fresh object until a setter or
     * a loader fills it.
     */
    private String si_cd;                   // 시도_코드
    private String camp_nm;                 // 캠퍼스_명
    private String um_id;                   // 회원_아이디
    private String um_nm;                   // 회원_명
    private String um_nic_nm;               // 회원_닉네임
    private String um_zipcd;                // 회원_우편번호
    private String um_addr1;                // 회원_주소1
    private String um_addr2;                // 회원_주소2
    private String um_cel;                  // 회원_폰
    private String um_email;                // 회원_이메일
    private String um_flag;                 // 회원_구분
    private String delivery_zipcd;          // 배송지_우편번호
    private String delivery_addr;           // 배송지_주소
    private String profile_img;             // 프로필_이미지
    private String introduction;            // 자기소개
    private String division;                // 소속
    private String um_birth;                // 회원_생년월일
    private String um_gender;               // 회원_성별
    private String prt_nm;                  // 부모님_명
    private String prt_tel;                 // 부모님_전화번호
    /**
     * A primitive int, so an unset count reads as 0 rather than null.
     */
    private int like_cnt;                   //좋아요 수
    private String push_detail;             // push 상세
    private String limit_video;             // 영상 시청 제한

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

    /**
     * This is the only getter that guards against null, so a missing introduction reads as an
     * empty string. setIntroduction(null) still stores null, and toString still prints null.
     */
    public String getIntroduction() {
        return introduction == null ? "" : introduction;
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

    public int getLike_cnt() {
        return like_cnt;
    }

    public void setLike_cnt(int like_cnt) {
        this.like_cnt = like_cnt;
    }

    /**
     * Returns the nickname when it has any non-space character, otherwise the real name. For
     * example, um_nic_nm "  " trims to an empty string, so um_nm is returned, while um_nic_nm "
     * abc " is returned untrimmed. The result is null when the nickname is blank and um_nm is
     * null. It stays the empty string only if the check throws, after the error has been passed to
     * ErrorController.
     */
    public String getParallaxUserName() {
        String ret = "";

        try {
            // Comparing the trimmed nickname with the empty string makes a nickname made only of
            // spaces count as missing.
            if(um_nic_nm == null || um_nic_nm.trim().equalsIgnoreCase("")) {
                ret = um_nm;
            } else {
                ret = um_nic_nm;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return ret;
    }

    public String getPush_detail() {
        return this.push_detail;
    }

    public void setPush_detail(String value) {
        this.push_detail = value;
    }

    public String getLimit_video() {
        return limit_video;
    }

    public void setLimit_video(String limit_video) {
        this.limit_video = limit_video;
    }

    /**
     * String fields print as name='value', so a null field shows as 'null' inside quotes, while
     * like_cnt and the inherited id print bare.
     */
    @Override
    public String toString() {
        return "PMemberInfo{" +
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
                ", push_detail='" + push_detail + '\'' +
                ", id=" + id +
                '}';
    }
}
