/*
 * Presenter contract for an InviteListView, adding loadInvites for a given order id.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface InviteListPresenter<V extends InviteListView>
        extends MvpPresenter<V> {

    void loadInvites(int orderId);
}
