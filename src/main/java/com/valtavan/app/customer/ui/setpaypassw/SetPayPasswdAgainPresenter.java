/*
 * Presenter contract for the confirm screen: setPayPassword receives the payment password as the
 * activity's SHA1 hex digest for submission.
 */
package com.valtavan.app.customer.ui.setpaypassw;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface SetPayPasswdAgainPresenter<V extends SetPayPasswdAgainView> extends MvpPresenter<V> {
    void setPayPassword(String password);
}
