/*
 * View callbacks that the presenter uses to drive the dialog and the success flow.
 */
package com.valtavan.app.customer.ui.setlogin;

import com.valtavan.app.customer.ui.base.MvpView;

public interface SetLoginView extends MvpView {

    void onPasswordSet();


    void showLoadingDialog();
    void hideLoadingDialog();


}
