/*
 * Passes the context and orientation straight to the support library's DividerItemDecoration and
 * adds nothing of its own.
 */
package com.valtavan.app.customer.ui.custom.decoration;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The support library's divider between list rows.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
