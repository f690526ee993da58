/*
 * Sets AboutActivity's presenter field from a Provider. create wraps the provider in an injector,
 * and each injectMembers call asks the provider for a presenter and assigns it.
 */
package com.valtavan.app.customer.ui.about;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutActivityInjector implements MembersInjector<AboutActivity> {
    private final Provider<AboutMvpPresenter<AboutMvpView>> presenterProvider;

    public AboutActivityInjector(Provider<AboutMvpPresenter<AboutMvpView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AboutActivity> create(
            Provider<AboutMvpPresenter<AboutMvpView>> presenterProvider) {
        return new AboutActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether activities share one presenter depends on
        // the provider.
        instance.presenter = presenterProvider.get();
    }
}
