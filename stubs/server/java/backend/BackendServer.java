// Stands in for the app's servers: the API (203.0.113.1, 203.0.113.10, 203.0.113.91 port 8081), the file servers
// (port 8080, files.example, images.example), the slide-show host (banner.example:20891) and the Alipay auth-info host
// (192.168.31.114:9001). It is reached as the JVM's HTTP proxy and dispatches on the path alone. The store is in memory,
// seeded from stubs/server/seed.json; files come from stubs/server/files (property backend.dir moves that folder).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    static final Map<Integer, BackendServer> RUNNING = new HashMap<>();
    static final boolean LOG = Boolean.getBoolean("backend.log");
    static final int PAGE = 10, LATENCY = 30;
    final File dir = new File(System.getProperty("backend.dir", "stubs/server"));
    final int port;
    final HttpServer http;
    final Map<String, String> tokens = new HashMap<>(), sms = new ConcurrentHashMap<>();
    final Map<String, JSONObject> wechat = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    JSONObject db;
    int seq;
    /** While set, every request is answered 503, as when the network or the server is down. */
    public volatile boolean down;

    /** Starts the server on 127.0.0.1:port, or returns the one already running there. */
    public static synchronized BackendServer start(int port) {
        return RUNNING.computeIfAbsent(port, BackendServer::new);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("http.proxyPort", 18631));
    }

    /** The last SMS code "sent" to this phone and not yet used, or null. */
    public static synchronized String smsCode(String phone) {
        return RUNNING.values().stream().map(s -> s.sms.get(phone)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    BackendServer(int port) {
        this.port = port;
        reset();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
        if (LOG) System.out.println("backend on 127.0.0.1:" + port);
    }

    public void stop() {
        synchronized (BackendServer.class) {
            RUNNING.remove(port);
        }
        http.stop(0);
    }

    /** Reloads the seed and forgets tokens, SMS codes, WeChat identities and uploads. */
    public synchronized void reset() {
        try {
            db = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JSONObject def = db.getJSONObject("shopDefaults");
        for (JSONObject s : all("shops")) def.forEach(s::putIfAbsent);
        down = false;
        tokens.clear();
        sms.clear();
        wechat.clear();
        uploads.clear();
        seq = 1000;
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Thread.sleep(LATENCY); // a network's round trip: no answer reaches the app before its next main-loop turn
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (down) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        if (LOG) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        byte[] out;
        int status = 200;
        if (path.startsWith("/FTP/")) {
            File f = new File(dir, "files" + path);
            out = uploads.get(path.substring(5));
            if (out == null) out = Files.readAllBytes((f.isFile() ? f : new File(dir, "files/default.png")).toPath());
            type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
        } else {
            JSONObject r;
            try {
                r = api(path, params(ex));
                if (r == null) {
                    status = 404;
                    r = res(404, "no such endpoint: " + path, null);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                r = res(100, e.toString(), null);
            }
            out = JSON.toJSONString(r, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Query, form or multipart fields and JSON body members in one map; the header token if no parameter has one. */
    static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject p = new JSONObject();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] b = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.contains("json")) p.putAll(JSON.parseObject(new String(b, UTF_8)));
        else if (ct.contains("multipart")) {
            String body = new String(b, ISO_8859_1);
            for (String part : body.split("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), -1)) {
                int h = part.indexOf("\r\n\r\n"), n = part.indexOf(" name=\"");
                if (h < 0 || n < 0) continue;
                String name = part.substring(n + 7, part.indexOf('"', n + 7));
                byte[] v = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
                p.put(name, part.substring(0, h).contains("filename=") ? v : new String(v, UTF_8));
            }
        } else form(new String(b, UTF_8), p);
        String t = ex.getRequestHeaders().getFirst("token");
        if (t != null) p.putIfAbsent("token", t);
        return p;
    }

    static void form(String q, JSONObject p) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    JSONObject api(String path, JSONObject p) {
        JSONObject u = one("users", "sysid", tokens.get(p.getString("token"))), d = new JSONObject();
        if (u == null && (path.startsWith("/api/us/v1/") && !path.equals("/api/us/v1/getBus") || path.startsWith("/api/bank/")
                || path.startsWith("/api/pay/"))) return res(502, "登录已失效,请重新登录", null);
        switch (path) {
            case "/android/busVersionInfo":
                return ok(db.get("version"));
            case "/duomi/slideShow/listSlideShow":
                return ok(db.getJSONArray("banners").stream().map(b -> new JSONObject().fluentPut("imgUrl", b)).collect(Collectors.toList()));
            case "/alipayAuth":
                return res(1, "成功", d.fluentPut("authInfo", "apiname=com.alipay.account.auth&app_id=2021000000000000"
                        + "&method=alipay.open.auth.sdk.code.get&target_id=" + UUID.randomUUID()));
            case "/api/send/sendSms": {
                String phone = p.getString("phone");
                if (phone == null || !phone.matches("\\d{11}")) return fail("手机号码格式不正确");
                String code = String.format("%06d", new Random().nextInt(1000000));
                sms.put(phone, code);
                // Unlike a real SMS send, the code only goes to standard output and into sms,
                // where smsCode and smsOk read it; no text message reaches the phone.
                System.out.println("[backend] SMS code for " + phone + ": " + code);
                return res(200, "验证码已发送", null).fluentPut("success", true);
            }
            case "/api/us/login/usPassLogin": {
                JSONObject x = one("users", "loginName", p.getString("loginName"));
                if (x == null || empty(x.getString("passWord")) || !x.getString("passWord").equals(p.getString("passWord")))
                    return fail("账号或密码错误");
                return login(x, 200);
            }
            case "/api/us/login/usSmsLogin": {
                String phone = p.getString("phone");
                if (!smsOk(phone, p.getString("code"))) return fail("验证码错误");
                JSONObject x = one("users", "loginName", phone);
                return login(x != null ? x : register(phone, null), 200);
            }
            case "/api/us/login/usWechatLogin": {
                JSONObject x = one("users", "openId", p.getString("openId"));
                if (x != null) return login(x, 200);
                wechat.put(p.getString("openId"), p);
                return res(204, "该微信还未绑定手机号", null);
            }
            case "/api/us/login/bindingPhone": {
                String phone = p.getString("phone");
                JSONObject w = wechat.get(p.getString("openId"));
                if (w == null) return fail("请先进行微信授权");
                if (!smsOk(phone, p.getString("code"))) return fail("验证码错误");
                JSONObject x = one("users", "loginName", phone);
                (x != null ? x : register(phone, w.getString("nickname"))).put("openId", w.getString("openId"));
                return ok(null);
            }
            case "/api/us/login/usApliLogin": {
                JSONObject x = one("users", "alipayId", p.getString("authCode"));
                return x == null ? fail("该支付宝账号未注册") : login(x, 1);
            }
            case "/api/us/login/forgetPassword": {
                String phone = p.getString("phone"), pw = p.getString("onePassword");
                JSONObject x = one("users", "loginName", phone);
                if (x == null) return fail("该手机号未注册");
                if (empty(pw) || !pw.equals(p.getString("twoPassword"))) return fail("两次输入的密码不一致");
                if (!smsOk(phone, p.getString("code"))) return fail("验证码错误");
                x.put("passWord", pw);
                return ok(null);
            }
            case "/api/us/login/getHomePage": {
                JSONObject x = one("users", "sysid", p.getString("userid"));
                int give = x != null && x.getBooleanValue("newUser") ? 1 : page(p) == 1 ? 2 : 0;
                if (give == 1) x.put("newUser", false);
                d.put("give", give);
                d.put("bannerList", db.get("banners"));
                d.put("goodBus", briefs(sorted(all("shops"), 2, p).subList(0, 5)));
                d.put("kindList", db.get("kinds"));
                d.put("busList", briefs(page(sorted(all("shops"), 0, p), p)));
                return ok(d);
            }
            case "/api/us/login/getBusinessList": {
                int kind = p.getIntValue("kind");
                boolean red = "0".equals(p.getString("redpack"));
                List<JSONObject> l = where("shops", s -> (kind == 0 || s.getIntValue("bussinessKind") == kind)
                        && (!red || s.getIntValue("redpack") == 0));
                List<JSONObject> top = sorted(l, 1, p);
                d.put("bannerList", db.get("banners"));
                d.put("recommendList", briefs(top.subList(0, Math.min(3, top.size()))));
                d.put("busList", briefs(page(sorted(l, p.getIntValue("sign"), p), p)));
                return ok(d);
            }
            case "/api/us/login/getKind":
                return ok(where("kinds", k -> k.getIntValue("id") > 0));
            case "/api/us/login/getBusListByKind":
                return ok(briefs(where("shops", s -> eq(s.get("bussinessKind"), p.get("kind")))));
            case "/api/us/login/getSearch": {
                String w = p.getString("keywords") == null ? "" : p.getString("keywords").trim();
                return ok(page(briefs(all("shops")).stream().filter(s -> (s.getString("businessname") + s.getString("businessadd")
                        + s.getString("kindname")).contains(w)).collect(Collectors.toList()), p));
            }
            case "/api/us/login/getCoupon":
                return ok(db.get("coupons"));
            case "/api/us/login/getAudit":
            case "/api/us/v1/goComment": {
                JSONObject s = shop(p.get("busid"));
                return s == null ? fail("商家不存在") : ok(brief(s));
            }
            case "/api/staff/aptiDetail": {
                JSONObject s = shop(p.get("busid"));
                if (s == null) return fail("商家不存在");
                return ok(null).fluentPut("business", brief(s)).fluentPut("img2", s.get("img2")).fluentPut("img3", s.get("img3"));
            }
            case "/api/us/v1/getBus": {
                JSONObject s = shop(p.get("sysid"));
                if (s == null) return fail("商家不存在");
                JSONObject b = brief(s).fluentPut("collect", u != null && u.getJSONArray("collects").contains(s.get("sysid")) ? 0 : 1);
                return ok(null).fluentPut("business", b)
                        .fluentPut("imgList", s.getJSONObject("imgs").getOrDefault(p.getString("sign"), new JSONArray()));
            }
            case "/api/Bs/getEvaluate":
                return ok(page(rev(where("reviews", r -> eq(r.get("busid"), p.get("sysid")))), p).stream().map(r -> {
                    JSONObject x = one("users", "sysid", r.get("user"));
                    return copy(r).fluentPut("name", x.get("nickname"))
                            .fluentPut("photo", "http://203.0.113.1:8080/FTP/user/" + x.get("photo"));
                }).collect(Collectors.toList()));
            case "/api/us/v1/getUser":
                return ok(pub(u));
            case "/api/us/v1/updateUser": {
                for (String k : List.of("nickname", "signature", "yearmonth", "phone"))
                    if (!empty(p.getString(k))) u.put(k, p.getString(k));
                List<String> a = List.of(String.valueOf(p.get("address")).split("-"));
                JSONObject areas = db.getJSONObject("areas");
                if (a.size() == 3 && areas.keySet().containsAll(a)) {
                    u.put("province", areas.get(a.get(0)));
                    u.put("city", areas.get(a.get(1)));
                    u.put("district", areas.get(a.get(2)));
                }
                return ok(pub(u));
            }
            case "/api/us/v1/updatePhoto": {
                if (!(p.get("fileName") instanceof byte[])) return fail("请选择图片");
                String name = u.getString("sysid") + "_" + ++seq + ".png";
                uploads.put("user/" + name, (byte[]) p.get("fileName"));
                u.put("photo", name);
                return ok(name);
            }
            case "/api/us/v1/collect": {
                JSONArray c = u.getJSONArray("collects");
                Object id = p.get("busid");
                if (shop(id) == null) return fail("商家不存在");
                boolean had = c.remove(id);
                if (!had) c.add(id);
                return res(200, had ? "已取消收藏" : "收藏成功", null);
            }
            case "/api/us/v1/getUserBusiness":
                return ok(page(briefs(rev(u.getJSONArray("collects").stream().map(this::shop).filter(Objects::nonNull)
                        .collect(Collectors.toList()))), p));
            case "/api/us/v1/getMessage":
                return ok(page(rev(where("messages", mine(u))), p));
            case "/api/us/v1/deleteMessage":
                return all("messages").removeIf(m -> mine(u).test(m) && eq(m.get("id"), p.get("msId"))) ? ok(null) : fail("消息不存在");
            case "/api/us/v1/order":
                return ok(rev(where("orders", o -> mine(u).test(o) && (p.getIntValue("sign") == 0 || o.getIntValue("evaSign") == 0))));
            case "/api/us/v1/getComment":
                return ok(page(rev(where("reviews", mine(u))), p).stream().map(r -> brief(shop(r.get("busid"))).fluentPut("photo", u.get("photo"))
                        .fluentPut("nickname", u.get("nickname")).fluentPut("grade", r.get("grade"))
                        .fluentPut("replyMsg", r.get("replyMsg")).fluentPut("createDate", r.get("createDate"))).collect(Collectors.toList()));
            case "/api/us/v1/toComment": {
                JSONObject o = first("orders", x -> mine(u).test(x) && eq(x.get("orderId"), p.get("useId")));
                if (o == null || o.getIntValue("evaSign") == 1) return fail("订单不存在或已评价");
                if (empty(p.getString("replyMsg"))) return fail("评价内容不能为空");
                JSONObject s = shop(o.get("busid"));
                all("reviews").add(new JSONObject().fluentPut("id", ++seq).fluentPut("user", u.get("sysid")).fluentPut("busid", s.get("sysid"))
                        .fluentPut("orderId", o.get("orderId")).fluentPut("grade", p.getDoubleValue("grade"))
                        .fluentPut("replyMsg", p.getString("replyMsg")).fluentPut("createDate", now()));
                o.put("evaSign", 1);
                s.put("grade", round(where("reviews", r -> eq(r.get("busid"), s.get("sysid"))).stream()
                        .mapToDouble(r -> r.getDoubleValue("grade")).average().orElse(0), 1));
                s.put("replyMsg", p.getString("replyMsg"));
                return ok(null);
            }
            case "/api/us/v1/getRedPackList":
                return ok(page(rev(where("redPacks", mine(u))), p).stream()
                        .map(r -> copy(r).fluentPut("busName", shop(r.get("busid")).get("businessname"))).collect(Collectors.toList()));
            case "/api/us/v1/getRedPack": {
                JSONObject r = first("redPacks", x -> mine(u).test(x) && eq(x.get("id"), p.get("packId")));
                if (r == null) return fail("红包不存在或已领取");
                all("redPacks").remove(r);
                u.put("balance", round(u.getDoubleValue("balance") + r.getDoubleValue("amount"), 2));
                return ok(r.get("amount"));
            }
            case "/api/us/v1/getUserConpons":
                return ok(page(rev(where("userCoupons", mine(u))), p).stream()
                        .map(c -> copy(one("coupons", "id", c.get("couponId"))).fluentPut("id", c.get("id"))).collect(Collectors.toList()));
            case "/api/us/v1/getRecordsConsumption":
                return ok(page(rev(where("records", r -> mine(u).test(r) && eq(r.get("sign"), p.get("sign")))), p));
            case "/api/us/v1/getCash": {
                double m = p.getDoubleValue("money");
                JSONObject c = first("cards", x -> mine(u).test(x) && eq(x.get("id"), p.get("bankId")));
                if (c == null) return fail("银行卡不存在");
                if (m <= 0 || m > u.getDoubleValue("balance")) return fail("可提现余额不足");
                if (!smsOk(u.getString("loginName"), p.getString("code"))) return fail("验证码错误");
                u.put("balance", round(u.getDoubleValue("balance") - m, 2));
                String num = c.getString("bankNum");
                record(u, 2, "price", m).fluentPut("bankName", c.get("bankName"))
                        .fluentPut("lastNumber", num.substring(num.length() - 4)).fluentPut("typeMessage", "提现成功");
                return ok(null);
            }
            case "/api/bank/updateDealPassword": {
                String pw = p.getString("password");
                if (pw == null || !pw.matches("\\d{6}")) return fail("请输入6位数字密码");
                u.put("tranPassword", pw);
                return ok(null);
            }
            case "/api/bank/getDefaultCard": {
                JSONObject c = first("cards", x -> mine(u).test(x) && x.getIntValue("status") == 1);
                return c == null ? fail("暂无默认银行卡") : ok(c);
            }
            case "/api/bank/getCards":
                return ok(where("cards", mine(u)));
            case "/api/bank/setDefaultCard": {
                List<JSONObject> cs = where("cards", mine(u));
                if (cs.stream().noneMatch(c -> eq(c.get("id"), p.get("bankId")))) return fail("银行卡不存在");
                cs.forEach(c -> c.put("status", eq(c.get("id"), p.get("bankId")) ? 1 : 0));
                return ok(null);
            }
            case "/api/pay/saveOrderCoupon1":
                return pay(u, p);
            default:
                return null;
        }
    }

    /** Balance payment: payType 0 buys mall coupons {couponId: count}; payType 1 pays a shop {busid, couponid} with a coupon. */
    JSONObject pay(JSONObject u, JSONObject p) {
        String tp = u.getString("tranPassword");
        if (empty(tp)) return fail("请先设置交易密码");
        if (!tp.equals(p.getString("tranPassword"))) return fail("交易密码错误");
        JSONObject j = p.getJSONObject("json"), s = null, uc = null, c = null;
        int type = p.getIntValue("payType");
        double amount = 0;
        if (j == null) return fail("订单信息为空");
        if (type == 0) {
            for (String id : j.keySet()) {
                JSONObject k = one("coupons", "id", id);
                if (k == null || j.getIntValue(id) < 1) return fail("优惠券不存在");
                amount += k.getDoubleValue("couponPrice") * j.getIntValue(id);
            }
        } else if (type == 1) {
            s = shop(j.get("busid"));
            uc = first("userCoupons", x -> mine(u).test(x) && eq(x.get("id"), j.get("couponid")));
            if (s == null || uc == null) return fail("优惠券或商家不存在");
            c = one("coupons", "id", uc.get("couponId"));
            if (p.getDoubleValue("sum") < c.getDoubleValue("condition")) return fail("金额不满足优惠券使用条件");
            amount = Math.max(0, p.getDoubleValue("sum") - c.getDoubleValue("discounts"));
        } else return fail("不支持的支付方式");
        amount = round(amount, 2);
        JSONObject d = new JSONObject();
        if (u.getDoubleValue("balance") < amount) return ok(d.fluentPut("poor", 1));
        u.put("balance", round(u.getDoubleValue("balance") - amount, 2));
        record(u, 0, "amount", amount).put("payTypeName", "余额支付");
        if (type == 0) {
            for (String id : j.keySet())
                for (int i = 0; i < j.getIntValue(id); i++)
                    all("userCoupons").add(new JSONObject().fluentPut("id", "uc" + ++seq).fluentPut("user", u.get("sysid")).fluentPut("couponId", id));
        } else {
            String oid = "o" + ++seq;
            all("userCoupons").remove(uc);
            all("orders").add(new JSONObject().fluentPut("orderId", oid).fluentPut("user", u.get("sysid")).fluentPut("busid", s.get("sysid"))
                    .fluentPut("amount", amount).fluentPut("couponPrice", c.get("discounts")).fluentPut("couponType", c.get("couponType"))
                    .fluentPut("createDate", now()).fluentPut("evaSign", 0));
            s.put("sales", s.getIntValue("sales") + 1);
            // a red-packet shop (redpack 0) gives 5% of the payment back, at least 1 yuan, as a red packet
            if (s.getIntValue("redpack") == 0)
                all("redPacks").add(new JSONObject().fluentPut("id", ++seq).fluentPut("user", u.get("sysid")).fluentPut("couponId", c.get("id"))
                        .fluentPut("useId", oid).fluentPut("busid", s.get("sysid")).fluentPut("amount", Math.max(1, round(amount * 0.05, 2)))
                        .fluentPut("createTime", now()));
        }
        return ok(d.fluentPut("poor", 0));
    }

    JSONObject login(JSONObject u, int code) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.getString("sysid"));
        return res(code, "登录成功", new JSONObject().fluentPut("token", t).fluentPut("useUser", pub(u)));
    }

    JSONObject register(String phone, String nickname) {
        JSONObject u = JSON.parseObject(db.getString("userDefaults"));
        u.put("sysid", "u" + ++seq);
        u.put("loginName", phone);
        u.put("phone", phone);
        u.put("nickname", empty(nickname) ? "用户" + phone.substring(7) : nickname);
        all("users").add(u);
        return u;
    }

    /** The user as the app reads it: no secrets, trade password only as set or "暂无", card count and default flag. */
    JSONObject pub(JSONObject u) {
        JSONObject o = copy(u);
        o.keySet().removeAll(List.of("passWord", "tranPassword", "openId", "alipayId", "collects"));
        List<JSONObject> cards = where("cards", mine(u));
        return o.fluentPut("transactionPassword", empty(u.getString("tranPassword")) ? "暂无" : "******").fluentPut("cardNum", cards.size())
                .fluentPut("defaultCardFlag", cards.stream().anyMatch(c -> c.getIntValue("status") == 1) ? 1 : 0);
    }

    /** A shop without its picture lists, with its kind's name. */
    JSONObject brief(JSONObject s) {
        JSONObject o = copy(s), k = one("kinds", "id", s.get("bussinessKind"));
        o.keySet().removeAll(List.of("imgs", "img2", "img3"));
        return o.fluentPut("kindname", k == null ? "" : k.get("kindName"));
    }

    List<JSONObject> briefs(List<JSONObject> l) {
        return l.stream().map(this::brief).collect(Collectors.toList());
    }

    /** sign 0 nearest to lat/lng first, 1 best-selling first, 2 best-graded first, else as stored. */
    static List<JSONObject> sorted(List<JSONObject> l, int sign, JSONObject p) {
        double lat = p.getDoubleValue("lat"), lng = p.getDoubleValue("lng"), k = Math.cos(Math.toRadians(lat));
        List<JSONObject> r = new ArrayList<>(l);
        if (sign == 0) r.sort(Comparator.comparingDouble(s -> Math.hypot(s.getDoubleValue("lat") - lat, (s.getDoubleValue("lng") - lng) * k)));
        if (sign == 1) r.sort(Comparator.comparingInt(s -> -s.getIntValue("sales")));
        if (sign == 2) r.sort(Comparator.comparingDouble(s -> -s.getDoubleValue("grade")));
        return r;
    }

    JSONObject record(JSONObject u, int sign, String key, double v) {
        JSONObject r = new JSONObject().fluentPut("user", u.get("sysid")).fluentPut("sign", sign).fluentPut("createTime", now()).fluentPut(key, v);
        all("records").add(r);
        return r;
    }

    boolean smsOk(String phone, String code) {
        return phone != null && code != null && sms.remove(phone, code);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<JSONObject> all(String k) {
        return (List) db.getJSONArray(k);
    }

    List<JSONObject> where(String k, Predicate<JSONObject> f) {
        return all(k).stream().filter(f).collect(Collectors.toList());
    }

    JSONObject first(String k, Predicate<JSONObject> f) {
        return all(k).stream().filter(f).findFirst().orElse(null);
    }

    JSONObject one(String k, String field, Object v) {
        return first(k, o -> eq(o.get(field), v));
    }

    JSONObject shop(Object id) {
        return one("shops", "sysid", id);
    }

    static Predicate<JSONObject> mine(JSONObject u) {
        return o -> eq(o.get("user"), u.get("sysid"));
    }

    static <T> List<T> page(List<T> l, JSONObject p) {
        return l.stream().skip((page(p) - 1L) * PAGE).limit(PAGE).collect(Collectors.toList());
    }

    static int page(JSONObject p) {
        return Math.max(1, p.getIntValue("currentPage"));
    }

    static <T> List<T> rev(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static JSONObject copy(JSONObject o) {
        return o.clone();
    }

    static boolean eq(Object a, Object b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static double round(double d, int places) {
        return BigDecimal.valueOf(d).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JSONObject res(int code, String message, Object data) {
        return new JSONObject().fluentPut("code", code).fluentPut("message", message).fluentPut("data", data);
    }

    static JSONObject ok(Object data) {
        return res(200, "成功", data);
    }

    static JSONObject fail(String message) {
        return res(400, message, null);
    }
}
