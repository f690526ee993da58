/*
 * Builds the app-wide objects the other classes in this package hand out. Several methods only
 * bind an interface to the implementation passed in and return it unchanged. provideOkHttpClient
 * builds a client that reads the access token from a PreferencesHelper. That client feeds
 * provideRetrofit, whose Retrofit creates ConsumerService, and also feeds provideHomeService,
 * whose Scarlet websocket is opened and closed by the Lifecycle from provideLifecycle. That
 * Lifecycle is tied to a HomeNavigator from provideHomeNavigator. The module also supplies the
 * Application as Context, a Gson instance, and fixed database and preference file names.
 */
package com.valtavan.app.customer.di2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valtavan.app.customer.data.AppDataManager;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.api.ApiService;
import com.valtavan.app.customer.data.api.ApiServiceImpl;
import com.valtavan.app.customer.data.api.ConsumerService;
import com.valtavan.app.customer.data.api.EmptyBodyConverterFactory;
import com.valtavan.app.customer.data.api.LoggingInterceptor;
import com.valtavan.app.customer.data.db.DbConverter;
import com.valtavan.app.customer.data.db.DbDao;
import com.valtavan.app.customer.data.prefs.PreferencesHelper;
import com.valtavan.app.customer.data.prefs.PrefsHelper;
import com.valtavan.app.customer.ui.home.HomeNavigator;
import com.valtavan.app.customer.ui.home.HomeWebSocketService;
import com.valtavan.app.customer.ui.home.LifecycleKt;
import com.valtavan.app.customer.ui.home.WebSocketFactoryKt;
import com.valtavan.app.customer.utils.AppUtils;
import com.tinder.scarlet.Lifecycle;
import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle;
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter;
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This is a Dagger module.
 */
public class AppModule {
    /**
     * Set once at construction; provideApplication and provideContext both return this same
     * object.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Read by ProvideApplicationFactory on each get(); returns null only if the constructor was
     * given null.
     */
    Application provideApplication(){return application;}

    Context provideContext() {
        return application;
    }

    /**
     * Returns the given ApiServiceImpl as is; the implementation instance comes from whatever
     * provider the caller uses.
     */
    ApiService provideApiService(ApiServiceImpl apiService) {
        return apiService;
    }


    /**
     * Retrofit generates an object for ConsumerService's interface methods, using this Retrofit's
     * base URL, client, converters and call adapter.
     */
    ConsumerService provideConsumerService(Retrofit retrofit) {
        return retrofit.create(ConsumerService.class);
    }

    /**
     * Returns the given PrefsHelper unchanged; provideOkHttpClient and provideHomeNavigator take
     * the resulting PreferencesHelper.
     */
    PreferencesHelper providePreferencesHelper(PrefsHelper helper) {
        return helper;
    }

    /**
     * Returns the given AppDataManager unchanged as the DataManager.
     */
    DataManager provideDataRepository(AppDataManager dataRepository) {
        return dataRepository;
    }

    /**
     * Returns the given DbDao unchanged as the DbConverter.
     */
    DbConverter provideLocalDatabase(DbDao helper) {
        return helper;
    }

    /**
     * Each call builds a new Scarlet instance and service. The socket factory comes from
     * WebSocketFactoryKt wrapping the given client. Messages are converted with Gson and streams
     * are exposed as RxJava 2 types, and the lifecycle argument decides when the connection runs.
     */
    HomeWebSocketService provideHomeService(OkHttpClient okHttpClient, Lifecycle lifecycle) {
        return new Scarlet.Builder()
                .webSocketFactory(WebSocketFactoryKt.getOkHttpClient(okHttpClient))
                .lifecycle(lifecycle)
                .addMessageAdapterFactory(new GsonMessageAdapter.Factory())
                .addStreamAdapterFactory(new RxJava2StreamAdapterFactory())
                .build().create(HomeWebSocketService.class);
    }
    /**
     * combineWith takes a Scarlet Lifecycle, so the HomeNavigator passed here must itself act as
     * one. The application argument is used here, not the field.
     */
    Lifecycle provideLifecycle(Application application, HomeNavigator homeNavigator){
        // The combined lifecycle stays started only while the app is in the foreground and the
        // home navigator's lifecycle is also started. Either one stopping closes the socket.
        return AndroidLifecycle.ofApplicationForeground(application)
                .combineWith(homeNavigator);

    }

    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL is whatever AppUtils.server returns for the default address. Retrofit's
        // builder throws IllegalArgumentException if the URL's path does not end in "/".
        String baseUrl = AppUtils.server("https://api.example/");
        // Retrofit uses the first converter factory that returns a converter for a type.
        // EmptyBodyConverterFactory is therefore asked before Gson and wins for any type it
        // accepts.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    /**
     * Each call builds a new client. LoggingInterceptor is an application interceptor, so OkHttp
     * runs it before the network interceptors; it sees the request with the "@" marker and without
     * access-token. Stetho is added after the token interceptor, so it sees the rewritten request.
     */
    OkHttpClient provideOkHttpClient(PreferencesHelper authRepo) {
        return new OkHttpClient.Builder()
                // Requests marked with an "@: Auth" header get the stored access token;
                // the "@" marker header itself is always stripped before sending.
                .addNetworkInterceptor(chain -> {
                    Request original = chain.request();
                    // Returns every value of the "@" header and an empty list when it is absent.
                    // In that case the request only passes through the removal step below.
                    List<String> headers = original.headers().values("@");
                    for (String hh : headers) {
                        // The match is exact and case-sensitive, so "auth" adds nothing. Several
                        // "Auth" values just set the same header again, because header() replaces
                        // any earlier value.
                        if (hh.equals("Auth")) {
                            // The token is read on every request, so a token stored after this
                            // client was built is still used.
                            String accessToken = authRepo.getAccessToken();
                            // For a null or empty token no access-token header is added, and the
                            // request is still sent.
                            if (!TextUtils.isEmpty(accessToken)) {
                                original = original.newBuilder()
                                        .header("access-token", accessToken)
                                        .build();
                            }
                        }
                    }
                    // This runs for every request after the token step, so marker values other
                    // than "Auth" are dropped as well.
                    Request request = original.newBuilder()
                            .removeHeader("@")
                            .build();
                    return chain.proceed(request);
                })
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .build();
    }

    /**
     * Gson with default settings. Each call makes a new instance.
     */
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    /**
     * A fixed file name; ProvideDatabaseNameFactory returns it on every get().
     */
    String provideDatabaseName() {
        return "juli_mvp.db";
    }

    /**
     * A fixed preferences name; ProvidePreferenceNameFactory returns it on every get().
     */
    String providePreferenceName() {
        return "juli_pref";
    }


    /**
     * ProvideHomePresenterFactory calls this on each get(), so every call yields a separate
     * navigator built with the given helper.
     */
    HomeNavigator provideHomeNavigator(PreferencesHelper auth){
        // Each navigator built here gets a fresh lifecycle registry of its own.
        return new HomeNavigator(LifecycleKt.returnLifecycleRegistry(), auth);
    }

}
