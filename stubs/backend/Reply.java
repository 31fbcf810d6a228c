// Part of the stand-in for the app's backend, which can't be had: the shapes every reply shares.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {
    /** {"result":1} */
    public static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", 1);
        return r;
    }

    /** {"result":0,"msg":..,"code":..}: the app shows msg, some screens tell codes apart. */
    public static Map<String, Object> fail(String msg, String code) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", 0);
        r.put("msg", msg);
        r.put("code", code);
        return r;
    }

    /** Puts one more key into a reply. */
    public static Map<String, Object> with(Map<String, Object> reply, String key, Object value) {
        reply.put(key, value);
        return reply;
    }

    /** {"result":1,"cnt":n,"list":[…]} */
    public static Map<String, Object> list(List<?> items) {
        Map<String, Object> r = ok();
        r.put("cnt", items.size());
        r.put("list", items);
        return r;
    }

    /** Page number page (from 1) of per items; empty past the end. */
    public static <T> List<T> page(List<T> all, int page, int per) {
        int from = Math.max(page - 1, 0) * per;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }
}
