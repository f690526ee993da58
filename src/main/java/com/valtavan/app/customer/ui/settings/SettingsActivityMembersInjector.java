/*
 * Dagger members injector for SettingsActivity. injectMembers fills the presenter field from the
 * provider and throws NullPointerException for a null instance; the provider is checked only when
 * assertions are enabled.
 */
package com.valtavan.app.customer.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<SettingsPresenter<SettingsView>> provider;

    public SettingsActivityMembersInjector(Provider<SettingsPresenter<SettingsView>> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SettingsActivity> create(Provider<SettingsPresenter<SettingsView>> provider) {
        return new SettingsActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }
}
