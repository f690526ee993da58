package com.valtavan.app.customer.ui.setpaypwd;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface SetPayPwdMvpPresenter<V extends SetPayPwdMvpView> extends MvpPresenter<V> {

    /**
     * Requests an SMS code for the area code and number.
     */
    @Override
    void verifyPhone(String areaCode, String number);

    /**
     * Checks the typed SMS code for the stored phone; zone is the country code.
     */
    void checkVerificationCode(String code, String zone);

}
