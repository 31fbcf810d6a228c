// Part of the stand-in for the app's backend, which can't be had. The group ("meeting") codes
// A400–A435: groups, memberships, messages and their comments, answered from Community's state.
package backend;

import backend.Community.Comment;
import backend.Community.Group;
import backend.Community.Membership;
import backend.Community.Msg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class CommunityGroups {

    static void register(BackendServer server, Community c) {
        server.code("A400", req -> {
            Group g = new Group();
            g.meet_seq = c.seq("meet");
            g.meeting_name = req.get("meeting_name");
            g.manager_seq = req.get("usr_seq");
            g.reg_date = Store.now();
            c.groups.add(g);
            c.join(g.meet_seq, g.manager_seq, "B");
            return Reply.with(Reply.ok(), "meet_seq", g.meet_seq);
        });
        server.code("A406", req -> {
            Group g = c.group(req.get("meet_seq"));
            Upload u = req.file("meeting_img");
            if (g == null || u == null) return Reply.fail("사진을 등록할 수 없습니다.", "4061");
            g.meeting_img = server.saveFile(u.data, u.ext());
            return Reply.ok();
        });
        server.code("A401", req -> list(c, req, false));
        server.code("A403", req -> list(c, req, true));
        server.code("A402", req -> {
            String caller = req.get("usr_seq");
            List<Group> newest = sorted(c.groups, Comparator.comparingInt(g -> -Community.num(g.meet_seq)));
            List<Group> members = sorted(newest, Comparator.comparingInt(g -> -c.memberCnt(g.meet_seq)));
            List<Group> active = new ArrayList<>();
            for (int i = c.msgs.size() - 1; i >= 0; i--) {
                Group g = c.group(c.msgs.get(i).meet_seq);
                if (!active.contains(g)) active.add(g);
            }
            Map<String, Object> r = Reply.ok();
            r.put("list_1", rows(c, Reply.page(newest, 1, 6), caller));
            r.put("list_2", rows(c, Reply.page(members, 1, 6), caller));
            r.put("list_3", rows(c, Reply.page(active, 1, 6), caller));
            return r;
        });
        server.code("A405", req -> {
            Group g = c.group(req.get("meet_seq"));
            if (g == null || !g.manager_seq.equals(req.get("usr_seq"))) return Reply.fail("모임장만 삭제할 수 있습니다.", "4051");
            c.groups.remove(g);
            c.memberships.removeIf(m -> m.meet_seq.equals(g.meet_seq));
            for (Iterator<Msg> it = c.msgs.iterator(); it.hasNext(); ) {
                Msg m = it.next();
                if (!m.meet_seq.equals(g.meet_seq)) continue;
                c.msgComments.removeIf(x -> x.parent.equals(m.msg_seq));
                it.remove();
            }
            return Reply.ok();
        });
        server.code("A410", req -> {
            String cursor = req.get("msg_seq");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = c.msgs.size() - 1; i >= 0 && list.size() < Community.PAGE; i--) {
                Msg m = c.msgs.get(i);
                if (m.meet_seq.equals(req.get("meet_seq")) && Community.before(m.msg_seq, cursor)) list.add(c.msgRow(m));
            }
            return Reply.with(Reply.ok(), "list", list);
        });
        server.code("A411", req -> comments(c, req.get("msg_seq"), "", true));
        server.code("A412", req -> comments(c, req.get("msg_seq"), req.get("comm_seq"), false));
        server.code("A413", req -> {
            if (c.group(req.get("meet_seq")) == null) return Reply.fail("존재하지 않는 모임입니다.", "4131");
            Msg m = new Msg();
            m.msg_seq = c.seq("msg");
            m.meet_seq = req.get("meet_seq");
            m.usr_seq = req.get("usr_seq");
            m.reg_date = Store.now();
            c.msgs.add(m);
            edit(c, m, req);
            return Reply.with(Reply.ok(), "msg_seq", m.msg_seq);
        });
        server.code("A414", req -> {
            Msg m = own(c, req);
            if (m == null) return Reply.fail("본인의 글만 수정할 수 있습니다.", "4141");
            edit(c, m, req);
            return Reply.ok();
        });
        server.code("A415", req -> {
            Msg m = own(c, req);
            if (m == null) return Reply.fail("본인의 글만 삭제할 수 있습니다.", "4151");
            c.msgs.remove(m);
            c.msgComments.removeIf(x -> x.parent.equals(m.msg_seq));
            return Reply.ok();
        });
        server.code("A416", req -> {
            Msg m = own(c, req);
            Upload u = req.file("msg_img");
            if (m == null || u == null) return Reply.fail("사진을 등록할 수 없습니다.", "4161");
            m.msg_img = server.saveFile(u.data, u.ext());
            return Reply.ok();
        });
        server.code("A417", req -> {
            Msg m = own(c, req);
            if (m == null) return Reply.fail("본인의 글만 수정할 수 있습니다.", "4171");
            m.msg_img = "";
            return Reply.ok();
        });
        server.code("A420", req -> {
            String meet = req.get("meet_seq"), usr = req.get("usr_seq");
            Membership m = c.membership(meet, usr);
            if (c.group(meet) == null) return Reply.fail("존재하지 않는 모임입니다.", "4201");
            if (m != null && m.state.equals("D")) return Reply.fail("해당 모임에서 강퇴 되었습니다.", "4202");
            if (m == null) c.join(meet, usr, "A");
            return Reply.ok();
        });
        server.code("A421", req -> {
            String division = req.get("division");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Membership ms : c.memberships) {
                if (!ms.meet_seq.equals(req.get("meet_seq")) || !ms.state.equals("A")) continue;
                Member m = c.store.member(ms.usr_seq);
                boolean campus = m != null && m.si_cd != null && !m.si_cd.isEmpty();
                if (division.equals("A") || division.equals(campus ? "C" : "N")) list.add(c.memberRow(ms));
            }
            return Reply.with(Reply.ok(), "list", list);
        });
        server.code("A422", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Membership ms : c.memberships)
                if (ms.meet_seq.equals(req.get("meet_seq")) && ms.state.equals("B")) list.add(c.memberRow(ms));
            return Reply.with(Reply.ok(), "list", list);
        });
        server.code("A423", req -> {
            Group g = c.group(req.get("meet_seq"));
            if (g == null || !g.manager_seq.equals(req.get("usr_seq"))) return Reply.fail("모임장만 승인할 수 있습니다.", "4231");
            List<String> seqs = Arrays.asList(req.get("list_seq").split("\\|"));
            for (Iterator<Membership> it = c.memberships.iterator(); it.hasNext(); ) {
                Membership ms = it.next();
                if (!ms.meet_seq.equals(g.meet_seq) || !ms.state.equals("A") || !seqs.contains(ms.member_seq)) continue;
                if (req.get("approval_yn").equals("Y")) {
                    ms.state = "B";
                    ms.approval_date = Store.date(0, "yyyy-MM-dd");
                } else {
                    it.remove();
                }
            }
            return Reply.ok();
        });
        server.code("A430", req -> {
            if (c.msg(req.get("msg_seq")) == null) return Reply.fail("삭제된 글입니다.", "4301");
            Comment cm = c.addComment(c.msgComments, "meet_comm", req.get("msg_seq"), req.get("usr_seq"), req.get("comments"));
            return Reply.with(Reply.ok(), "comm_seq", cm.comm_seq);
        });
        server.code("A431", req -> {
            Comment cm = Community.own(c.msgComments, req);
            if (cm == null) return Reply.fail("본인의 댓글만 수정할 수 있습니다.", "4311");
            cm.comments = req.get("comments");
            return Reply.ok();
        });
        server.code("A432", req -> {
            Comment cm = Community.own(c.msgComments, req);
            if (cm == null) return Reply.fail("본인의 댓글만 삭제할 수 있습니다.", "4321");
            c.msgComments.remove(cm);
            return Reply.ok();
        });
        server.code("A434", req -> {
            Membership ms = c.membership(req.get("meet_seq"), req.get("usr_seq"));
            if (ms == null) return Reply.fail("가입하지 않은 모임입니다.", "4341");
            c.memberships.remove(ms);
            return Reply.ok();
        });
        server.code("A435", req -> {
            Group g = c.group(req.get("meet_seq"));
            if (g == null || !g.manager_seq.equals(req.get("usr_seq"))) return Reply.fail("모임장만 강퇴할 수 있습니다.", "4351");
            for (Membership ms : c.memberships)
                if (ms.meet_seq.equals(g.meet_seq) && ms.member_seq.equals(req.get("member_seq"))) ms.state = "D";
            return Reply.ok();
        });
    }

    /** A401 (every group) and A403 (the caller's groups): name contains word, meet_seq descending, one page after the cursor. */
    private static Map<String, Object> list(Community c, Request req, boolean mine) {
        String caller = req.get("usr_seq"), cursor = req.get("meet_seq");
        List<Group> found = new ArrayList<>();
        for (int i = c.groups.size() - 1; i >= 0; i--) {
            Group g = c.groups.get(i);
            if (g.meeting_name.contains(req.get("word")) && (!mine || c.membership(g.meet_seq, caller) != null)) found.add(g);
        }
        List<Group> page = new ArrayList<>();
        for (Group g : found) if (page.size() < Community.PAGE && Community.before(g.meet_seq, cursor)) page.add(g);
        Map<String, Object> r = Reply.ok();
        r.put("cnt", found.size());
        r.put("list", rows(c, page, caller));
        return r;
    }

    private static List<Group> sorted(List<Group> list, Comparator<Group> order) {
        List<Group> copy = new ArrayList<>(list);
        copy.sort(order);
        return copy;
    }

    private static List<Map<String, Object>> rows(Community c, List<Group> groups, String caller) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group g : groups) list.add(c.groupRow(g, caller));
        return list;
    }

    /** A411/A412: a message's comments newest first, one page older than the cursor; A411 adds the total. */
    private static Map<String, Object> comments(Community c, String msgSeq, String cursor, boolean withCnt) {
        List<Comment> all = Community.children(c.msgComments, msgSeq);
        Map<String, Object> r = Reply.ok();
        if (withCnt) r.put("cnt", all.size());
        r.put("list", c.commentPage(all, cursor));
        return r;
    }

    /** The caller's own message named by msg_seq, or null. */
    private static Msg own(Community c, Request req) {
        Msg m = c.msg(req.get("msg_seq"));
        return m != null && m.usr_seq.equals(req.get("usr_seq")) ? m : null;
    }

    /** Sets text and notice flag; a group keeps one notice, so a new one clears the others. */
    private static void edit(Community c, Msg m, Request req) {
        m.message = req.get("message");
        m.notice_yn = req.get("notice_yn").equalsIgnoreCase("Y") ? "Y" : "N";
        if (m.notice_yn.equals("Y"))
            for (Msg other : c.msgs) if (other != m && other.meet_seq.equals(m.meet_seq)) other.notice_yn = "N";
    }
}
