// Stand-in for the app's backend server (the real one cannot be had here); used by tests and the start command.
// Core: HTTP transport, parameter parsing, {code, message, data} envelope, in-memory state loaded from seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MerchantBackend {
    static final String PREFIX = "/PACKAGEK/";
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final byte[] TINY_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final Map<Integer, MerchantBackend> RUNNING = new HashMap<>();

    /** A handler: returns the data (or an {@link Ok} carrying message + data), throws {@link Fail}. */
    interface Api { Object call(Req r); }

    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    static final class Ok {
        final String msg; final Object data;
        Ok(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    /** One request: merged parameters, uploaded files ({partName, url}), the logged-in account. */
    static final class Req {
        final MerchantBackend b; final Map<String, String> p; final List<String[]> files; JSONObject acc;
        Req(MerchantBackend b, Map<String, String> p, List<String[]> files) { this.b = b; this.p = p; this.files = files; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return p.get(k) != null; }
        String need(String k, String msg) { String v = s(k); if (v.isEmpty()) throw fail(msg); return v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
        String sid() { String s = acc.getString("storeId"); if (s == null || s.isEmpty()) throw fail("请先完善店铺信息"); return s; }
        JSONObject store() { JSONObject s = b.find("stores", "storeId", sid()); if (s == null) throw fail("店铺不存在"); return s; }
        List<String> filesStarting(String prefix) {
            List<String> l = new ArrayList<>();
            for (String[] f : files) if (f[0].startsWith(prefix)) l.add(f[1]);
            return l;
        }
    }

    final int port;
    private final HttpServer server;
    final Map<String, Api> apis = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, byte[]> files = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    JSONObject db;
    int fileSeq;

    private MerchantBackend(int port) throws IOException {
        this.port = port;
        AccountApis.install(this);
        StoreApis.install(this);
        OrderApis.install(this);
        GoodsApis.install(this);
        WalletApis.install(this);
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-" + port); t.setDaemon(true); return t; }));
        server.createContext("/", this::handle);
        server.start();
    }

    // ---------------------------------------------------------------- public API

    /** Starts the server on 127.0.0.1:port, or returns the one already running there in this class loader. */
    public static synchronized MerchantBackend start(int port) {
        MerchantBackend b = RUNNING.get(port);
        if (b != null) return b;
        try { b = new MerchantBackend(port); } catch (IOException e) { throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e); }
        RUNNING.put(port, b);
        return b;
    }

    public String baseUrl() { return "http://127.0.0.1:" + port + PREFIX; }

    public String filesUrl() { return "http://127.0.0.1:" + port + "/files/"; }

    /** Back to the state of seed.json; forgets codes, tokens and uploads. */
    public synchronized void reset() {
        db = loadSeed();
        codes.clear();
        files.clear();
        fileSeq = 100;
    }

    /** The last verification code sent to this phone, or null. */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    /** Makes the stand-in hold another latest app version (the update check compares the app's version with it). */
    public synchronized void setLatestVersion(String version, String updateLog) {
        config().put("latestVersion", version);
        config().put("updateLog", updateLog);
    }

    /** A copy of a table of the state (e.g. "feedback", "couriers"), for tests to read what the app sent. */
    public synchronized JSONArray table(String name) { return JSONArray.parseArray(t(name).toJSONString()); }

    public void stop() {
        synchronized (MerchantBackend.class) { RUNNING.remove(port); }
        server.stop(0);
    }

    /**
     * Adds a customer's paid order to a store, as a customer of the network would.
     * @param shopId pickup shop id (group/pickup-shop order) or null/"" for a network order
     * @param items  "commodityId*quantity" entries separated by commas, e.g. "G1*2,G3*1"
     * @return the order as the order list shows it
     */
    public synchronized JSONObject addOrder(String storeId, String shopId, String userName, String userPhone, String items) {
        return (JSONObject) out(OrderApis.addOrder(this, storeId, shopId, userName, userPhone, items));
    }

    /** Start command: {@code java backend.MerchantBackend [port]} (default 18765); blocks. */
    public static void main(String[] args) throws InterruptedException {
        MerchantBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18765);
        System.out.println("MerchantBackend listening on " + b.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- state helpers

    JSONArray t(String table) {
        JSONArray a = db.getJSONArray(table);
        if (a == null) db.put(table, a = new JSONArray());
        return a;
    }

    JSONObject find(String table, String key, Object val) {
        if (val == null || "".equals(val)) return null;
        for (Object o : t(table)) if (String.valueOf(val).equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    List<JSONObject> rows(String table, String storeId) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : t(table)) if (storeId.equals(((JSONObject) o).getString("storeId"))) l.add((JSONObject) o);
        return l;
    }

    String id(String prefix) {
        int n = db.getIntValue("nextId") + 1;
        db.put("nextId", n);
        return prefix + n;
    }

    JSONObject config() { return db.getJSONObject("config"); }

    JSONObject accountOfStore(String storeId) { return find("accounts", "storeId", storeId); }

    void checkCode(String phone, String code) {
        if (code == null || code.trim().isEmpty()) throw fail("请输入验证码");
        if (!code.trim().equals(codes.get(phone))) throw fail("验证码错误");
    }

    /** Stores an upload and gives its URL, which carries ?id=n as the client expects. */
    String saveFile(byte[] bytes) {
        int n = ++fileSeq;
        files.put(n, bytes);
        return filesUrl() + n + ".jpg?id=" + n;
    }

    void on(String name, boolean needLogin, Api api) {
        String path = name.startsWith("api_common/") ? name : "api_storeInfo/" + name;
        apis.put(path, api);
        if (!needLogin) open.add(path);
    }

    void on(String name, Api api) { on(name, true, api); }

    // ---------------------------------------------------------------- static helpers

    static Fail fail(String msg) { return new Fail("FAIL", msg); }

    static Ok ok(String msg, Object data) { return new Ok(msg, data); }

    static Ok msg(String msg) { return new Ok(msg, msg); }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String now() { return LocalDateTime.now().format(TS); }

    static String today() { return now().substring(0, 10); }

    static String dayOffset(int days) { return LocalDateTime.now().plusDays(days).format(TS).substring(0, 10); }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try { return Double.parseDouble(String.valueOf(o).trim()); } catch (Exception e) { return 0; }
    }

    static String str(JSONObject o, String k) { String v = o.getString(k); return v == null ? "" : v; }

    static Set<String> csv(String s) {
        Set<String> l = new LinkedHashSet<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static String imgId(String url) {
        Matcher m = Pattern.compile("[?&]id=([^&]*)").matcher(url == null ? "" : url);
        return m.find() ? m.group(1) : "";
    }

    static void dropImages(JSONArray urls, Set<String> ids) {
        if (urls != null) urls.removeIf(u -> ids.contains(imgId(String.valueOf(u))));
    }

    static JSONObject page(List<?> all, Req r) {
        int size = Math.max(1, r.i("pageSize", 20)), n = Math.max(1, r.i("pagerNum", 1));
        int from = (int) Math.min(all.size(), (long) (n - 1) * size), to = Math.min(all.size(), from + size);
        return obj("pageCount", (all.size() + size - 1) / size, "pagerNum", n, "values", new JSONArray(new ArrayList<>(all.subList(from, to))));
    }

    /** Deep copy without internal keys (those starting with '_'). */
    static Object out(Object o) {
        if (o instanceof Map) {
            JSONObject r = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
                if (!String.valueOf(e.getKey()).startsWith("_")) r.put(String.valueOf(e.getKey()), out(e.getValue()));
            return r;
        }
        if (o instanceof List) {
            JSONArray a = new JSONArray();
            for (Object x : (List<?>) o) a.add(out(x));
            return a;
        }
        return o;
    }

    // ---------------------------------------------------------------- seed

    private JSONObject loadSeed() {
        String text;
        try {
            Path p = Paths.get("stubs/backend/seed.json");
            if (Files.exists(p)) text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            else try (InputStream in = MerchantBackend.class.getResourceAsStream("seed.json")) {
                if (in == null) throw new IllegalStateException("seed.json not found (stubs/backend/seed.json or class path)");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) { throw new IllegalStateException(e); }
        text = text.replace("$FILES/", filesUrl());
        // "@-90m", "@+3d", "@-2h": times relative to now, so today's statistics have data
        Matcher m = Pattern.compile("\"@([+-]\\d+)([mhd])\"").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long n = Long.parseLong(m.group(1));
            LocalDateTime t = LocalDateTime.now();
            t = m.group(2).equals("m") ? t.plusMinutes(n) : m.group(2).equals("h") ? t.plusHours(n) : t.plusDays(n);
            m.appendReplacement(sb, "\"" + t.format(TS) + "\"");
        }
        m.appendTail(sb);
        return JSON.parseObject(sb.toString());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                byte[] f;
                synchronized (this) { f = files.get(parseIntOr(path.replaceAll("\\D", ""), -1)); }
                send(ex, 200, "image/png", f != null ? f : TINY_PNG);
                return;
            }
            if (path.startsWith("/pages/")) {
                String title = path.substring(7).replace(".html", "");
                send(ex, 200, "text/html;charset=utf-8", ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = new LinkedHashMap<>();
            List<String[]> fl = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) parseMultipart(body, ct, p, fl);
            else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), p);
            JSONObject res;
            synchronized (this) { res = path.startsWith("/stub/") ? control(path, p) : dispatch(path, p, fl); }
            send(ex, 200, "application/json;charset=utf-8", res.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", env("FAIL", "server error: " + e, "").toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    JSONObject dispatch(String path, Map<String, String> p, List<String[]> fl) {
        String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        try {
            Api api = apis.get(name);
            if (api == null) throw fail("unknown api " + path);
            if (p.containsKey("signature")) throw fail("不支持加密请求");
            Req r = new Req(this, p, fl);
            if (!open.contains(name)) {
                String token = p.get("OAUTHCODE");
                r.acc = token == null || token.isEmpty() ? null : find("accounts", "token", token);
                if (r.acc == null) throw new Fail("OAUTHFAIL", "登录已失效，请重新登录");
            }
            Object d = api.call(r);
            String msg = "操作成功";
            if (d instanceof Ok) { msg = ((Ok) d).msg; d = ((Ok) d).data; }
            return env("SUCCESS", msg, d == null ? "" : d);
        } catch (Fail f) {
            return env(f.code, f.getMessage(), "");
        }
    }

    /** Control routes for the start command (curl): /stub/addOrder, /stub/lastCode, /stub/setVersion, /stub/reset. */
    private JSONObject control(String path, Map<String, String> p) {
        try {
            switch (path) {
                case "/stub/addOrder":
                    return env("SUCCESS", "下单成功", addOrder(p.get("storeId"), p.get("shopId"), p.get("userName"), p.get("userPhone"), p.get("items")));
                case "/stub/lastCode":
                    String c = lastCode(p.get("phone"));
                    return env("SUCCESS", "ok", c == null ? "" : c);
                case "/stub/setVersion":
                    setLatestVersion(p.get("version"), p.getOrDefault("updateLog", ""));
                    return env("SUCCESS", "ok", "");
                case "/stub/reset":
                    reset();
                    return env("SUCCESS", "已重置", "");
                default:
                    throw fail("unknown api " + path);
            }
        } catch (Fail f) {
            return env(f.code, f.getMessage(), "");
        }
    }

    static JSONObject env(String code, String message, Object data) {
        return obj("code", code, "message", message, "data", out(data));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static int parseIntOr(String s, int def) { try { return Integer.parseInt(s); } catch (Exception e) { return def; } }

    static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to p; file parts (with a filename or a non-text type) are stored and listed as {name, url}. */
    void parseMultipart(byte[] body, String ct, Map<String, String> p, List<String[]> fl) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
            if (part.startsWith("--")) break;
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher nm = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            if (!nm.find()) continue;
            Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            String type = tm.find() ? tm.group(1).toLowerCase(Locale.ROOT) : "";
            boolean isFile = head.toLowerCase(Locale.ROOT).contains("filename=")
                    || !(type.isEmpty() || type.startsWith("text/") || type.contains("json"));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (isFile) synchronized (this) { fl.add(new String[]{nm.group(1), saveFile(bytes)}); }
            else p.put(nm.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
