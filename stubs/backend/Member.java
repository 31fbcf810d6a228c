// Part of the stand-in for the app's backend, which can't be had. Minimal copy of the shared
// contract (SERVER_CONTRACT.md): one member. Replaced by the server helper's version.
package backend;

public class Member {
    public String usr_seq, um_id, um_pw, um_nm, um_nic_nm, um_flag, profile_img, si_cd, camp_nm;
}
