// Part of the stand-in for the app's backend, which can't be had. Registers the community codes
// (groups, art gallery, debates) on the server, with reports (A433) and likes (A740/A741) shared by
// them; the state and its seed data live in Community (gallery items in Store.arts).
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommunityCodes {

    public static void register(BackendServer server) {
        Community c = new Community(server.store);
        try {
            c.loadSeed(Store.read(server.data, "community.json", server.baseUrl()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommunityGroups.register(server, c);
        CommunityGallery.register(server, c);
        CommunityDebates.register(server, c);
        server.code("A433", req -> {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("notify_seq", c.seq("report"));
            for (String key : new String[]{"target_seq", "target_div", "usr_seq", "reason", "reason_etc"}) report.put(key, req.get(key));
            report.put("reg_date", Store.now());
            c.reports.add(report);
            return Reply.with(Reply.ok(), "notify_seq", report.get("notify_seq"));
        });
        server.code("A740", req -> like(c, req, true));
        server.code("A741", req -> like(c, req, false));
    }

    /** Adds or removes the caller's like (once per member); a gallery item (target_div 10) keeps its like_cnt. */
    private static Object like(Community c, Request req, boolean on) {
        String key = req.get("target_div") + "|" + req.get("target_seq") + "|" + req.get("usr_seq");
        Store.Art a = req.get("target_div").equals("10") ? c.store.arts.get(req.get("target_seq")) : null;
        if ((on ? c.likes.add(key) : c.likes.remove(key)) && a != null) a.like_cnt += on ? 1 : -1;
        return Reply.ok();
    }
}
