/*
 * View contract that extends MvpView with showInvites, which receives the businesses loaded for an
 * order.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.MvpView;

import java.util.List;

public interface InviteListView
        extends MvpView {

    void showInvites(List<Business> businesses);
}
