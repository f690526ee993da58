/*
 * Contract for the cancel screen's presenter: cancels a demand by id with a reason text.
 */
package com.valtavan.app.customer.ui.edit;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface CancelPresenter<V extends CancelView> extends MvpPresenter<V> {

    void cancelDemand(int id, String reason);
}
