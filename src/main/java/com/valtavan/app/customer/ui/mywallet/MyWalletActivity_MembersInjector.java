/*
 * Sets MyWalletActivity's package-private mPresenter from a presenter Provider; the activity
 * relies on this having run before it calls attachView.
 */
package com.valtavan.app.customer.ui.mywallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
    private final Provider<MyWalletPresenter<MyWalletView>> presenterProvider;

    public MyWalletActivity_MembersInjector(Provider<MyWalletPresenter<MyWalletView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyWalletActivity> create(Provider<MyWalletPresenter<MyWalletView>> presenterProvider) {
        return new MyWalletActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyWalletActivity instance) {
        // A null target fails at once; otherwise the provider is asked again on every call, so
        // repeated injection may yield a new presenter depending on the provider's scope.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = presenterProvider.get();
        }
    }
}
