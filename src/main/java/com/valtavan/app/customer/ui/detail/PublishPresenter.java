package com.valtavan.app.customer.ui.detail;

import com.valtavan.app.customer.ui.base.MvpPresenter;

/**
 * publish takes the form values as positional arguments, so callers must keep this exact order.
 */
public interface PublishPresenter<V extends PublishView> extends MvpPresenter<V> {
    void publish(String str, String applianceModel, String cityCode, long budget, String telephone,
                 double longitude, double latitude, long priceLimit, String brand, String service,
                 String appliancePicUrl);
}
