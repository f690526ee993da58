/*
 * LinearLayout that paints shadows around two tagged children after drawing its children: a strip
 * above the child tagged "top" and a strip below the child tagged "bottom". onFinishInflate finds
 * those children once the XML children exist, and dispatchDraw places the shadow drawables from
 * the children's current bounds on every draw. A shadow is skipped when its child is not found.
 */
package com.valtavan.app.customer.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valtavan.app.customer.R;

public class ShadowLinearLayout extends LinearLayout {

    private View topView;
    private View bottomView;

    private int shadowSize = -1;

    private final Drawable aboveShadow;
    private final Drawable belowShadow;

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        aboveShadow = getResources().getDrawable(R.drawable.above_shadow);
        belowShadow = getResources().getDrawable(R.drawable.below_shadow);

        final float density = context.getResources().getDisplayMetrics().density;
        // shadowSize starts at -1, so this always sets it to about 2dp in pixels, rounded down
        // after adding 0.5. At density 3.0 that is (int) 6.5 = 6.
        if (shadowSize == -1) {
            shadowSize = (int) (2.0f * density + 0.5f);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the shadows are painted over any child content they
        // overlap.
        super.dispatchDraw(canvas);

        if (aboveShadow == null) return;
        if (topView != null) {
            int left = topView.getLeft();
            // A strip shadowSize tall that ends at the child's top edge and matches its width.
            int top  = topView.getTop() - shadowSize;
            int right = topView.getRight();
            int bottom = topView.getTop();
            aboveShadow.setBounds(left, top, right, bottom);
            aboveShadow.draw(canvas);
        }

        if (belowShadow == null) return;
        if (bottomView != null) {
            int left = bottomView.getLeft();
            int top  = bottomView.getBottom();
            int right = bottomView.getRight();
            // A strip shadowSize tall that starts at the child's bottom edge and matches its
            // width.
            int bottom = bottomView.getBottom() + shadowSize;
            belowShadow.setBounds(left, top, right, bottom);
            belowShadow.draw(canvas);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewWithTag compares tags with equals, so the layout must set the tags to exactly
        // these strings.
        topView    = findViewWithTag("top");
        bottomView = findViewWithTag("bottom");
    }
}
