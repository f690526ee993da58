/*
 * View contract the cancel presenter calls once a demand has been cancelled.
 */
package com.valtavan.app.customer.ui.edit;

import com.valtavan.app.customer.ui.base.MvpView;

public interface CancelView extends MvpView {

    void showCancelSuccess();
}
