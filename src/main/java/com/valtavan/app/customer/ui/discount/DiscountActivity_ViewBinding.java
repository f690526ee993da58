/*
 * Binds DiscountActivity's list, refresh layout and back button from the layout, and sends
 * back-button clicks to onBackClick through a debouncing listener. unbind can run only once: it
 * nulls the activity's view fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.valtavan.app.customer.ui.discount;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountActivity_ViewBinding implements Unbinder {
    private DiscountActivity target;
    /**
     * Kept only so unbind can remove the listener, which captures the activity.
     */
    private View viewBack;

    public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
        this.target = target;

        target.rv_discount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rv_discount'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The back button is found once as a plain View, then cast for the field and reused as the
        // click target.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onBackClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        DiscountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_discount = null;
        target.refreshLayout = null;
        target.ib_back = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
