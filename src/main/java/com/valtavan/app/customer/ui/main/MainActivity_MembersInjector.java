/*
 * Sets MainActivity's package-private mPresenter field from a presenter Provider, which is why
 * that field cannot be private and must be injected before use.
 */
package com.valtavan.app.customer.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter<MainView>> presenterProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter<MainView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter<MainView>> presenterProvider) {
        return new MainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity fails at once with NullPointerException; otherwise each call asks the
        // provider again, so whether presenters are shared depends on how the provider is scoped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = presenterProvider.get();
        }
    }
}
