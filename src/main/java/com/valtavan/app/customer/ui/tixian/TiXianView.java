/*
 * View contract adding the callback fired when a withdrawal succeeds.
 */
package com.valtavan.app.customer.ui.tixian;

import com.valtavan.app.customer.ui.base.MvpView;

public interface TiXianView extends MvpView {
    void onWithdrawSuccess();
}
