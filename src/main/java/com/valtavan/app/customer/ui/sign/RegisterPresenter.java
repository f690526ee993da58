/*
 * Declares registration by zone, phone and verification code, with a variant that also sets a
 * password.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface RegisterPresenter<V extends RegisterView> extends MvpPresenter<V> {

    void
    registerAccount(String zone, String phone, String code);

    void
    registerAccountWithPassword(String zone, String phone, String code, String password);
}
