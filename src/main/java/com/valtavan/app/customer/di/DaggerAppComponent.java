/*
 * Builds the application dependency graph from an AppModule and serves it through AppComponent.
 * The Builder requires a module, and the constructor wires every provider once in initialize, each
 * from providers assigned before it. Most providers are wrapped so they create their object on
 * first use and return that same instance afterwards. The graph runs from context, database and
 * preferences through the HTTP client, Retrofit and API services to the web socket service and
 * navigator, and all of these feed the single AppDataManager behind the DataManager used by inject
 * and getDataManager.
 */
package com.valtavan.app.customer.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.valtavan.app.customer.MvpApp;
import com.valtavan.app.customer.MvpAppMembersInjector;
import com.valtavan.app.customer.data.AppDataManager;
import com.valtavan.app.customer.data.AppDataManager_Factory;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.api.ApiService;
import com.valtavan.app.customer.data.api.ApiServiceImpl;
import com.valtavan.app.customer.data.api.ApiServiceImpl_Factory;
import com.valtavan.app.customer.data.api.ConsumerService;
import com.valtavan.app.customer.data.db.AppDatabase;
import com.valtavan.app.customer.data.db.DbConverter;
import com.valtavan.app.customer.data.db.DbDao;
import com.valtavan.app.customer.data.db.DbHelper;
import com.valtavan.app.customer.data.db.DbModuleFactory;
import com.valtavan.app.customer.data.prefs.PreferencesHelper;
import com.valtavan.app.customer.data.prefs.PrefsHelper;
import com.valtavan.app.customer.data.prefs.PrefsHelper_Factory;
import com.valtavan.app.customer.di2.AppModule;
import com.valtavan.app.customer.di2.ProvideApiServiceFactory;
import com.valtavan.app.customer.di2.ProvideApplicationFactory;
import com.valtavan.app.customer.di2.ProvideAuthRepositoryFactory;
import com.valtavan.app.customer.di2.ProvideContextFactory;
import com.valtavan.app.customer.di2.ProvideDataRepositoryFactory;
import com.valtavan.app.customer.di2.ProvideDatabaseNameFactory;
import com.valtavan.app.customer.di2.ProvideGsonFactory;
import com.valtavan.app.customer.di2.ProvideHomePresenterFactory;
import com.valtavan.app.customer.di2.ProvideHomeServiceFactory;
import com.valtavan.app.customer.di2.ProvideLocalDatabaseFactory;
import com.valtavan.app.customer.di2.ProvideLocalSourceFactory;
import com.valtavan.app.customer.di2.ProvideOkHttpClientFactory;
import com.valtavan.app.customer.di2.ProvidePreferenceNameFactory;
import com.valtavan.app.customer.di2.ProvideRetrofitFactory;
import com.valtavan.app.customer.di2.ProvideScarletFactory;
import com.valtavan.app.customer.service.SyncService;
import com.valtavan.app.customer.service.SyncServiceMembersInjector;
import com.valtavan.app.customer.ui.home.HomeNavigator;
import com.valtavan.app.customer.ui.home.HomeWebSocketService;

import retrofit2.Retrofit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped, so every get asks the module again.
   */
  private Provider<Context> contextProvider;

  private Provider<String> databaseNameProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<DbDao> dbDaoProvider;

  private Provider<DbConverter> dbConverterProvider;

  private Provider<String> preferenceNameProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PrefsHelper> prefsHelperProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ConsumerService> consumerServiceProvider;

  private Provider<ApiServiceImpl> apiServiceImplProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<Application> applicationProvider;

  private Provider<HomeNavigator> homeNavigatorProvider;

  private Provider<com.tinder.scarlet.Lifecycle> lifecycleProvider;

  private Provider<HomeWebSocketService> homeWebSocketServiceProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> dataManagerProvider;

  /**
   * Sets MvpApp.dataManager from dataManagerProvider.
   */
  private dagger.MembersInjector<MvpApp> mvpAppMembersInjector;

  private dagger.MembersInjector<SyncService> syncServiceInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = ProvideContextFactory.create(builder.appModule);
    this.databaseNameProvider = ProvideDatabaseNameFactory.create(builder.appModule);
    // DoubleCheck makes the database a single, lazily created instance for this component; the
    // no-op injector means no members are injected into it after creation.
    this.appDatabaseProvider =
        dagger.internal.DoubleCheck.provider(
            DbModuleFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider, databaseNameProvider));
    this.dbDaoProvider = dagger.internal.DoubleCheck.provider(DbHelper.create(appDatabaseProvider));
    this.dbConverterProvider =
        dagger.internal.DoubleCheck.provider(ProvideLocalDatabaseFactory.create(builder.appModule, dbDaoProvider));
    this.preferenceNameProvider = ProvidePreferenceNameFactory.create(builder.appModule);
    this.gsonProvider = dagger.internal.DoubleCheck.provider(ProvideGsonFactory.create(builder.appModule));
    this.prefsHelperProvider =
        dagger.internal.DoubleCheck.provider(PrefsHelper_Factory.create(contextProvider, preferenceNameProvider, gsonProvider));
    this.preferencesHelperProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideAuthRepositoryFactory.create(builder.appModule, prefsHelperProvider));
    // One client instance, built with the preferences helper, is shared by Retrofit and by the web
    // socket service below.
    this.okHttpClientProvider =
        dagger.internal.DoubleCheck.provider(ProvideOkHttpClientFactory.create(builder.appModule, preferencesHelperProvider));
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(ProvideRetrofitFactory.create(builder.appModule, okHttpClientProvider));
    this.consumerServiceProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideApiServiceFactory.create(builder.appModule, retrofitProvider));
    this.apiServiceImplProvider =
        dagger.internal.DoubleCheck.provider(
            ApiServiceImpl_Factory.create(consumerServiceProvider, contextProvider));
    this.apiServiceProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideLocalSourceFactory.create(builder.appModule, apiServiceImplProvider));
    // Application, context, database name and preference name are not wrapped, so the module is
    // asked again on each get.
    this.applicationProvider = ProvideApplicationFactory.create(builder.appModule);
    this.homeNavigatorProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideHomePresenterFactory.create(
                builder.appModule, preferencesHelperProvider));
    // Scarlet lifecycle built from the application and the home navigator; the web socket service
    // below combines it with the shared HTTP client.
    this.lifecycleProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideScarletFactory.create(builder.appModule, applicationProvider, homeNavigatorProvider));
    this.homeWebSocketServiceProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideHomeServiceFactory.create(builder.appModule, okHttpClientProvider, lifecycleProvider));
    // Single AppDataManager combining context, database converter, preferences, API service, web
    // socket service and navigator; the module then produces the DataManager below from it.
    this.appDataManagerProvider =
        dagger.internal.DoubleCheck.provider(
            AppDataManager_Factory.create(
                contextProvider,
                dbConverterProvider,
                preferencesHelperProvider,
                apiServiceProvider,
                homeWebSocketServiceProvider,
                homeNavigatorProvider));
    this.dataManagerProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideDataRepositoryFactory.create(builder.appModule, appDataManagerProvider));
    // MvpApp receives its DataManager from the same scoped provider that getDataManager uses, so
    // both see one instance.
    this.mvpAppMembersInjector = MvpAppMembersInjector.create(dataManagerProvider);
    this.syncServiceInjector = SyncServiceMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(MvpApp app) {
    mvpAppMembersInjector.injectMembers(app);
  }

  @Override
  public DataManager getDataManager() {
    // Scoped provider: every call returns the instance created on the first call.
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when appModule was never set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, so build never sees a null module set through
     * this method.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
