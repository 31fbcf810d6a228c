// Part of the stand-in for the app's backend, which can't be had: all of the server's state, in memory,
// seeded from the files in data/ ("{base}" in them stands for the server's base URL).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** All state, in memory. Handlers synchronize on the store for every read/write. */
public class Store {
    public final Map<String, Member> members = new LinkedHashMap<>();   // by usr_seq
    public final List<Map<String, String>> gnbAccounts, notices, events, faqTypes, faqs, campuses, addresses;
    public final String version;
    public final List<Book> books;
    public final Map<String, List<Chapter>> chapters = new HashMap<>(); // by bk_cd, from the Book XML files
    public final Map<String, Reg> regs = new LinkedHashMap<>();         // a member's volumes, by reg_seq
    public final Map<String, Art> arts = new LinkedHashMap<>();         // gallery items, by art_seq
    public final List<Map<String, String>> inquiries = new ArrayList<>();
    public final Map<String, String> authCodes = new HashMap<>();       // SMS code by phone digits
    public final Map<String, String> uploadKeys = new HashMap<>();      // A760 key -> usr_seq
    public final Map<String, String> uploadTokens = new HashMap<>();    // token -> key
    public final Map<String, String[]> videos = new HashMap<>();        // access_key -> {video url, thumbnail url}
    private final Map<String, Integer> seqs = new HashMap<>();

    public static class Book {
        public String book_seq, book_nm, book_img;
        public List<Volume> volumes;

        /** book_seq, book_nm and book_img: the start of every book row. */
        Map<String, Object> item() {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("book_seq", book_seq);
            b.put("book_nm", book_nm);
            b.put("book_img", book_img);
            return b;
        }
    }
    public static class Volume { public String volume_seq, volume_name, volume_img, bk_cd, book_seq; }
    public static class Chapter { public String chp_num, chp_img, abstract_yn, myart_yn; }

    /** One member's registration for one volume, with the rates per chapter (0-100). */
    public static class Reg {
        public String reg_seq, usr_seq, volume_seq, lately_chp = "1", mode = "A", end_date = "";
        public int[] study, abstract_;
        public int touched, study_time;   // touched: order of the last save, 0 = never studied
    }

    /** A picture or video item of a member's gallery (contents_gb I, V, or A = My Art video); open_yn Y once published (A712). */
    public static class Art {
        public String art_seq, usr_seq, contents_gb, contents_url, thumb_url, reg_date;
        public String open_yn = "N", open_date = "", volume_seq = "", bk_cd = "";
        public int like_cnt, comm_cnt;

        /** The item as the app's PArtGallerListDataModel reads it (m = its member, null once withdrawn). */
        public Map<String, Object> item(Member m) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("art_seq", art_seq);
            r.put("contents_gb", contents_gb);
            r.put("thumb_url", thumb_url);
            r.put("contents_url", contents_url);
            r.put("open_date", open_date);
            r.put("open_yn", open_yn);
            r.put("like_cnt", like_cnt);
            r.put("comm_cnt", comm_cnt);
            r.put("reg_date", reg_date);
            r.put("usr_seq", usr_seq);
            r.put("camp_nm", m == null ? "" : m.camp_nm);
            r.put("usr_nm", m == null ? "" : m.um_nm);
            r.put("usr_nic", m == null ? "" : m.um_nic_nm);
            r.put("usr_img", m == null ? "" : m.profile_img);
            return r;
        }
    }

    Store(File dir, String base) throws Exception {
        Gson gson = new Gson();
        JsonObject m = read(dir, "members.json", base);
        for (Member x : gson.fromJson(m.get("members"), Member[].class)) members.put(x.usr_seq, x);
        gnbAccounts = rows(m, "gnb_accounts");
        JsonObject c = read(dir, "content.json", base);
        version = c.get("version").getAsString();
        notices = rows(c, "notices");
        events = rows(c, "events");
        faqTypes = rows(c, "faq_types");
        faqs = rows(c, "faqs");
        campuses = rows(read(dir, "campuses.json", base), "campuses");
        addresses = rows(read(dir, "addresses.json", base), "addresses");
        JsonObject b = read(dir, "books.json", base);
        books = Arrays.asList(gson.fromJson(b.get("books"), Book[].class));
        for (Book book : books) {
            for (Volume v : book.volumes) {
                v.book_seq = book.book_seq;
                chapters.put(v.bk_cd, readChapters(new File(dir, "xml/Books/" + v.bk_cd + "/index.xml"), base));
            }
        }
        for (JsonElement r : b.getAsJsonArray("registrations")) {
            register(r.getAsJsonObject().get("usr_seq").getAsString(), r.getAsJsonObject().get("volume_seq").getAsString());
        }
    }

    public Member member(String usrSeq) {
        return members.get(usrSeq);
    }

    public Member memberById(String umId) {
        for (Member m : members.values()) if (m.um_id != null && m.um_id.equals(umId)) return m;
        return null;
    }

    public Map<String, String> campus(String siCd) {
        for (Map<String, String> c : campuses) if (c.get("si_cd").equals(siCd)) return c;
        return null;
    }

    public Volume volume(String volumeSeq) {
        for (Book b : books) for (Volume v : b.volumes) if (v.volume_seq.equals(volumeSeq)) return v;
        return null;
    }

    public Book book(String bookSeq) {
        for (Book b : books) if (b.book_seq.equals(bookSeq)) return b;
        return null;
    }

    /** A new unpublished gallery item of the member. */
    public Art addArt(String usrSeq, String gb, String url, String thumb) {
        Art a = new Art();
        a.art_seq = String.valueOf(nextSeq("art"));
        a.usr_seq = usrSeq;
        a.contents_gb = gb;
        a.contents_url = url;
        a.thumb_url = thumb;
        a.reg_date = now();
        arts.put(a.art_seq, a);
        return a;
    }

    /** The member's registrations, in registration order. */
    public List<Reg> regsOf(String usrSeq) {
        List<Reg> r = new ArrayList<>();
        for (Reg g : regs.values()) if (g.usr_seq.equals(usrSeq)) r.add(g);
        return r;
    }

    public Reg register(String usrSeq, String volumeSeq) {
        Reg r = new Reg();
        r.reg_seq = String.valueOf(nextSeq("reg"));
        r.usr_seq = usrSeq;
        r.volume_seq = volumeSeq;
        int n = chapters.get(volume(volumeSeq).bk_cd).size();
        r.study = new int[n];
        r.abstract_ = new int[n];
        regs.put(r.reg_seq, r);
        return r;
    }

    /** 1, 2, 3… per kind ("member", "art", …). */
    public synchronized int nextSeq(String kind) {
        Integer n = seqs.get(kind);
        seqs.put(kind, n == null ? 1 : n + 1);
        return n == null ? 1 : n + 1;
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String now() {
        return date(0, "yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyyMMdd" */
    public static String today() {
        return date(0, "yyyyMMdd");
    }

    /** The date days from now (negative: before), in the pattern. */
    static String date(int days, String pattern) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern).format(cal.getTime());
    }

    static String text(File f, String base) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{base}", base);
    }

    static JsonObject read(File dir, String name, String base) throws IOException {
        return JsonParser.parseString(text(new File(dir, name), base)).getAsJsonObject();
    }

    private static List<Map<String, String>> rows(JsonObject o, String key) {
        return new Gson().fromJson(o.get(key), new TypeToken<List<Map<String, String>>>() { }.getType());
    }

    /** A chapter offers the review (abstract) when it has an AR movie, and My Art when it has records. */
    private static List<Chapter> readChapters(File xml, String base) throws Exception {
        byte[] bytes = text(xml, base).getBytes(StandardCharsets.UTF_8);
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(bytes)).getElementsByTagName("chapter");
        List<Chapter> result = new ArrayList<>();
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            Chapter c = new Chapter();
            c.chp_num = e.getAttribute("num");
            c.chp_img = e.getAttribute("thumbnail");
            c.abstract_yn = "N";
            NodeList movies = e.getElementsByTagName("movie");
            for (int j = 0; j < movies.getLength(); j++) {
                if ("AR".equals(((Element) movies.item(j)).getAttribute("type"))) c.abstract_yn = "Y";
            }
            c.myart_yn = e.getElementsByTagName("record").getLength() > 0 ? "Y" : "N";
            result.add(c);
        }
        return result;
    }
}
