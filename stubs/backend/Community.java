// Part of the stand-in for the app's backend, which can't be had. State of the community codes
// (groups, gallery comments, debates, reports, likes; the gallery items themselves are Store.arts),
// its seed data (data/community.json) and the JSON rows the app reads from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Community {
    static final int PAGE = 10;

    static class Group { String meet_seq, meeting_name, meeting_img = "", manager_seq, reg_date; }
    /** A member's row in a group: state A (waiting), B (member) or D (removed). */
    static class Membership { String member_seq, meet_seq, usr_seq, state, approval_date = ""; }
    static class Msg { String msg_seq, meet_seq, usr_seq, message, notice_yn, msg_img = "", reg_date; }
    /** A comment on a group message, a gallery item or a debate opinion (parent = its seq). */
    static class Comment { String comm_seq, parent, usr_seq, comments, reg_date; }
    static class Debate { String open_seq, usr_seq, title, a_title, b_title, open_img = "", open_date, close_date; final Map<String, String> teams = new HashMap<>(); }
    static class Opinion { String debate_seq, open_seq, usr_seq, team, opinion, del_yn = "N", reg_date; }

    final Store store;
    final List<Group> groups = new ArrayList<>();
    final List<Membership> memberships = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Comment> msgComments = new ArrayList<>(), artComments = new ArrayList<>(), debateComments = new ArrayList<>();
    final List<Debate> debates = new ArrayList<>();
    final List<Opinion> opinions = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** "target_div|target_seq|usr_seq" of every like. */
    final Set<String> likes = new HashSet<>();

    Community(Store store) {
        this.store = store;
    }

    String seq(String kind) { return String.valueOf(store.nextSeq(kind)); }

    static int num(String s) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return 0; }
    }

    /** True when the cursor is empty or seq lies before it in a list ordered by seq descending. */
    static boolean before(String seq, String cursor) { return cursor.isEmpty() || num(seq) < num(cursor); }

    int likeCnt(String div, String seq) {
        int n = 0;
        for (String l : likes) if (l.startsWith(div + "|" + seq + "|")) n++;
        return n;
    }

    boolean isTeacher(String usrSeq) {
        Member m = store.member(usrSeq);
        return m != null && num(m.um_flag) >= 200;
    }

    /** Puts the writer's usr_seq, usr_id, usr_nm, usr_nic and usr_img into a row. */
    Map<String, Object> who(String usrSeq) {
        Map<String, Object> r = new LinkedHashMap<>();
        Member m = store.member(usrSeq);
        r.put("usr_seq", usrSeq);
        r.put("usr_id", m == null ? "" : m.um_id);
        r.put("usr_nm", m == null ? "" : m.um_nm);
        r.put("usr_nic", m == null ? "" : m.um_nic_nm);
        r.put("usr_img", m == null ? "" : m.profile_img);
        return r;
    }

    // ---- groups

    Group group(String meetSeq) {
        for (Group g : groups) if (g.meet_seq.equals(meetSeq)) return g;
        return null;
    }

    Membership membership(String meetSeq, String usrSeq) {
        for (Membership m : memberships) if (m.meet_seq.equals(meetSeq) && m.usr_seq.equals(usrSeq)) return m;
        return null;
    }

    Membership join(String meetSeq, String usrSeq, String state) {
        Membership m = new Membership();
        m.member_seq = seq("meet_member");
        m.meet_seq = meetSeq;
        m.usr_seq = usrSeq;
        m.state = state;
        if (state.equals("B")) m.approval_date = Store.date(0, "yyyy-MM-dd");
        memberships.add(m);
        return m;
    }

    int memberCnt(String meetSeq) {
        int n = 0;
        for (Membership m : memberships) if (m.meet_seq.equals(meetSeq) && m.state.equals("B")) n++;
        return n;
    }

    Map<String, Object> groupRow(Group g, String caller) {
        Map<String, Object> r = new LinkedHashMap<>();
        Member m = store.member(g.manager_seq);
        Membership mine = membership(g.meet_seq, caller);
        r.put("meet_seq", g.meet_seq);
        r.put("meeting_name", g.meeting_name);
        r.put("meeting_img", g.meeting_img);
        r.put("member_cnt", String.valueOf(memberCnt(g.meet_seq)));
        r.put("my_state", mine == null ? "C" : mine.state);
        r.put("manager_seq", g.manager_seq);
        r.put("manager_id", m == null ? "" : m.um_id);
        r.put("manager_name", m == null ? "" : m.um_nm);
        r.put("manager_nic", m == null ? "" : m.um_nic_nm);
        r.put("reg_date", g.reg_date);
        return r;
    }

    Msg msg(String msgSeq) {
        for (Msg m : msgs) if (m.msg_seq.equals(msgSeq)) return m;
        return null;
    }

    Map<String, Object> msgRow(Msg m) {
        Map<String, Object> r = who(m.usr_seq);
        r.put("msg_seq", m.msg_seq);
        r.put("notice_yn", m.notice_yn);
        r.put("del_yn", "N");
        r.put("message", m.message);
        r.put("msg_img", m.msg_img);
        r.put("reg_date", m.reg_date);
        r.put("comment_cnt", String.valueOf(children(msgComments, m.msg_seq).size()));
        r.put("profile_img", r.get("usr_img"));
        return r;
    }

    Map<String, Object> memberRow(Membership ms) {
        Map<String, Object> r = who(ms.usr_seq);
        Member m = store.member(ms.usr_seq);
        r.put("member_seq", ms.member_seq);
        r.put("belong", m == null ? "" : m.camp_nm);
        r.put("approval_date", ms.approval_date);
        return r;
    }

    // ---- comments (group messages, gallery items, debate opinions)

    /** The comments on one parent, oldest first. */
    static List<Comment> children(List<Comment> all, String parent) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : all) if (c.parent.equals(parent)) list.add(c);
        return list;
    }

    /** The caller's own comment named by comm_seq, or null. */
    static Comment own(List<Comment> all, Request req) {
        for (Comment c : all) if (c.comm_seq.equals(req.get("comm_seq"))) return c.usr_seq.equals(req.get("usr_seq")) ? c : null;
        return null;
    }

    /** One parent's comments (oldest first) as rows newest first, one page older than the cursor. */
    List<Map<String, Object>> commentPage(List<Comment> all, String cursor) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && list.size() < PAGE; i--)
            if (before(all.get(i).comm_seq, cursor)) list.add(commentRow(all.get(i)));
        return list;
    }

    Comment addComment(List<Comment> all, String kind, String parent, String usrSeq, String text) {
        Comment c = new Comment();
        c.comm_seq = seq(kind);
        c.parent = parent;
        c.usr_seq = usrSeq;
        c.comments = text;
        c.reg_date = Store.now();
        all.add(c);
        return c;
    }

    Map<String, Object> commentRow(Comment c) {
        Map<String, Object> r = who(c.usr_seq);
        r.put("comm_seq", c.comm_seq);
        r.put("comments", c.comments);
        r.put("reg_date", c.reg_date);
        return r;
    }

    // ---- debates

    Debate debate(String openSeq) {
        for (Debate d : debates) if (d.open_seq.equals(openSeq)) return d;
        return null;
    }

    Opinion opinion(String debateSeq) {
        for (Opinion o : opinions) if (o.debate_seq.equals(debateSeq)) return o;
        return null;
    }

    int teamCnt(Debate d, String team) {
        int n = 0;
        for (String t : d.teams.values()) if (t.equals(team)) n++;
        return n;
    }

    Map<String, Object> debateRow(Debate d) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("open_seq", d.open_seq);
        r.put("title", d.title);
        r.put("open_img", d.open_img);
        r.put("a_title", d.a_title);
        r.put("b_title", d.b_title);
        r.put("a_member", String.valueOf(teamCnt(d, "A")));
        r.put("b_member", String.valueOf(teamCnt(d, "B")));
        r.put("open_date", d.open_date);
        r.put("close_date", d.close_date);
        r.put("usr_seq", d.usr_seq);
        return r;
    }

    Opinion addOpinion(Debate d, String usrSeq, String team, String text) {
        Opinion o = new Opinion();
        o.debate_seq = seq("debate");
        o.open_seq = d.open_seq;
        o.usr_seq = usrSeq;
        o.team = team;
        o.opinion = text;
        o.reg_date = Store.now();
        d.teams.put(usrSeq, team);
        opinions.add(o);
        return o;
    }

    Map<String, Object> opinionRow(Opinion o) {
        Map<String, Object> r = who(o.usr_seq);
        r.put("debate_seq", o.debate_seq);
        r.put("team", o.team);
        r.put("opinion", o.opinion);
        r.put("like_cnt", String.valueOf(likeCnt("20", o.debate_seq)));
        r.put("comm_cnt", String.valueOf(children(debateComments, o.debate_seq).size()));
        r.put("reg_date", o.reg_date);
        r.put("del_yn", o.del_yn);
        return r;
    }

    Map<String, Object> replyRow(Comment c) {
        Map<String, Object> r = commentRow(c);
        r.put("like_cnt", String.valueOf(likeCnt("30", c.comm_seq)));
        r.put("del_yn", "N");
        return r;
    }

    // ---- seed data

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String ago(JsonObject o) { return Store.date(-o.get("days_ago").getAsInt(), "yyyy-MM-dd HH:mm:ss"); }

    /** Takes data/community.json; dates are given as days before the server starts, gallery items go into Store.arts. */
    void loadSeed(JsonObject root) {
        for (JsonElement e : arr(root, "groups")) {
            JsonObject o = e.getAsJsonObject();
            Group g = new Group();
            g.meet_seq = seq("meet");
            g.meeting_name = str(o, "meeting_name");
            g.meeting_img = str(o, "meeting_img");
            g.manager_seq = str(o, "manager_seq");
            g.reg_date = ago(o);
            groups.add(g);
            join(g.meet_seq, g.manager_seq, "B");
            for (Map.Entry<String, JsonElement> m : o.getAsJsonObject("members").entrySet())
                join(g.meet_seq, m.getKey(), m.getValue().getAsString());
            for (JsonElement me : arr(o, "messages")) {
                JsonObject mo = me.getAsJsonObject();
                Msg m = new Msg();
                m.msg_seq = seq("msg");
                m.meet_seq = g.meet_seq;
                m.usr_seq = str(mo, "usr_seq");
                m.message = str(mo, "message");
                m.notice_yn = str(mo, "notice_yn");
                m.msg_img = str(mo, "msg_img");
                m.reg_date = ago(mo);
                msgs.add(m);
                for (JsonElement ce : arr(mo, "comments"))
                    addComment(msgComments, "meet_comm", m.msg_seq, str(ce.getAsJsonObject(), "usr_seq"), str(ce.getAsJsonObject(), "comments")).reg_date = m.reg_date;
            }
        }
        for (JsonElement e : arr(root, "gallery")) {
            JsonObject o = e.getAsJsonObject();
            Store.Art a = store.addArt(str(o, "usr_seq"), str(o, "contents_gb"), str(o, "contents"), str(o, "thumb"));
            a.reg_date = ago(o);
            Store.Volume v = store.volume(str(o, "volume_seq"));
            if (v != null) {
                a.open_yn = "Y";
                a.open_date = a.reg_date;
                a.volume_seq = v.volume_seq;
                a.bk_cd = v.bk_cd;
            }
            for (JsonElement ce : arr(o, "comments")) {
                addComment(artComments, "art_comm", a.art_seq, str(ce.getAsJsonObject(), "usr_seq"), str(ce.getAsJsonObject(), "comments")).reg_date = a.reg_date;
                a.comm_cnt++;
            }
            for (JsonElement le : arr(o, "likes")) if (likes.add("10|" + a.art_seq + "|" + le.getAsString())) a.like_cnt++;
        }
        for (JsonElement e : arr(root, "debates")) {
            JsonObject o = e.getAsJsonObject();
            Debate d = new Debate();
            d.open_seq = seq("open");
            d.usr_seq = str(o, "usr_seq");
            d.title = str(o, "title");
            d.a_title = str(o, "a_title");
            d.b_title = str(o, "b_title");
            d.open_img = str(o, "open_img");
            d.open_date = Store.date(-o.get("days_ago").getAsInt(), "yyyyMMdd");
            d.close_date = Store.date(o.get("close_in_days").getAsInt(), "yyyyMMdd");
            debates.add(d);
            for (JsonElement oe : arr(o, "opinions")) {
                JsonObject oo = oe.getAsJsonObject();
                Opinion op = addOpinion(d, str(oo, "usr_seq"), str(oo, "team"), str(oo, "opinion"));
                op.reg_date = ago(oo);
                for (JsonElement le : arr(oo, "likes")) likes.add("20|" + op.debate_seq + "|" + le.getAsString());
                for (JsonElement ce : arr(oo, "replies"))
                    addComment(debateComments, "debate_comm", op.debate_seq, str(ce.getAsJsonObject(), "usr_seq"), str(ce.getAsJsonObject(), "comments")).reg_date = op.reg_date;
            }
        }
    }
}
