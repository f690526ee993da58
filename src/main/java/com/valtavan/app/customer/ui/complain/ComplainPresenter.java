/*
 * Presenter contract for the complaint screen: one call that sends a complaint for an order,
 * together with image paths.
 */
package com.valtavan.app.customer.ui.complain;

import com.valtavan.app.customer.ui.base.MvpPresenter;

import java.util.List;

public interface ComplainPresenter<V extends ComplainView> extends MvpPresenter<V> {
    void submitComplain(int order_id, long time, int status, String reason, String content, List<String> paths);
}
