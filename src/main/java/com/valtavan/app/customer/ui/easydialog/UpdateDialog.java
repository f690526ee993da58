/*
 * A non-cancellable dialog holding a two-page ViewAnimator; the caller flips it between progress
 * and success through setDisplayedPage and closes it itself.
 */
package com.valtavan.app.customer.ui.easydialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseDialog;

/**
 * Progress while a password is being set: a progress page, then the success page. It cannot be
 * cancelled; the host closes it with dismissDialog.
 */
public class UpdateDialog extends BaseDialog {

    /** The page number the callers give for success. */
    public static final int PAGE_SUCCESS = 4;

    /**
     * Set only in initViews, so setDisplayedPage works only once the dialog's view exists.
     */
    private ViewAnimator va_page;

    public static UpdateDialog newInstance() {
        UpdateDialog dialog = new UpdateDialog();
        dialog.setCancelable(false);
        return dialog;
    }

    /** PAGE_SUCCESS shows the success page; any other number shows the progress page. */
    public void setDisplayedPage(int page) {
        // Only the caller's PAGE_SUCCESS maps to child 1; every other number, for example 2, falls
        // back to child 0.
        va_page.setDisplayedChild(page == PAGE_SUCCESS ? 1 : 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_update, container, false);
    }

    @Override
    protected void initViews(View view) {
        va_page = view.findViewById(R.id.va_page);
    }
}
