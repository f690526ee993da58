/*
 * Reuses the shared dialog_common layout as a one-button notice: the service charge passed to
 * newInstance becomes the title text, and the cancel button is hidden.
 */
package com.valtavan.app.customer.ui.easydialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseDialog;

/**
 * Help for the live-viewing service charge: shows the charge it is given, with a single OK.
 */
public class TestDialog extends BaseDialog {

    public static TestDialog newInstance(double serviceCharge) {
        TestDialog dialog = new TestDialog();
        Bundle args = new Bundle();
        args.putDouble("service_charge", serviceCharge);
        dialog.setArguments(args);
        return dialog;
    }

    public void showTest(FragmentManager manager) {
        show(manager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common, container, false);
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(String.valueOf(getArguments().getDouble("service_charge")));
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space beside the
        // confirm button.
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setText("OK");
        // OK only closes the dialog; nothing is reported back to the caller.
        tv_confirm.setOnClickListener(v -> dismissDialog());
    }
}
