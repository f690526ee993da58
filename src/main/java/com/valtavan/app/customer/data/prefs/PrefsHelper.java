/*
 * Implements PreferencesHelper over the file named at construction, opened in MODE_PRIVATE so only
 * this app can read it. Every setter opens its own editor and calls apply(), which updates memory
 * at once and writes to disk in the background.
 */
package com.valtavan.app.customer.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valtavan.app.customer.data.model.User;

/**
 * PreferencesHelper over one SharedPreferences file. The user is kept as Gson JSON and the access
 * token apart from it; putting null removes the key.
 */
public class PrefsHelper implements PreferencesHelper {

    /**
     * These fixed names share the file with the caller-chosen keys of the long methods and
     * removePreference, so passing one of them there reaches the stored user or token.
     */
    private static final String PREF_KEY_CURRENT_USER = "PREF_KEY_CURRENT_USER";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";

    private final SharedPreferences prefs;
    private final Gson gson;

    public PrefsHelper(Context context, String prefFileName, Gson gson) {
        this.prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * Null when no user is stored (logged out).
     */
    @Override
    public User getCurrentUser() {
        String json = prefs.getString(PREF_KEY_CURRENT_USER, null);
        // If the stored JSON is malformed, Gson throws instead of returning null.
        return json == null ? null : gson.fromJson(json, User.class);
    }

    @Override
    public void setCurrentUser(User user) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER, user == null ? null : gson.toJson(user)).apply();
    }

    @Override
    public void removePreference(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public void setLongPreference(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * 0 when nothing is stored under the key.
     */
    @Override
    public long getLongPreference(String key) {
        // A stored 0 and a missing key both read as 0.
        return prefs.getLong(key, 0L);
    }

    @Override
    public String getAccessToken() {
        return prefs.getString(PREF_KEY_ACCESS_TOKEN, null);
    }

    @Override
    public void setAccessToken(String accessToken) {
        prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }
}
