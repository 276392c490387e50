/*
 * Stand-in of the app's API server (every RestApi endpoint under /api/), kept in memory, for a plain
 * JVM (JDK and Gson only), with the config address /api/api_url that the app config's keyA and keyB
 * give. Region info points at the shadowsocks server it is started with. Nothing
 * here pays a transaction: only a test does (stubserver.TestPayments, among the tests). Data comes
 * from settings.json.
 * errorCode: 1 name/password, 2 bad input, 3 device limit, 4 expired, 5 no more servers,
 * 6 too little score, 7 done today, 8 transaction unknown or unpaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static StubServer running;
    private final HttpServer http;
    private final String ssHost, ssPassword, ssMethod;
    private final int ssPort;
    private final JsonObject cfg;
    private final Map<String, User> users = new LinkedHashMap<>(), byUdid = new HashMap<>();
    final Map<String, Tx> txs = new LinkedHashMap<>();
    /** Sent e-mails, uploads and PayPal item logs, one line each. */
    public final List<String> records = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom rnd = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final KeyPair rsa;

    static class User {
        String name, pwd, email = "";
        int score, prize;
        boolean vip;
        long exp, checkin, share;
        Set<String> devices = new LinkedHashSet<>();
        Map<String, Integer> next = new HashMap<>();
    }

    static class Tx {
        long id, created_on, processed_on, deal_on;
        String user_name, transaction_no, prod_id, channel;
        float amount, notify_amount;
        transient boolean paid;
    }

    private StubServer(int port, String ssHost, int ssPort, String ssPassword, String ssMethod, String settings) throws Exception {
        this.ssHost = ssHost; this.ssPort = ssPort; this.ssPassword = ssPassword; this.ssMethod = ssMethod;
        InputStream in = settings == null ? StubServer.class.getResourceAsStream("settings.json") : null;
        String text = in != null ? new String(in.readAllBytes(), UTF_8)
                : Files.readString(Path.of(settings != null ? settings : "stubs/java/stubserver/settings.json"));
        cfg = JsonParser.parseString(text).getAsJsonObject();
        // The key pair is made anew on each start and its public half is never handed out, so
        // every signature from sign (Alipay order signing and the WeChat prepay sign) checks only
        // against this run's key, unlike Alipay, which checks a merchant's signature against the
        // public key the merchant registered with it.
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        rsa = g.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
        String yun = encrypt(url() + "/api/api_url");
        cfg.getAsJsonObject("appconfig").addProperty("keyA", yun);
        cfg.getAsJsonObject("appconfig").addProperty("keyB", yun);
    }

    /** Starts the server (port 0: any free port); settings null: the default settings.json. */
    public static synchronized StubServer start(int port, String ssHost, int ssPort, String ssPassword, String ssMethod,
                                                String settings) throws Exception {
        stop();
        return running = new StubServer(port, ssHost, ssPort, ssPassword, ssMethod, settings);
    }

    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        running = null;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base URL for the setting url_base_api_rest. */
    public String url() {
        return "http://127.0.0.1:" + getPort();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 5) {
            System.err.println("usage: StubServer port ss-host ss-port ss-password ss-method [settings.json]");
            System.exit(2);
        }
        StubServer s = start(Integer.parseInt(args[0]), args[1], Integer.parseInt(args[2]), args[3], args[4],
                args.length > 5 ? args[5] : null);
        System.out.println(s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try {
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("json")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            } else if (ct.startsWith("multipart")) {
                Matcher m = Pattern.compile("name=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL).matcher(body);
                while (m.find()) p.put(m.group(1), m.group(2));
            } else form(body, p);
            Object r;
            synchronized (this) {
                r = answer(ex.getRequestURI().getPath().substring(5), p);
            }
            if (r == null) code = 404;
            out = gson.toJson(r == null ? resp(2, "no such endpoint") : r);
        } catch (Exception e) {
            code = 500;
            out = gson.toJson(resp(2, String.valueOf(e)));
        }
        byte[] b = out.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private Object answer(String n, Map<String, String> p) throws Exception {
        User u = users.get(p.get("user_name"));
        if (u != null && !u.pwd.equals(p.get("user_password"))) u = null;
        Map<String, Object> bad = resp(1, "wrong user name or password"), r = resp(0, "ok");
        String mail;
        switch (n) {
            case "appconfig_android":
                JsonObject c = cfg.getAsJsonObject("appconfig").deepCopy();
                c.addProperty("status", 0);
                c.addProperty("info", "ok");
                c.addProperty("errorCode", 0);
                return c;
            case "api_url":
                return m("api_website", url(), "website", cfg.get("website").getAsString());
            case "register":
                String name = p.getOrDefault("user_name", ""), pwd = p.getOrDefault("user_password", "");
                mail = p.getOrDefault("email", "");
                if (name.isEmpty() || pwd.isEmpty()) return resp(2, "user name and password are required");
                if (users.containsKey(name)) return resp(2, "user name is taken");
                if (!mail.isEmpty() && emailUser(mail) != null) return resp(2, "e-mail is taken");
                return login(create(name, pwd, mail), p);
            case "register_auto":
                String udid = p.getOrDefault("udid", "");
                mail = p.getOrDefault("email", "");
                if (udid.isEmpty()) return resp(2, "udid is required");
                u = byUdid.get(udid);
                if (u == null) {
                    if (!mail.isEmpty() && emailUser(mail) != null) return resp(2, "e-mail is taken");
                    do name = "u" + (100000 + rnd.nextInt(900000)); while (users.containsKey(name));
                    byUdid.put(udid, u = create(name, token(8), mail));
                }
                return login(u, p);
            case "login":
                return u == null ? bad : login(u, p);
            case "refresh_user":
                return u == null ? bad : userResp(u);
            case "update_user_password":
                if (u == null) return bad;
                if (p.getOrDefault("new_password", "").isEmpty()) return resp(2, "new password is empty");
                u.pwd = p.get("new_password");
                return resp(0, "password changed");
            case "update_user_email":
                if (u == null) return bad;
                mail = p.getOrDefault("user_email", "");
                if (!mail.contains("@")) return resp(2, "invalid e-mail");
                if (emailUser(mail) != null && emailUser(mail) != u) return resp(2, "e-mail is taken");
                int bonus = u.email.isEmpty() ? ci("email_bonus_hours") : 0;
                u.email = mail;
                extend(u, bonus * 3600L);
                r.put("expiration", exp(u));
                r.put("bonus_hour", bonus);
                return r;
            case "process_checkin":
                if (u == null) return bad;
                if (today(u.checkin)) r = resp(7, "already checked in today");
                else award(u, ci("checkin_score"));
                if (r.get("errorCode").equals(0)) u.checkin = now();
                Map<String, Object> ret = ret(r, u, ci("checkin_score"));
                r.put("ret_checkin_for_free", ret);
                r.put("ret_checkin_for_score", ret);
                return r;
            case "process_share":
                if (u == null) return bad;
                award(u, ci("share_score"));
                u.share = now();
                r.put("ret_share_for_score", ret(r, u, ci("share_score")));
                return r;
            case "redeem_vip_by_score":
                if (u == null) return bad;
                int cost = ci("redeem_cost"), days = ci("redeem_days");
                if (u.score < cost) r = resp(6, "not enough score: " + cost + " needed");
                else {
                    u.score -= cost;
                    u.vip = true;
                    extend(u, days * 86400L);
                }
                Map<String, Object> res = resp((int) r.get("errorCode"), (String) r.get("info"));
                res.putAll(m("userprize", u.prize, "userscore", u.score, "planname", plan(u), "expiration", exp(u),
                        "got_vip_days", r.get("errorCode").equals(0) ? days : 0));
                r.put("result", res);
                return r;
            case "is_udid_has_email":
                User x = byUdid.get(p.get("udid"));
                r.put("hasEmail", x != null && !x.email.isEmpty());
                return r;
            case "original_check_username":
                name = p.getOrDefault("user_name", "");
                return name.isEmpty() || users.containsKey(name) ? resp(2, "user name is taken or empty") : resp(0, "user name is free");
            case "original_check_email":
                mail = p.getOrDefault("email", "");
                return !mail.contains("@") || emailUser(mail) != null ? resp(2, "e-mail is taken or invalid") : resp(0, "e-mail is free");
            case "get_faq_mapping":
            case "get_info_mapping":
                JsonObject byLan = cfg.getAsJsonObject(n.equals("get_faq_mapping") ? "faq" : "info");
                String lan = p.getOrDefault("lan", "");
                r.put("result", byLan.get(byLan.has(lan) ? lan : lan.length() > 1 && byLan.has(lan.substring(0, 2)) ? lan.substring(0, 2) : "en"));
                return r;
            case "send_desktop_version_via_email":
                if (u == null) return bad;
                if (!p.getOrDefault("email", "").contains("@")) return resp(2, "invalid e-mail");
                record(n, p);
                return resp(0, "sent to " + p.get("email"));
            case "fetch_regioninfo_by_regioncode":
                return u == null ? bad : region(u, p.getOrDefault("region_code", ""), p.containsKey("auto_android"), !"0".equals(p.get("keep_region")));
            case "process_recharge":
            case "paypal_check_payment":
                if (u == null) return bad;
                Tx t = txs.get(p.get("transaction_no"));
                if (t == null || !t.user_name.equals(u.name)) return resp(8, "unknown transaction");
                if (!t.paid) return resp(8, "transaction is not paid");
                if (t.processed_on == 0) {
                    t.processed_on = now();
                    u.vip = true;
                    extend(u, product(t.prod_id).get("days").getAsLong() * 86400L);
                }
                return userResp(u);
            case "create_transaction":
                JsonObject prod = product(p.get("prod_id"));
                if (!users.containsKey(p.get("user_name"))) return resp(1, "unknown user");
                if (prod == null) return resp(2, "unknown product");
                t = new Tx();
                t.id = txs.size() + 1;
                t.transaction_no = System.currentTimeMillis() + String.format("%04d", t.id);
                t.user_name = p.get("user_name");
                t.prod_id = p.get("prod_id");
                t.channel = p.get("channel");
                t.amount = prod.get("paypal".equals(t.channel) ? "price_us" : "price").getAsFloat();
                t.created_on = now();
                txs.put(t.transaction_no, t);
                r.put("transaction", t);
                return r;
            case "wechat_prepay_order":
                t = p.values().stream().map(txs::get).filter(Objects::nonNull).findFirst().orElse(null);
                if (t == null) return resp(8, "unknown transaction");
                // The prepay id here is a random token and the sign is SHA1withRSA over prepay id,
                // nonce and timestamp, whereas WeChat Pay issues the prepay id itself from a
                // unified order and its app pay sign is an MD5 or HMAC-SHA256 digest of the sorted
                // request fields with the merchant's key, so the real WeChat client does not
                // accept these values.
                String prepay = "wx" + token(20), nonce = token(16), ts = String.valueOf(now());
                r.put("prepay", m("success", true, "noncestr", nonce, "package_name", "Sign=WXPay", "prepayid", prepay,
                        "sign", sign(prepay + nonce + ts), "timestamp", ts, "appid", cfg.get("wechat_appid").getAsString(),
                        "partnerid", cfg.get("wechat_partnerid").getAsString(), "return_msg", "OK"));
                return r;
            case "alipay_sign_rsa":
                r.put("sign", sign(p.getOrDefault("content", "")));
                return r;
            case "offline_device":
                x = users.get(p.get("user_name"));
                return x != null && x.devices.remove(p.get("udid")) ? resp(0, "device is offline") : resp(2, "device is not online");
            case "paypal_useritem_record":
            case "upload_getyunafail":
            case "upload_testgoogle_result":
                record(n, p);
                return resp(0, "recorded");
            default:
                return null;
        }
    }

    private User create(String name, String pwd, String mail) {
        User u = new User();
        u.name = name;
        u.pwd = pwd;
        u.email = mail;
        u.exp = now() + ci("trial_hours") * 3600L;
        users.put(name, u);
        return u;
    }

    private Object login(User u, Map<String, String> p) {
        String udid = p.get("udid");
        if (udid != null && !u.devices.contains(udid) && u.devices.size() >= ci("device_limit"))
            return resp(3, "device limit reached: take a device offline");
        if (udid != null) u.devices.add(udid);
        return userResp(u);
    }

    /** A region used up gives way to the first with a server left, unless the region is to be kept. */
    private Object region(User u, String code, boolean auto, boolean keep) {
        JsonObject regions = cfg.getAsJsonObject("regions");
        if (code.isEmpty()) code = regions.keySet().iterator().next();
        if (!regions.has(code)) return resp(2, "unknown region " + code);
        if (u.exp < now()) return resp(4, "account expired");
        int i = auto ? u.next.getOrDefault(code, 0) : 0;
        if (i >= regions.get(code).getAsInt()) {
            String other = keep ? null : regions.keySet().stream()
                    .filter(k -> u.next.getOrDefault(k, 0) < regions.get(k).getAsInt()).findFirst().orElse(null);
            return other == null ? resp(5, "no more servers in region " + code) : region(u, other, true, true);
        }
        u.next.put(code, i + 1);
        Map<String, Object> r = resp(0, code + "-" + (i + 1));
        r.put("region_info", m("region_code", code, "region_ip", ssHost, "region_port", String.valueOf(ssPort),
                "region_password", ssPassword, "region_method", ssMethod));
        return r;
    }

    private Map<String, Object> userResp(User u) {
        Map<String, Object> r = resp(0, "ok");
        boolean vip = vip(u);
        r.put("user", m("user_name", u.name, "user_password", u.pwd, "userscore", u.score, "userprize", u.prize,
                "email", u.email, "traffic", m("stat", 0L, "limit", cfg.get(vip ? "traffic_limit_vip" : "traffic_limit_free").getAsLong(), "today", 0L),
                "usertype", vip ? "vip" : "free", "planname", plan(u), "expiration", exp(u),
                "region_list", new ArrayList<>(cfg.getAsJsonObject("regions").keySet()), "product_list", cfg.get("products"),
                "device_limit", ci("device_limit"), "prod_checkin_for_free", act("checkin_for_free", u, u.checkin),
                "prod_checkin_for_score", act("checkin_for_score", u, u.checkin),
                "prod_checkin_for_vip", act("checkin_for_vip", u, u.checkin), "prod_share_for_score", act("share_for_score", u, u.share)));
        return r;
    }

    private Map<String, Object> act(String id, User u, long t) {
        return m("prodid", id, "done", today(t), "last_checkin_time", u.checkin, "last_share_time", u.share);
    }

    private Map<String, Object> ret(Map<String, Object> r, User u, int score) {
        Map<String, Object> ret = resp((int) r.get("errorCode"), (String) r.get("info"));
        ret.put("score", r.get("errorCode").equals(0) ? score : 0);
        ret.put("expiration", exp(u));
        return ret;
    }

    private boolean vip(User u) {
        return u.vip && u.exp > now();
    }

    private String plan(User u) {
        return vip(u) ? "VIP" : "Free";
    }

    private Map<String, Object> exp(User u) {
        return m("time_str", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochSecond(u.exp)), "seconds", u.exp);
    }

    private void extend(User u, long secs) {
        u.exp = Math.max(u.exp, now()) + secs;
    }

    private void award(User u, int score) {
        u.score += score;
        u.prize += score;
    }

    private User emailUser(String mail) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(mail)).findFirst().orElse(null);
    }

    private JsonObject product(String id) {
        for (JsonElement e : cfg.getAsJsonArray("products"))
            if (e.getAsJsonObject().get("prodid").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private void record(String n, Map<String, String> p) {
        Map<String, String> q = new TreeMap<>(p);
        q.remove("user_password");
        records.add(n + " " + q);
    }

    private String sign(String content) throws Exception {
        Signature s = Signature.getInstance("SHA1withRSA");
        s.initSign(rsa.getPrivate());
        s.update(content.getBytes(UTF_8));
        return Base64.getEncoder().encodeToString(s.sign());
    }

    /** The form Utils.getDecryStr reads: Base64 of a 16-byte IV and AES/CBC/PKCS5 text, key SHA-256 of "servers_ip". */
    private String encrypt(String text) throws Exception {
        byte[] iv = new byte[16];
        rnd.nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("servers_ip".getBytes(UTF_8)), "AES"),
                new IvParameterSpec(iv));
        byte[] out = c.doFinal(text.getBytes(UTF_8)), all = Arrays.copyOf(iv, 16 + out.length);
        System.arraycopy(out, 0, all, 16, out.length);
        return Base64.getEncoder().encodeToString(all);
    }

    private String token(int len) {
        StringBuilder b = new StringBuilder();
        while (b.length() < len) b.append("abcdefghijkmnpqrstuvwxyz23456789".charAt(rnd.nextInt(32)));
        return b.toString();
    }

    private int ci(String key) {
        return cfg.get(key).getAsInt();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean today(long secs) {
        return secs != 0 && LocalDate.ofInstant(Instant.ofEpochSecond(secs), ZoneId.systemDefault()).equals(LocalDate.now());
    }

    private static Map<String, Object> resp(int err, String info) {
        return m("status", err == 0 ? 0 : 1, "info", info, "errorCode", err);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
