/*
 * Supplies SearchPresenter<SearchView> by taking a SearchPresenterImpl from presenterProvider and
 * passing it through ActivityModule.provideSearchPresenter, which returns that same object under
 * the interface type.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.home.search.SearchPresenter;
import com.valtavan.app.customer.ui.home.search.SearchPresenterImpl;
import com.valtavan.app.customer.ui.home.search.SearchView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeSearchPresenterFactory implements Factory {
  private final ActivityModule module;

  private final Provider<SearchPresenterImpl<SearchView>> presenterProvider;

  public HomeSearchPresenterFactory(
      ActivityModule module, Provider<SearchPresenterImpl<SearchView>> presenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<SearchPresenter<SearchView>> create(
      ActivityModule module, Provider<SearchPresenterImpl<SearchView>> presenterProvider) {
    return new HomeSearchPresenterFactory(module, presenterProvider);
  }

  public SearchPresenter<SearchView> createPresenter() {
    // Nothing is cached, so each call asks the provider again; a null result makes checkNotNull
    // throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSearchPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
