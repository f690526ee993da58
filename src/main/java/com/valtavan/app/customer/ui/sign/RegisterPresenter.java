package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface RegisterPresenter<V extends RegisterView> extends MvpPresenter<V> {

    void
    registerAccount(String mobile, String code, String result);

    void
    registerAccountWithPassword(String mobile, String password, String passwordAgain, String isAgree);
}
