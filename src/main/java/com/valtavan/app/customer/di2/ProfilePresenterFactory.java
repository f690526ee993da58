/*
 * Produces ProfilePresenter<ProfileView> on demand. Each get() pulls a ProfilePresenterImpl from
 * presenterProvider and returns it through ActivityModule.provideProfilePresenter after a null
 * check.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.profile.ProfilePresenter;
import com.valtavan.app.customer.ui.profile.ProfilePresenterImpl;
import com.valtavan.app.customer.ui.profile.ProfileView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory {
  private final ActivityModule module;

  private final Provider<ProfilePresenterImpl<ProfileView>> presenterProvider;

  public ProfilePresenterFactory(
      ActivityModule module, Provider<ProfilePresenterImpl<ProfileView>> presenterProvider) {
    // The asserts guard the arguments only when enabled at run time; with them off, a null module
    // surfaces as a NullPointerException inside createPresenter.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    // Delegates straight to createPresenter, so get() and createPresenter() give the same result.
    return createPresenter();
  }

  public static Factory<ProfilePresenter<ProfileView>> create(
      ActivityModule module, Provider<ProfilePresenterImpl<ProfileView>> presenterProvider) {
    return new ProfilePresenterFactory(module, presenterProvider);
  }

  public ProfilePresenter<ProfileView> createPresenter() {
    return Preconditions.checkNotNull(module.provideProfilePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
