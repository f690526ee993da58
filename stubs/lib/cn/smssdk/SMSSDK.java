// Stand-in for Mob SMSSDK (cn.smssdk, not served by Maven; Mob's SMS service can't be had): asks
// the backend replacement to issue the verification code instead. The backend holds the code it
// issues and checks it when the app sends it on.
// Contract: getVerificationCode(template, zone, phone) sends, with OkHttp on a background thread,
//   POST http://<system property server.host>/sms/code
//   form fields: zone (e.g. "86"), phone, template (Mob's template id, e.g. "7828468")
// HTTP 200 means the code was issued: every registered EventHandler gets, on that thread,
// afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, the response body as a String).
// Anything else (another status, no answer, server.host not set) gives
// afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, a Throwable) whose message is JSON with the
// text to show in "detail", as Mob's errors are: the response body for a status other than 200
// (the backend answers {"detail": "..."}), else {"detail": "<what failed>"}.
package cn.smssdk;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String template, String zone, String phone) {
        Thread thread = new Thread(() -> requestCode(template, zone, phone), "SMSSDK");
        thread.setDaemon(true);
        thread.start();
    }

    private static void requestCode(String template, String zone, String phone) {
        int result = RESULT_ERROR;
        Object data;
        String host = System.getProperty("server.host");
        if (host == null || host.isEmpty()) {
            data = error("server.host is not set");
        } else {
            Request request = new Request.Builder().url("http://" + host + "/sms/code")
                    .post(new FormBody.Builder().add("zone", zone).add("phone", phone)
                            .add("template", template).build())
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                String body = response.body().string();
                if (response.code() == 200) {
                    result = RESULT_COMPLETE;
                    data = body;
                } else {
                    data = body.isEmpty() ? error("HTTP " + response.code()) : new Throwable(body);
                }
            } catch (IOException | IllegalArgumentException e) {
                data = error(e.toString());
            }
        }
        for (EventHandler handler : handlers) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
        }
    }

    private static Throwable error(String detail) {
        return new Throwable("{\"detail\":" + JSONObject.quote(detail) + "}");
    }
}
