// Part of the stand-in for the app's backend, which can't be had: the lecture and study codes
// (A601, A604-A606, A610): a member's books and volumes, chapters with the member's rates, the recent
// lecture, the study status, and saving progress.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LectureCodes {

    static void register(BackendServer s) {
        final Store st = s.store;
        s.code("A601", req -> recentLecture(st, req));
        s.code("A604", req -> chapterList(st, req));
        s.code("A605", req -> studyStatus(st, req));
        s.code("A606", req -> booksWithVolumes(st, req));
        s.code("A610", req -> saveStudy(st, req));
    }

    /** The registration studied last, else the first one; null for a member without books. */
    private static Store.Reg latest(List<Store.Reg> regs) {
        Store.Reg best = regs.isEmpty() ? null : regs.get(0);
        for (Store.Reg r : regs) if (r.touched > best.touched) best = r;
        return best;
    }

    private static Store.Chapter chapter(Store st, Store.Reg r, int num) {
        return st.chapters.get(st.volume(r.volume_seq).bk_cd).get(num - 1);
    }

    private static String joined(int[] rates) {
        StringBuilder b = new StringBuilder();
        for (int rate : rates) b.append(b.length() == 0 ? "" : "|").append(rate);
        return b.toString();
    }

    private static int average(int[] rates) {
        int sum = 0;
        for (int rate : rates) sum += rate;
        return rates.length == 0 ? 0 : sum / rates.length;
    }

    /** The member's registrations grouped by book, in book order. */
    private static Map<Store.Book, List<Store.Reg>> byBook(Store st, String usrSeq) {
        Map<Store.Book, List<Store.Reg>> r = new LinkedHashMap<>();
        List<Store.Reg> regs = st.regsOf(usrSeq);
        for (Store.Book b : st.books) {
            for (Store.Reg g : regs) {
                if (!st.volume(g.volume_seq).book_seq.equals(b.book_seq)) continue;
                if (!r.containsKey(b)) r.put(b, new ArrayList<Store.Reg>());
                r.get(b).add(g);
            }
        }
        return r;
    }

    /** An empty book_seq tells the app to show the sample book instead. */
    private static Object recentLecture(Store st, Request req) {
        Store.Reg r = latest(st.regsOf(req.get("usr_seq")));
        if (r == null) return Reply.ok();
        Store.Volume v = st.volume(r.volume_seq);
        Store.Book b = st.book(v.book_seq);
        int num = Integer.parseInt(r.lately_chp);
        Store.Chapter c = chapter(st, r, num);
        Map<String, Object> m = Reply.ok();
        m.put("myart_yn", c.myart_yn);
        m.put("reg_seq", r.reg_seq);
        m.put("book_seq", b.book_seq);
        m.put("book_nm", b.book_nm);
        m.put("book_img", b.book_img);
        m.put("volume_seq", v.volume_seq);
        m.put("volume_nm", v.volume_name);
        m.put("volume_img", v.volume_img);
        m.put("chapter", num);
        m.put("abstract_yn", c.abstract_yn);
        m.put("chapter_study", String.valueOf(r.study[num - 1]));
        m.put("chapter_abstract", String.valueOf(r.abstract_[num - 1]));
        return m;
    }

    private static Map<String, Object> latelyChapter(Store st, Store.Reg r) {
        Store.Chapter c = chapter(st, r, Integer.parseInt(r.lately_chp));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mode", r.mode);
        m.put("chp_num", r.lately_chp);
        m.put("abstract_yn", c.abstract_yn);
        m.put("myart_yn", c.myart_yn);
        return m;
    }

    /** The volume's chapters with this member's rates; lately "Y" marks the chapter studied last. */
    private static Object chapterList(Store st, Request req) {
        Store.Reg r = null;
        for (Store.Reg g : st.regsOf(req.get("usr_seq"))) if (g.volume_seq.equals(req.get("volume_seq"))) r = g;
        if (r == null) return Reply.fail("수강 중인 교재가 아닙니다.", "6041");
        List<Map<String, Object>> list = new ArrayList<>();
        int num = 0;
        for (Store.Chapter c : st.chapters.get(st.volume(r.volume_seq).bk_cd)) {
            num++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("chp_num", c.chp_num);
            m.put("reg_seq", r.reg_seq);
            m.put("lately", c.chp_num.equals(r.lately_chp) ? "Y" : "N");
            m.put("chp_img", c.chp_img);
            m.put("abstract_yn", c.abstract_yn);
            m.put("myart_yn", c.myart_yn);
            m.put("rate_study", String.valueOf(r.study[num - 1]));
            m.put("rate_abstract", String.valueOf(r.abstract_[num - 1]));
            list.add(m);
        }
        Map<String, Object> reply = Reply.list(list);
        reply.put("lately_chp", latelyChapter(st, r));
        return reply;
    }

    /** Per book, each volume's average study and review rates. */
    private static Object studyStatus(Store st, Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Store.Book, List<Store.Reg>> e : byBook(st, req.get("usr_seq")).entrySet()) {
            List<Map<String, Object>> vols = new ArrayList<>();
            for (Store.Reg r : e.getValue()) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("volume_seq", r.volume_seq);
                v.put("volume_name", st.volume(r.volume_seq).volume_name);
                v.put("study_per", average(r.study));
                v.put("abstract_per", average(r.abstract_));
                vols.add(v);
            }
            Map<String, Object> b = e.getKey().item();
            b.put("cnt_volume", vols.size());
            b.put("list_vol", vols);
            list.add(b);
        }
        return Reply.list(list);
    }

    /** The member's books, each with its volumes ("|"-joined rates per chapter) and the volume studied last. */
    private static Object booksWithVolumes(Store st, Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Store.Book, List<Store.Reg>> e : byBook(st, req.get("usr_seq")).entrySet()) {
            Store.Reg last = latest(e.getValue());
            List<Map<String, Object>> vols = new ArrayList<>();
            for (Store.Reg r : e.getValue()) {
                Store.Volume v = st.volume(r.volume_seq);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("reg_seq", r.reg_seq);
                m.put("bk_cd", v.bk_cd);
                m.put("volume_seq", v.volume_seq);
                m.put("volume_name", v.volume_name);
                m.put("volume_img", v.volume_img);
                m.put("rate_study", joined(r.study));
                m.put("rate_abstract", joined(r.abstract_));
                m.put("end_date", r.end_date);
                m.put("lately", r == last ? "Y" : "N");
                m.put("lately_chp", latelyChapter(st, r));
                vols.add(m);
            }
            Map<String, Object> lately = new LinkedHashMap<>();
            lately.put("volume_name", st.volume(last.volume_seq).volume_name);
            lately.put("vol_seq", last.volume_seq);
            lately.put("mode", last.mode);
            lately.put("chp_num", last.lately_chp);
            Map<String, Object> b = e.getKey().item();
            b.put("cnt", vols.size());
            b.put("lately", last.volume_seq);
            b.put("lately_vol", lately);
            b.put("list", vols);
            list.add(b);
        }
        return Reply.list(list);
    }

    /** Stores the chapter's rate for the mode (A = study video, B = review) and makes it the one studied last. */
    private static Object saveStudy(Store st, Request req) {
        Store.Reg r = st.regs.get(req.get("reg_seq"));
        if (r == null || !r.usr_seq.equals(req.get("usr_seq"))) return Reply.fail("수강 정보를 찾을 수 없습니다.", "6101");
        int num = req.getInt("chapter", 0);
        if (num < 1 || num > r.study.length) return Reply.fail("챕터를 찾을 수 없습니다.", "6102");
        int progress = Math.max(0, Math.min(100, req.getInt("progress", 0)));
        if ("B".equals(req.get("mode"))) {
            r.abstract_[num - 1] = progress;
            r.mode = "B";
        } else {
            r.study[num - 1] = progress;
            r.mode = "A";
        }
        r.lately_chp = String.valueOf(num);
        r.end_date = req.get("start_ymd");
        r.study_time += req.getInt("study_time", 0);
        r.touched = st.nextSeq("study");
        return Reply.ok();
    }
}
