/*
 * Wires ContactServiceDialog's views: the constructor finds the title and confirm text views in
 * the inflated layout and attaches debounced click listeners that call the dialog's confirm and
 * cancel methods. The clicked views are kept so unbind can detach their listeners after nulling
 * the dialog's fields.
 */
package com.valtavan.app.customer.ui.easydialog.contactservice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class ContactServiceDialog_ViewBinding implements Unbinder {
    private ContactServiceDialog target;

    private View viewCancel;
    private View viewConfirm;

    public ContactServiceDialog_ViewBinding(final ContactServiceDialog target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_confirm is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onConfirmClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        // tv_cancel has no field in the dialog; it is kept only in viewCancel so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        ContactServiceDialog target = this.target;
        // A second unbind throws, because target has already been nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.tv_confirm = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
