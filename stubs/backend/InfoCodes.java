// Part of the stand-in for the app's backend, which can't be had: the codes of app start, notices, events,
// push settings, FAQ, 1:1 inquiries (A100-A123), regions and campuses (A500-A503), and the address lookup.
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

class InfoCodes {

    static void register(BackendServer s) {
        final Store st = s.store;
        s.code("A100", req -> Reply.ok());
        s.code("A101", req -> Reply.with(Reply.ok(), "version", st.version));
        s.code("A102", req -> Reply.list(current(st.notices)));
        s.code("A103", req -> events(st));
        s.code("A104", req -> eventDetail(st, req));
        s.code("A106", req -> pushSetting(st, req));
        s.code("A107", req -> updatePushSetting(st, req));
        s.code("A120", req -> Reply.list(st.faqTypes));
        s.code("A121", req -> faqs(st, req));
        s.code("A122", req -> writeInquiry(st, req));
        s.code("A123", req -> inquiries(st, req));
        s.code("A500", req -> Reply.list(areas(st, null)));
        s.code("A501", req -> Reply.list(areas(st, req.get("sido"))));
        s.code("A502", req -> campuses(st, req));
        s.code("A503", req -> campusArea(st, req));
        s.route("/addrlink/addrLinkApiJsonp.do", req -> addresses(st, req));
    }

    /** Rows whose sday..eday span holds today. */
    private static List<Map<String, String>> current(List<Map<String, String>> rows) {
        List<Map<String, String>> r = new ArrayList<>();
        String today = Store.today();
        for (Map<String, String> row : rows) {
            if (row.get("sday").compareTo(today) <= 0 && row.get("eday").compareTo(today) >= 0) r.add(row);
        }
        return r;
    }

    /** Ongoing events (not yet ended) and ended ones. */
    private static Object events(Store st) {
        List<Map<String, String>> ing = new ArrayList<>(), end = new ArrayList<>();
        for (Map<String, String> e : st.events) (e.get("eday").compareTo(Store.today()) >= 0 ? ing : end).add(e);
        Map<String, Object> r = Reply.ok();
        r.put("cnt_ing", ing.size());
        r.put("cnt_end", end.size());
        r.put("list_ing", ing);
        r.put("list_end", end);
        return r;
    }

    private static Object eventDetail(Store st, Request req) {
        for (Map<String, String> e : st.events) {
            if (e.get("event_seq").equals(req.get("event_seq"))) {
                return Reply.with(Reply.with(Reply.ok(), "img", e.get("img")), "description", e.get("description"));
            }
        }
        return Reply.fail("이벤트를 찾을 수 없습니다.", "1041");
    }

    private static Object pushSetting(Store st, Request req) {
        Member m = st.member(req.get("usr_seq"));
        return m == null ? Reply.fail("회원 정보가 없습니다.", "1061") : Reply.with(Reply.ok(), "push_detail", m.push_detail);
    }

    private static Object updatePushSetting(Store st, Request req) {
        Member m = st.member(req.get("usr_seq"));
        if (m == null) return Reply.fail("회원 정보가 없습니다.", "1071");
        m.push_detail = req.get("push_detail");
        return Reply.ok();
    }

    /** FAQs of one category, or all for an empty division. */
    private static Object faqs(Store st, Request req) {
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> f : st.faqs) {
            if (req.get("division").isEmpty() || f.get("cd").equals(req.get("division"))) r.add(f);
        }
        return Reply.list(r);
    }

    private static Object writeInquiry(Store st, Request req) {
        if (st.member(req.get("usr_seq")) == null) return Reply.fail("회원 정보가 없습니다.", "1221");
        Map<String, String> q = new LinkedHashMap<>();
        q.put("cd", String.valueOf(st.nextSeq("inquiry")));
        q.put("usr_seq", req.get("usr_seq"));
        q.put("subject", req.get("subject"));
        q.put("contents", req.get("contents"));
        q.put("reg_ymd", Store.today());
        q.put("reply_yn", "N");
        q.put("reply_contents", "");
        q.put("reply_ymd", "");
        st.inquiries.add(q);
        return Reply.with(Reply.ok(), "check_yn", 1);
    }

    /** The member's inquiries, newest first. */
    private static Object inquiries(Store st, Request req) {
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> q : st.inquiries) if (q.get("usr_seq").equals(req.get("usr_seq"))) r.add(q);
        Collections.reverse(r);
        return Reply.list(r);
    }

    /** The campuses' distinct sido values (sido null), or the distinct gungu values within one sido. */
    private static List<Map<String, String>> areas(Store st, String sido) {
        LinkedHashSet<String> seen = new LinkedHashSet<>();
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> c : st.campuses) {
            if (sido != null && !c.get("sido").equals(sido)) continue;
            if (!seen.add(sido == null ? c.get("sido") : c.get("gungu"))) continue;
            Map<String, String> a = new LinkedHashMap<>();
            a.put("sido", c.get("sido"));
            if (sido != null) a.put("gungu", c.get("gungu"));
            r.add(a);
        }
        return r;
    }

    private static Object campuses(Store st, Request req) {
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> c : st.campuses) {
            if (c.get("sido").equals(req.get("sido")) && c.get("gungu").equals(req.get("gungu"))) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("si_cd", c.get("si_cd"));
                item.put("camp_nm", c.get("camp_nm"));
                r.add(item);
            }
        }
        return Reply.list(r);
    }

    private static Object campusArea(Store st, Request req) {
        Map<String, String> c = st.campus(req.get("si_cd"));
        if (c == null) return Reply.fail("캠퍼스를 찾을 수 없습니다.", "5031");
        return Reply.with(Reply.with(Reply.ok(), "sido", c.get("sido")), "gungu", c.get("gungu"));
    }

    /** The address lookup: entries holding every word of the keyword, one page, as a JSONP-style "(…)" text. */
    private static Object addresses(Store st, Request req) {
        String[] words = req.get("keyword").trim().split("\\s+");
        List<Map<String, String>> hits = new ArrayList<>();
        for (Map<String, String> a : st.addresses) {
            String all = a.get("roadAddr") + " " + a.get("jibunAddr") + " " + a.get("bdNm");
            boolean match = true;
            for (String w : words) match &= all.contains(w);
            if (match) hits.add(a);
        }
        Map<String, Object> results = new LinkedHashMap<>();
        results.put("juso", Reply.page(hits, req.getInt("currentPage", 1), req.getInt("countPerPage", 10)));
        return "(" + new Gson().toJson(Collections.singletonMap("results", results)) + ")";
    }
}
