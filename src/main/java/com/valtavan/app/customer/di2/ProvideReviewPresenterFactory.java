/*
 * Dagger factory for the review screen presenter. get() takes a ReviewPresenterImpl from the
 * provider and passes it through ActivityModule.provideReviewPresenter as a ReviewPresenter.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.review.ReviewPresenter;
import com.valtavan.app.customer.ui.review.ReviewPresenterImpl;
import com.valtavan.app.customer.ui.review.ReviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReviewPresenterFactory implements Factory<ReviewPresenter<ReviewView>> {
  private final ActivityModule module;

  /**
   * Supplies the implementation instance; its sharing across calls depends on this provider.
   */
  private final Provider<ReviewPresenterImpl<ReviewView>> provider;

  public ProvideReviewPresenterFactory(
      ActivityModule module, Provider<ReviewPresenterImpl<ReviewView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ReviewPresenter<ReviewView> get() {
    // Each call asks the provider again. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideReviewPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReviewPresenter<ReviewView>> create(
      ActivityModule module, Provider<ReviewPresenterImpl<ReviewView>> provider) {
    return new ProvideReviewPresenterFactory(module, provider);
  }
}
