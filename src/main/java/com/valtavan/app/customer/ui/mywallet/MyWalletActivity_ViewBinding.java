/*
 * Connects MyWalletActivity to its inflated layout: the constructor looks up each required view
 * under source, stores it in the activity's matching field, and installs debounced click listeners
 * that call the activity's handler methods. It also keeps its own reference to every clickable
 * view, so unbind can remove the listeners and clear both the activity's fields and its own, after
 * which the binding cannot be used again.
 */
package com.valtavan.app.customer.ui.mywallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a second unbind call is detected.
     */
    private MyWalletActivity target;

    /**
     * Kept apart from the activity's fields so the listeners can still be removed after unbind has
     * already cleared those fields.
     */
    private View tixianView;

    private View bindAliView;

    private View discountView;

    private View backView;

    private View checkDetailView;

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        // The findRequired lookups throw an error naming the field or method if the id is absent
        // under source, so a layout missing any of these ids fails at bind time rather than later.
        target.check_detail_money = Utils.findRequiredViewAsType(source, R.id.check_detail_money, "field 'check_detail_money'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_tixian_detail, "field 'tv_tixian_detail' and method 'tiXian'");
        target.tv_tixian_detail = Utils.castView(view, R.id.tv_tixian_detail, "field 'tv_tixian_detail'", TextView.class);
        tixianView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // has run its pending re-enable, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tiXian();
            }
        });
        view = Utils.findRequiredView(source, R.id.bindAli, "field 'bindAli' and method 'bindAli'");
        target.bindAli = Utils.castView(view, R.id.bindAli, "field 'bindAli'", TextView.class);
        bindAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bindAli();
            }
        });
        view = Utils.findRequiredView(source, R.id.havediscount, "field 'havediscount' and method 'showDiscount'");
        target.havediscount = Utils.castView(view, R.id.havediscount, "field 'havediscount'", TextView.class);
        discountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showDiscount();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onBackClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
        // tv_check_detail is only a click target with no activity field, so just the listener is
        // bound.
        view = Utils.findRequiredView(source, R.id.tv_check_detail, "method 'checkDetail'");
        checkDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkDetail();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // instead of touching cleared state.
        MyWalletActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.check_detail_money = null;
        target.tv_tixian_detail = null;
        target.bindAli = null;
        target.havediscount = null;
        target.ib_back = null;

        tixianView.setOnClickListener(null);
        tixianView = null;
        bindAliView.setOnClickListener(null);
        bindAliView = null;
        discountView.setOnClickListener(null);
        discountView = null;
        backView.setOnClickListener(null);
        backView = null;
        checkDetailView.setOnClickListener(null);
        checkDetailView = null;
    }
}
