/*
 * Routes every request through one root handler: POSTs and GETs under sso/ go to the sign-in page
 * code, other POSTs go to the endpoint registered under the path name, and GETs under files/ go to
 * the kept images. Each request reads the state field once and locks that object, so it works on a
 * single state even if reset() swaps in a fresh one meanwhile. Endpoint bodies are parsed as JSON
 * and normalized. Secured paths get their session from checkSession before the endpoint runs. An
 * unreadable body or a failed check still answers 200, with an error status in the JSON, while
 * runtime failures give a 500 with the exception text.
 */
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in for the app's web service: the JDK's HTTP server on the loopback address. The app
 * POSTs a JSON body to each "<base>/<name>.php" path of network.CheckoutApi; the answer is JSON
 * with "api_status" and "api_message" and the fields the app reads. Every path but the login ones
 * first checks the account, user, session id and authentication token of the body against the
 * sessions it holds. GET serves the images it was sent (files/...) and the SSO sign-in page.
 *
 * <p>Run: {@code java stubserver.StandInServer [port [seed.json]]} (port 8080 by default).
 */
public class StandInServer {

    /** The text every presenter compares with to detect an expired session. */
    public static final String SESSION_EXPIRED = "Your session is invalid or has expired.";

    /** The address the SSO sign-in page sends the browser to; the app's sign-in screen catches it. */
    public static final String SSO_CALLBACK = "checkoutapp://sso-callback";

    /** One endpoint: answers a call. */
    interface Endpoint {
        Map<String, Object> answer(Call call);
    }

    /** A request to an endpoint: its JSON body and, past the session check, its session. */
    static final class Call {
        final StandInServer server;
        final State state;
        final Map<String, Object> body;
        State.Session session;

        Call(StandInServer server, State state, Map<String, Object> body) {
            this.server = server;
            this.state = state;
            this.body = body;
        }

        /** A body field as text; "" when missing or null. */
        String str(String key) {
            Object value = body.get(key);
            return value == null ? "" : value.toString().trim();
        }

        boolean has(String key) {
            return body.get(key) != null;
        }

        /** A body field that holds a list of values, as text; empty when missing. */
        @SuppressWarnings("unchecked")
        List<String> strings(String key) {
            List<String> result = new ArrayList<>();
            Object value = body.get(key);
            if (value instanceof List) {
                for (Object o : (List<Object>) value) {
                    result.add(o == null ? "" : o.toString());
                }
            } else if (value != null && !value.toString().isEmpty()) {
                result.add(value.toString());
            }
            return result;
        }

        /** A body field that holds a list of objects; empty when missing. */
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> objects(String key) {
            List<Map<String, Object>> result = new ArrayList<>();
            Object value = body.get(key);
            if (value instanceof List) {
                for (Object o : (List<Object>) value) {
                    if (o instanceof Map) {
                        result.add((Map<String, Object>) o);
                    }
                }
            }
            return result;
        }

        String accountId() {
            return session.accountId;
        }

        String userId() {
            return session.userId;
        }

        Map<String, Object> user() {
            return State.find(state.users, "user_id", session.userId);
        }

        Map<String, Object> account() {
            return State.find(state.accounts, "account_id", session.accountId);
        }

        String baseUrl() {
            return server.baseUrl();
        }
    }

    private volatile State state;
    private final HttpServer http;
    private final Map<String, Endpoint> open = new LinkedHashMap<>();
    private final Map<String, Endpoint> secured = new LinkedHashMap<>();
    private final JsonAdapter<Map<String, Object>> bodyAdapter;
    private final JsonAdapter<Object> answerAdapter;

    private StandInServer(State state, int port) throws IOException {
        this.state = state;
        Moshi moshi = new Moshi.Builder().build();
        bodyAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
        answerAdapter = moshi.adapter(Object.class);
        LoginEndpoints.register(this);
        CheckoutEndpoints.register(this);
        RecordEndpoints.register(this);
        AccountEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0 picks a free one), with the seed of {@link State#fromSeed()}. */
    public static StandInServer start(int port) throws IOException {
        return start(port, State.fromSeed());
    }

    /** Starts on the port (0 picks a free one) with the given state. */
    public static StandInServer start(int port, State state) throws IOException {
        return new StandInServer(state, port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        State state = args.length > 1 ? State.fromFile(args[1]) : State.fromSeed();
        StandInServer server = start(port, state);
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    /** "http://127.0.0.1:PORT/": the base URL to give the app. */
    public String baseUrl() {
        String host = http.getAddress().getAddress().getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + http.getAddress().getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /**
     * Starts over from the seed of {@link State#fromSeed()}: every change made since is gone and
     * every session has ended. Get {@link #state()} again afterwards.
     */
    public void reset() throws IOException {
        state = State.fromSeed();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Presses the "Sign in" button of the SSO sign-in page at this address (an sso_url answered
     * by sso-login-request.php), as a browser would; returns the callback address the page then
     * sends the browser to. For tests, where a WebView loads nothing.
     */
    public String signInAt(String ssoUrl) {
        String query = ssoUrl.substring(ssoUrl.indexOf('?') + 1);
        State current = state;
        synchronized (current) {
            return LoginEndpoints.completeSignIn(current, formFields(query).getOrDefault("token", ""));
        }
    }

    /** Registers a path that needs no session (the logins, forgot-password). */
    void open(String path, Endpoint endpoint) {
        open.put(path, endpoint);
    }

    /** Registers a path whose body must name a session the server holds. */
    void secured(String path, Endpoint endpoint) {
        secured.put(path, endpoint);
    }

    // ---- answers ----

    static Map<String, Object> answer(String status, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("api_status", status);
        map.put("api_message", message);
        return map;
    }

    static Map<String, Object> success(String message) {
        return answer("success", message);
    }

    static Map<String, Object> error(String message) {
        return answer("error", message);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith("/") ? path.substring(1) : path;
            State current = state;
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod()) && name.startsWith("sso/")) {
                String form = readBody(exchange);
                synchronized (current) {
                    LoginEndpoints.handlePage(current, exchange, name, form);
                }
            } else if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                handleEndpoint(exchange, name);
            } else if (name.startsWith("files/")) {
                serveFile(exchange, name.substring("files/".length()));
            } else if (name.startsWith("sso/")) {
                synchronized (current) {
                    LoginEndpoints.handlePage(current, exchange, name, exchange.getRequestURI().getRawQuery());
                }
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    @SuppressWarnings("unchecked")
    private void handleEndpoint(HttpExchange exchange, String name) throws IOException {
        Endpoint openEndpoint = open.get(name);
        Endpoint securedEndpoint = secured.get(name);
        if (openEndpoint == null && securedEndpoint == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> answer;
        String text = readBody(exchange);
        Map<String, Object> body;
        try {
            // Numbers become the text the server keeps ([32, 0] gives "32", "0").
            body = text.trim().isEmpty() ? null : (Map<String, Object>) State.normalize(bodyAdapter.fromJson(text));
        } catch (IOException | RuntimeException e) {
            body = null;
        }
        String json;
        State current = state;
        synchronized (current) {
            if (body == null) {
                answer = error("The request could not be read.");
            } else {
                Call call = new Call(this, current, body);
                if (openEndpoint != null) {
                    answer = openEndpoint.answer(call);
                } else {
                    call.session = checkSession(call);
                    answer = call.session == null ? error(SESSION_EXPIRED) : securedEndpoint.answer(call);
                }
            }
            json = answerAdapter.toJson(answer);
        }
        System.out.println("[stand-in] " + name + " -> " + answer.get("api_status") + ": " + answer.get("api_message"));
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The session named by the body's session_id, when its authentication token and account
     * match, its user matches (when the body names one) and it has not run out; null otherwise.
     */
    private State.Session checkSession(Call call) {
        State.Session session = call.state.sessions.get(call.str("session_id"));
        if (session == null) {
            return null;
        }
        if (System.currentTimeMillis() > session.expiresAt) {
            call.state.sessions.remove(session.sessionId);
            return null;
        }
        if (!session.authenticationToken.equals(call.str("authentication_token"))
                || !session.accountId.equals(call.str("account_id"))) {
            return null;
        }
        if (!call.str("user_id").isEmpty() && !session.userId.equals(call.str("user_id"))) {
            return null;
        }
        return session;
    }

    private void serveFile(HttpExchange exchange, String fileName) throws IOException {
        byte[] data;
        State current = state;
        synchronized (current) {
            data = current.files.get(fileName);
        }
        if (data == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = fileName.endsWith(".png") ? "image/png" : fileName.endsWith(".gif") ? "image/gif" : "image/jpeg";
        send(exchange, 200, type, data);
    }

    static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** The fields of a form body or a query string. */
    static Map<String, String> formFields(String text) {
        if (text == null || text.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    // ---- images ----

    /**
     * Keeps the attachments of a body ({"image_data": base64, "type": "jpg"} each); returns the
     * file names, in order. Data that is not base64 is skipped.
     */
    static List<String> storeAttachments(Call call, String key) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> attachment : call.objects(key)) {
            String data = State.str(attachment, "image_data");
            String name = storeBase64(call.state, data, State.str(attachment, "type"));
            if (name != null) {
                names.add(name);
            }
        }
        return names;
    }

    /** Keeps one base64 image; null when the text is empty or not base64. */
    static String storeBase64(State state, String data, String type) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            return state.storeFile(Base64.getMimeDecoder().decode(data), type);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The address at which a kept file is served. */
    String fileUrl(String fileName) {
        return baseUrl() + "files/" + fileName;
    }
}
