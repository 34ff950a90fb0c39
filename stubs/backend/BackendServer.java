// Backend stand-in: a small working replacement of the app's HTTP JSON backend, which can't be had
// here. It answers for http://api.service.example/, http://api.clinic.example/ and
// https://api.service.example/ on 127.0.0.1 (ports 80 and 443; the JVM's hosts file maps the names,
// see README). This file is the HTTP(S) plumbing; Api holds the state and the handlers.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** Folder of seed.json, the key store and the seed's files; relative to the project root. */
    static final String DIR = System.getProperty("backend.dir", "stubs/backend");
    private static final char[] STORE_PASSWORD = "backend".toCharArray();
    /** Where the stop action of a running server lives, so a server started by another class loader is found. */
    private static final String STOP_KEY = "backend.BackendServer.stop";

    private static HttpServer http;
    private static HttpServer https;
    private static Api api;
    private static boolean failing;

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend: serving http://127.0.0.1:80 and https://127.0.0.1:443 from " + DIR);
        Thread.currentThread().join();
    }

    /** Loads the seed and binds http 127.0.0.1:80 and https 127.0.0.1:443; does nothing when already started. */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        Object older = System.getProperties().get(STOP_KEY);
        if (older instanceof Runnable) {
            ((Runnable) older).run();
        }
        reset();
        try {
            HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            https = secure;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        System.getProperties().put(STOP_KEY, (Runnable) BackendServer::stop);
    }

    /** Reloads the whole state from seed.json: accounts, records, tokens, SMS codes and uploads. */
    public static synchronized void reset() {
        failing = false;
        try {
            byte[] seed = Files.readAllBytes(Paths.get(DIR, "seed.json"));
            api = new Api(JsonParser.parseString(new String(seed, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The last SMS code issued to a mobile (it is also printed to the log), or null. */
    public static synchronized String lastSmsCode(String mobile) {
        return api.smsCodes.get(mobile);
    }

    /** The last SMS text sent to a mobile (also printed to the log): a code or a new account's password; or null. */
    public static synchronized String lastSms(String mobile) {
        return api.smsLog.get(mobile);
    }

    /** Publishes a release: the version and remark that queryNewVersion answers until reset(). */
    public static synchronized void publishVersion(String versionCode, String remark) {
        api.publishVersion(versionCode, remark);
    }

    /** Issues an access_token for an account id, as a login does. */
    public static synchronized String tokenFor(String accountId) {
        return api.issueToken(accountId);
    }

    /** Adds a record to a collection of the state: field, value, field, value... (a test's data beside the seed). */
    public static synchronized void add(String collection, String... fieldsAndValues) {
        api.add(collection, fieldsAndValues);
    }

    /** A copy of the first record of a collection whose field holds that value, or null. */
    public static synchronized JsonObject find(String collection, String field, String value) {
        JsonObject record = api.first(collection, field, value);
        return record == null ? null : record.deepCopy();
    }

    /** While on (until reset()), every request fails as a broken handler fails: status 500 with no body. */
    public static synchronized void failRequests(boolean on) {
        failing = on;
    }

    /** Unbinds both ports, so that the app's requests fail as with no network; start() binds them again. */
    public static synchronized void stop() {
        http.stop(0);
        https.stop(0);
        http = null;
        https = null;
        System.getProperties().remove(STOP_KEY);
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(Paths.get(DIR, "server.p12").toFile())) {
            store.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body;
            int status = 200;
            String type = "application/json;charset=utf-8";
            synchronized (BackendServer.class) {
                if (failing) {
                    throw new IllegalStateException("failing on request: /" + path);
                }
                if (path.startsWith("files/")) {
                    body = api.file(path.substring(6));
                    type = URLConnection.guessContentTypeFromName(path);
                } else {
                    JsonObject answer = api.answer(path, request);
                    body = (answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (body == null) {
                status = 404;
                type = "application/json;charset=utf-8";
                body = Api.fail("接口不存在: /" + path).toString().getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("backend: " + exchange.getRequestMethod() + " /" + path + " -> " + status);
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** The fields of a request (query, form, JSON body or multipart text parts) and its uploaded files. */
    static final class Request {
        final Map<String, String> params = new HashMap<>();
        final List<Upload> files = new ArrayList<>();

        Request(HttpExchange exchange) throws IOException {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            InputStream in = exchange.getRequestBody();
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            byte[] body = buffer.toByteArray();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            parseForm(exchange.getRequestURI().getRawQuery());
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (contentType.startsWith("multipart/") && boundary.find()) {
                parseMultipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            } else if (text.startsWith("{")) {
                // a JSON body; a form body under a JSON Content-Type header falls through to the form
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(text);
            }
        }

        String get(String name) {
            return params.get(name);
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, byte[] delimiter) {
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;   // past the delimiter and its CRLF ("--" ends the body)
                int next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    return;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    files.add(new Upload(name, fileName, data));
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attribute(String head, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
                for (int j = 0; j < part.length; j++) {
                    if (data[i + j] != part[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** One file part of a multipart request. */
    static final class Upload {
        final String part;
        final String fileName;
        final byte[] data;

        Upload(String part, String fileName, byte[] data) {
            this.part = part;
            this.fileName = fileName;
            this.data = data;
        }
    }
}
