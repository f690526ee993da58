/*
 * Fills HousingActivity's presenter and layoutManager fields from their providers each time
 * injectMembers runs. Both providers are required at construction, though the null asserts only
 * fire with assertions enabled.
 */
package com.valtavan.app.customer.ui.home;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HousingActivity_MembersInjector implements MembersInjector<HousingActivity> {
  private final Provider<HousingPresenter<HousingView>> presenterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public HousingActivity_MembersInjector(
      Provider<HousingPresenter<HousingView>> presenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<HousingActivity> create(
      Provider<HousingPresenter<HousingView>> presenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new HousingActivity_MembersInjector(presenterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(HousingActivity instance) {
    // A null activity fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the layout manager. Each get may yield a new object, so
    // repeating injection can replace both.
    instance.presenter = presenterProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
  }
}
