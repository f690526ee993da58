/*
 * Shows the common layout with its title hidden and the confirm button relabelled Delete. Cancel
 * only closes; Delete closes and then calls the listener set through the chained setter.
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
 * Action sheet with Delete and Cancel. The listener fires only when Delete is chosen.
 */
public class DeleteDialog extends BaseDialog {

    public interface DismissListener {
        void onDismissed();
    }

    /**
     * A plain field set before show(); when it is null, Delete still closes the dialog.
     */
    private DismissListener dismissListener;

    public static DeleteDialog newInstance() {
        return new DeleteDialog();
    }

    public DeleteDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Hiding the title leaves only the two buttons.
        view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setText("Delete");
        tv_confirm.setOnClickListener(v -> {
            // Dismissing first means the listener runs with the sheet already closing.
            dismissDialog();
            if (dismissListener != null) dismissListener.onDismissed();
        });
    }
}
