/*
 * Callbacks through which the record-list presenter hands a loaded list or a load failure to the
 * screen.
 */
package com.valtavan.app.customer.ui.check;

import com.valtavan.app.customer.ui.base.MvpView;

import com.valtavan.app.customer.data.model.AccountInfo;

import java.util.List;

public interface CheckView extends MvpView {

    void showChecks(List<AccountInfo> checks);
    void showLoadFailed();

}
