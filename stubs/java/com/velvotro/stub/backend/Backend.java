/*
 * Stand-in for the society's backend server, which can't be had: a real HTTP server on 127.0.0.1 (the JDK's
 * com.sun.net.httpserver) that keeps its records in memory (seeded from stubs/resources/backend/*.json) and answers
 * the app's calls in the JSON its models read. A call is routed on its tag: the form field or multipart part whose
 * name equals its value (e.g. getVersion=getVersion); else on the last path segment. Each part of the app adds its
 * handlers in <Part>Api.install(Backend) and one line in the install list below.
 * A GET of a kept upload's address (upload) or of a seeded file (backend/files/...) answers the file's bytes.
 */
package com.velvotro.stub.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class Backend {

    /** Answers one call; the result is sent as JSON (Gson), a CharSequence as it is (typed text/html when a page). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /*
     * The running server's data lives in the system properties, so a copy of this class loaded by another class
     * loader (Robolectric loads test classes once per sandbox) shares the same tables, OTPs, URL and routes: a route
     * (tag -> the handling copy's call, in JDK types) goes to the copy that set the tag's handler last.
     */
    private static final String SHARED = "velvotro.backend.shared";
    private static Backend instance;

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Store store;
    private final Map<String, String> otps;
    private final Map<String, Function<Object[], Object[]>> routes;
    private final Map<String, byte[]> files;
    private final Object lock;
    private final Gson gson = new Gson();
    private HttpServer server;
    private String url;

    @SuppressWarnings("unchecked")
    private Backend(Map<String, Object> shared) {
        store = new Store((Map<String, Object>) shared.computeIfAbsent("store", k -> new HashMap<String, Object>()));
        otps = (Map<String, String>) shared.computeIfAbsent("otps", k -> new HashMap<String, String>());
        routes = (Map<String, Function<Object[], Object[]>>) shared.computeIfAbsent("routes", k -> new HashMap<>());
        files = (Map<String, byte[]>) shared.computeIfAbsent("files", k -> new HashMap<String, byte[]>());
        lock = shared;
        url = (String) shared.get("url");
        // install list: each part adds one line (FirechatApi before TimelineApi, whose deleteDoc hands chat files on to it)
        FirechatApi.install(this);
        CoreApi.install(this);
        ProfileApi.install(this);
        StartApi.install(this);
        DashboardApi.install(this);
        TimelineApi.install(this);
        PaymentsApi.install(this);
        ServicesApi.install(this);
        ChatApi.install(this);
        EventsApi.install(this);
        SettingsApi.install(this);
        GamesApi.install(this);
        AddmoreApi.install(this);
        // end of install list
    }

    /**
     * Starts the server once on the port given (0 = a free port) and returns "http://127.0.0.1:<port>/". When it
     * runs already (also when started by another class loader) answers its URL.
     */
    @SuppressWarnings("unchecked")
    public static synchronized String start(int port) {
        if (instance != null) {
            return instance.url;
        }
        Map<String, Object> shared;
        synchronized (System.getProperties()) {
            shared = (Map<String, Object>) System.getProperties().get(SHARED);
            if (shared == null) {
                shared = new HashMap<>();
                System.getProperties().put(SHARED, shared);
            }
        }
        synchronized (shared) {
            Backend b = new Backend(shared);
            if (b.url == null) {
                try {
                    b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                } catch (Exception e) {
                    throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
                }
                b.server.createContext("/", b::serve);
                // one call at a time, as the handlers read and write the store in several steps
                b.server.setExecutor(Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                b.server.start();
                b.url = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
                shared.put("url", b.url);
            }
            instance = b;
        }
        return instance.url;
    }

    /** The running backend (null before start). */
    public static Backend get() {
        return instance;
    }

    /** The server's address, "http://127.0.0.1:<port>/". */
    public String url() {
        return url;
    }

    /** An address on this server from a relative one stored in the seed data, e.g. "society/1/". */
    public String url(String relative) {
        return relative == null || relative.startsWith("http") ? relative : url + relative;
    }

    /**
     * A copy of records (maps and lists, at any depth) whose non-empty values under these keys are addresses on this
     * server (url), e.g. a seeded picture "files/photo.png".
     */
    @SuppressWarnings("unchecked")
    public <T> T urls(T records, String... keys) {
        if (records instanceof List) {
            List<Object> copy = new java.util.ArrayList<>();
            ((List<?>) records).forEach(record -> copy.add(urls(record, keys)));
            return (T) copy;
        }
        if (!(records instanceof Map)) {
            return records;
        }
        LinkedHashMap<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) records);
        copy.replaceAll((key, value) -> List.of(keys).contains(key) && value instanceof String && !((String) value).isEmpty()
                ? url((String) value) : urls(value, keys));
        return (T) copy;
    }

    public Store store() {
        return store;
    }

    /** Runs {@code work} while the server holds its answers: a call made meanwhile is answered once it ends. */
    public void holding(Runnable work) {
        synchronized (lock) {
            work.run();
        }
    }

    /** Keeps an uploaded file part under "files/<its name>", served there (see serve); answers its URL. */
    public String upload(Request req, String part) {
        return upload(req, part, "files/" + req.fileName(part));
    }

    /** Keeps an uploaded file part at an address on this server (e.g. "uploads/1_me.jpg"), served there; answers its URL. */
    public String upload(Request req, String part, String address) {
        return keep(address, req.file(part));
    }

    /** Keeps these bytes at an address on this server, served there; answers its URL. */
    public String keep(String address, byte[] bytes) {
        synchronized (lock) {
            files.put(address, bytes);
        }
        return url(address);
    }

    /** The bytes kept at an address, else a seeded file (backend/files/... on the class path), else null. */
    private byte[] file(String address) throws java.io.IOException {
        synchronized (lock) {
            if (files.containsKey(address)) {
                return files.get(address);
            }
        }
        try (InputStream in = address.startsWith("files/") ? Backend.class.getClassLoader().getResourceAsStream("backend/" + address) : null) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** Routes calls tagged {@code tag} to {@code handler} (replacing one set before). */
    public void on(String tag, Handler handler) {
        synchronized (lock) {
            handlers.put(tag, handler);
            routes.put(tag, this::call);
        }
    }

    /** The handler of a tag, or null. */
    public Handler handler(String tag) {
        return handlers.get(tag);
    }

    public static LinkedHashMap<String, Object> ok(String message) {
        return answer("200", message);
    }

    public static LinkedHashMap<String, Object> fail(String message) {
        return answer("201", message);
    }

    private static LinkedHashMap<String, Object> answer(String status, String message) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("message", message);
        return map;
    }

    /** Issues a new 4-digit OTP to a mobile number; the SMS gateway is a device, so it is printed. */
    public static String issueOtp(String mobile) {
        String otp = String.valueOf(1000 + new Random().nextInt(9000));
        synchronized (get().otps) {
            get().otps.put(mobile, otp);
        }
        System.out.println("OTP for " + mobile + ": " + otp);
        return otp;
    }

    /** Whether {@code otp} is the one last issued to {@code mobile}. */
    public static boolean checkOtp(String mobile, String otp) {
        return otp != null && otp.equals(otpOf(mobile));
    }

    /** The OTP last issued to a mobile number, or null. */
    public static String otpOf(String mobile) {
        synchronized (get().otps) {
            return get().otps.get(mobile);
        }
    }

    /** The password a member's app sends (as Tools.getCurrentPassword computes it). */
    public static String passwordOf(String societyId, String userId, String mobile) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((societyId + ":" + userId + ":" + mobile).getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, hash));
        } catch (Exception e) {
            return "";
        }
    }

    private void serve(HttpExchange exchange) {
        try {
            Map<String, List<String>> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(Locale.ROOT), values));
            Object[] call = {exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(), headers,
                    exchange.getRequestBody().readAllBytes()};
            String tag = request(call).tag();
            Function<Object[], Object[]> route;
            synchronized (lock) {
                route = routes.get(tag);
            }
            Object[] answer;
            String address = exchange.getRequestURI().getPath().substring(1);
            byte[] file = file(address);
            String type = "application/json; charset=utf-8";
            if (file != null) {
                // a stored upload or seeded file: its bytes, typed by its name
                answer = new Object[]{200, file};
                type = java.util.Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(address), "application/octet-stream");
            } else if (route == null) {
                System.err.println("backend stand-in: unknown action " + tag + " (" + exchange.getRequestURI() + ")");
                answer = new Object[]{404, gson.toJson(fail("unknown action " + tag)).getBytes(StandardCharsets.UTF_8)};
            } else {
                answer = route.apply(call);
                // a page (a receipt) as a page
                if ("text/html".equals(URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream((byte[]) answer[1])))) {
                    type = "text/html; charset=utf-8";
                }
            }
            byte[] body = (byte[]) answer[1];
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders((Integer) answer[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    @SuppressWarnings("unchecked")
    private Request request(Object[] call) {
        return new Request(this, (String) call[0], (String) call[1], (Map<String, List<String>>) call[2], (byte[]) call[3]);
    }

    /** Runs this copy's handler on a call {path, raw query, headers (lower-case names), body}: {HTTP code, JSON bytes}. */
    private Object[] call(Object[] call) {
        int code = 200;
        Object result;
        try {
            Request req = request(call);
            Handler handler;
            synchronized (lock) {
                handler = handlers.get(req.tag());
            }
            result = handler.handle(req);
        } catch (Throwable e) {
            e.printStackTrace();
            code = 500;
            result = fail(String.valueOf(e));
        }
        String json = result instanceof CharSequence ? result.toString() : gson.toJson(result);
        return new Object[]{code, json.getBytes(StandardCharsets.UTF_8)};
    }

    /** Runs the server by hand: port from the first argument (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        Thread.currentThread().join();
    }
}
