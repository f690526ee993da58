package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.WebSocket;

/**
 * The backend's state in memory and its rules: every app call, every WebSocket message and every
 * agent-side call of Backend ends here. Callers hold the Store's lock.
 */
final class Store {

    static final Gson GSON = new Gson();
    static final long MIN = 60_000L, DAY = 86_400_000L;
    /** The service charge the app shows and pays (5.99 yuan), in cents. */
    static final int FEE = 599;
    static final List<String> OPEN = Arrays.asList("sms/code", "consumer/user/login", "consumer/user/verify",
            "consumer/user/register", "consumer/user/registerPostInfo", "consumer/user/resetPwd",
            "consumer/user/resetPwdPostInfo");

    /** A refused call: its code and message go back in the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Part {
        String name, file;
        byte[] data;
    }

    /** One request: its form or multipart text fields, its file parts and its access-token. */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        boolean multipart;
        String token;

        String s(String k) {
            return f.get(k);
        }

        long l(String k) {
            String v = f.get(k);
            try {
                return v == null || v.isEmpty() ? 0 : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(422, "参数错误：" + k);
            }
        }

        int i(String k) {
            return (int) l(k);
        }
    }

    static final class User {
        int id, status = 1;
        String phone, pwd, pay, name, avatar = "", sex = "", age = "", token;
        long balance;
    }

    static final class Sms {
        String code;
        long time;
        int tries;
        boolean used;
    }

    /** Serialized by Gson as the app's Demand: the field names are its JSON keys. */
    static final class Demand {
        int id;
        String user_id, phone, position_name, budget, category;
        long check_in_date;
        String citycode;
        double longitude, latitude;
        long time;
        String people, description, decoration, sum = "0", demand_code;
        transient User user;
        transient boolean complete, deleted;
        transient String reason;
        transient long endTime;
        transient List<Order> orders = new ArrayList<>();
    }

    /** An agent's invitation for a demand (the app's Business). */
    static final class Order {
        int id, num, status = 1;
        String code, reason = "";
        Demand demand;
        JsonObject agent, house, appoint, review;
        long time, endTime;
        boolean deleted;
        Payment paid;
    }

    static final class Payment {
        String zf;
        User user;
        Order order;
        Coupon coupon;
        long start, end;
        int cents, type;
        boolean paid;
    }

    static final class Coupon {
        int id, cents;
        User user;
        long start, end;
        Order usedBy;
    }

    static final class Record {
        int status, income, check;
        long cents, spare, time, walletTime;
        String num, trade, remark;
        User user;
    }

    static final class Conn {
        WebSocket ws;
        User user;
        String token;
    }

    final SecureRandom rnd = new SecureRandom();
    String base = "http://127.0.0.1/";
    String version = "2.1.0", notes = "";
    int seq = 0, userSeq = 10000, agentSeq = 500;
    final Map<String, User> byPhone = new HashMap<>(), byToken = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Long> resetGrant = new HashMap<>();
    final Map<User, Long> pwdGrant = new HashMap<>();
    final List<Demand> demands = new ArrayList<>();
    final Map<Integer, Order> orders = new HashMap<>();
    final Map<Integer, JsonObject> agents = new HashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final JsonArray feedback = new JsonArray(), complaints = new JsonArray();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Conn> conns = new ArrayList<>();

    // ---- the app's calls ----

    JsonObject handle(String path, Req q) {
        tick();
        long now = System.currentTimeMillis();
        User u = q.token == null ? null : byToken.get(q.token);
        if (u == null && !OPEN.contains(path)) {
            return env(400, "请重新登录", null);
        }
        switch (path) {
            case "sms/code": {
                String p = phone(q.s("phone"));
                need(p != null, 422, "手机号格式不正确");
                Sms s = new Sms();
                int low = (int) Math.pow(10, 3 + rnd.nextInt(3));
                s.code = String.valueOf(low + rnd.nextInt(9 * low));
                s.time = now;
                sms.put(p, s);
                return ok(null, "验证码已发送");
            }
            case "consumer/user/login": {
                User x = byPhone.get(nz(q.s("phone")).replace(" ", ""));
                need(x != null, 404, "该手机号未注册");
                need(x.pwd != null, 409, "未设置登录密码，请使用验证码登录");
                need(x.pwd.equalsIgnoreCase(nz(q.s("password"))), 401, "密码错误");
                return ok(login(x), "登录成功");
            }
            case "consumer/user/verify": {
                String[] z = zpc(q);
                code(z[1], z[2], true);
                User x = byPhone.get(z[1]);
                return ok(login(x == null ? newUser(z[1]) : x), "登录成功");
            }
            case "consumer/user/register": {
                String[] z = zpc(q);
                need(!byPhone.containsKey(z[1]), 409, "该手机号已注册");
                code(z[1], z[2], false);
                return ok(null, "验证成功");
            }
            case "consumer/user/registerPostInfo": {
                String[] z = zpc(q);
                String p = nz(q.s("password")).toLowerCase();
                need(!byPhone.containsKey(z[1]), 409, "该手机号已注册");
                need(p.matches("[0-9a-f]{32}"), 422, "密码格式不正确");
                code(z[1], z[2], true);
                User x = newUser(z[1]);
                x.pwd = p;
                return ok(login(x), "注册成功");
            }
            case "consumer/user/resetPwd": {
                String[] z = zpc(q);
                need(byPhone.containsKey(z[1]), 404, "该手机号未注册");
                code(z[1], z[2], true);
                resetGrant.put(z[1], now);
                return ok(null, "验证成功");
            }
            case "consumer/user/resetPwdPostInfo": {
                String ph = nz(q.s("phone")).replace(" ", ""), p = nz(q.s("password")).toLowerCase();
                Long g = resetGrant.get(ph);
                need(g != null && now - g < 10 * MIN, 409, "请先验证手机号");
                need(p.matches("[0-9a-f]{32}"), 422, "密码格式不正确");
                resetGrant.remove(ph);
                User x = byPhone.get(ph);
                x.pwd = p;
                revoke(x, "密码已重置，请重新登录");
                return ok(null, "密码重置成功");
            }
            case "consumer/user/setPwd": {
                String[] z = zpc(q);
                need(z[1].equals(u.phone), 403, "手机号与当前账号不符");
                code(u.phone, z[2], true);
                pwdGrant.put(u, now);
                return ok(null, "验证成功");
            }
            case "consumer/user/setPwdPostInfo": {
                String p = nz(q.s("password")).toLowerCase();
                Long g = pwdGrant.get(u);
                need(g != null && now - g < 10 * MIN, 409, "请先验证手机号");
                need(p.matches("[0-9a-f]{32}|[0-9a-f]{40}"), 422, "密码格式不正确");
                pwdGrant.remove(u);
                if (p.length() == 32) {
                    u.pwd = p;
                } else {
                    u.pay = p;
                }
                return ok(null, "设置成功");
            }
            case "consumer/user/updatePhone": {
                String[] z = zpc(q);
                need(!z[1].equals(u.phone), 409, "新手机号与当前手机号相同");
                need(!byPhone.containsKey(z[1]), 409, "该手机号已被注册");
                code(z[1], z[2], true);
                byPhone.remove(u.phone);
                u.phone = z[1];
                byPhone.put(u.phone, u);
                revoke(u, null);
                return ok(null, "手机号更换成功");
            }
            case "consumer/user/addData": {
                String n = q.s("name"), s = q.s("sex"), a = q.s("age");
                need(n == null || n.trim().length() <= 20, 422, "昵称不能超过20个字");
                need((s == null || s.length() <= 10) && (a == null || a.length() <= 10), 422, "资料格式不正确");
                for (Part p : q.parts) {
                    if ("avatar".equals(p.name)) {
                        u.avatar = save(p);
                    }
                }
                u.name = n == null || n.trim().isEmpty() ? u.name : n.trim();
                u.sex = s == null ? u.sex : s.trim();
                u.age = a == null ? u.age : a.trim();
                return ok(user(u, false), "保存成功");
            }
            case "consumer/user/getPerInfo":
                return ok(user(u, false), "获取成功");
            case "consumer/demand/sendDemand": {
                need(active(u) == null, 201, "已有需求发布中");
                Demand d = new Demand();
                d.budget = nz(q.s("budget")).trim();
                need(d.budget.matches("\\d{1,7}") && Long.parseLong(d.budget) > 0, 422, "请填写预算");
                d.check_in_date = q.l("check_in_date");
                need(d.check_in_date > 0, 422, "请选择入住日期");
                d.people = nz(q.s("people"));
                need(!d.people.isEmpty(), 422, "请选择入住人数");
                d.position_name = nz(q.s("position_name"));
                need(!d.position_name.isEmpty(), 422, "请选择位置");
                d.id = ++seq;
                d.user = u;
                d.user_id = String.valueOf(u.id);
                d.phone = u.phone;
                d.category = q.s("category") == null ? "no" : q.s("category");
                d.citycode = nz(q.s("citycode"));
                d.longitude = dbl(q.s("longitude"));
                d.latitude = dbl(q.s("latitude"));
                d.time = now;
                d.description = nz(q.s("description"));
                d.decoration = nz(q.s("decoration"));
                d.demand_code = "D" + fmt("yyyyMMdd", now) + String.format("%04d", d.id);
                demands.add(d);
                JsonObject section = section(d);
                section.add("WSMessage", o("type", "index", "data_index", section(d)));
                return ok(section, "发布成功");
            }
            case "consumer/demand/getDemand": {
                int page = Math.max(1, q.i("page"));
                long at = q.l("select_time");
                at = page == 1 || at <= 0 ? now : at;
                List<JsonObject> rows = new ArrayList<>();
                String last = null;
                for (int k = demands.size() - 1; k >= 0; k--) {
                    Demand d = demands.get(k);
                    if (d.user == u && !d.deleted && d.time <= at) {
                        String header = fmt("yyyy年MM月", d.time);
                        if (!header.equals(last)) {
                            rows.add(o("isHeader", true, "header", header));
                        }
                        last = header;
                        rows.add(section(d));
                    }
                }
                List<JsonObject> list = rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10));
                return ok(o("count", rows.size(), "list", list, "select_time", at), "获取成功");
            }
            case "consumer/demand/cancelDemand": {
                Demand d = demand(q.i("id"), u);
                need(!d.complete, 409, "需求已结束");
                d.complete = true;
                d.reason = q.s("reason") == null || q.s("reason").isEmpty() ? "用户取消" : q.s("reason");
                d.endTime = q.l("end_time") > 0 ? q.l("end_time") : now;
                for (Order o : d.orders) {
                    if (o.status <= 2) {
                        cancel(o, "用户已取消需求");
                    }
                }
                return ok(null, "取消成功");
            }
            case "consumer/demand/delDemand": {
                Demand d = demand(q.i("id"), u);
                need(d.complete, 409, "进行中的需求不能删除");
                d.deleted = true;
                return ok(null, "删除成功");
            }
            case "consumer/order/getBusiness":
                return ok(businesses(demand(q.i("demand_id"), u)), "获取成功");
            case "consumer/order/delOrder": {
                Order o = order(q.i("id"), u);
                need(o.status >= 3, 409, "当前状态不可删除");
                o.deleted = true;
                return ok(null, "删除成功");
            }
            case "consumer/order/living": {
                Order found = null;
                for (Order o : orders.values()) {
                    if (o.demand.user == u && !o.deleted && o.status == 2
                            && imName(o.agent.get("business_id").getAsInt()).equalsIgnoreCase(nz(q.s("md5_business_id")))
                            && (found == null || o.time > found.time)) {
                        found = o;
                    }
                }
                need(found != null, 404, "未找到预约订单");
                return ok(business(found), "获取成功");
            }
            case "consumer/order/complete": {
                Order o = order(q.i("order_id"), u);
                long end = q.l("end_time") > 0 ? q.l("end_time") : now;
                if (q.multipart || q.i("status") == 2) {
                    String reason = nz(q.s("reason")), content = nz(q.s("content"));
                    need(!reason.isEmpty() || !content.isEmpty(), 422, "请填写投诉内容");
                    JsonArray photos = new JsonArray();
                    for (Part p : q.parts) {
                        photos.add(save(p));
                    }
                    complaints.add(o("order_id", o.id, "user_id", String.valueOf(u.id), "reason", reason,
                            "content", content, "photo", photos, "time", now));
                    if (o.status == 2) {
                        o.status = 3;
                        o.endTime = end;
                        o.reason = reason;
                    }
                    return ok(null, "投诉已提交");
                }
                need(nz(q.s("order_code")).equals(o.code) && q.i("business_id") == o.agent.get("business_id").getAsInt(),
                        409, "订单信息不符");
                if (o.status != 3) {
                    need(o.status == 2, 409, "当前状态不可完成");
                    o.status = 3;
                    o.endTime = end;
                }
                return ok(null, "看房已完成");
            }
            case "consumer/appoint/order": {
                Order o = order(q.i("order_id"), u);
                need(nz(q.s("order_code")).equals(o.code), 409, "订单信息不符");
                need(o.status == 1 && !o.demand.complete, 409, "当前状态不可预约");
                long start = q.l("appoint_start_time"), end = q.l("appoint_end_time");
                need(start == 0 && end == 0 || start < end && end > now, 422, "预约时间无效");
                Coupon c = null;
                if (q.s("bonus_id") != null && !q.s("bonus_id").isEmpty()) {
                    for (Coupon x : coupons) {
                        c = x.user == u && String.valueOf(x.id).equals(q.s("bonus_id")) ? x : c;
                    }
                    need(c != null && c.usedBy == null && c.start <= now && now < c.end, 409, "优惠券不可用");
                }
                String zf = nz(q.s("zf_code"));
                need(!zf.isEmpty(), 422, "支付单号无效");
                need(!payments.containsKey(zf), 409, "支付单号重复");
                Payment p = new Payment();
                p.zf = zf;
                p.user = u;
                p.order = o;
                p.coupon = c;
                p.start = start;
                p.end = end;
                p.cents = Math.max(0, FEE - (c == null ? 0 : c.cents));
                payments.put(zf, p);
                return ok(o("zf_code", zf, "pay_money", p.cents), "下单成功");
            }
            case "consumer/appoint/pay": {
                Payment p = payments.get(nz(q.s("zf_code")));
                need(p != null && p.user == u, 404, "支付单不存在");
                if (p.paid) {
                    return ok(null, "已支付");
                }
                need(q.i("pay_money") == p.cents, 409, "支付金额不符");
                need(q.i("zf_type") == 22 || q.i("zf_type") == 50, 422, "支付方式无效");
                Order o = p.order;
                need(o.status == 1 && !o.demand.complete, 409, "订单状态已变更");
                need(p.coupon == null || p.coupon.usedBy == null, 409, "优惠券已使用");
                p.paid = true;
                p.type = q.i("zf_type");
                o.status = 2;
                o.paid = p;
                o.appoint = o("appoint_start_time", p.start, "appoint_end_time", p.end, "appoint_time", now);
                if (p.coupon != null) {
                    p.coupon.usedBy = o;
                }
                record(u, 1, 0, 3, p.cents, p.zf, p.type == 22 ? "看房服务费（微信支付）" : "看房服务费（支付宝）");
                return ok(null, "支付成功");
            }
            case "consumer/review/reviewOrder": {
                Order o = order(q.i("order_id"), u);
                need(o.status == 3, 409, "看房完成后才能评价");
                need(o.review == null, 409, "已评价");
                int grade = q.i("grade");
                need(grade >= 0 && grade <= 5, 422, "评分无效");
                o.review = o("grade", grade, "tag", q.s("content"), "custom_content", nz(q.s("custom_content")));
                return ok(null, "评价成功");
            }
            case "consumer/wallet/getInfo": {
                List<JsonObject> list = new ArrayList<>();
                coupons.sort((a, b) -> Long.compare(a.end, b.end));
                for (Coupon c : coupons) {
                    if (c.user == u && c.usedBy == null && c.start <= now && now < c.end) {
                        list.add(o("id", String.valueOf(c.id), "type", "1", "amount", yuan(c.cents, false),
                                "start_time", fmt(null, c.start), "end_time", fmt(null, c.end)));
                    }
                }
                return ok(o("bonus_res", list), "获取成功");
            }
            case "consumer/accounts/getInfo": {
                List<JsonObject> list = new ArrayList<>();
                for (int k = records.size() - 1; k >= 0; k--) {
                    if (records.get(k).user == u) {
                        list.add(record(records.get(k)));
                    }
                }
                return ok(list, "获取成功");
            }
            case "business/tixian/apply": {
                String a = nz(q.s("change_amount")).trim();
                long cents = a.matches("\\d{1,7}") ? Long.parseLong(a) * 100 : 0;
                need(cents > 0, 422, "提现金额无效");
                need(cents % 1000 == 0, 422, "提现金额须为10的整数倍");
                need(cents <= u.balance, 409, "余额不足");
                u.balance -= cents;
                Record r = record(u, 0, 0, 1, cents, "", "提现至支付宝");
                return ok(o("check_num", r.num), "提现申请已提交");
            }
            case "consumer/opinion/opinion": {
                need(!nz(q.s("content")).trim().isEmpty(), 422, "请填写反馈内容");
                feedback.add(o("user_id", String.valueOf(u.id), "phone", u.phone, "type", nz(q.s("type")),
                        "content", q.s("content"), "email", nz(q.s("email")), "contact", nz(q.s("contact")), "time", now));
                return ok(null, "提交成功");
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    /** The version file the update check reads. */
    JsonObject version() {
        return o("latestVersion", version, "url", base + "files/app.apk", "releaseNotes", notes, "title", "发现新版本");
    }

    // ---- the WebSocket ----

    /** A text frame from the app: only "login" is ever sent. */
    void message(WebSocket ws, String text) {
        tick();
        JsonObject m;
        try {
            m = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!"login".equals(str(m, "type"))) {
            return;
        }
        User x = byToken.get(str(m, "token"));
        if (x == null || m.has("user_id") && !String.valueOf(x.id).equals(str(m, "user_id"))) {
            ws.send(GSON.toJson(o("type", "logout", "message", "登录已失效，请重新登录")));
            return;
        }
        boolean first = true;
        for (Conn c : conns) {
            first &= !x.token.equals(c.token) || c.ws == ws;
        }
        drop(ws);
        Conn c = new Conn();
        c.ws = ws;
        c.user = x;
        c.token = x.token;
        conns.add(c);
        Demand d = active(x);
        if (first && d != null) {
            ws.send(GSON.toJson(o("type", "index", "data_index", section(d))));
        }
    }

    void drop(WebSocket ws) {
        conns.removeIf(c -> c.ws == ws);
    }

    void push(User u, JsonObject m) {
        for (Conn c : conns) {
            if (c.user == u) {
                c.ws.send(GSON.toJson(m));
            }
        }
    }

    // ---- the agent side and what tests read ----

    int invite(int demandId, String agentJson, String houseJson) {
        Demand d = null;
        for (Demand x : demands) {
            d = x.id == demandId ? x : d;
        }
        need(d != null && !d.complete && !d.deleted, 409, "需求不存在或已结束");
        JsonObject given = agentJson == null ? new JsonObject() : new JsonParser().parse(agentJson).getAsJsonObject();
        JsonObject h = houseJson == null ? new JsonObject() : new JsonParser().parse(houseJson).getAsJsonObject();
        int id = given.has("business_id") ? given.get("business_id").getAsInt() : ++agentSeq;
        agentSeq = Math.max(agentSeq, id);
        JsonObject house = o("id", ++seq, "status", 1, "del", 0, "code", "H" + seq, "business_id", id, "category", "整租",
                "name", d.position_name, "detailed_name", d.position_name, "latitude", d.latitude, "longitude", d.longitude,
                "type", o("name", "一室一厅"), "floor", "", "area", "50㎡", "direction", "", "check_in_time", "",
                "budget", d.budget + "元/月", "pay_type", "", "house_img_url", new JsonArray(), "equipment", "{}", "time", "",
                "description", "", "prove_img_url", new JsonArray(), "create_time", fmt(null, System.currentTimeMillis()),
                "reason", "", "identity", 1);
        merge(house, h);
        house.addProperty("business_id", id);
        JsonObject agent = agents.containsKey(id) ? agents.get(id) : o("business_id", id, "phone", "", "name", "经纪人" + id,
                "identity", "经纪人", "avatar", "", "age", "", "sex", "", "longitude", house.get("longitude"),
                "latitude", house.get("latitude"), "position", house.get("name"), "company", "", "card_photo", "");
        merge(agent, given);
        agent.addProperty("business_id", id);
        agents.put(id, agent);
        Order o = new Order();
        o.id = ++seq;
        o.code = "O" + fmt("yyyyMMdd", System.currentTimeMillis()) + String.format("%04d", o.id);
        o.demand = d;
        o.agent = agent;
        o.house = house;
        o.num = d.orders.size() + 1;
        o.time = System.currentTimeMillis();
        d.orders.add(o);
        d.sum = String.valueOf(d.orders.size());
        orders.put(o.id, o);
        JsonArray one = new JsonArray();
        one.add(business(o));
        push(d.user, o("type", "business", "data_business", one));
        return o.id;
    }

    /** The agent's side of an order: 2 → 3 (viewing done) or 1|2 → 4 (cancelled); tells the user with "notice". */
    void agentState(int orderId, int status, String reason) {
        Order o = orders.get(orderId);
        need(o != null, 404, "订单不存在");
        if (status == 3) {
            need(o.status == 2, 409, "当前状态不可完成");
            o.status = 3;
            o.endTime = System.currentTimeMillis();
        } else {
            need(status == 4 && o.status <= 2, 409, "当前状态不可取消");
            cancel(o, reason == null || reason.isEmpty() ? "经纪人已取消邀请" : reason);
        }
        push(o.demand.user, o("type", "notice"));
    }

    User user(String phone) {
        User u = byPhone.get(phone);
        need(u != null, 404, "该手机号未注册");
        return u;
    }

    int coupon(User u, long cents, int days) {
        Coupon c = new Coupon();
        c.id = ++seq;
        c.user = u;
        c.cents = (int) cents;
        c.start = System.currentTimeMillis();
        c.end = c.start + days * DAY;
        coupons.add(c);
        return c.id;
    }

    void settle(String checkNum, boolean success) {
        for (Record r : records) {
            if (r.check == 1 && r.status == 0 && r.num.equals(checkNum)) {
                r.status = success ? 1 : 2;
                r.walletTime = System.currentTimeMillis();
                r.user.balance += success ? 0 : r.cents;
                return;
            }
        }
        throw new Fail(404, "提现记录不存在");
    }

    /** Everything the backend holds, for tests to read what the app can't show. */
    JsonObject dump() {
        JsonArray us = new JsonArray(), ds = new JsonArray(), ps = new JsonArray(), rs = new JsonArray(), cs = new JsonArray();
        for (User u : byPhone.values()) {
            JsonObject j = user(u, true);
            j.addProperty("balance", yuan(u.balance, true));
            us.add(j);
        }
        for (Demand d : demands) {
            JsonObject j = section(d);
            j.add("reason", GSON.toJsonTree(d.reason));
            j.addProperty("end_time", d.endTime);
            j.addProperty("deleted", d.deleted);
            j.add("business", GSON.toJsonTree(businesses(d)));
            ds.add(j);
        }
        for (Payment p : payments.values()) {
            ps.add(o("zf_code", p.zf, "user_id", String.valueOf(p.user.id), "order_id", p.order.id, "pay_money", p.cents,
                    "coupon_id", p.coupon == null ? null : String.valueOf(p.coupon.id), "paid", p.paid, "zf_type", p.type));
        }
        for (Record r : records) {
            JsonObject j = record(r);
            j.addProperty("user_id", String.valueOf(r.user.id));
            rs.add(j);
        }
        for (Coupon c : coupons) {
            cs.add(o("id", String.valueOf(c.id), "user_id", String.valueOf(c.user.id), "amount", yuan(c.cents, false),
                    "end_time", fmt(null, c.end), "used_order", c.usedBy == null ? null : c.usedBy.id));
        }
        return o("users", us, "demands", ds, "payments", ps, "records", rs, "coupons", cs, "complaints", complaints,
                "feedback", feedback, "sockets", conns.size());
    }

    // ---- rules shared by several calls ----

    User newUser(String phone) {
        User x = new User();
        x.id = ++userSeq;
        x.phone = phone;
        x.name = "用户" + phone.substring(phone.length() - 4);
        byPhone.put(phone, x);
        coupon(x, 500, 30);
        return x;
    }

    /** A new token per login; the old one stops working and its sockets are told to log out. */
    JsonObject login(User x) {
        revoke(x, "您的账号已在其他设备登录");
        x.token = hex(16);
        byToken.put(x.token, x);
        return user(x, true);
    }

    void revoke(User x, String message) {
        if (message != null) {
            push(x, o("type", "logout", "message", message));
        }
        conns.removeIf(c -> c.user == x);
        if (x.token != null) {
            byToken.remove(x.token);
        }
        x.token = null;
    }

    /** Checks an SMS code issued by sms/code for the phone: 10 minutes, 5 tries, single use. */
    void code(String phone, String code, boolean use) {
        Sms s = sms.get(phone);
        need(s != null && !s.used && s.tries < 5 && System.currentTimeMillis() - s.time < 10 * MIN, 468, "验证码已失效，请重新获取");
        if (!s.code.equals(code)) {
            s.tries++;
            throw new Fail(468, "验证码错误");
        }
        s.used = use;
    }

    /** zone, phone and code whatever order the three fields carry them in (the phone is 1 + 10 digits, the zone 1-3 digits). */
    static String[] zpc(Req q) {
        String[] z = {"86", null, null};
        for (String v : new String[]{q.s("zone"), q.s("phone"), q.s("code")}) {
            v = nz(v).replace(" ", "").replace("+", "");
            z[v.matches("\\d{1,3}") ? 0 : v.matches("1\\d{10}") ? 1 : 2] = v;
        }
        need(z[1] != null, 422, "手机号格式不正确");
        return z;
    }

    Demand active(User u) {
        for (Demand d : demands) {
            if (d.user == u && !d.complete) {
                return d;
            }
        }
        return null;
    }

    /** A demand ends by itself a week after its check-in date; its open invitations end with it. */
    void tick() {
        for (Demand d : demands) {
            if (!d.complete && d.check_in_date + 7 * DAY < System.currentTimeMillis()) {
                d.complete = true;
                d.reason = "需求已过期";
                d.endTime = System.currentTimeMillis();
                for (Order o : d.orders) {
                    if (o.status == 1) {
                        cancel(o, "需求已过期");
                    }
                }
            }
        }
    }

    /** Ends an order; a paid appointment is refunded to the wallet and its coupon given back. */
    void cancel(Order o, String reason) {
        if (o.status == 2 && o.paid != null) {
            User u = o.demand.user;
            u.balance += o.paid.cents;
            record(u, 1, 1, 2, o.paid.cents, o.paid.zf, "预约取消退款");
            if (o.paid.coupon != null && o.paid.coupon.end > System.currentTimeMillis()) {
                o.paid.coupon.usedBy = null;
            }
        }
        o.status = 4;
        o.reason = reason;
        o.endTime = System.currentTimeMillis();
    }

    Record record(User u, int status, int income, int check, long cents, String trade, String remark) {
        Record r = new Record();
        r.user = u;
        r.status = status;
        r.income = income;
        r.check = check;
        r.cents = cents;
        r.spare = u.balance;
        r.time = System.currentTimeMillis();
        r.walletTime = status == 1 ? r.time : 0;
        r.num = "C" + fmt("yyyyMMdd", r.time) + String.format("%04d", ++seq);
        r.trade = trade;
        r.remark = remark;
        records.add(r);
        return r;
    }

    Demand demand(int id, User u) {
        for (Demand d : demands) {
            if (d.id == id && !d.deleted) {
                need(d.user == u, 403, "无权操作该需求");
                return d;
            }
        }
        throw new Fail(404, "需求不存在");
    }

    Order order(int id, User u) {
        Order o = orders.get(id);
        need(o != null && !o.deleted && !o.demand.deleted, 404, "订单不存在");
        need(o.demand.user == u, 403, "无权操作该订单");
        return o;
    }

    String save(Part p) {
        String ext = nz(p.file).replaceAll(".*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
        String name = "f" + (files.size() + 1) + ext;
        files.put(name, p.data);
        return base + "files/" + name;
    }

    // ---- JSON as the app's Gson models read it ----

    static JsonObject user(User u, boolean token) {
        return o("user_id", String.valueOf(u.id), "token", token ? u.token : null, "phone", u.phone, "name", u.name,
                "avatar", u.avatar, "status", u.status, "password", u.pwd == null ? null : "1",
                "pay_password", u.pay == null ? null : "1", "sex", u.sex, "age", u.age);
    }

    static JsonObject section(Demand d) {
        return o("isHeader", false, "demand", GSON.toJsonTree(d), "business", businesses(d), "complete", d.complete);
    }

    static List<JsonObject> businesses(Demand d) {
        List<JsonObject> list = new ArrayList<>();
        for (Order o : d.orders) {
            if (!o.deleted) {
                list.add(0, business(o));
            }
        }
        return list;
    }

    static JsonObject business(Order o) {
        JsonObject b = o.agent.deepCopy();
        merge(b, o("order_id", o.id, "demand_id", o.demand.id, "num", o.num, "time", o.time, "end_time", o.endTime,
                "house", o.house, "status", o.status, "appoint", o.appoint, "c_reason", o.reason, "order_code", o.code,
                "review", o.review));
        return b;
    }

    static JsonObject record(Record r) {
        return o("status", r.status, "income_type", r.income, "check_type", r.check, "money", yuan(r.cents, true),
                "create_time", fmt(null, r.time), "in_wallet_time", r.walletTime == 0 ? "" : fmt(null, r.walletTime),
                "trade_num", r.trade, "check_num", r.num, "spare", yuan(r.spare, true), "remark", r.remark);
    }

    static JsonObject env(int code, String message, Object data) {
        return o("code", code, "message", message, "data", data);
    }

    static JsonObject ok(Object data, String message) {
        return env(200, message, data);
    }

    /** A JSON object from key, value pairs; null values are left out, as Gson leaves them out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] != null) {
                j.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
            }
        }
        return j;
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
    }

    static void need(boolean ok, int code, String message) {
        if (!ok) {
            throw new Fail(code, message);
        }
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String str(JsonObject m, String k) {
        return m.has(k) && m.get(k).isJsonPrimitive() ? m.get(k).getAsString() : null;
    }

    static String phone(String s) {
        s = nz(s).replace(" ", "");
        return s.matches("1\\d{10}") ? s : null;
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern).format(new Date(time));
    }

    static String yuan(long cents, boolean twoPlaces) {
        BigDecimal y = BigDecimal.valueOf(cents, 2);
        return twoPlaces ? y.toPlainString() : y.stripTrailingZeros().toPlainString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** The IM user name the app gives a business: md5 of its id, characters 8 to 24. */
    static String imName(int businessId) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(businessId).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) {
                s.append(String.format("%02x", x));
            }
            return s.substring(8, 24);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
