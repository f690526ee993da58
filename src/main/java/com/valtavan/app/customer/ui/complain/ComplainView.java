/*
 * View callbacks for the complaint screen, adding only a success signal.
 */
package com.valtavan.app.customer.ui.complain;

import com.valtavan.app.customer.ui.base.MvpView;

public interface ComplainView extends MvpView {
    void showComplainSuccess();
}
