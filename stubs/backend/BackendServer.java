// Stand-in for the app's backend HTTP API, which can't be had: a small in-memory server on
// 127.0.0.1 for the start command and the tests. Every reply is computed from the request and this
// server's own state. Orders are created but stay unpaid unless a test calls setOrderPaid, and no
// route grants VIP time or a trial.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import javax.imageio.ImageIO;

/**
 * Serves the app's HTTP API from memory on a random loopback port: start() builds and starts the
 * server, baseUrl() gives its address and stop() ends it. Each request is logged, and then
 * dispatch runs while holding the instance lock, so handlers share the caller, order, session and
 * ad maps without further locking. A route is looked up by the key "METHOD path"; a handler's Fail
 * turns into a JSON envelope of code, msg, data and timestamp with HTTP 200. Unmatched GETs fall
 * back to generated images, HTML pages or an order page, and anything else gives 404.
 */
public final class BackendServer {
    static final String LATEST_VERSION = "1.0.6.0";
    static final int OK = 20000, ERR = 40001, EXPIRED = 40110, NO_SESSION = 40004;
    private static final java.nio.charset.Charset UTF8 = java.nio.charset.StandardCharsets.UTF_8;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    // {task_key, title, description}
    private static final String[][] TASKS = {{"COPY_INVITE_TEXT_OR_QR", "Share your invite", "Copy your invite text or QR code"},
        {"DAY_SEARCH_KEYWORD", "Search the web", "Search for a keyword in the browser"}};
    // {task_id, invite_num, second}
    private static final int[][] INVITE_TASKS = {{1, 1, 86400}, {2, 3, 259200}, {3, 5, 604800}};
    // {vip_id, name, amount, days}
    private static final Object[][] PLANS = {{1, "Monthly", 9.99, 30}, {2, "Quarterly", 24.99, 90}, {3, "Yearly", 79.99, 365}};
    // node remark parts: cn country, cn city, en country, en city, tw country, tw city
    private static final String[][] NODES = {{"美国", "洛杉矶", "UnitedStates", "LosAngeles", "美國", "洛杉磯"},
        {"美国", "纽约", "UnitedStates", "NewYork", "美國", "紐約"}, {"日本", "东京", "Japan", "Tokyo", "日本", "東京"},
        {"香港", "香港", "HongKong", "HongKong", "香港", "香港"}, {"新加坡", "新加坡", "Singapore", "Singapore", "新加坡", "新加坡"}};

    static final class Caller {
        boolean guest; int id; String token, uuid, code, mach = "", account, password, boundCode; long lastLogin;
        final Set<Long> signDays = new HashSet<>();
        final Set<String> done = new HashSet<>(), received = new HashSet<>();
        final List<Map<String, Object>> rewards = new ArrayList<>();
    }
    static final class Order { String tradeNo; int vipId; double amount; boolean paid; }
    static final class Session { String owner, token, session = ""; int type; boolean open = true; }
    static final class Reply { final int status; final String type; final byte[] body;
        Reply(int s, String t, byte[] b) { status = s; type = t; body = b; } }
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }
    static final class Ctx { Map<String, String> q = new HashMap<>(); JsonObject b; Headers h; }
    interface H { Reply go(Ctx c) throws IOException; }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, Caller> guests = new HashMap<>(), accounts = new HashMap<>(), byToken = new HashMap<>(), byCode = new HashMap<>();
    private final List<Caller[]> invites = new ArrayList<>(); // {inviter, invitee}
    private final List<Long> inviteTimes = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>(), connections = new LinkedHashMap<>();
    private final Map<String, Object> ads = new HashMap<>(); // ad_type -> RespAd
    private final Set<Integer> adIds = new HashSet<>();
    private final List<String> clicks = new ArrayList<>(), requests = new ArrayList<>();
    private Map<String, String> lastHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private int nextId = 1000, adSeq = 1, groupSeq = 1;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        buildAds();
        routes();
    }

    public static BackendServer start() throws IOException { BackendServer s = new BackendServer(); s.http.start(); return s; }
    public String baseUrl() { return base; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public synchronized void setOrderPaid(String tradeNo) {
        Order o = orders.get(tradeNo);
        if (o == null) throw new IllegalArgumentException("unknown order " + tradeNo);
        o.paid = true;
    }
    /** "METHOD path" of every request received, oldest first. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }
    /** Headers of the latest request: first value of each, names case-insensitive. */
    public synchronized Map<String, String> lastHeaders() { Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER); m.putAll(lastHeaders); return m; }

    private void routes() {
        r("GET /files/array.json", c -> ok(m("array", List.of(base))));
        r("POST /api/v1/guest/auth", c -> {
            String mach = or(str(c.b, "mach_code"), hdr(c, "MachCode"));
            if (mach.isEmpty()) throw new Fail(ERR, "mach_code required");
            Caller g = guests.get(mach);
            if (g == null) { g = newCaller(true, "g-"); g.mach = mach; guests.put(mach, g); }
            return ok(m("guest_user_id", "" + g.id, "user_id", "", "guest_user_level", 0, "guest_user_uuid", g.uuid,
                "timeOut", now() + 8 * 3600, "guest_token", g.token, "is_trial", 0, "trial_end_at", 0, "expired_at", 0,
                "expired_at_desc", "", "is_vip", false, "timeout", 8 * 3600, "vip_id", 0, "vip_name", "",
                "invite_code", g.code, "is_sign_task", g.signDays.contains(today())));
        });
        r("POST /api/v1/guest/trialVip", c -> { caller(c); throw new Fail(ERR, "no trial available"); });
        r("GET /api/v1/activity/signTaskList", c -> ok(signState(caller(c))));
        r("POST /api/v1/activity/sign", c -> {
            Caller u = caller(c);
            if (!u.signDays.add(today())) throw new Fail(ERR, "already signed today");
            return env(OK, "signed in", signState(u));
        });
        r("GET /api/v1/public/config", c -> ok(m("article_author", "Stand-in editor", "article_author_image", img("author"),
            "ad_forced_watch_duration", 5000, "notice_zh_cn", "本地测试服务器", "notice_zh_tw", "本地測試伺服器",
            "notice_en_us", "Local test server", "host_ip", "127.0.0.1")));
        r("GET /api/v1/public/customerService", c -> ok(m("list", List.of(
            m("customer_service_desc", "Open the help page", "customer_service_name", "Help centre",
                "customer_service_open_type", 1, "customer_service_url", base + "/site/support"),
            m("customer_service_desc", "Write to us", "customer_service_name", "Mail",
                "customer_service_open_type", 0, "customer_service_url", "support@localhost")), "total", 2)));
        r("GET /api/v1/public/versionUpdate", c -> {
            String v = hdr(c, "Version");
            boolean newer = cmpVersion(LATEST_VERSION, v) > 0;
            return ok(m("is_update", false, "update_desc", newer ? "Version " + LATEST_VERSION + " is available (installed: "
                + or(v, "unknown") + ")" : "You have the latest version", "update_url", newer ? base + "/site/download" : ""));
        });
        r("GET /api/v1/public/qrBase64Generate", c -> {
            String d = c.q.getOrDefault("data", "");
            if (d.isEmpty()) throw new Fail(ERR, "data required");
            return ok(Base64.getEncoder().encodeToString(pseudoQr(d)));
        });
        r("GET /api/v1/subscribe/subscribe", c -> {
            Caller u = caller(c);
            return ok(m("guest_subscribe", m("plan_id", "0", "token", u.token, "expired_at", "0", "u", "0", "d", "0",
                "transfer_enable", 0, "email", "", "uuid", u.uuid, "subscribe_url", base + "/sub/guest", "reset_day", "0",
                "plan", m()), "trial_subscribe", null, "vip_subscribe", null));
        });
        r("GET /api/v1/subscribe/subNodeStatus", c -> ok(m())); // keys would hide nodes: none hidden
        r("GET /sub/guest", c -> new Reply(200, "text/plain; charset=utf-8",
            Base64.getEncoder().encode(String.join("\n", shareLinks()).getBytes(UTF8))));
        r("GET /api/v1/ad/adInfo", c -> {
            String t = c.q.getOrDefault("ad_type", "");
            if (t.isEmpty()) throw new Fail(ERR, "ad_type required");
            return ok(ads.getOrDefault(t, m("total", 0, "list", List.of())));
        });
        r("POST /api/v1/ad/clickReport", c -> {
            int id = num(c.b, "ad_id");
            if (!adIds.contains(id)) throw new Fail(ERR, "unknown ad");
            clicks.add(id + ":" + num(c.b, "ad_event_type"));
            return ok(m("clicks", clicks.size()));
        });
        r("POST /api/v1/connection/startSession", c -> ok(point(newSession(sessions, c, "s-"))));
        r("POST /api/v1/connection/sessionHeartbeat", c -> ok(point(find(sessions, c, "session_token"))));
        r("POST /api/v1/connection/endSession", c -> {
            Session s = find(sessions, c, "session_token");
            s.open = false;
            connections.values().forEach(x -> { if (x.session.equals(s.token)) x.open = false; });
            return ok(null);
        });
        r("POST /api/v1/connection/startConnection", c -> {
            Session s = newSession(connections, c, "c-"), own = latest(sessions, s.owner);
            s.type = num(c.b, "connection_type");
            s.session = or(str(c.b, "session_token"), own == null ? "" : own.token);
            return ok(point(s));
        });
        r("POST /api/v1/connection/connectionHeartbeat", c -> ok(point(find(connections, c, "connection_token"))));
        r("POST /api/v1/connection/endConnection", c -> { Session s = find(connections, c, "connection_token"); s.open = false; return ok(point(s)); });
        r("POST /api/v1/user/register", c -> {
            String acc = str(c.b, "user_account"), pw = str(c.b, "password");
            if (acc.isEmpty() || pw.isEmpty()) throw new Fail(ERR, "account and password are required");
            if (!pw.equals(str(c.b, "re_password"))) throw new Fail(ERR, "passwords do not match");
            if (accounts.containsKey(acc)) throw new Fail(ERR, "account already exists");
            return env(OK, "registered", "" + newUser(acc, pw, c).id);
        });
        r("POST /api/v1/user/auth", c -> {
            String acc = str(c.b, "user_account"), pw = str(c.b, "password");
            if (acc.isEmpty() || pw.isEmpty()) throw new Fail(ERR, "account and password are required");
            Caller u = accounts.get(acc);
            if (u == null) u = newUser(acc, pw, c); // register on first login
            else if (!u.password.equals(pw)) throw new Fail(ERR, "wrong password");
            u.token = "u-" + hex(16); // a new token per login; earlier ones stay valid
            byToken.put(u.token, u);
            u.lastLogin = now();
            return ok(m("email", "", "mach_code", u.mach, "telegram_id", "", "token", u.token, "user_account", u.account,
                "user_id", "" + u.id, "user_name", u.account, "user_type", 1, "uuid", u.uuid, "invite_code", u.code));
        });
        r("GET /api/v1/user/userInfo", c -> {
            Caller u = byToken.get(hdr(c, "Token"));
            if (u == null || u.guest) throw new Fail(EXPIRED, "login expired");
            return ok(m("email", "", "expired_at", 0, "expired_at_desc", "", "is_trial", 0, "is_vip", false,
                "last_login_at", fmt(u.lastLogin), "telegram_id", "", "traffic_info", m("d", "0", "expired_at", 0, "plan_id", 0,
                    "plan_name", "", "token", u.token, "transfer_enable", 0, "u", "0"), "trial_end_at", 0,
                "user_account", u.account, "user_id", "" + u.id, "user_name", u.account, "uuid", u.uuid,
                "vip_id", 0, "vip_name", "", "invite_code", u.code));
        });
        r("GET /api/v1/pay/payTypeEum", c -> ok(m("list", List.of(m("label", "Card", "value", 1), m("label", "Wallet", "value", 2)), "total", 2)));
        r("GET /api/v1/public/vipInfo", c -> {
            List<Object> l = new ArrayList<>();
            for (Object[] p : PLANS) l.add(m("amount", p[2], "second", (Integer) p[3] * 86400, "vip_desc", p[3] + " days of VIP",
                "vip_id", p[0], "plan_id", p[0], "vip_name", p[1]));
            return ok(m("list", l, "total", l.size()));
        });
        r("POST /api/v1/pay/vipPay", c -> {
            Object[] plan = plan(num(c.b, "vip_id"));
            int type = num(c.b, "pay_type");
            if (plan == null) throw new Fail(ERR, "unknown vip plan");
            if (type != 1 && type != 2) throw new Fail(ERR, "unknown pay type");
            Order o = new Order();
            o.tradeNo = "T" + System.currentTimeMillis() + nextId++;
            o.vipId = (Integer) plan[0]; o.amount = (Double) plan[2];
            orders.put(o.tradeNo, o);
            String url = base + "/pay/" + o.tradeNo;
            return ok(m("code", 1, "msg", "order created", "payurl", url, "qrcode", url, "trade_no", o.tradeNo, "url", url, "urlscheme", ""));
        });
        r("GET /api/v1/pay/payStatus", c -> {
            Order o = orders.get(c.q.getOrDefault("out_trade_no", ""));
            if (o == null) throw new Fail(ERR, "order not found");
            return ok(m("status", o.paid));
        });
        // Invite task i of caller u has the record id u.id*10+i (InviteTask.invite_log_id, sent back by invite/receive).
        r("GET /api/v1/invite/detail", c -> {
            Caller u = caller(c);
            int n = invitees(u).size();
            List<Object> tasks = new ArrayList<>();
            for (int[] t : INVITE_TASKS) tasks.add(m("invite_log_id", "" + (u.id * 10 + t[0]), "invite_num", t[1], "second", t[2],
                "task_desc", "Invite " + t[1] + " friend(s)", "task_id", t[0], "vip_id", 0, "is_record", u.received.contains("INVITE_" + t[0]),
                "is_complete", n >= t[1], "invitePeopleNum", n));
            return ok(m("invite_task", tasks, "is_invite", u.boundCode != null,
                "new_user_reward", m("second", 86400, "task_desc", "Bind an invite code", "vip_id", 0),
                "params", m("app_down_load_1", base + "/site/download", "app_down_load_2", base + "/site/download-mirror",
                    "invite_link", base + "/site/invite?code=" + u.code, "invite_tips", "Share your code " + u.code + " with friends")));
        });
        r("POST /api/v1/invite/bind", c -> {
            Caller u = caller(c), inviter;
            String code = str(c.b, "invite_code").trim().toUpperCase(Locale.ROOT);
            if (code.isEmpty()) throw new Fail(ERR, "invite code required");
            if ((inviter = byCode.get(code)) == null) throw new Fail(ERR, "invite code not found");
            if (inviter == u) throw new Fail(ERR, "you cannot use your own invite code");
            if (u.boundCode != null) throw new Fail(ERR, "an invite code is already bound");
            u.boundCode = code;
            invites.add(new Caller[] {inviter, u});
            inviteTimes.add(now());
            return env(OK, "invite code bound", null);
        });
        r("GET /api/v1/invite/inviteInfo", c -> {
            Caller u = caller(c);
            List<Object> users = new ArrayList<>(), rewards = new ArrayList<>();
            for (int i = 0; i < invites.size(); i++) if (invites.get(i)[0] == u) users.add(m("be_invite_guest_code", invites.get(i)[1].code,
                "be_invite_user_id", invites.get(i)[1].id, "created_at", fmt(inviteTimes.get(i)), "created_ip", "127.0.0.1",
                "invite_log_id", i + 1, "invite_status", 1, "reward_params", m("task_info", null, "vip_info", null), "reward_status", 0));
            for (int[] t : INVITE_TASKS) if (u.received.contains("INVITE_" + t[0])) rewards.add(m("be_invite_guest_code", "",
                "be_invite_user_id", 0, "created_at", "", "created_ip", "127.0.0.1", "invite_log_id", u.id * 10 + t[0], "invite_status", 1,
                "reward_params", m("task_info", m("invite_num", t[1], "second", t[2], "task_desc", "Invite " + t[1] + " friend(s)",
                    "task_id", t[0], "vip_id", 0, "invitePeopleNum", t[1], "is_record", true, "is_complete", true), "vip_info", null),
                "reward_status", 1));
            return ok(m("invite_reward_list", rewards, "invite_user_list", users));
        });
        r("POST /api/v1/invite/receive", c -> {
            Caller u = caller(c);
            int id = num(c.b, "invite_log_id") - u.id * 10;
            for (int[] t : INVITE_TASKS) if (t[0] == id) {
                if (invitees(u).size() < t[1]) throw new Fail(ERR, "invite task not complete");
                return receive(u, "INVITE_" + id, "Invite " + t[1] + " friend(s)", 2, t[2]);
            }
            throw new Fail(ERR, "unknown invite record");
        });
        r("GET /api/v1/rewardTask/list", c -> {
            Caller u = caller(c);
            List<Object> l = new ArrayList<>();
            for (String[] t : TASKS) l.add(m("is_complete", u.done.contains(t[0]), "is_record", u.received.contains(t[0]),
                "refresh_second", 86400, "second", 3600, "task_desc", t[2], "task_key", t[0], "task_title", t[1], "task_type", 1, "vip_id", 0));
            return ok(m("list", l, "total", l.size()));
        });
        r("POST /api/v1/rewardTask/submitTask", c -> { caller(c).done.add(task(str(c.b, "task_key"))[0]); return env(OK, "task completed", null); });
        r("POST /api/v1/rewardTask/receive", c -> {
            Caller u = caller(c);
            String[] t = task(str(c.b, "task_key"));
            if (!u.done.contains(t[0])) throw new Fail(ERR, "task not complete");
            return receive(u, t[0], t[1], 1, 3600);
        });
        r("GET /api/v1/user/rewardLogs", c -> { Caller u = caller(c); return ok(m("total", u.rewards.size(), "list", u.rewards)); });
    }

    private void r(String key, H h) { routes.put(key, h); }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String m = ex.getRequestMethod(), p = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                requests.add(m + " " + p);
                lastHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                ex.getRequestHeaders().forEach((k, v) -> lastHeaders.put(k, v.isEmpty() ? "" : v.get(0)));
                r = dispatch(m, p, ex.getRequestURI().getRawQuery(), in, ex.getRequestHeaders());
            }
        } catch (Exception e) {
            r = new Reply(500, "text/plain", String.valueOf(e).getBytes(UTF8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
        ex.close();
    }

    private Reply dispatch(String method, String path, String query, byte[] in, Headers headers) throws IOException {
        H h = routes.get(method + " " + path);
        if (h == null && method.equals("GET")) {
            if (path.startsWith("/files/img/") && path.endsWith(".png")) return new Reply(200, "image/png", solidPng(path.substring(11)));
            if (path.startsWith("/site/") && path.length() > 6) return html(title(path.substring(6)), "A page of the local stand-in.");
            Order o = path.startsWith("/pay/") ? orders.get(path.substring(5)) : null;
            if (o != null) return html("Order " + o.tradeNo, "Plan " + plan(o.vipId)[1] + ", amount " + o.amount + ", status: " + (o.paid ? "paid" : "unpaid"));
        }
        if (h == null) return new Reply(404, "text/plain", "not found".getBytes(UTF8));
        Ctx c = new Ctx();
        c.h = headers;
        if (query != null) for (String p : query.split("&")) {
            String[] kv = p.split("=", 2);
            c.q.putIfAbsent(URLDecoder.decode(kv[0], UTF8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF8) : "");
        }
        try {
            String s = new String(in, UTF8).trim();
            JsonElement e = s.isEmpty() ? null : JsonParser.parseString(s);
            c.b = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return env(ERR, "invalid JSON body", null);
        }
        try {
            return h.go(c);
        } catch (Fail f) {
            return env(f.code, f.getMessage(), null);
        }
    }

    private static Reply ok(Object data) { return env(OK, "success", data); }
    private static Reply env(int code, String msg, Object data) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(m("code", code, "msg", msg, "data", data, "timestamp", now())).getBytes(UTF8));
    }
    private static Reply html(String title, String body) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;");
        return new Reply(200, "text/html; charset=utf-8", ("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + t
            + "</title></head><body><h1>" + t + "</h1><p>" + body.replace("<", "&lt;") + "</p></body></html>").getBytes(UTF8));
    }
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    private static int num(JsonObject o, String k) { try { return (int) Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; } }
    private static String or(String a, String b) { return a.isEmpty() ? b : a; }
    private static String hdr(Ctx c, String name) { String v = c.h.getFirst(name); return v == null ? "" : v.trim(); }
    private static long now() { return System.currentTimeMillis() / 1000; }
    private static long today() { return LocalDate.now().toEpochDay(); }
    private static String fmt(long sec) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(sec), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
    private String hex(int n) { byte[] b = new byte[n]; rnd.nextBytes(b); return hex(b); }
    private static String hex(byte[] b) { return String.format("%0" + b.length * 2 + "x", new BigInteger(1, b)); }
    private static byte[] digest(String alg, byte[] in) {
        try { return MessageDigest.getInstance(alg).digest(in); } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
    private String img(String name) { return base + "/files/img/" + name + ".png"; }
    private static String slug(String s) { return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"); }
    private static String title(String s) {
        StringBuilder b = new StringBuilder();
        for (String w : s.split("[-_]+")) if (!w.isEmpty())
            b.append(b.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1).toLowerCase(Locale.ROOT));
        return b.length() == 0 ? s : b.toString();
    }
    static int cmpVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
    private static int parse(String s) { try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; } }

    private Caller newCaller(boolean guest, String prefix) {
        Caller c = new Caller();
        c.guest = guest; c.id = nextId++; c.token = prefix + hex(16); c.uuid = UUID.randomUUID().toString();
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 6; i++) s.append(abc.charAt(rnd.nextInt(abc.length())));
            c.code = s.toString();
        } while (byCode.containsKey(c.code));
        byToken.put(c.token, c);
        byCode.put(c.code, c);
        return c;
    }
    private Caller newUser(String acc, String pw, Ctx ctx) {
        Caller u = newCaller(false, "u-");
        u.account = acc; u.password = pw; u.mach = or(str(ctx.b, "mach_code"), hdr(ctx, "MachCode"));
        accounts.put(acc, u);
        return u;
    }
    /** The Token caller if that header is set (unknown → 40110), else the GuestToken caller. */
    private Caller caller(Ctx c) {
        String t = hdr(c, "Token");
        Caller u = byToken.get(t.isEmpty() ? hdr(c, "GuestToken") : t);
        if (!t.isEmpty() && (u == null || u.guest)) throw new Fail(EXPIRED, "login expired");
        if (u == null) throw new Fail(ERR, "unknown guest, authenticate first");
        return u;
    }
    private String callerKey(Ctx c) {
        for (String n : new String[] {"Token", "GuestToken", "MachCode"}) if (!hdr(c, n).isEmpty()) return n + ":" + hdr(c, n);
        return "anonymous";
    }
    /** 7-day cycle: the current streak of consecutive days (ending today or yesterday) modulo 7. */
    private Map<String, Object> signState(Caller u) {
        long t = today();
        boolean signed = u.signDays.contains(t);
        int streak = 0;
        for (long d = signed ? t : t - 1; u.signDays.contains(d); d--) streak++;
        int k = signed && streak > 0 && streak % 7 == 0 ? 7 : streak % 7;
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= 7; d++) days.add(m("time_type", d == 7 ? 4 : 3, "second", d == 7 ? 86400 : d * 3600, "day_num", d, "sign_status", d <= k));
        return m("sign_day_num", k, "total_sign_days", u.signDays.size(), "signed_today", signed, "sign_task", days);
    }
    private List<Caller> invitees(Caller u) {
        List<Caller> l = new ArrayList<>();
        for (Caller[] x : invites) if (x[0] == u) l.add(x[1]);
        return l;
    }
    private static String[] task(String key) {
        for (String[] t : TASKS) if (t[0].equals(key)) return t;
        throw new Fail(ERR, key.isEmpty() ? "task_key required" : "unknown task");
    }
    /** Marks a reward received and logs it; no VIP time is granted (reward_second 0, reward_grant_status 0). */
    private Reply receive(Caller u, String key, String title, int type, long second) {
        if (!u.received.add(key)) throw new Fail(ERR, "reward already received");
        u.rewards.add(m("created_at", fmt(now()), "guest_md5_uuid", hex(digest("MD5", u.uuid.getBytes(UTF8))), "guest_user_id", u.id,
            "guest_user_uuid", u.uuid, "mach_code", u.mach, "reward_desc", title + " (recorded, no VIP time granted)", "reward_grant_status", 0,
            "reward_log_id", nextId++, "reward_params", m("refresh_second", 0, "second", second, "task_desc", title, "task_key", key,
                "task_title", title, "task_type", type, "vip_id", 0), "reward_second", 0, "reward_status", 1, "reward_title", title, "reward_type", type));
        return env(OK, "reward recorded", null);
    }
    private static Object[] plan(int id) {
        for (Object[] p : PLANS) if ((Integer) p[0] == id) return p;
        return null;
    }
    private Session newSession(Map<String, Session> map, Ctx c, String prefix) {
        Session s = new Session();
        s.owner = callerKey(c); s.token = prefix + hex(12); s.session = s.token;
        map.put(s.token, s);
        return s;
    }
    private static Session latest(Map<String, Session> map, String owner) {
        Session r = null;
        for (Session s : map.values()) if (s.open && s.owner.equals(owner)) r = s;
        return r;
    }
    /** The open session/connection named in the body, else the caller's latest open one. */
    private Session find(Map<String, Session> map, Ctx c, String field) {
        String t = str(c.b, field);
        Session s = t.isEmpty() ? latest(map, callerKey(c)) : map.get(t);
        if (s == null || !s.open) throw new Fail(NO_SESSION, "unknown or closed " + field.replace("_token", ""));
        return s;
    }
    private Map<String, Object> point(Session s) {
        boolean conn = connections.containsKey(s.token);
        return m("connection_type", s.type, "session_token", s.session, "connection_token", conn ? s.token : "");
    }

    /** vmess links, remark "cn-city-NN_En-City-NN_tw-city-NN"; they point at this server's port, which accepts TCP (tcping) but is no proxy. */
    private List<String> shareLinks() {
        List<String> out = new ArrayList<>();
        Map<String, Integer> seq = new HashMap<>();
        for (String[] n : NODES) {
            String nn = String.format("%02d", seq.merge(n[0], 1, Integer::sum));
            String remark = n[0] + "-" + n[1] + "-" + nn + "_" + n[2] + "-" + n[3] + "-" + nn + "_" + n[4] + "-" + n[5] + "-" + nn;
            Map<String, Object> v = m("v", "2", "ps", remark, "add", "127.0.0.1", "port", "" + http.getAddress().getPort(),
                "id", UUID.nameUUIDFromBytes(remark.getBytes(UTF8)).toString(), "aid", "0", "scy", "auto", "net", "tcp",
                "type", "none", "host", "", "path", "", "tls", "", "sni", "");
            out.add("vmess://" + Base64.getEncoder().encodeToString(GSON.toJson(v).getBytes(UTF8)));
        }
        return out;
    }

    private void buildAds() {
        Map<String, Object> home = grp(0, "HOME_MAIN_AD", 2), nav = grp(0, "NAVIGATE_HOT_LIST", 2);
        kids(home).add(grp(gid(home), "HOME_MAIN_AD_ICON", 2, "News", "Video", "Music", "Maps"));
        kids(home).add(grp(gid(home), "HOME_MAIN_AD_BANNER", 2, "Spring Banner", "Summer Banner"));
        kids(home).add(grp(gid(home), "HOME_MAIN_AD_POPUP", 2, "Welcome"));
        kids(home).add(grp(gid(home), "HOME_MAIN_AD_ARTICE", 2, "Reader", "Weather"));
        Map<String, Object> icon = grp(gid(nav), "NAVIGATE_HOT_LIST_ICON", 2), cat = grp(gid(icon), "WEB_CATEGORE_LIST", 2);
        kids(icon).add(grp(gid(icon), "HOT_LIST", 2, "Search", "Mail", "Translate"));
        kids(icon).add(grp(gid(icon), "DECIDE_APP_LIST", 2, "Notes", "Calendar"));
        kids(cat).add(grp(gid(cat), "TOOLS", 2, "Calculator", "Converter"));
        kids(cat).add(grp(gid(cat), "READING", 2, "Library", "Dictionary"));
        kids(icon).add(cat);
        kids(nav).add(icon);
        kids(nav).add(grp(gid(nav), "NAVIGATE_HOT_LIST_BANNER", 2, "Nav Banner"));
        ads.put("HOME_MAIN_AD", m("total", 1, "list", List.of(home)));
        ads.put("NAVIGATE_HOT_LIST", m("total", 1, "list", List.of(nav)));
        ads.put("HOME_OPEN_VIEW", m("total", 1, "list", List.of(grp(0, "HOME_OPEN_VIEW", 1, "Splash"))));
        ads.put("SEARCH_RECOM_LIST", m("total", 1, "list", List.of(grp(0, "SEARCH_RECOM_LIST", 2, "Encyclopedia", "Forum", "Shop"))));
    }
    private Map<String, Object> grp(int parent, String path, int adType, String... names) {
        int id = groupSeq++;
        List<Object> ch = new ArrayList<>();
        for (String n : names) {
            adIds.add(adSeq);
            ch.add(m("ad_id", adSeq, "ad_name", n, "ad_group_id", id, "status", 1, "icon_name", n, "platform", 1, "icon_desc", n + " site",
                "ad_type", adType, "file_url", img(slug(n)), "file_type", 1, "file_extension", 1, "remark", "", "sort", adSeq++,
                "route_type", 1, "target", base + "/site/" + slug(n)));
        }
        return m("ad_group_id", id, "ad_group_name", title(path), "ad_group_type", 1, "ad_group_icon_url", img(slug(path)),
            "ad_group_icon_name", slug(path), "ad_group_path", path, "sort", id, "parent_id", parent, "children", ch,
            "child_group", new ArrayList<>(), "isSelect", false);
    }
    @SuppressWarnings("unchecked")
    private static List<Object> kids(Map<String, Object> g) { return (List<Object>) g.get("child_group"); }
    private static int gid(Map<String, Object> g) { return (Integer) g.get("ad_group_id"); }

    private static byte[] png(BufferedImage im) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }
    /** 64x64 of one colour taken from the hash of the file name. */
    private static byte[] solidPng(String name) throws IOException {
        byte[] h = digest("SHA-256", name.getBytes(UTF8));
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) im.setRGB(x, y, (h[0] & 0xff) << 16 | (h[1] & 0xff) << 8 | h[2] & 0xff);
        return png(im);
    }
    /** NOT a real QR code: a deterministic 25x25 grid of black/white cells from chained SHA-256 of the data. */
    private static byte[] pseudoQr(String data) throws IOException {
        int n = 25, cell = 6, margin = 2, size = (n + 2 * margin) * cell;
        BitSet bits = new BitSet();
        byte[] h = data.getBytes(UTF8);
        for (int off = 0; off < n * n; off += 256) {
            BitSet b = BitSet.valueOf(h = digest("SHA-256", h));
            for (int i = b.nextSetBit(0); i >= 0; i = b.nextSetBit(i + 1)) bits.set(off + i);
        }
        BufferedImage im = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) {
            int cx = x / cell - margin, cy = y / cell - margin;
            im.setRGB(x, y, cx >= 0 && cy >= 0 && cx < n && cy < n && bits.get(cy * n + cx) ? 0 : 0xffffff);
        }
        return png(im);
    }
}
