// Part of the stand-in for the app's backend, which can't be had. The art gallery codes
// A703–A751: published feed, unpublished items, publish / make private, comments, books and
// volumes, answered from the gallery items of Store.arts (made by A701/A702/A762), the books of
// Store.books and Community's comments.
package backend;

import backend.Community.Comment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class CommunityGallery {

    static void register(BackendServer server, Community c) {
        final Store st = c.store;
        server.code("A703", req -> {
            String flag = req.get("gallery_flag"), start = req.get("open_start"), end = req.get("open_end"), word = req.get("word");
            List<String> codes = req.get("bk_cd").isEmpty() ? null : Arrays.asList(req.get("bk_cd").split(","));
            List<Store.Art> found = new ArrayList<>();
            for (Store.Art a : newestFirst(st)) {
                String day = a.open_date.length() >= 10 ? a.open_date.substring(0, 10).replace("-", "") : "";
                Member m = st.member(a.usr_seq);
                if (!a.open_yn.equals("Y")) continue;
                if (flag.equals("I") && !a.contents_gb.equals("I") || flag.equals("V") && a.contents_gb.equals("I")) continue;
                if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                if (codes != null && !codes.contains(a.bk_cd)) continue;
                if (!word.isEmpty() && (m == null || !(m.um_nm + " " + m.um_nic_nm + " " + m.camp_nm).contains(word))) continue;
                found.add(a);
            }
            found.sort(req.get("order").equals("C")
                    ? Comparator.comparingInt((Store.Art a) -> -a.like_cnt).thenComparing(a -> a.open_date, Comparator.reverseOrder())
                    : Comparator.comparing((Store.Art a) -> a.open_date, Comparator.reverseOrder()));
            int page = req.getInt("page_num", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Art a : Reply.page(found, page, Community.PAGE)) list.add(a.item(st.member(a.usr_seq)));
            Map<String, Object> r = Reply.list(list);
            r.put("cnt", found.size());
            r.put("page_max", (found.size() + Community.PAGE - 1) / Community.PAGE);
            r.put("page_curr", page);
            return r;
        });
        server.code("A710", req -> {
            String caller = req.get("usr_seq"), word = req.get("word"), cursor = req.get("art_seq");
            Member me = st.member(caller);
            boolean teacher = c.isTeacher(caller);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Art a : newestFirst(st)) {
                Member m = st.member(a.usr_seq);
                boolean mine = a.usr_seq.equals(caller) || teacher && m != null && me != null && m.si_cd.equals(me.si_cd);
                if (!mine || !a.open_yn.equals("N") || !Community.before(a.art_seq, cursor)) continue;
                if (!word.isEmpty() && (m == null || !(m.um_nm + " " + m.um_nic_nm).contains(word))) continue;
                if (list.size() < Community.PAGE) list.add(a.item(m));
            }
            return Reply.with(Reply.ok(), "list", list);
        });
        server.code("A712", req -> {
            Store.Art a = st.arts.get(req.get("art_seq"));
            Store.Volume v = st.volume(req.get("volume_seq"));
            if (a == null || v == null) return Reply.fail(a == null ? "존재하지 않는 작품입니다." : "강의권을 선택해주세요.", "7121");
            a.open_yn = "Y";
            a.open_date = Store.now();
            a.volume_seq = v.volume_seq;
            a.bk_cd = v.bk_cd;
            return Reply.with(Reply.ok(), "check_yn", 1);
        });
        server.code("A713", req -> {
            Store.Art a = st.arts.get(req.get("art_seq"));
            if (a == null || !(a.usr_seq.equals(req.get("usr_seq")) || c.isTeacher(req.get("usr_seq")))) return Reply.fail("비공개 처리할 수 없습니다.", "7131");
            a.open_yn = "N";
            return Reply.with(Reply.ok(), "check_yn", 1);
        });
        server.code("A730", req -> {
            return Reply.with(Reply.ok(), "list", c.commentPage(Community.children(c.artComments, req.get("art_seq")), req.get("comm_seq")));
        });
        server.code("A731", req -> {
            Store.Art a = st.arts.get(req.get("art_seq"));
            if (a == null) return Reply.fail("존재하지 않는 작품입니다.", "7311");
            a.comm_cnt++;
            return Reply.with(Reply.ok(), "comm_seq", c.addComment(c.artComments, "art_comm", a.art_seq, req.get("usr_seq"), req.get("comments")).comm_seq);
        });
        server.code("A732", req -> {
            Comment cm = Community.own(c.artComments, req);
            if (cm == null) return Reply.fail("본인의 댓글만 수정할 수 있습니다.", "7321");
            cm.comments = req.get("comments");
            return Reply.ok();
        });
        server.code("A733", req -> {
            Comment cm = Community.own(c.artComments, req);
            if (cm == null) return Reply.fail("본인의 댓글만 삭제할 수 있습니다.", "7331");
            c.artComments.remove(cm);
            if (st.arts.containsKey(cm.parent)) st.arts.get(cm.parent).comm_cnt--;
            return Reply.ok();
        });
        server.code("A750", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Book b : st.books) {
                Map<String, Object> row = b.item();
                row.put("cnt", b.volumes.size());
                list.add(row);
            }
            return Reply.with(Reply.ok(), "list", list);
        });
        server.code("A751", req -> {
            Store.Book b = st.book(req.get("book_seq"));
            return Reply.with(Reply.ok(), "list", b == null ? Collections.emptyList() : b.volumes);
        });
    }

    /** The gallery items, newest first. */
    private static List<Store.Art> newestFirst(Store st) {
        List<Store.Art> list = new ArrayList<>(st.arts.values());
        Collections.reverse(list);
        return list;
    }
}
