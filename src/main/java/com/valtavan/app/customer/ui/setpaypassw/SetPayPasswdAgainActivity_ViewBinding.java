/*
 * Connects SetPayPasswdAgainActivity to its layout. password_edit and btn_confirm are looked up by
 * id and assigned to the activity. Confirm clicks call onUpdate and back clicks call onBackClick,
 * both through debouncing listeners. The back button is never stored on the activity; only
 * backView keeps it, for removing the listener. unbind clears the activity fields and both
 * listeners exactly once, and a second call throws IllegalStateException.
 */
package com.valtavan.app.customer.ui.setpaypassw;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.setpaypassw.gridpasswordview.GridPasswordView;

public class SetPayPasswdAgainActivity_ViewBinding implements Unbinder {
    private SetPayPasswdAgainActivity target;
    private View confirmView;
    private View backView;

    public SetPayPasswdAgainActivity_ViewBinding(final SetPayPasswdAgainActivity target, View source) {
        this.target = target;
        target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", GridPasswordView.class);
        View btn_confirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onUpdate'");
        target.btn_confirm = Utils.castView(btn_confirm, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        confirmView = btn_confirm;
        btn_confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdate();
            }
        });
        // findRequiredView throws when the id is absent, so ib_back must exist in the bound layout
        // even though no activity field holds it.
        View ib_back = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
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
        SetPayPasswdAgainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind take the already-cleared branch.
            this.target = null;
            target.password_edit = null;
            target.btn_confirm = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
