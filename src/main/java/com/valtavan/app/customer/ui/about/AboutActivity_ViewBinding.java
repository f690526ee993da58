/*
 * Connects AboutActivity to its layout. The constructor finds tv_version, the back view and the
 * service view in source, keeps the two clickable views and routes their debounced clicks to
 * onBackClick and onServiceClick. unbind clears the target's field and both listeners.
 */
package com.valtavan.app.customer.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View backButton;
    private View serviceButton;

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is absent, so the layout must hold tv_version,
        // ib_back and stv_service; the quoted string names the member in that error.
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_service, "method 'onServiceClick'");
        serviceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onServiceClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind fail with IllegalStateException instead of
        // touching cleared views.
        AboutActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_version = null;
        backButton.setOnClickListener(null);
        backButton = null;
        serviceButton.setOnClickListener(null);
        serviceButton = null;
    }
}
