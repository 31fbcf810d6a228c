// Part of the stand-in for the app's backend, which can't be had. The debate codes A800–A823:
// debates, the members' chosen teams, opinions and their replies, answered from Community's state.
package backend;

import backend.Community.Comment;
import backend.Community.Debate;
import backend.Community.Opinion;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class CommunityDebates {

    static void register(BackendServer server, Community c) {
        server.code("A800", req -> {
            String word = req.get("word"), start = req.get("open_start"), end = req.get("open_end");
            List<Debate> found = new ArrayList<>();
            for (int i = c.debates.size() - 1; i >= 0; i--) {
                Debate d = c.debates.get(i);
                if (!d.title.contains(word)) continue;
                if (!start.isEmpty() && d.open_date.compareTo(start) < 0 || !end.isEmpty() && d.open_date.compareTo(end) > 0) continue;
                found.add(d);
            }
            if (req.get("order").equals("C")) found.sort(Comparator.comparingInt(d -> -d.teams.size()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Debate d : Reply.page(found, req.getInt("page_num", 1), Community.PAGE)) list.add(c.debateRow(d));
            return Reply.with(Reply.ok(), "list", list);
        });
        server.code("A801", req -> {
            Debate d = c.debate(req.get("open_seq"));
            if (d == null) return Reply.fail("삭제된 토론입니다.", "8011");
            String team = d.teams.get(req.get("usr_seq"));
            Map<String, Object> r = c.debateRow(d);
            r.put("result", 1);
            r.put("my_state", team == null ? "" : team);
            r.put("list_a", rows(c, Reply.page(best(c, d, "A", ""), 1, 3)));
            r.put("list_b", rows(c, Reply.page(best(c, d, "B", ""), 1, 3)));
            return r;
        });
        server.code("A802", req -> {
            Debate d = new Debate();
            d.open_seq = c.seq("open");
            d.usr_seq = req.get("usr_seq");
            d.open_date = Store.today();
            c.debates.add(d);
            edit(d, req);
            return Reply.with(Reply.ok(), "open_seq", d.open_seq);
        });
        server.code("A803", req -> {
            Debate d = own(c, req);
            if (d == null) return Reply.fail("개설자만 수정할 수 있습니다.", "8031");
            edit(d, req);
            return Reply.ok();
        });
        server.code("A804", req -> {
            Debate d = own(c, req);
            if (d == null) return Reply.fail("개설자만 삭제할 수 있습니다.", "8041");
            c.debates.remove(d);
            for (Opinion o : c.opinions)
                if (o.open_seq.equals(d.open_seq)) c.debateComments.removeIf(x -> x.parent.equals(o.debate_seq));
            c.opinions.removeIf(o -> o.open_seq.equals(d.open_seq));
            return Reply.with(Reply.ok(), "check_yn", "1");
        });
        server.code("A805", req -> {
            Debate d = own(c, req);
            Upload u = req.file("open_img");
            if (d == null || u == null) return Reply.fail("사진을 등록할 수 없습니다.", "8051");
            d.open_img = server.saveFile(u.data, u.ext());
            return Reply.ok();
        });
        server.code("A806", req -> {
            Debate d = own(c, req);
            if (d == null) return Reply.fail("개설자만 수정할 수 있습니다.", "8061");
            d.open_img = "";
            return Reply.ok();
        });
        server.code("A807", req -> {
            List<Opinion> found = new ArrayList<>();
            for (int i = c.opinions.size() - 1; i >= 0; i--) {
                Opinion o = c.opinions.get(i);
                if (o.open_seq.equals(req.get("open_seq")) && (req.get("team").equals("ALL") || o.team.equals(req.get("team")))) found.add(o);
            }
            return Reply.with(Reply.ok(), "list", rows(c, Reply.page(found, req.getInt("page_num", 1), Community.PAGE)));
        });
        server.code("A810", req -> {
            Debate d = c.debate(req.get("open_seq"));
            List<Opinion> found = d == null ? new ArrayList<>() : best(c, d, req.get("team"), req.get("usr_seq"));
            return Reply.with(Reply.ok(), "list", rows(c, Reply.page(found, req.getInt("page_num", 1), Community.PAGE)));
        });
        server.code("A811", req -> {
            Debate d = c.debate(req.get("open_seq"));
            String team = req.get("team");
            if (d == null) return Reply.fail("삭제된 토론입니다.", "8111");
            if (d.teams.containsKey(req.get("usr_seq"))) return Reply.fail("이미 주장을 작성했습니다.", "8112");
            if (!team.equals("A") && !team.equals("B")) return Reply.fail("팀을 선택해주세요.", "8113");
            c.addOpinion(d, req.get("usr_seq"), team, req.get("opinion"));
            return Reply.ok();
        });
        server.code("A812", req -> {
            Opinion o = c.opinion(req.get("debate_seq"));
            if (o == null || !o.usr_seq.equals(req.get("usr_seq"))) return Reply.fail("본인의 의견만 수정할 수 있습니다.", "8121");
            o.opinion = req.get("opinion");
            return Reply.ok();
        });
        server.code("A813", req -> {
            Opinion o = c.opinion(req.get("debate_seq"));
            if (o == null || !o.usr_seq.equals(req.get("usr_seq"))) return Reply.fail("본인의 의견만 삭제할 수 있습니다.", "8131");
            o.del_yn = "Y";
            return Reply.ok();
        });
        server.code("A820", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String cursor = req.get("comm_seq");
            for (Comment cm : Community.children(c.debateComments, req.get("debate_seq")))
                if (list.size() < Community.PAGE && (cursor.isEmpty() || Community.num(cm.comm_seq) > Community.num(cursor))) list.add(c.replyRow(cm));
            return Reply.with(Reply.ok(), "list", list);
        });
        server.code("A821", req -> {
            if (c.opinion(req.get("debate_seq")) == null) return Reply.fail("삭제된 글입니다.", "8211");
            Comment cm = c.addComment(c.debateComments, "debate_comm", req.get("debate_seq"), req.get("usr_seq"), req.get("comments"));
            return Reply.with(Reply.ok(), "comm_seq", cm.comm_seq);
        });
        server.code("A822", req -> {
            Comment cm = Community.own(c.debateComments, req);
            if (cm == null) return Reply.fail("본인의 답글만 수정할 수 있습니다.", "8221");
            cm.comments = req.get("comments");
            return Reply.ok();
        });
        server.code("A823", req -> {
            Comment cm = Community.own(c.debateComments, req);
            if (cm == null) return Reply.fail("본인의 답글만 삭제할 수 있습니다.", "8231");
            c.debateComments.remove(cm);
            return Reply.ok();
        });
    }

    /** A debate's opinions of team A, B, ALL or M (the caller's own), most liked first, newer first on a tie. */
    private static List<Opinion> best(Community c, Debate d, String team, String caller) {
        List<Opinion> found = new ArrayList<>();
        for (int i = c.opinions.size() - 1; i >= 0; i--) {
            Opinion o = c.opinions.get(i);
            if (!o.open_seq.equals(d.open_seq)) continue;
            if (team.equals("ALL") || team.equals("M") && o.usr_seq.equals(caller) || o.team.equals(team)) found.add(o);
        }
        found.sort(Comparator.comparingInt(o -> -c.likeCnt("20", o.debate_seq)));
        return found;
    }

    private static List<Map<String, Object>> rows(Community c, List<Opinion> opinions) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Opinion o : opinions) list.add(c.opinionRow(o));
        return list;
    }

    /** The caller's own debate named by open_seq, or null. */
    private static Debate own(Community c, Request req) {
        Debate d = c.debate(req.get("open_seq"));
        return d != null && d.usr_seq.equals(req.get("usr_seq")) ? d : null;
    }

    private static void edit(Debate d, Request req) {
        d.title = req.get("title");
        d.a_title = req.get("a_title");
        d.b_title = req.get("b_title");
        d.close_date = req.get("close_date").isEmpty() ? Store.date(7, "yyyyMMdd") : req.get("close_date");
    }
}
