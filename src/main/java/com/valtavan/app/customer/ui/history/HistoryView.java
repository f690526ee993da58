/*
 * View contract adding one callback that receives the loaded business list to display.
 */
package com.valtavan.app.customer.ui.history;

import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.MvpView;

import java.util.List;

public interface HistoryView extends MvpView {
    void showHistory(List<Business> businesses);
}
