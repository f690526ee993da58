/*
 * Lets callers persist session state without touching storage directly. The long-valued methods
 * and removePreference take caller-chosen keys, so any stored key can be cleared.
 */
package com.valtavan.app.customer.data.prefs;

import com.valtavan.app.customer.data.model.User;

/**
 * Locally stored state: the signed-in user, the access token and keyed long values. A null user
 * or token clears the stored one.
 */
public interface PreferencesHelper {

    User getCurrentUser();

    void setCurrentUser(User user);

    void removePreference(String key);

    void setLongPreference(String key, long value);

    long getLongPreference(String key);

    String getAccessToken();

    void setAccessToken(String accessToken);
}
