/*
 * Reuses the common layout with the title and Cancel hidden, so only an OK button shows; OK just
 * closes the dialog and calls nothing else.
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
 * Notice from the server's "notice" message, with a single OK. The message carries no text.
 */
public class NotificationDialog extends BaseDialog {

    public static NotificationDialog newInstance() {
        // Takes no arguments, so every instance is the same.
        return new NotificationDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common, container, false);
    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setText("OK");
        // Closing is the only action; since the dialog stays cancellable, back closes it too.
        tv_confirm.setOnClickListener(v -> dismissDialog());
    }
}
