// Part of the stand-in for the app's backend, which can't be had: a member's gallery items and uploads
// (A607, A608, A701, A702), and the video upload (A760 key, GET /web/v3/uploadToken.json, the multipart
// upload to the URL it names, A762 result).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MediaCodes {

    static void register(BackendServer s) {
        final Store st = s.store;
        s.code("A607", req -> myVideos(st, req));
        s.code("A608", req -> deleteVideo(st, req));
        s.code("A701", req -> uploadPicture(s, req));
        s.code("A702", req -> uploadVideoFile(s, req));
        s.code("A760", req -> uploadKey(st, req));
        s.code("A762", req -> uploadResult(st, req));
        s.route("/web/v3/uploadToken.json", req -> uploadToken(s, req));
        s.route("/web/v3/upload", req -> upload(s, req));
    }

    private static boolean isVideo(Store.Art a) {
        return "V".equals(a.contents_gb) || "A".equals(a.contents_gb);
    }

    /** First frame of an uploaded video as a PNG beside it (made with ffmpeg); a shipped placeholder when that fails. */
    private static String thumbnail(BackendServer s, String videoUrl) {
        File video = s.uploaded(videoUrl);
        File png = new File(video.getPath() + ".png");
        try {
            new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "quiet", "-i", video.getPath(), "-frames:v", "1", png.getPath())
                    .inheritIO().start().waitFor();
        } catch (Exception e) {
            png.delete();
        }
        return png.length() > 0 ? videoUrl + ".png" : s.baseUrl() + "files/thumb.png";
    }

    /** The member's own video items, newest first; art_seq, when given, lists only older ones. */
    private static Object myVideos(Store st, Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        int before = req.getInt("art_seq", Integer.MAX_VALUE);
        for (Store.Art a : st.arts.values()) {
            if (a.usr_seq.equals(req.get("usr_seq")) && isVideo(a) && Integer.parseInt(a.art_seq) < before) {
                list.add(a.item(st.member(a.usr_seq)));
            }
        }
        Collections.reverse(list);
        return Reply.list(list);
    }

    private static Object deleteVideo(Store st, Request req) {
        Store.Art a = st.arts.get(req.get("art_seq"));
        if (a == null || !a.usr_seq.equals(req.get("usr_seq")) || !isVideo(a)) {
            return Reply.fail("삭제할 영상을 찾을 수 없습니다.", "6081");
        }
        st.arts.remove(a.art_seq);
        return Reply.with(Reply.ok(), "check_yn", "1");
    }

    /** A picture for the member's square: a new unpublished image item. */
    private static Object uploadPicture(BackendServer s, Request req) {
        Upload f = req.file("gallery_img");
        if (s.store.member(req.get("usr_seq")) == null || f == null) return Reply.fail("사진을 저장하지 못했습니다.", "7011");
        String url = s.saveFile(f.data, f.ext());
        Store.Art a = s.store.addArt(req.get("usr_seq"), "I", url, url);
        return Reply.with(Reply.with(Reply.ok(), "check_yn", 1), "art_seq", a.art_seq);
    }

    /** A video file sent straight to the server (the app's model names the reply key art_seqart_seq). */
    private static Object uploadVideoFile(BackendServer s, Request req) {
        Upload f = req.file("gallery_video");
        if (s.store.member(req.get("usr_seq")) == null || f == null) return Reply.fail("영상을 저장하지 못했습니다.", "7021");
        String url = s.saveFile(f.data, f.ext());
        Store.Art a = s.store.addArt(req.get("usr_seq"), "V", url, thumbnail(s, url));
        return Reply.with(Reply.ok(), "art_seqart_seq", a.art_seq);
    }

    /** Step 1 of the video upload: a key for the member (who needs a campus). */
    private static Object uploadKey(Store st, Request req) {
        Member m = st.member(req.get("usr_seq"));
        if (m == null || req.get("si_cd").isEmpty()) return Reply.fail("업로드할 수 없는 회원입니다.", "7601");
        String key = "key" + st.nextSeq("uploadKey");
        st.uploadKeys.put(key, m.usr_seq);
        Map<String, Object> r = Reply.with(Reply.ok(), "key", key);
        r.put("folder", "usr" + m.usr_seq);
        r.put("pkg", "art");
        return r;
    }

    /** Step 2: a token and the absolute URL to send the file to. */
    private static Object uploadToken(BackendServer s, Request req) {
        if (!s.store.uploadKeys.containsKey(req.get("key"))) return Reply.fail("unknown key", "9999");
        String token = "token" + s.store.nextSeq("uploadToken");
        s.store.uploadTokens.put(token, req.get("key"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uploadUrl", s.baseUrl() + "web/v3/upload");
        info.put("token", token);
        return Collections.singletonMap("uploadInfo", info);
    }

    /** Step 3: stores the video part and answers its access key and thumbnail. */
    private static Object upload(BackendServer s, Request req) {
        Upload f = req.file("videofile");
        if (s.store.uploadTokens.remove(req.get("token")) == null || f == null) return Reply.fail("upload refused", "9999");
        String url = s.saveFile(f.data, f.ext());
        String thumb = thumbnail(s, url);
        String accessKey = "vod" + s.store.nextSeq("video");
        s.store.videos.put(accessKey, new String[] {url, thumb});
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uploadDetail", Collections.singletonMap("access_key", accessKey));
        info.put("thumbnails", Collections.singletonList(Collections.singletonMap("url", thumb)));
        return Collections.singletonMap("uploadInfo", info);
    }

    /** The first thumbnail URL the app sent back: a JSON list in "thumbnails", or "thumbnails[]" values. */
    private static String sentThumbnail(Request req) {
        List<String> values = new ArrayList<>(req.all("thumbnails"));
        values.addAll(req.all("thumbnails[]"));
        for (String v : values) {
            if (v.startsWith("http")) return v;
            if (v.startsWith("[")) {
                JsonArray list = JsonParser.parseString(v).getAsJsonArray();
                if (list.size() > 0) return list.get(0).getAsJsonObject().get("url").getAsString();
            }
        }
        return null;
    }

    /**
     * Step 4: the uploaded video becomes a gallery item of the member. cid is "{usr_seq}_{gb}", or
     * "{usr_seq}_A_{reg_seq}_{chp_num}" for a My Art recording, which is tied to that volume.
     */
    private static Object uploadResult(Store st, Request req) {
        String[] video = st.videos.remove(req.get("access_key"));
        if (video == null || st.member(req.get("usr_seq")) == null) return Reply.fail("업로드된 영상을 찾을 수 없습니다.", "7621");
        String[] cid = req.get("cid").split("_");
        String thumb = sentThumbnail(req);
        Store.Art a = st.addArt(req.get("usr_seq"), cid.length > 1 ? cid[1] : "V", video[0], thumb == null ? video[1] : thumb);
        Store.Reg r = cid.length > 3 ? st.regs.get(cid[2]) : null;
        if ("A".equals(a.contents_gb) && r != null) {
            a.volume_seq = r.volume_seq;
            a.bk_cd = st.volume(r.volume_seq).bk_cd;
        }
        return Reply.with(Reply.with(Reply.ok(), "check_yn", "1"), "art_seq", a.art_seq);
    }
}
