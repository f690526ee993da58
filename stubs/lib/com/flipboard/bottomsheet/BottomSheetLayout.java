// Stand-in for Flipboard bottomsheet's BottomSheetLayout (not served by Maven): a FrameLayout around
// the screen's content that shows a sheet view at its bottom over a dimmed backdrop; a tap on the
// backdrop dismisses the sheet.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    private View sheetView;
    private View backdrop;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sheet opens fully here and has no peeked state to go back to, so this changes nothing. */
    public void setPeekOnDismiss(boolean peekOnDismiss) {
    }

    public void showWithSheetView(View sheetView) {
        dismissSheet();
        backdrop = new View(getContext());
        backdrop.setBackgroundColor(0x80000000);
        backdrop.setOnClickListener(v -> dismissSheet());
        addView(backdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The sheet appears and goes at once, with no slide animation and no dragging, unlike the
        // library's sheet, which slides in and can be swiped down.
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        this.sheetView = sheetView;
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(sheetView);
        removeView(backdrop);
        sheetView = null;
        backdrop = null;
    }
}
