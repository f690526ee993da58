/*
 * Declares password login for a phone number and plain password.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface LoginPresenter<V extends LoginView> extends MvpPresenter<V> {


    void login(String number, String password);
}
