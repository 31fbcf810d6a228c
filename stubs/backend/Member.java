// Part of the stand-in for the app's backend, which can't be had: one member account (JSON keys as
// the app's models name them; seeded from data/members.json).
package backend;

public class Member {
    public String usr_seq, um_id, um_pw, um_nm, um_nic_nm, um_flag, profile_img, si_cd, camp_nm;
    public String um_birth = "", um_gender = "", um_cel = "", um_email = "", um_zipcd = "", um_addr1 = "", um_addr2 = "";
    public String introduction = "", division = "", prt_agree = "", prt_nm = "", prt_tel = "", reg_ymd = "", push_token = "";
    public String push_detail = "11111";
    public String membership = "1";
    public String limit_video = "104857600";
}
