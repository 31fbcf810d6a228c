// Part of the stand-in for the app's backend, which can't be had: the member and account codes
// (A200-A233): id check, SMS auth, login, guest, member info and edit, profile image, join, GnB join,
// find id / password, change password, withdraw, logout.
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class AccountCodes {
    static final String GUEST = "20";
    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        final Store st = s.store;
        s.code("A200", req -> st.memberById(req.get("um_id")) == null ? Reply.with(Reply.ok(), "check_yn", 1)
                : Reply.fail("이미 사용 중인 아이디입니다.", "2001"));
        s.code("A202", req -> sendAuthCode(st, req));
        s.code("A203", req -> confirmAuthCode(st, req));
        s.code("A204", req -> login(st, req));
        s.code("A205", req -> loginReply(st.member(GUEST)));
        s.code("A206", req -> memberInfo(st, req));
        s.code("A207", req -> modify(st, req));
        s.code("A208", req -> uploadProfileImage(s, req));
        s.code("A209", req -> removeProfileImage(st, req));
        s.code("A213", req -> join(st, req));
        s.code("A214", req -> checkGnbId(st, req));
        s.code("A215", req -> joinAsGnb(st, req));
        s.code("A220", req -> changePassword(st, req));
        s.code("A230", req -> findId(st, req));
        s.code("A231", req -> findPassword(st, req));
        s.code("A232", req -> withdraw(st, req));
        s.code("A233", req -> logout(st, req));
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    /** Full years since a yyyyMMdd birth date. */
    static int age(String birth) {
        String b = digits(birth);
        if (b.length() < 8) return 0;
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(b.substring(0, 4));
        int monthDay = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        return monthDay < Integer.parseInt(b.substring(4, 8)) ? age - 1 : age;
    }

    /** Makes a 6-digit code for the phone and keeps it; the reply carries it, as the app expects. */
    private static Object sendAuthCode(Store st, Request req) {
        if (digits(req.get("hp_number")).isEmpty()) return Reply.fail("휴대폰 번호를 입력해주세요.", "2021");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.authCodes.put(digits(req.get("hp_number")), code);
        return Reply.with(Reply.ok(), "authCode", code);
    }

    private static Object confirmAuthCode(Store st, Request req) {
        String phone = digits(req.get("hp_number"));
        String code = st.authCodes.get(phone);
        if (code == null || !code.equals(req.get("authCode"))) return Reply.fail("인증번호가 일치하지 않습니다.", "2031");
        st.authCodes.remove(phone);
        return Reply.with(Reply.ok(), "check_yn", 1);
    }

    /** A wrong id or password answers login_yn 0 with code 2041, which the app turns into its message. */
    private static Object login(Store st, Request req) {
        Member m = st.memberById(req.get("um_id"));
        if (m == null || m.um_pw == null || !m.um_pw.equals(req.get("um_pw"))) {
            Map<String, Object> r = Reply.with(Reply.ok(), "login_yn", 0);
            r.put("code", "2041");
            r.put("msg", "아이디 또는 비밀번호가 정확하지 않습니다.");
            return r;
        }
        m.push_token = req.get("push_token");
        return loginReply(m);
    }

    private static Object loginReply(Member m) {
        Map<String, Object> r = Reply.with(Reply.ok(), "login_yn", 1);
        r.put("si_cd", m.si_cd);
        r.put("camp_nm", m.camp_nm);
        r.put("usr_seq", m.usr_seq);
        r.put("um_id", m.um_id);
        r.put("um_nm", m.um_nm);
        r.put("age", String.valueOf(age(m.um_birth)));
        r.put("um_nic_nm", m.um_nic_nm);
        r.put("reg_ymd", m.reg_ymd);
        r.put("um_flag", m.um_flag);
        r.put("flag_nm", Integer.parseInt(m.um_flag) >= 200 ? "선생님" : "학생");
        r.put("division", m.division);
        r.put("introduction", m.introduction);
        r.put("profile", m.profile_img);
        r.put("membership", m.membership);
        r.put("um_birth", m.um_birth);
        r.put("um_gender", m.um_gender);
        return r;
    }

    private static Object memberInfo(Store st, Request req) {
        Member m = st.member(req.get("usr_seq"));
        if (m == null) return Reply.fail("회원 정보가 없습니다.", "2061");
        int likes = 0;
        for (Store.Art a : st.arts.values()) if (a.usr_seq.equals(m.usr_seq)) likes += a.like_cnt;
        Map<String, Object> r = Reply.ok();
        r.put("si_cd", m.si_cd);
        r.put("camp_nm", m.camp_nm);
        r.put("um_id", m.um_id);
        r.put("um_nm", m.um_nm);
        r.put("um_nic_nm", m.um_nic_nm);
        r.put("um_zipcd", m.um_zipcd);
        r.put("um_addr1", m.um_addr1);
        r.put("um_addr2", m.um_addr2);
        r.put("um_cel", m.um_cel);
        r.put("um_email", m.um_email);
        r.put("um_flag", m.um_flag);
        r.put("profile_img", m.profile_img);
        r.put("introduction", m.introduction);
        r.put("division", m.division);
        r.put("um_birth", m.um_birth);
        r.put("um_gender", m.um_gender);
        r.put("prt_nm", m.prt_nm);
        r.put("prt_tel", m.prt_tel);
        r.put("like_cnt", likes);
        r.put("limit_video", m.limit_video);
        return r;
    }

    /** The fields that join (A213) and edit (A207) both send; a campus member (C) has a si_cd, an address member (S) none. */
    private static void fill(Store st, Member m, Request req) {
        m.um_nm = req.get("um_nm");
        m.um_birth = req.get("um_birth");
        m.um_gender = req.get("um_gender");
        m.um_cel = req.get("um_cel");
        m.um_zipcd = req.get("um_zip");
        m.um_addr1 = req.get("um_addr1");
        m.um_addr2 = req.get("um_addr2");
        m.um_email = req.get("um_email");
        m.introduction = req.get("introduction");
        m.si_cd = req.get("si_cd");
        m.prt_agree = req.get("prt_agree");
        m.prt_nm = req.get("prt_nm");
        m.prt_tel = req.get("prt_tel");
        Map<String, String> campus = st.campus(m.si_cd);
        m.camp_nm = campus == null ? "" : campus.get("camp_nm");
        m.division = m.si_cd.isEmpty() ? "S" : "C";
    }

    /** Edits the member; the id and nickname stay as they are. */
    private static Object modify(Store st, Request req) {
        Member m = st.member(req.get("usr_seq"));
        if (m == null) return Reply.fail("회원 정보가 없습니다.", "2071");
        if (!req.get("si_cd").isEmpty() && st.campus(req.get("si_cd")) == null) return Reply.fail("캠퍼스를 찾을 수 없습니다.", "2072");
        fill(st, m, req);
        return Reply.with(Reply.ok(), "check_yn", 1);
    }

    private static Object uploadProfileImage(BackendServer s, Request req) {
        Member m = s.store.member(req.get("usr_seq"));
        Upload file = req.file("profile_img");
        if (m == null || file == null) return Reply.fail("프로필 이미지를 저장하지 못했습니다.", "2081");
        m.profile_img = s.saveFile(file.data, file.ext());
        return Reply.with(Reply.ok(), "profile_url", m.profile_img);
    }

    private static Object removeProfileImage(Store st, Request req) {
        Member m = st.member(req.get("usr_seq"));
        if (m == null) return Reply.fail("회원 정보가 없습니다.", "2091");
        m.profile_img = "";
        return Reply.with(Reply.ok(), "check_yn", 1);
    }

    private static Member newMember(Store st, String umId, String umPw) {
        Member m = new Member();
        do {
            m.usr_seq = String.valueOf(st.nextSeq("member"));
        } while (st.members.containsKey(m.usr_seq));
        m.um_id = umId;
        m.um_pw = umPw;
        m.um_flag = "101";
        m.profile_img = "";
        m.reg_ymd = Store.today();
        st.members.put(m.usr_seq, m);
        return m;
    }

    private static Object join(Store st, Request req) {
        if (req.get("um_id").isEmpty() || req.get("um_pw").isEmpty() || req.get("um_nm").isEmpty()) {
            return Reply.fail("아이디, 비밀번호, 이름을 입력해주세요.", "9999");
        }
        if (st.memberById(req.get("um_id")) != null) return Reply.fail("이미 사용 중인 아이디입니다.", "2131");
        if (!req.get("um_pw").equals(req.get("um_pw2"))) return Reply.fail("비밀번호가 일치하지 않습니다.", "2132");
        if (!req.get("si_cd").isEmpty() && st.campus(req.get("si_cd")) == null) return Reply.fail("캠퍼스를 찾을 수 없습니다.", "2133");
        Member m = newMember(st, req.get("um_id"), req.get("um_pw"));
        fill(st, m, req);
        m.um_nic_nm = req.get("um_nic_nm");
        Map<String, Object> r = Reply.with(Reply.ok(), "check_yn", 1);
        r.put("usr_seq", m.usr_seq);
        return r;
    }

    private static Map<String, String> gnbAccount(Store st, Request req) {
        for (Map<String, String> a : st.gnbAccounts) {
            if (a.get("um_id").equals(req.get("um_id")) && a.get("um_pw").equals(req.get("um_pw"))) return a;
        }
        return null;
    }

    private static Object checkGnbId(Store st, Request req) {
        Map<String, String> a = gnbAccount(st, req);
        if (a == null) return Reply.fail("GnB 아이디 또는 비밀번호가 정확하지 않습니다.", "2141");
        Map<String, Object> r = Reply.with(Reply.ok(), "check_yn", 1);
        r.put("age", age(a.get("um_birth")));
        return r;
    }

    /** Makes a member from a GnB account: a campus member, or without a campus when none is sent. */
    private static Object joinAsGnb(Store st, Request req) {
        Map<String, String> a = gnbAccount(st, req);
        if (a == null) return Reply.fail("GnB 아이디 또는 비밀번호가 정확하지 않습니다.", "2151");
        if (st.memberById(a.get("um_id")) != null) return Reply.fail("이미 가입된 아이디입니다.", "2152");
        Map<String, String> campus = st.campus(req.get("si_cd"));
        if (campus == null && !req.get("si_cd").isEmpty()) return Reply.fail("캠퍼스를 찾을 수 없습니다.", "2153");
        Member m = newMember(st, a.get("um_id"), a.get("um_pw"));
        m.um_nm = a.get("um_nm");
        m.um_nic_nm = a.get("um_nm");
        m.um_birth = a.get("um_birth");
        m.um_gender = a.get("um_gender");
        m.um_cel = a.get("um_cel");
        m.si_cd = req.get("si_cd");
        m.camp_nm = campus == null ? "" : campus.get("camp_nm");
        m.division = campus == null ? "S" : "C";
        return Reply.ok();
    }

    private static Object changePassword(Store st, Request req) {
        Member m = st.member(req.get("usr_seq"));
        if (m == null || !m.um_id.equals(req.get("um_id")) || req.get("new_pw").isEmpty()) {
            return Reply.fail("비밀번호를 변경하지 못했습니다.", "2201");
        }
        m.um_pw = req.get("new_pw");
        return Reply.with(Reply.ok(), "success_yn", 1);
    }

    /** Members with that name and phone; an empty list when none. */
    private static Object findId(Store st, Request req) {
        List<Map<String, String>> r = new ArrayList<>();
        String hp = digits(req.get("um_hp"));
        for (Member m : st.members.values()) {
            if (req.get("um_nm").equals(m.um_nm) && !hp.isEmpty() && hp.equals(digits(m.um_cel))) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("um_id", m.um_id);
                item.put("um_nm", m.um_nm);
                item.put("full_um_id", m.um_id);
                item.put("full_um_nm", m.um_nm);
                r.add(item);
            }
        }
        return Reply.list(r);
    }

    /** Answered as plain text: {"result":1,"0":{member}} (the app reads key "0" itself). */
    private static Object findPassword(Store st, Request req) {
        Member m = st.memberById(req.get("um_id"));
        if (m == null || digits(req.get("um_hp")).isEmpty() || !digits(req.get("um_hp")).equals(digits(m.um_cel))) {
            return new Gson().toJson(Reply.fail("일치하는 회원 정보가 없습니다.", "2311"));
        }
        Map<String, String> found = new LinkedHashMap<>();
        found.put("um_id", m.um_id);
        found.put("usr_seq", m.usr_seq);
        found.put("um_nm", m.um_nm);
        found.put("um_cel", m.um_cel);
        found.put("prt_tel", m.prt_tel);
        return new Gson().toJson(Reply.with(Reply.ok(), "0", found));
    }

    /** Deletes the member and their registrations, after checking id and password. */
    private static Object withdraw(Store st, Request req) {
        Member m = st.member(req.get("usr_seq"));
        if (m == null || m.um_pw == null || !m.um_id.equals(req.get("um_id")) || !m.um_pw.equals(req.get("um_pw"))) {
            return Reply.fail("아이디 또는 비밀번호가 정확하지 않습니다.", "2321");
        }
        st.members.remove(m.usr_seq);
        for (Iterator<Store.Reg> it = st.regs.values().iterator(); it.hasNext(); ) {
            if (it.next().usr_seq.equals(m.usr_seq)) it.remove();
        }
        return Reply.with(Reply.ok(), "check_yn", 1);
    }

    /** Forgets the device's push token. */
    private static Object logout(Store st, Request req) {
        Member m = st.member(req.get("usr_seq"));
        if (m != null) m.push_token = "";
        return Reply.with(Reply.ok(), "check_yn", "1");
    }
}
