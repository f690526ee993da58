/*
 * Shows a message passed to newInstance in the title line of the common layout, hides Cancel and
 * relabels confirm as OK. Since the dialog is not cancellable, OK is the only way to close it, and
 * it closes the dialog before calling the optional listener.
 */
package com.valtavan.app.customer.ui.easydialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseDialog;

/**
 * Shows the server's logout message with a single OK. It cannot be cancelled, so OK is the only
 * way out, and OK fires the listener.
 */
public class LoggedOutDialog extends BaseDialog {

    public interface DismissListener {
        void onDismissed();
    }

    private DismissListener dismissListener;

    public static LoggedOutDialog newInstance(String message) {
        LoggedOutDialog dialog = new LoggedOutDialog();
        // The message lives in the arguments bundle, which initViews reads back under the same
        // "message" key.
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        // Back and outside touches do nothing.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Returns this for chaining with newInstance; the listener is a plain field, not part of the
     * arguments.
     */
    public LoggedOutDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common, container, false);
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("message"));
        // With Cancel hidden, the title text and OK are all that remain.
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setText("OK");
        tv_confirm.setOnClickListener(v -> {
            dismissDialog();
            // Runs after the dismiss; with no listener, OK only closes.
            if (dismissListener != null) dismissListener.onDismissed();
        });
    }
}
