/*
 * Ties AgreementActivity to its layout. The constructor assigns the web_view WebView to the
 * target's webView field and sends debounced clicks on ib_back to onBackClick. unbind nulls the
 * field, removes the listener and marks the binding as cleared.
 */
package com.valtavan.app.customer.ui.agreement;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;
    private View backButton;

    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the views twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
