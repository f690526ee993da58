/*
 * Callbacks for showing a loaded page of demands and removing a deleted row.
 */
package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.data.model.Demands;
import com.valtavan.app.customer.ui.base.MvpView;

public interface OrderView extends MvpView {
    void showOrderDemand(Demands value);
    void removeDemand(int position);
}
