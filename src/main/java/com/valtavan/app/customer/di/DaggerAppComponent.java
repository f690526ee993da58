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
import com.valtavan.app.customer.ui.home.HomePresenter;
import com.valtavan.app.customer.ui.home.HomeWebSocketService;

import h.n;

import javax.inject.Provider;

import okhttp3.x;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<String> databaseNameProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<DbDao> dbDaoProvider;

  private Provider<DbConverter> dbConverterProvider;

  private Provider<String> preferenceNameProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PrefsHelper> prefsHelperProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<x> okHttpClientProvider;

  private Provider<n> retrofitProvider;

  private Provider<ConsumerService> consumerServiceProvider;

  private Provider<ApiServiceImpl> apiServiceImplProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<Application> applicationProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<com.tinder.scarlet.c_2> scarletProvider;

  private Provider<HomeWebSocketService> homeWebSocketServiceProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> dataManagerProvider;

  private a.a_2<MvpApp> mvpAppMembersInjector;

  private a.a_2<SyncService> syncServiceInjector;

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
    this.appDatabaseProvider =
        a.a.a_2.a(
            DbModuleFactory.create(a.a.c_2.a(), contextProvider, databaseNameProvider));
    this.dbDaoProvider = a.a.a_2.a(DbHelper.create(appDatabaseProvider));
    this.dbConverterProvider =
        a.a.a_2.a(ProvideLocalDatabaseFactory.create(builder.appModule, dbDaoProvider));
    this.preferenceNameProvider = ProvidePreferenceNameFactory.create(builder.appModule);
    this.gsonProvider = a.a.a_2.a(ProvideGsonFactory.create(builder.appModule));
    this.prefsHelperProvider =
        a.a.a_2.a(PrefsHelper_Factory.create(contextProvider, preferenceNameProvider, gsonProvider));
    this.preferencesHelperProvider =
        a.a.a_2.a(
            ProvideAuthRepositoryFactory.create(builder.appModule, prefsHelperProvider));
    this.okHttpClientProvider =
        a.a.a_2.a(ProvideOkHttpClientFactory.create(builder.appModule, preferencesHelperProvider));
    this.retrofitProvider =
        a.a.a_2.a(ProvideRetrofitFactory.create(builder.appModule, okHttpClientProvider));
    this.consumerServiceProvider =
        a.a.a_2.a(
            ProvideApiServiceFactory.create(builder.appModule, retrofitProvider));
    this.apiServiceImplProvider =
        a.a.a_2.a(
            ApiServiceImpl_Factory.create(consumerServiceProvider, contextProvider));
    this.apiServiceProvider =
        a.a.a_2.a(
            ProvideLocalSourceFactory.create(builder.appModule, apiServiceImplProvider));
    this.applicationProvider = ProvideApplicationFactory.create(builder.appModule);
    this.homePresenterProvider =
        a.a.a_2.a(
            ProvideHomePresenterFactory.create(
                builder.appModule, preferencesHelperProvider));
    this.scarletProvider =
        a.a.a_2.a(
            ProvideScarletFactory.create(builder.appModule, applicationProvider, homePresenterProvider));
    this.homeWebSocketServiceProvider =
        a.a.a_2.a(
            ProvideHomeServiceFactory.create(builder.appModule, okHttpClientProvider, scarletProvider));
    this.appDataManagerProvider =
        a.a.a_2.a(
            AppDataManager_Factory.create(
                contextProvider,
                dbConverterProvider,
                preferencesHelperProvider,
                apiServiceProvider,
                homeWebSocketServiceProvider,
                homePresenterProvider));
    this.dataManagerProvider =
        a.a.a_2.a(
            ProvideDataRepositoryFactory.create(builder.appModule, appDataManagerProvider));
    this.mvpAppMembersInjector = MvpAppMembersInjector.create(dataManagerProvider);
    this.syncServiceInjector = SyncServiceMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(MvpApp app) {
    mvpAppMembersInjector.a(app);
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = a.a.d_2.a(appModule);
      return this;
    }
  }
}
