// Stand-in for the app's own backend (not available here): an HTTP server on 127.0.0.1:<port> answering the
// /app/ and /api/ paths the app calls, keeping users, codes, tokens and the meeting-account pool in memory, seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    static class User {
        String id, name, phone, referralCode, password, sex, roleLevel;
        List<JsonObject> projects = new ArrayList<>();
    }

    static class Account {
        String id, account, password, status = "0", creatorphone, meetid, meetname, meettype, meetpassword, hostname, hostpassword, meetdate;
        transient String holder;

        void clear() {
            status = "0";
            creatorphone = meetid = meetname = meettype = meetpassword = hostname = hostpassword = meetdate = holder = null;
        }
    }

    static class Seed {
        List<Account> accounts;
        List<JsonObject> carousel;
        List<User> users;
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();      // by phone
    private final Map<String, String> codes = new HashMap<>();          // phone -> last code sent
    private final Map<String, String> tokens = new HashMap<>();         // token -> user id
    private final Random random = new Random();
    private final List<Account> accounts;
    private final List<JsonObject> carousel;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private BackendServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            Seed seed = gson.fromJson(r, Seed.class);
            for (User u : seed.users) users.put(u.phone, u);
            accounts = seed.accounts;
            carousel = seed.carousel;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("[backend] listening on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
        Object answer;
        synchronized (this) {
            answer = route(ex.getRequestURI().getPath(), p, ex.getRequestHeaders().getFirst("token"));
        }
        byte[] out = gson.toJson(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, String token) {
        User u = users.get(p.get("phone"));
        switch (path) {
            case "/app/user/checkAccount":
                return u == null ? ok("该手机号未注册", null) : result("500", "该手机号已注册", null);
            case "/app/user/sendShortMessage": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("phone"), code);
                System.out.println("[backend] 验证码 " + p.get("phone") + ": " + code);
                return ok("验证码已发送", null);
            }
            case "/app/user/signIn":
                if (u != null) return result("500", "该手机号已注册", null);
                if (!useCode(p)) return result("500", "验证码错误", null);
                u = new User();
                u.id = String.valueOf(users.size() + 1);
                u.phone = p.get("phone");
                u.name = p.get("name");
                u.password = p.get("password");
                u.referralCode = p.get("referralCode");
                u.roleLevel = p.get("roleLevel");
                u.sex = p.get("sex");
                users.put(u.phone, u);
                return ok("注册成功", null);
            case "/app/user/login":
                if (u == null) return result("201", "该手机号未注册", null);
                if (!u.password.equals(p.get("password"))) return result("500", "密码错误", null);
                return ok("登录成功", detail(u, newToken(u)));
            case "/app/user/loginUseCode":
                if (u == null) return result("201", "该手机号未注册，请先注册", null);
                if (!useCode(p)) return result("500", "验证码错误", null);
                return ok("登录成功", detail(u, newToken(u)));
            case "/app/user/changePassword":
                if (u == null) return result("201", "该手机号未注册", null);
                if (!useCode(p)) return result("500", "验证码错误", null);
                u.password = p.get("password");
                return ok("密码修改成功", null);
        }
        if (token == null || !tokens.containsKey(token)) return Collections.singletonMap("code", "401");
        switch (path) {
            case "/app/user/getUserDetail":
                u = userById(p.get("id"));
                return u == null ? result("500", "用户不存在", null) : ok("查询成功", detail(u, null));
            case "/app/user/updateUser":
                u = userById(p.get("id"));
                if (u == null) return result("500", "用户不存在", null);
                u.name = p.get("name");
                return ok("修改成功", userInfo(u));
            case "/app/user/loginOut":
                tokens.remove(token);
                return ok("退出成功", null);
            case "/app/carousel/getCarouselList":
                return ok("查询成功", carousel);
            case "/app/meetAccount/createOrAddMeeting": {
                String userId = p.get("userId");
                Account a = heldBy(userId);
                if (a == null) a = accounts.stream().filter(x -> x.holder == null).findFirst().orElse(null);
                if (a == null) return result("500", "暂无空闲的咨询账号，请稍后再试", null);
                a.holder = userId;
                return ok("获取成功", map("id", a.id, "account", a.account, "password", a.password, "meetid", a.meetid, "meettype", a.meettype));
            }
            case "/app/meetAccount/getMeetInfoByUserId":
                return ok("查询成功", heldBy(p.get("userid")));
            case "/app/meetAccount/updateMeetAccount": {
                Account a = accountById(p.get("id"));
                if (a == null) return result("500", "咨询账号不存在", null);
                a.status = p.get("status");
                a.creatorphone = p.get("creatorphone");
                a.meetid = p.get("meetid");
                a.meetname = p.get("meetname");
                a.meettype = p.get("meettype");
                a.meetpassword = p.get("meetpassword");
                a.hostname = p.get("hostname");
                a.hostpassword = p.get("hostpassword");
                a.meetdate = String.valueOf(LocalDateTime.parse(p.get("meetdate"), DATE).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                a.holder = p.get("userid");
                return ok("更新成功", null);
            }
            case "/api/meetAccount/getMeetidByCreatorphone": {
                String phone = p.get("creatorphone");
                User creator = users.get(phone);
                Account a = creator == null ? null : heldBy(creator.id);
                if (a == null || !"1".equals(a.status) || !phone.equals(a.creatorphone)) return result("500", "该咨询室不存在或未开始", null);
                return ok("查询成功", map("id", a.id, "meetid", a.meetid, "meettype", a.meettype));
            }
            case "/app/meetAccount/syncMeetAccountByIdMeetID": {
                Account a = accountById(p.get("id"));
                if (a == null) return result("500", "咨询账号不存在", null);
                String meetid = p.get("meetid");
                Account m = accounts.stream().filter(x -> x != a && "1".equals(x.status) && meetid != null && meetid.equals(x.meetid)).findFirst().orElse(null);
                if (m != null) {
                    a.creatorphone = m.creatorphone;
                    a.meetname = m.meetname;
                    a.meettype = m.meettype;
                    a.meetpassword = m.meetpassword;
                    a.hostname = m.hostname;
                    a.hostpassword = m.hostpassword;
                    a.meetdate = m.meetdate;
                }
                a.meetid = meetid;
                a.status = "1";
                a.holder = p.get("userid");
                return ok("同步成功", null);
            }
            case "/app/meetAccount/resetMeetAccountByID": {
                Account a = accountById(p.get("id"));
                if (a == null) return result("500", "咨询账号不存在", null);
                a.clear();
                return ok("重置成功", null);
            }
            default:
                return result("404", "接口不存在", null);
        }
    }

    private boolean useCode(Map<String, String> p) {
        String code = codes.get(p.get("phone"));
        if (code == null || !code.equals(p.get("code"))) return false;
        codes.remove(p.get("phone"));
        return true;
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    private User userById(String id) {
        return users.values().stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    private Account accountById(String id) {
        return accounts.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    private Account heldBy(String userId) {
        return userId == null ? null : accounts.stream().filter(x -> userId.equals(x.holder)).findFirst().orElse(null);
    }

    private static Map<String, Object> userInfo(User u) {
        return map("id", u.id, "name", u.name, "phone", u.phone, "referralCode", u.referralCode);
    }

    private static Map<String, Object> detail(User u, String token) {
        return map("token", token, "userInfo", userInfo(u), "projects", u.projects, "roleInfo", map("roleLevel", u.roleLevel));
    }

    private static Map<String, Object> ok(String msg, Object content) {
        return result("200", msg, content);
    }

    private static Map<String, Object> result(String httpCode, String msg, Object content) {
        return map("httpCode", httpCode, "msg", msg, "content", content, "timestamp", String.valueOf(System.currentTimeMillis()));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
