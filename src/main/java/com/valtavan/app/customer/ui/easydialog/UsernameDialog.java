/*
 * A two-button input dialog: cancel just closes it, and confirm passes the typed nickname to the
 * host activity and then closes it.
 */
package com.valtavan.app.customer.ui.easydialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseDialog;

/**
 * Nickname input. Confirm hands the text to the host activity, which must implement
 * OnUsernameListener.
 */
public class UsernameDialog extends BaseDialog {

    public interface OnUsernameListener {
        void submitUsername(String username);
    }

    public static UsernameDialog newInstance() {
        return new UsernameDialog();
    }

    public void showUsername(FragmentManager manager) {
        show(manager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_username, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Captured by the confirm lambda, so its text is read at click time, not when the views
        // are set up.
        EditText et_username = view.findViewById(R.id.et_username);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        // The text is passed as typed, untrimmed and possibly empty, with no check made here; the
        // dialog closes only after the listener returns.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            ((OnUsernameListener) getActivity()).submitUsername(et_username.getText().toString());
            dismissDialog();
        });
    }
}
