// Part of the stand-in for the app's backend, which can't be had. The art gallery codes
// A703–A751: published feed, unpublished items, publish / make private, comments, books and
// volumes, answered from Community's state.
package backend;

import backend.Community.Art;
import backend.Community.Book;
import backend.Community.Comment;
import backend.Community.Volume;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class CommunityGallery {

    static void register(BackendServer server, Community c) {
        c.code("A703", req -> {
            String flag = req.get("gallery_flag"), start = req.get("open_start"), end = req.get("open_end"), word = req.get("word");
            List<String> codes = req.get("bk_cd").isEmpty() ? null : Arrays.asList(req.get("bk_cd").split(","));
            List<Art> found = new ArrayList<>();
            for (int i = c.arts.size() - 1; i >= 0; i--) {
                Art a = c.arts.get(i);
                String day = a.open_date.length() >= 10 ? a.open_date.substring(0, 10).replace("-", "") : "";
                Member m = c.store.member(a.usr_seq);
                if (!a.open_yn.equals("Y")) continue;
                if (flag.equals("I") && !a.contents_gb.equals("I") || flag.equals("V") && a.contents_gb.equals("I")) continue;
                if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                if (codes != null && !codes.contains(a.bk_cd)) continue;
                if (!word.isEmpty() && (m == null || !(m.um_nm + " " + m.um_nic_nm + " " + m.camp_nm).contains(word))) continue;
                found.add(a);
            }
            found.sort(req.get("order").equals("C")
                    ? Comparator.comparingInt((Art a) -> -c.likeCnt("10", a.art_seq)).thenComparing(a -> a.open_date, Comparator.reverseOrder())
                    : Comparator.comparing((Art a) -> a.open_date, Comparator.reverseOrder()));
            int page = req.getInt("page_num", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Art a : Community.page(found, page, Community.PAGE)) list.add(c.artRow(a));
            Map<String, Object> r = Reply.ok();
            r.put("page_max", (found.size() + Community.PAGE - 1) / Community.PAGE);
            r.put("page_curr", page);
            r.put("cnt", found.size());
            r.put("list", list);
            return r;
        });
        c.code("A710", req -> {
            String caller = req.get("usr_seq"), word = req.get("word"), cursor = req.get("art_seq");
            Member me = c.store.member(caller);
            boolean teacher = c.isTeacher(caller);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = c.arts.size() - 1; i >= 0 && list.size() < Community.PAGE; i--) {
                Art a = c.arts.get(i);
                Member m = c.store.member(a.usr_seq);
                boolean mine = a.usr_seq.equals(caller) || teacher && m != null && me != null && m.si_cd != null && m.si_cd.equals(me.si_cd);
                if (!mine || !a.open_yn.equals("N") || !Community.before(a.art_seq, cursor)) continue;
                if (!word.isEmpty() && (m == null || !(m.um_nm + " " + m.um_nic_nm).contains(word))) continue;
                list.add(c.artRow(a));
            }
            Map<String, Object> r = Reply.ok();
            r.put("list", list);
            return r;
        });
        c.code("A712", req -> {
            Art a = c.art(req.get("art_seq"));
            Volume v = c.volume(req.get("volume_seq"));
            Map<String, Object> r = Reply.ok();
            if (a == null || v == null) {
                r.put("check_yn", 0);
                r.put("msg", a == null ? "존재하지 않는 작품입니다." : "강의권을 선택해주세요.");
                r.put("code", "7121");
                return r;
            }
            a.open_yn = "Y";
            a.open_date = Store.now();
            a.volume_seq = v.volume_seq;
            a.bk_cd = v.bk_cd;
            r.put("check_yn", 1);
            return r;
        });
        c.code("A713", req -> {
            Art a = c.art(req.get("art_seq"));
            Map<String, Object> r = Reply.ok();
            if (a == null || !(a.usr_seq.equals(req.get("usr_seq")) || c.isTeacher(req.get("usr_seq")))) {
                r.put("check_yn", 0);
                r.put("msg", "비공개 처리할 수 없습니다.");
                r.put("code", "7131");
                return r;
            }
            a.open_yn = "N";
            r.put("check_yn", 1);
            return r;
        });
        c.code("A730", req -> {
            List<Comment> all = Community.children(c.artComments, req.get("art_seq"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && list.size() < Community.PAGE; i--)
                if (Community.before(all.get(i).comm_seq, req.get("comm_seq"))) list.add(c.commentRow(all.get(i)));
            Map<String, Object> r = Reply.ok();
            r.put("list", list);
            return r;
        });
        c.code("A731", req -> {
            if (c.art(req.get("art_seq")) == null) return Reply.fail("존재하지 않는 작품입니다.", "7311");
            Comment cm = c.addComment(c.artComments, "art_comm", req.get("art_seq"), req.get("usr_seq"), req.get("comments"));
            Map<String, Object> r = Reply.ok();
            r.put("comm_seq", cm.comm_seq);
            return r;
        });
        c.code("A732", req -> {
            Comment cm = Community.find(c.artComments, req.get("comm_seq"));
            if (cm == null || !cm.usr_seq.equals(req.get("usr_seq"))) return Reply.fail("본인의 댓글만 수정할 수 있습니다.", "7321");
            cm.comments = req.get("comments");
            return Reply.ok();
        });
        c.code("A733", req -> {
            Comment cm = Community.find(c.artComments, req.get("comm_seq"));
            if (cm == null || !cm.usr_seq.equals(req.get("usr_seq"))) return Reply.fail("본인의 댓글만 삭제할 수 있습니다.", "7331");
            c.artComments.remove(cm);
            return Reply.ok();
        });
        c.code("A750", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Book b : c.books) {
                Map<String, Object> row = new java.util.LinkedHashMap<>();
                row.put("book_seq", b.book_seq);
                row.put("book_nm", b.book_nm);
                row.put("book_img", b.book_img);
                row.put("cnt", b.volumes.size());
                list.add(row);
            }
            Map<String, Object> r = Reply.ok();
            r.put("list", list);
            return r;
        });
        c.code("A751", req -> {
            List<Volume> list = new ArrayList<>();
            for (Book b : c.books) if (b.book_seq.equals(req.get("book_seq"))) list.addAll(b.volumes);
            Map<String, Object> r = Reply.ok();
            r.put("list", list);
            return r;
        });
    }
}
