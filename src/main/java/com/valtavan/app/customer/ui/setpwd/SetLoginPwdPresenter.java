/*
 * Presenter contract for this screen: request an SMS code and check a typed code.
 */
package com.valtavan.app.customer.ui.setpwd;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface SetLoginPwdPresenter<V extends SetLoginPwdView> extends MvpPresenter<V> {
    @Override
    void verifyPhone(String countryCode, String phone);
    void checkVerificationCode(String code, String countryCode);
}
