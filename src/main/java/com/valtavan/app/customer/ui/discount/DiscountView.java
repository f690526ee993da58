/*
 * View callbacks for the discount screen; adds delivery of the loaded BonusResponse.
 */
package com.valtavan.app.customer.ui.discount;

import com.valtavan.app.customer.data.model.BonusResponse;
import com.valtavan.app.customer.ui.base.MvpView;

public interface DiscountView extends MvpView {
    void showDiscounts(BonusResponse bonusResponse);
}
