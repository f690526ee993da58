package com.valtavan.app.customer.di2;

import android.app.Application;

import com.valtavan.app.customer.ui.home.HomeNavigator;
import com.tinder.scarlet.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Scarlet Lifecycle, which is application foreground combined with HomeNavigator. The
 * socket connects only while both are started.
 */
public final class ProvideScarletFactory implements Factory<Lifecycle> {
  private final AppModule module;

  private final Provider<Application> provider;

  private final Provider<HomeNavigator> provider2;

  public ProvideScarletFactory(
      AppModule module,
      Provider<Application> provider,
      Provider<HomeNavigator> provider2) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
    assert provider2 != null;
    this.provider2 = provider2;
  }

  @Override
  public Lifecycle get() {
    // The socket follows whichever navigator this provider yields. If it yields a new one, the new
    // navigator's lifecycle governs the connection.
    return Preconditions.checkNotNull(
        module.provideLifecycle(provider.get(), provider2.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Lifecycle> create(
      AppModule module,
      Provider<Application> provider,
      Provider<HomeNavigator> provider2) {
    return new ProvideScarletFactory(module, provider, provider2);
  }
}
