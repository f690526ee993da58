/*
 * Fills SearchFragment's presenter field, fetching a new value from the provider on each
 * injectMembers call. A null fragment is rejected with a NullPointerException.
 */
package com.valtavan.app.customer.ui.home.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter<SearchView>> presenterProvider;

  public SearchFragmentMembersInjector(Provider<SearchPresenter<SearchView>> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<SearchPresenter<SearchView>> presenterProvider) {
    return new SearchFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
