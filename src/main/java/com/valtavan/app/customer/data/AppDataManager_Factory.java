package com.valtavan.app.customer.data;

import android.content.Context;

import com.valtavan.app.customer.data.api.ApiService;
import com.valtavan.app.customer.data.prefs.PreferencesHelper;
import com.valtavan.app.customer.data.db.DbConverter;
import com.valtavan.app.customer.ui.home.HomeWebSocketService;
import com.valtavan.app.customer.ui.home.HomeNavigator;

import a.a.b_2;
import javax.a.a_2;

/**
 * Builds AppDataManager from six providers. The providers are read on each build, never when the
 * factory itself is created.
 */
public final class AppDataManager_Factory implements b_2 {
    private final a_2<Context> contextProvider;
    private final a_2<DbConverter> dbHelperProvider;
    private final a_2<PreferencesHelper> preferencesHelperProvider;
    private final a_2<ApiService> apiHelperProvider;
    private final a_2<HomeWebSocketService> activityProvider;
    private final a_2<HomeNavigator> homeNavigatorProvider;


    public AppDataManager_Factory(
        a_2<Context> contextProvider,
        a_2<DbConverter> dbHelperProvider,
        a_2<PreferencesHelper> preferencesHelperProvider,
        a_2<ApiService> apiHelperProvider,
        a_2<HomeWebSocketService> activityProvider,
        a_2<HomeNavigator> homeNavigatorProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // and the first build throws NullPointerException.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dbHelperProvider != null;
        this.dbHelperProvider = dbHelperProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
        assert apiHelperProvider != null;
        this.apiHelperProvider = apiHelperProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert homeNavigatorProvider != null;
        this.homeNavigatorProvider = homeNavigatorProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static b_2<AppDataManager> create(
            a_2<Context> contextProvider,
            a_2<DbConverter> dbHelperProvider,
            a_2<PreferencesHelper> preferencesHelperProvider,
            a_2<ApiService> apiHelperProvider,
            a_2<HomeWebSocketService> activityProvider,
            a_2<HomeNavigator> homeNavigatorProvider){
        return new AppDataManager_Factory(contextProvider, dbHelperProvider, preferencesHelperProvider, apiHelperProvider, activityProvider, homeNavigatorProvider);
    }

    /**
     * Every call constructs a new AppDataManager and therefore starts another web socket.
     */
    public AppDataManager getAppointStartTime()  {
        return new AppDataManager(contextProvider.b(), dbHelperProvider.b(), preferencesHelperProvider.b(), apiHelperProvider.b(), activityProvider.b(), homeNavigatorProvider.b());
    }

    /**
     * Delegates to getAppointStartTime, so each call yields a new instance.
     */
    @Override
    public Object b() {
        return getAppointStartTime();
    }

}
