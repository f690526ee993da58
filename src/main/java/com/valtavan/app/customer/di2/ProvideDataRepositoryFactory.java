/*
 * Binds DataManager. get() takes an AppDataManager from the provider and returns it through
 * AppModule.provideDataRepository, which passes it back unchanged.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.data.AppDataManager;
import com.valtavan.app.customer.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDataRepositoryFactory implements Factory<DataManager> {
  private final AppModule module;

  /**
   * Supplies the concrete data manager; sharing between calls is decided by this provider.
   */
  private final Provider<AppDataManager> provider;

  public ProvideDataRepositoryFactory(AppModule module, Provider<AppDataManager> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DataManager get() {
    // Each call asks the provider again. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideDataRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(AppModule module, Provider<AppDataManager> provider) {
    return new ProvideDataRepositoryFactory(module, provider);
  }
}
