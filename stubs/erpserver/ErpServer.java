// Stand-in for the company's ERP server (the ASMX services the app posts to): an HTTP server on
// 127.0.0.1 answering each request path from JSON files in a data folder, logging every request.
//
// Data folder: one file per path, <data>/<path>.json, e.g. <data>/LoginApp.asmx/Login.json, holding a
// JSON list of answers: [{"params":{"user_name":"zhang"},"answer":{...}}, {"answer":{...}}]. The first
// answer whose params all equal the request's form params is sent (put the one without params, the
// default, last); a path with no file or no matching answer gets HTTP 404.
package erpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErpServer {

    /** One request as the server received it. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        /** Names of the uploaded files (multipart parts with a filename). */
        public final List<String> files;

        Request(String path, Map<String, String> params, List<String> files) {
            this.path = path;
            this.params = params;
            this.files = files;
        }

        @Override
        public String toString() {
            return path + " " + params + " " + files;
        }
    }

    /** Every request, in the order received. */
    public final List<Request> log = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private File dataDir;

    /** Starts on a free port of 127.0.0.1 and returns that port. */
    public int start(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The latest request to the path (e.g. "/LoginApp.asmx/Login"), or null if none came. */
    public Request last(String path) {
        Request found = null;
        for (Request r : log) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    private void handle(HttpExchange ex) throws IOException {
        // A path sent as "//Service.asmx/Name" reads to URI as an authority and a path: keep it as sent.
        String authority = ex.getRequestURI().getRawAuthority();
        String path = (authority == null ? "" : "//" + authority) + ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> params = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1),
                    type.substring(type.indexOf("boundary=") + 9), params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        log.add(new Request(path, params, files));

        String answer = answer(path, params);
        if (answer == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(String path, Map<String, String> params) throws IOException {
        File file = new File(dataDir, path + ".json");
        if (!file.isFile()) {
            return null;
        }
        try {
            JSONArray answers = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < answers.length(); i++) {
                JSONObject item = answers.getJSONObject(i);
                JSONObject want = item.optJSONObject("params");
                boolean matches = true;
                if (want != null) {
                    for (Iterator<String> keys = want.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        matches &= want.getString(key).equals(params.get(key));
                    }
                }
                if (matches) {
                    return item.get("answer").toString();
                }
            }
            return null;
        } catch (JSONException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private static void parseForm(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The body is read as ISO-8859-1 so each byte stays one char; names and values are then read as UTF-8. */
    private static void parseMultipart(String body, String boundary, Map<String, String> params, List<String> files) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = utf8(part.substring(0, headEnd));
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.add(fileName);
            } else {
                params.put(attribute(head, "name"), utf8(part.substring(headEnd + 4, part.length() - 2)));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
