package com.valtavan.app.customer.ui.settings;

import com.valtavan.app.customer.ui.base.MvpView;

/**
 * showSettingsInfo receives the phone number, which may be null or empty.
 */
public interface SettingsView extends MvpView {
    void showSettingsInfo(String mobileNumber);
}
