/*
 * The view callbacks the live presenter uses on success, beyond those from MvpView.
 */
package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.MvpView;

public interface LiveView extends MvpView {
    void showLiveInfo(Business business);

    void showOrderSuccess();
}
