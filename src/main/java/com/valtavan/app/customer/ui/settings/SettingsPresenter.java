/*
 * Presenter contract for settings, adding a request for the phone number.
 */
package com.valtavan.app.customer.ui.settings;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface SettingsPresenter<V extends SettingsView> extends MvpPresenter<V> {
    void loadUserPhone();
}
