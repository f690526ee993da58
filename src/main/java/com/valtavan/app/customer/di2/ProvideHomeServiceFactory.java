/*
 * Supplies the home websocket service. get() takes an OkHttpClient and a Scarlet Lifecycle from
 * two providers and has AppModule.provideHomeService build the service from them.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.home.HomeWebSocketService;
import com.tinder.scarlet.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ProvideHomeServiceFactory implements Factory<HomeWebSocketService> {
  private final AppModule module;

  /**
   * Supplies the client whose socket factory the service uses.
   */
  private final Provider<OkHttpClient> provider;

  /**
   * Supplies the lifecycle that decides when the socket connects and disconnects.
   */
  private final Provider<Lifecycle> provider2;

  public ProvideHomeServiceFactory(
      AppModule module,
      Provider<OkHttpClient> provider,
      Provider<Lifecycle> provider2) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
    assert provider2 != null;
    this.provider2 = provider2;
  }

  @Override
  public HomeWebSocketService get() {
    // Java evaluates arguments left to right, so the client is fetched before the lifecycle. Each
    // call builds a new Scarlet service.
    return Preconditions.checkNotNull(
        module.provideHomeService(provider.get(), provider2.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeWebSocketService> create(
      AppModule module,
      Provider<OkHttpClient> provider,
      Provider<Lifecycle> provider2) {
    return new ProvideHomeServiceFactory(module, provider, provider2);
  }
}
