/*
 * Wires the view-demand presenter into the graph. Nothing is cached, so each get() asks the
 * provider again, and the module decides which DemandView object is returned.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.home.DemandView;
import com.valtavan.app.customer.ui.home.HomeViewDemand;
import com.valtavan.app.customer.ui.home.ViewDemandPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the view-demand screen's presenter, typed as DemandView. It passes the
 * provider's ViewDemandPresenter through ActivityModule.provideViewDemandPresenter.
 */
public final class ProvideHomeViewFactory implements Factory<DemandView<HomeViewDemand>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter for HomeViewDemand; its lifetime is decided by this provider.
   */
  private final Provider<ViewDemandPresenter<HomeViewDemand>> provider;

  public ProvideHomeViewFactory(ActivityModule module, Provider<ViewDemandPresenter<HomeViewDemand>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DemandView<HomeViewDemand> get() {
    // A null from provideViewDemandPresenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideViewDemandPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DemandView<HomeViewDemand>> create(
      ActivityModule module, Provider<ViewDemandPresenter<HomeViewDemand>> provider) {
    return new ProvideHomeViewFactory(module, provider);
  }
}
