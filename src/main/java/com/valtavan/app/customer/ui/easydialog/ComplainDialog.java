/*
 * Reuses the common dialog layout with the title and Cancel hidden, leaving only the confirm
 * button, relabelled OK. The dialog is not cancellable, and OK finishes the whole host activity
 * rather than just closing the dialog.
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
 * Shown once a complaint is submitted, with a single OK. It cannot be cancelled; OK finishes the
 * host screen, which closes the dialog with it.
 */
public class ComplainDialog extends BaseDialog {

    public static ComplainDialog newInstance() {
        ComplainDialog dialog = new ComplainDialog();
        // Back and outside touches are both ignored, so OK is the only way out.
        dialog.setCancelable(false);
        return dialog;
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
        // Finishing the activity closes this screen and returns to whatever is below it.
        tv_confirm.setOnClickListener(v -> getActivity().finish());
    }
}
