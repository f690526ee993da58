// Stand-in for TSnackbar (com.androidadvance.topsnackbar, not served by Maven): a snackbar shown at
// the top. It is the design library's Snackbar moved to the top of its parent, so getView() holds
// the design TextView with id snackbar_text that the app colours.
package com.androidadvance.topsnackbar;

import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class TSnackbar {

    private final Snackbar snackbar;

    private TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** duration as in Snackbar: LENGTH_INDEFINITE -2, LENGTH_SHORT -1, LENGTH_LONG 0, or ms. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        ViewGroup.LayoutParams lp = snackbar.getView().getLayoutParams();
        // Under a CoordinatorLayout the params are not FrameLayout ones, so the gravity is not set
        // and the bar stays at the bottom, unlike TSnackbar, which always shows at the top.
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
        return new TSnackbar(snackbar);
    }

    public TSnackbar setActionTextColor(int color) {
        snackbar.setActionTextColor(color);
        return this;
    }

    public View getView() {
        return snackbar.getView();
    }

    public void show() {
        snackbar.show();
    }
}
