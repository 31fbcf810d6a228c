// Part of the stand-in for the app's backend, which can't be had. Minimal copy of the shared
// contract (SERVER_CONTRACT.md): the form fields and file parts of one POST (urlencoded or
// multipart). Replaced by the server helper's version.
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {
    private final Map<String, String> fields = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();

    Request(String contentType, byte[] body) throws Exception {
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                String value = part.substring(end + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                String name = attr(head, "name"), fileName = attr(head, "filename");
                if (name == null) continue;
                if (fileName == null) {
                    fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else {
                    Upload u = new Upload();
                    u.fileName = fileName;
                    u.data = value.getBytes(StandardCharsets.ISO_8859_1);
                    int ct = head.toLowerCase().indexOf("content-type:");
                    u.contentType = ct < 0 ? "" : head.substring(ct + 13).split("\r\n")[0].trim();
                    files.put(name, u);
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    public String get(String name) { String v = fields.get(name); return v == null ? "" : v; }

    public int getInt(String name, int def) {
        try { return Integer.parseInt(get(name).trim()); } catch (NumberFormatException e) { return def; }
    }

    public Upload file(String name) { return files.get(name); }
}
