/*
 * Fills SetPayPasswdAgainActivity's injected presenter field from a provider. The field is not
 * private, which lets injectMembers assign it directly. Each call takes whatever
 * presenterProvider.get() returns, under any scoping that provider applies. A null activity raises
 * NullPointerException, and the constructor's assert checks the provider only when Java assertions
 * are enabled.
 */
package com.valtavan.app.customer.ui.setpaypassw;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPasswdAgainActivity_MembersInjector implements MembersInjector<SetPayPasswdAgainActivity> {
    private final Provider<SetPayPasswdAgainPresenter<SetPayPasswdAgainView>> presenterProvider;

    public SetPayPasswdAgainActivity_MembersInjector(Provider<SetPayPasswdAgainPresenter<SetPayPasswdAgainView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SetPayPasswdAgainActivity> create(Provider<SetPayPasswdAgainPresenter<SetPayPasswdAgainView>> presenterProvider) {
        return new SetPayPasswdAgainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SetPayPasswdAgainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
