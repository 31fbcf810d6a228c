// Part of the stand-in for the app's backend, which can't be had. Minimal copy of the shared
// contract (SERVER_CONTRACT.md): reply maps. Replaced by the server helper's version.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {
    public static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", 1);
        return r;
    }

    public static Map<String, Object> fail(String msg, String code) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", 0);
        r.put("msg", msg);
        r.put("code", code);
        return r;
    }
}
