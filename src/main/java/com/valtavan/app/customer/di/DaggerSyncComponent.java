/*
 * Component for SyncService that takes its DataManager from an AppComponent instead of building
 * one. The Builder requires the parent component. initialize wraps the parent's getDataManager in
 * a factory, and inject hands that factory to the SyncService members injector, so each injection
 * asks the parent for its DataManager.
 */
package com.valtavan.app.customer.di;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.service.SyncService;
import com.valtavan.app.customer.service.SyncServiceMembersInjector;

import javax.inject.Provider;

public final class DaggerSyncComponent implements SyncComponent {
  private Provider<DataManager> dataManagerProvider;

  private dagger.MembersInjector<SyncService> syncServiceInjector;

  private DaggerSyncComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Exposes the parent component's DataManager as a provider
    this.dataManagerProvider =
        new dagger.internal.Factory<DataManager>() {
          // Captured once when the factory is created; setting a different component on the
          // builder later does not affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // With DaggerAppComponent as the parent, this returns the same scoped DataManager the
            // app uses; a null result throws with the given message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.syncServiceInjector = SyncServiceMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(SyncService service) {
    syncServiceInjector.injectMembers(service);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when no parent component was set.
     */
    public SyncComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSyncComponent(this);
    }
  }
}
