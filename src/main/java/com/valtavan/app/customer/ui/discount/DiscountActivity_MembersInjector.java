/*
 * Dagger members injector for DiscountActivity. Each injectMembers call fetches a presenter from
 * the held provider and assigns it to the activity's package-private presenter field. Passing a
 * null activity throws a NullPointerException. The constructor's null assert takes effect only
 * when assertions are enabled.
 */
package com.valtavan.app.customer.ui.discount;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscountActivity_MembersInjector implements MembersInjector<DiscountActivity> {
  private final Provider<DiscountPresenter<DiscountView>> presenterProvider;

  public DiscountActivity_MembersInjector(
      Provider<DiscountPresenter<DiscountView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscountActivity> create(
      Provider<DiscountPresenter<DiscountView>> presenterProvider) {
    return new DiscountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
