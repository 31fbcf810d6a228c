// Part of the stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the app's calls (POST /art/index.php by request code, the lecture XML files, the video upload,
// the address lookup) from its in-memory Store and serves the files it names or was sent.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    public final Store store;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Handler> codes = new HashMap<>();
    final File data;   // the seed data folder
    private final File uploads;

    private BackendServer(HttpServer http, File data) throws Exception {
        this.http = http;
        this.data = data;
        this.uploads = Files.createTempDirectory("backend-uploads").toFile();
        this.store = new Store(data, baseUrl());
    }

    /** Binds 127.0.0.1 (port 0 = a free port), loads the seed data and starts answering. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final BackendServer s;
        try {
            s = new BackendServer(http, new File(System.getProperty("backend.data", "stubs/backend/data")));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot read the seed data", e);
        }
        InfoCodes.register(s);
        AccountCodes.register(s);
        LectureCodes.register(s);
        MediaCodes.register(s);
        CommunityCodes.register(s);
        s.route("/art/index.php", req -> {
            Handler h = s.codes.get(req.get("code"));
            return h == null ? Reply.fail("unknown code " + req.get("code"), "9999") : h.handle(req);
        });
        http.createContext("/gnb/inmunart/", s::xml);
        http.createContext("/files/", s::file);
        http.setExecutor(s.executor);
        http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Stops answering and drops the uploaded files. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        for (File f : uploads.listFiles()) f.delete();
        uploads.delete();
    }

    /** Registers the handler for a request code ("A400") of POST /art/index.php. */
    public void code(String code, Handler h) {
        codes.put(code, h);
    }

    /** Answers every request to path with h, holding the store's lock; an exception becomes a failure reply. */
    public void route(String path, Handler h) {
        http.createContext(path, ex -> {
            Object reply;
            try {
                Request req = Request.read(ex);
                synchronized (store) {
                    reply = h.handle(req);
                }
            } catch (Exception e) {
                reply = Reply.fail(e.toString(), "9999");
            }
            boolean plain = reply instanceof String;
            send(ex, 200, plain ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                    (plain ? (String) reply : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Stores an upload and returns its absolute URL (served by GET /files/…). */
    public String saveFile(byte[] bytes, String ext) {
        String name = "u" + store.nextSeq("file") + "." + ext;
        try {
            Files.write(new File(uploads, name).toPath(), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return baseUrl() + "files/" + name;
    }

    /** The stored file behind a URL that saveFile returned. */
    File uploaded(String url) {
        return new File(uploads, url.substring(url.lastIndexOf('/') + 1));
    }

    /** GET /gnb/inmunart/… : the XML files under data/xml, with their URLs pointing here. */
    private void xml(HttpExchange ex) throws IOException {
        File f = new File(data, "xml/" + ex.getRequestURI().getPath().substring("/gnb/inmunart/".length()));
        if (!f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "application/xml; charset=utf-8", Store.text(f, baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    /** GET /files/<name>: an upload, else a file that ships in data/files. */
    private void file(HttpExchange ex) throws IOException {
        String name = new File(ex.getRequestURI().getPath()).getName();
        File f = new File(uploads, name).isFile() ? new File(uploads, name) : new File(data, "files/" + name);
        if (!f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        Request.readAll(ex.getRequestBody());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts on 127.0.0.1:8917 (or the port in args[0]) and prints the base URL. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8917);
        System.out.println(s.baseUrl());
    }
}
