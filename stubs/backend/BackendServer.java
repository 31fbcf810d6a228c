// Part of the stand-in for the app's backend, which can't be had. Minimal copy of the shared
// contract (SERVER_CONTRACT.md): POST /art/index.php dispatched by the "code" field, uploaded
// files served by GET. Replaced by the server helper's version.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    private final File files;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        files = Files.createTempDirectory("backend-files").toFile();
        http.createContext("/art/index.php", this::post);
        http.createContext("/files/", this::file);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        CommunityCodes.register(s);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    public void code(String code, Handler h) { handlers.put(code, h); }

    public String saveFile(byte[] data, String ext) {
        try {
            String name = UUID.randomUUID() + "." + ext;
            Files.write(new File(files, name).toPath(), data);
            return baseUrl() + "files/" + name;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void post(HttpExchange ex) throws IOException {
        Object reply;
        try {
            Request req = new Request(ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody()));
            Handler h = handlers.get(req.get("code"));
            reply = h == null ? Reply.fail("unknown code " + req.get("code"), "9999") : h.handle(req);
        } catch (Exception e) {
            reply = Reply.fail(e.toString(), "9999");
        }
        byte[] out = (reply instanceof String ? (String) reply : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    private void file(HttpExchange ex) throws IOException {
        File f = new File(files, new File(ex.getRequestURI().getPath()).getName());
        if (f.isFile()) send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        else send(ex, 404, "text/plain", new byte[0]);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8917).baseUrl());
    }
}
