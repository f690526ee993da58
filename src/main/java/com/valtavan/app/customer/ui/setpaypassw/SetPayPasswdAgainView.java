/*
 * Callbacks the presenter drives during submission: the loading dialog is shown and hidden around
 * the request, and showPaySuccess runs when the server returns 200.
 */
package com.valtavan.app.customer.ui.setpaypassw;

import com.valtavan.app.customer.ui.base.MvpView;

public interface SetPayPasswdAgainView extends MvpView {
    void showPaySuccess();

    void showLoadingDialog();

    void hideLoadingDialog();

}
