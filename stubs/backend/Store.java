// Part of the stand-in for the app's backend, which can't be had. Minimal copy of the shared
// contract (SERVER_CONTRACT.md): in-memory state with the contract's seed members. Replaced by the
// server helper's version.
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {
    public final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Integer> seqs = new HashMap<>();

    public Store() {
        add("1", "teacher", "teacher1!", "Kim Teacher", "teach", "200");
        add("2", "student", "student1!", "Lee Student", "stud", "101");
        add("20", "guest", "", "Guest", "guest", "100");
    }

    private void add(String seq, String id, String pw, String nm, String nic, String flag) {
        Member m = new Member();
        m.usr_seq = seq; m.um_id = id; m.um_pw = pw; m.um_nm = nm; m.um_nic_nm = nic; m.um_flag = flag;
        m.profile_img = ""; m.si_cd = "S001"; m.camp_nm = "Seoul Campus";
        members.put(seq, m);
    }

    public Member member(String usrSeq) { return members.get(usrSeq); }

    public synchronized int nextSeq(String kind) {
        int n = seqs.getOrDefault(kind, 0) + 1;
        seqs.put(kind, n);
        return n;
    }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    public static String today() { return new SimpleDateFormat("yyyyMMdd").format(new Date()); }
}
