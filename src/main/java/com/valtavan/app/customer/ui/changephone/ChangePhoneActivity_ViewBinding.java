/*
 * Connects ChangePhoneActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id in the source view and fails if a view is missing or of the wrong type. It
 * assigns five fields and wires six views to the activity's click methods through debouncing
 * listeners. The clickable views are kept so that unbind, which may run only once, can detach
 * their listeners and null every reference.
 */
package com.valtavan.app.customer.ui.changephone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private ChangePhoneActivity target;

    /**
     * These view fields, together with viewDone at the end, exist only so unbind can remove the
     * listeners; the back, clear, confirm and done views have no field on the target.
     */
    private View viewCountDown;
    private View viewBack;
    private View viewClearOld;
    private View viewClearNew;
    private View viewConfirm;

    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.vs_result = Utils.findRequiredViewAsType(source, R.id.vs_result, "field 'vs_result'", ViewSwitcher.class);
        target.et_old_phone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'et_old_phone'", EditText.class);
        target.et_new_phone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'et_new_phone'", EditText.class);
        target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
        // tv_count_down is both a field and a click target. It is found once as a plain View, cast
        // for the field, and reused for the listener; the description string names both uses in
        // the error raised if the lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down' and method 'onCountDownClick'");
        target.tv_count_down = Utils.castView(view, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
        viewCountDown = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap sends a single code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCountDownClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_clear_old, "method 'onClearOldClick'");
        viewClearOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearOldClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_clear_new, "method 'onClearNewClick'");
        viewClearNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearNewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Throwing on a second call reports a double unbind at once, instead of failing later on
        // already-nulled views.
        ChangePhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vs_result = null;
        target.et_old_phone = null;
        target.et_new_phone = null;
        target.et_verification_code = null;
        target.tv_count_down = null;

        // Listeners are removed so that the views no longer hold references to the activity after
        // unbinding.
        this.viewCountDown.setOnClickListener(null);
        this.viewCountDown = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewClearOld.setOnClickListener(null);
        this.viewClearOld = null;
        this.viewClearNew.setOnClickListener(null);
        this.viewClearNew = null;
        this.viewConfirm.setOnClickListener(null);
        this.viewConfirm = null;
        this.viewDone.setOnClickListener(null);
        this.viewDone = null;
    }
    private View viewDone;
}
