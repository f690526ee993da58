/*
 * Presenter contract adding one call that loads the history for a demand id.
 */
package com.valtavan.app.customer.ui.history;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface HistoryPresenter<V extends HistoryView> extends MvpPresenter<V> {
    void loadHistory(int demandId);
}
