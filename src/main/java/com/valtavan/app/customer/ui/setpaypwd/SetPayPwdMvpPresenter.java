package com.valtavan.app.customer.ui.setpaypwd;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface SetPayPwdMvpPresenter<V extends SetPayPwdMvpView> extends MvpPresenter<V> {

    /**
     * Requests an SMS code for the area code and number.
     */
    @Override
    void verifyPhone(String areaCode, String number);

    /**
     * Submits the entered value together with a code.
     */
    void submitPayPwd(String password, String code);

}
