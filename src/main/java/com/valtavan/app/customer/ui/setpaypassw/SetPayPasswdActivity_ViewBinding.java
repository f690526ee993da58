/*
 * Wires SetPayPasswdActivity's views by id: it fills password_edit and ib_back on the target and
 * routes back-button clicks to onBackClick through a debouncing listener. unbind reverses this
 * once, clearing the fields and the listener so the view tree no longer refers to the activity. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.valtavan.app.customer.ui.setpaypassw;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.setpaypassw.gridpasswordview.GridPasswordView;

public class SetPayPasswdActivity_ViewBinding implements Unbinder {
    private SetPayPasswdActivity target;
    private View backView;

    public SetPayPasswdActivity_ViewBinding(final SetPayPasswdActivity target, View source) {
        this.target = target;
        target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", GridPasswordView.class);
        View ib_back = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onBackClick'");
        target.ib_back = Utils.castView(ib_back, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        // Kept so unbind can still remove the click listener after the activity's ib_back field
        // has been cleared.
        backView = ib_back;
        ib_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        SetPayPasswdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.password_edit = null;
            target.ib_back = null;
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
