/*
 * Builds a confirm dialog whose title, hint and listener are set by chained setters before show().
 * initViews reads them once when the view is created, hides the title when none is set, and wires
 * Cancel to just close and Confirm to close and then call the listener.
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
 * Title, hint and Cancel/Confirm. The listener fires only on Confirm; Cancel and back just close.
 */
public class ConfirmDialog extends BaseDialog {

    /**
     * Despite its name, this is called only after Confirm, never when the dialog closes any other
     * way.
     */
    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Plain fields read once in initViews, so they must be set before the dialog's view is
     * created.
     */
    private String title;
    private String hint;
    private DismissListener dismissListener;

    public static ConfirmDialog newInstance() {
        return new ConfirmDialog();
    }

    /** Without a title the title line is hidden. */
    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public ConfirmDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    protected void initViews(View view) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        // Only null hides the title line; an empty string leaves an empty line showing.
        if (title == null) tv_title.setVisibility(View.GONE);
        else tv_title.setText(title);
        ((TextView) view.findViewById(R.id.tv_hint)).setText(hint);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener can open another
            // dialog without this one still on screen.
            dismissDialog();
            if (dismissListener != null) dismissListener.onDismissed();
        });
    }
}
