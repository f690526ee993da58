// A replacement for the customer app's backend, for tests and runs: the REST API of ConsumerService,
// the update check's version file, the SMS codes the SMSSDK stand-in asks for, and the WebSocket, all
// on one loopback port with the state in memory (OkHttp mockwebserver with a Dispatcher). The app is
// pointed at it with the system property server.host = host(). The public methods below play the
// agent side and read what a test needs to know; the same calls are served as POST /_admin/<name>.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend {

    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Store store = new Store();

    /** Starts on an ephemeral loopback port. */
    public Backend start() throws IOException {
        return start(0);
    }

    public Backend start(int port) throws IOException {
        QUIET.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        synchronized (store) {
            store.base = "http://" + host() + "/";
        }
        return this;
    }

    /** "127.0.0.1:port", the value for the app's server.host. */
    public String host() {
        return "127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).host());
    }

    // ---- the agent side and what tests read (each also POST /_admin/<name>) ----

    /**
     * An agent invites the user of an active demand to a house; pushes "business". agentJson and
     * houseJson (either may be null) hold the app's Business and HouseDetail keys to set, e.g.
     * {"name":"张经纪","phone":"13911112222","company":"链家"} and {"name":"望京花园","budget":"3300"};
     * a known "business_id" reuses that agent. Unset keys follow the demand. Returns the order id.
     */
    public int invite(int demandId, String agentJson, String houseJson) {
        synchronized (store) {
            return store.invite(demandId, agentJson, houseJson);
        }
    }

    /** The agent marks the booked viewing done (status 2 → 3); pushes "notice". */
    public void confirmViewing(int orderId) {
        synchronized (store) {
            store.agentState(orderId, 3, null);
        }
    }

    /** The agent cancels an invitation or booked viewing (→ 4, paid fee refunded); pushes "notice". */
    public void cancelInvitation(int orderId, String reason) {
        synchronized (store) {
            store.agentState(orderId, 4, reason);
        }
    }

    /** A server notice to the user's open sockets. */
    public void notice(String phone) {
        synchronized (store) {
            store.push(store.user(phone), Store.o("type", "notice"));
        }
    }

    /** Ends the user's login: the token stops working and open sockets get "logout" with the message. */
    public void forceLogout(String phone, String message) {
        synchronized (store) {
            store.revoke(store.user(phone), message == null ? "您已被强制下线" : message);
        }
    }

    /** The last SMS code issued for the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Sms s = store.sms.get(phone);
            return s == null ? null : s.code;
        }
    }

    /** The id of the user's active demand, or 0. */
    public int activeDemand(String phone) {
        synchronized (store) {
            Store.Demand d = store.active(store.user(phone));
            return d == null ? 0 : d.id;
        }
    }

    /** Gives the user a cash coupon; returns its id. */
    public int grantCoupon(String phone, double yuan, int days) {
        synchronized (store) {
            return store.coupon(store.user(phone), Math.round(yuan * 100), days);
        }
    }

    /** Ends a withdrawal (check_num from the statement): paid out, or failed and given back. */
    public void settleWithdrawal(String checkNum, boolean success) {
        synchronized (store) {
            store.settle(checkNum, success);
        }
    }

    /** The version the update check offers (2.1.0, the app's own, until set). */
    public void setVersion(String latestVersion, String releaseNotes) {
        synchronized (store) {
            store.version = latestVersion;
            store.notes = releaseNotes == null ? "" : releaseNotes;
        }
    }

    /** All state: users (with token and balance), demands with their orders, payments, statement, coupons, complaints, feedback. */
    public JsonObject state() {
        synchronized (store) {
            return store.dump();
        }
    }

    // ---- HTTP ----

    private MockResponse serve(RecordedRequest r) {
        try {
            server.takeRequest(0, TimeUnit.SECONDS); // keeps the server's record of requests from growing
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String path = r.getPath().replaceFirst("\\?.*", "").replaceFirst("^/", "");
        if ("GET".equals(r.getMethod())) {
            if (path.isEmpty() && "websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) {
                // Answered after a server's usual delay: Scarlet 0.1.12 starts connecting before it
                // listens to its socket's events, and an open that comes back at once is lost.
                return new MockResponse().withWebSocketUpgrade(new Socket()).setHeadersDelay(100, TimeUnit.MILLISECONDS);
            }
            synchronized (store) {
                if (path.equals("consumer/version/versionUpdate")) {
                    return json(store.version());
                }
                byte[] file = path.startsWith("files/") ? store.files.get(path.substring(6)) : null;
                return file == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(file));
            }
        }
        if (!"POST".equals(r.getMethod()) || !path.matches("(consumer|business|sms|_admin)/.*")) {
            return new MockResponse().setResponseCode(404);
        }
        Store.Req q = parse(r);
        synchronized (store) {
            try {
                return json(path.startsWith("_admin/") ? admin(path.substring(7), q) : store.handle(path, q));
            } catch (Store.Fail f) {
                if (path.startsWith("sms/")) { // Mob's SMS service refuses with an HTTP error and {"detail": text}
                    return new MockResponse().setResponseCode(f.code).setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody(Store.GSON.toJson(Store.o("detail", f.getMessage())));
                }
                return json(Store.env(f.code, f.getMessage(), null));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return json(Store.env(500, "服务器错误", null));
            }
        }
    }

    private JsonObject admin(String name, Store.Req q) {
        switch (name) {
            case "invite":
                return Store.ok(Store.o("order_id", invite(q.i("demand_id"), q.s("agent"), q.s("house"))), "ok");
            case "confirmViewing":
                confirmViewing(q.i("order_id"));
                break;
            case "cancelInvitation":
                cancelInvitation(q.i("order_id"), q.s("reason"));
                break;
            case "notice":
                notice(q.s("phone"));
                break;
            case "forceLogout":
                forceLogout(q.s("phone"), q.s("message"));
                break;
            case "lastSmsCode":
                return Store.ok(Store.o("code", lastSmsCode(q.s("phone"))), "ok");
            case "activeDemand":
                return Store.ok(Store.o("id", activeDemand(q.s("phone"))), "ok");
            case "grantCoupon":
                return Store.ok(Store.o("id", grantCoupon(q.s("phone"), Store.dbl(q.s("amount")), q.i("days"))), "ok");
            case "settleWithdrawal":
                settleWithdrawal(q.s("check_num"), Boolean.parseBoolean(q.s("success")));
                break;
            case "setVersion":
                setVersion(q.s("version"), q.s("notes"));
                break;
            case "state":
                return Store.ok(state(), "ok");
            default:
                throw new Store.Fail(404, "接口不存在");
        }
        return Store.ok(null, "ok");
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Store.GSON.toJson(body));
    }

    /** Form fields, or multipart text fields and file parts; the access-token header. */
    private static Store.Req parse(RecordedRequest r) {
        Store.Req q = new Store.Req();
        q.token = r.getHeader("access-token");
        q.token = q.token == null || q.token.isEmpty() ? null : q.token;
        byte[] body = r.getBody().clone().readByteArray();
        String type = r.getHeader("Content-Type") == null ? "" : r.getHeader("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            q.multipart = true;
            String s = new String(body, StandardCharsets.ISO_8859_1), d = "--" + boundary.group(1);
            for (int i = s.indexOf(d); i >= 0 && !s.startsWith("--", i + d.length()); ) {
                int head = s.indexOf("\r\n\r\n", i), next = s.indexOf("\r\n" + d, head);
                if (head < 0 || next < 0) {
                    break;
                }
                String h = new String(s.substring(i, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                Store.Part p = new Store.Part();
                p.name = find(h, "name=\"([^\"]*)\"");
                p.file = find(h, "filename=\"([^\"]*)\"");
                p.data = Arrays.copyOfRange(body, head + 4, next);
                if (p.file == null) {
                    q.f.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                } else {
                    q.parts.add(p);
                }
                i = next + 2;
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    q.f.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }
        return q;
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    /** One app socket: its text frames go to the store; a closed socket stops getting pushes. */
    private class Socket extends WebSocketListener {

        @Override
        public void onMessage(WebSocket ws, String text) {
            synchronized (store) {
                store.message(ws, text);
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            synchronized (store) {
                store.drop(ws);
            }
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            synchronized (store) {
                store.drop(ws);
            }
        }
    }
}
