// Part of the stand-in for the app's backend, which can't be had. Registers the community codes
// (groups, art gallery, debates) on the server, with reports (A433) and likes (A740/A741) shared by
// them; the state and its seed data live in Community.
package backend;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommunityCodes {

    public static void register(BackendServer server) {
        Community c = new Community(server);
        try {
            c.loadSeed(new File(System.getProperty("backend.data", "stubs/backend/data")));
        } catch (Exception e) {
            throw new RuntimeException("community seed data", e);
        }
        CommunityGroups.register(server, c);
        CommunityGallery.register(server, c);
        CommunityDebates.register(server, c);
        c.code("A433", req -> {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("notify_seq", c.seq("report"));
            for (String key : new String[]{"target_seq", "target_div", "usr_seq", "reason", "reason_etc"}) report.put(key, req.get(key));
            report.put("reg_date", Store.now());
            c.reports.add(report);
            Map<String, Object> r = Reply.ok();
            r.put("notify_seq", report.get("notify_seq"));
            return r;
        });
        c.code("A740", req -> {
            c.likes.add(req.get("target_div") + "|" + req.get("target_seq") + "|" + req.get("usr_seq"));
            return Reply.ok();
        });
        c.code("A741", req -> {
            c.likes.remove(req.get("target_div") + "|" + req.get("target_seq") + "|" + req.get("usr_seq"));
            return Reply.ok();
        });
    }
}
