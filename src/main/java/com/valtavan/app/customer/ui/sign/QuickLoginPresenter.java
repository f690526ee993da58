/*
 * Declares login by zone, phone and verification code, without a password.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface QuickLoginPresenter<V extends QuickLoginView> extends MvpPresenter<V> {

    void quickLogin(String zone, String phone, String code);
}
