package com.valtavan.app.customer.ui.settings;

import com.valtavan.app.customer.ui.base.MvpView;

/**
 * showSnackbar receives the phone number, which may be null or empty.
 */
public interface SettingsView extends MvpView {
    void showSnackbar(String mobileNumber);
}
