/*
 * Builds AppDataManager instances for Dagger from six Providers that are kept at construction.
 * create wraps the providers in a new factory. getAppointStartTime, which get() calls, takes one
 * value from each provider and passes them to the AppDataManager constructor in the same order.
 * Nothing is cached, so each get() builds a fresh AppDataManager and with it launches another web
 * socket.
 */
package com.valtavan.app.customer.data;

import android.content.Context;

import com.valtavan.app.customer.data.api.ApiService;
import com.valtavan.app.customer.data.prefs.PreferencesHelper;
import com.valtavan.app.customer.data.db.DbConverter;
import com.valtavan.app.customer.ui.home.HomeWebSocketService;
import com.valtavan.app.customer.ui.home.HomeNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<DbConverter> dbHelperProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<ApiService> apiHelperProvider;
    /**
     * Supplies the HomeWebSocketService that goes fifth into the AppDataManager constructor.
     */
    private final Provider<HomeWebSocketService> activityProvider;
    private final Provider<HomeNavigator> homeNavigatorProvider;


    public AppDataManager_Factory(
        Provider<Context> contextProvider,
        Provider<DbConverter> dbHelperProvider,
        Provider<PreferencesHelper> preferencesHelperProvider,
        Provider<ApiService> apiHelperProvider,
        Provider<HomeWebSocketService> activityProvider,
        Provider<HomeNavigator> homeNavigatorProvider) {
        // These asserts reject a null provider only when the JVM runs with assertions enabled;
        // otherwise a null shows up as a NullPointerException when get() is called.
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

    public static Factory<AppDataManager> create(
            Provider<Context> contextProvider,
            Provider<DbConverter> dbHelperProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<ApiService> apiHelperProvider,
            Provider<HomeWebSocketService> activityProvider,
            Provider<HomeNavigator> homeNavigatorProvider){
        return new AppDataManager_Factory(contextProvider, dbHelperProvider, preferencesHelperProvider, apiHelperProvider, activityProvider, homeNavigatorProvider);
    }

    /**
     * Calls every provider once per invocation, so any scoping or reuse comes from the providers
     * themselves.
     */
    public AppDataManager getAppointStartTime()  {
        return new AppDataManager(contextProvider.get(), dbHelperProvider.get(), preferencesHelperProvider.get(), apiHelperProvider.get(), activityProvider.get(), homeNavigatorProvider.get());
    }

    @Override
    public Object get() {
        return getAppointStartTime();
    }

}
