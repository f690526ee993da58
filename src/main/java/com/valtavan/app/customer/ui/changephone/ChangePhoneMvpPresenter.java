/*
 * Actions the change-phone screen asks of its presenter: send an SMS code, then submit the number
 * change.
 */
package com.valtavan.app.customer.ui.changephone;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface ChangePhoneMvpPresenter<V extends ChangePhoneView> extends MvpPresenter<V> {
    void requestCode(String countryCode, String phoneNo, String oldPhoneNumber);

    void changePhone(String countryCode, String phoneNo, String verificationCode, String oldPhoneNumber);
}
