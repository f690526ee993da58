// Stand-in for AppUpdater 2.7 (com.github.javiersantos.appupdater, not served by Maven): start()
// fetches the version file set with setUpdateJSON, {"latestVersion": "2.1.0", "latestVersionCode": 3,
// "url": "http://...", "releaseNotes": "..." or ["...", ...], "title": "..."} (latestVersion and url
// required), with OkHttp on a background thread. An update is available if latestVersionCode is
// given and above the installed versionCode, or else if latestVersion is above the installed
// versionName (compared number by number). The UpdateListener is answered on the main thread.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class AppUpdaterUtils {

    private final Context context;
    private String updateJson;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /** JSON is the only source this stand-in reads, so there is nothing to keep. */
    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdaterUtils setUpdateJSON(String jsonUrl) {
        updateJson = jsonUrl;
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> mainThread.post(check()), "AppUpdater");
        thread.setDaemon(true);
        thread.start();
    }

    /** Reads the version file; returns the answer to give the listener. */
    private Runnable check() {
        String body;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(updateJson).build())
                .execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            body = response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            // Any fetch failure, whether a non-2xx answer or a URL OkHttp rejects, answers
            // NETWORK_NOT_AVAILABLE here, and the device's connection is never checked; the
            // library gives that error when its connectivity check, made before fetching, finds no
            // network.
            return () -> fail(AppUpdaterError.NETWORK_NOT_AVAILABLE);
        }
        Update update;
        try {
            update = parse(body);
        } catch (JSONException | MalformedURLException e) {
            return () -> fail(AppUpdaterError.JSON_ERROR);
        }
        boolean available = isUpdateAvailable(update);
        return () -> {
            if (listener != null) {
                listener.onSuccess(update, available);
            }
        };
    }

    private void fail(AppUpdaterError error) {
        if (listener != null) {
            listener.onFailed(error);
        }
    }

    private static Update parse(String json) throws JSONException, MalformedURLException {
        JSONObject object = new JSONObject(json);
        String releaseNotes = object.optString("releaseNotes", "");
        JSONArray notes = object.optJSONArray("releaseNotes");
        if (notes != null) {
            StringBuilder lines = new StringBuilder();
            for (int i = 0; i < notes.length(); i++) {
                lines.append(i == 0 ? "" : "\n").append(notes.optString(i));
            }
            releaseNotes = lines.toString();
        }
        return new Update(object.getString("latestVersion"), object.optInt("latestVersionCode", 0),
                releaseNotes, new URL(object.getString("url")), object.optString("title", ""));
    }

    private boolean isUpdateAvailable(Update update) {
        PackageInfo installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (update.getLatestVersionCode() > 0) {
            return update.getLatestVersionCode() > installed.versionCode;
        }
        return compareVersions(update.getLatestVersion(), installed.versionName) > 0;
    }

    /** Compares "2.10.1"-style versions number by number; a missing number counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] left = (a == null ? "" : a).split("\\D+");
        String[] right = (b == null ? "" : b).split("\\D+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = Long.compare(number(left, i), number(right, i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int index) {
        if (index >= parts.length || parts[index].isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(parts[index]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface UpdateListener {

        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
