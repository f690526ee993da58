/*
 * Merges the API, preference and DbConverter contracts into one type and adds setAuthState, so
 * callers can depend on this interface alone.
 */
package com.valtavan.app.customer.data;

import com.valtavan.app.customer.data.api.ApiService;
import com.valtavan.app.customer.data.prefs.PreferencesHelper;
import com.valtavan.app.customer.data.db.DbConverter;
import com.valtavan.app.customer.ui.home.AuthState;

public interface DataManager extends ApiService,PreferencesHelper,DbConverter{
    void setAuthState(AuthState callback);
}
