/*
 * View callbacks for publishing; adds the success callback that carries the server's DemandSection
 * and a message.
 */
package com.valtavan.app.customer.ui.detail;

import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.ui.base.MvpView;

public interface PublishView extends MvpView {
    void showPublishResult(String message, DemandSection demandSection);
}
