/*
 * Declares the two recovery steps: checking a zone, phone and code, then setting a new password.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface ForgotPasswordPresenter<V extends ForgotPasswordView> extends MvpPresenter<V> {

    void checkVerificationCode(String zone, String phone, String code);

    void resetPassword(String number, String password);
}
