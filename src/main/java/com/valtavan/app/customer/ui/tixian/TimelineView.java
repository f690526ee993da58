/*
 * Stacks its children vertically, keeps a left gutter of 32 dp and paints a timeline in it in
 * onDraw. A line runs from the first child's vertical centre to the last child's, and a dot of
 * radius 5 dp sits at each child's centre. A HeightLineProvider, when set, decides per position
 * whether a dot takes the highlight colour; without one, every dot uses the line colour. Setting
 * the provider triggers a redraw.
 */
package com.valtavan.app.customer.ui.tixian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valtavan.app.customer.R;

/**
 * A vertical list of steps with a timeline down its left side: a line through the steps and a
 * node beside each one, coloured when the provider highlights that step.
 */
public class TimelineView extends LinearLayout {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gutter;
    private final float radius;
    private HeightLineProvider heightLineProvider;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // LinearLayout skips onDraw by default; without this line no timeline is painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        gutter = (int) (32 * density);
        radius = 5 * density;
        // Replaces any left padding from XML with the gutter, so the children start to the right
        // of the line.
        setPadding(gutter, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        linePaint.setColor(getResources().getColor(R.color.choice));
        linePaint.setStrokeWidth(2 * density);
    }

    public void setHeightLineProvider(HeightLineProvider heightLineProvider) {
        this.heightLineProvider = heightLineProvider;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        // With no children there is nothing to draw, and getChildAt(0) would be null.
        if (count == 0) {
            return;
        }
        float x = gutter / 2f;
        // With one child, start and end are the same point, so only its dot shows.
        canvas.drawLine(x, centerY(getChildAt(0)), x, centerY(getChildAt(count - 1)), linePaint);
        for (int i = 0; i < count; i++) {
            boolean highlighted = heightLineProvider != null && heightLineProvider.isHighlighted(i);
            // The paint colour is set for each node before it is drawn, because one Paint is
            // shared by all nodes.
            nodePaint.setColor(getResources().getColor(highlighted ? R.color.flush_orange : R.color.choice));
            canvas.drawCircle(x, centerY(getChildAt(i)), radius, nodePaint);
        }
    }

    private static float centerY(View child) {
        // Uses the child's layout bounds relative to this view, which match the canvas
        // coordinates; this is only meaningful after layout.
        return (child.getTop() + child.getBottom()) / 2f;
    }

    public interface HeightLineProvider {
        int getTimelineType();

        /**
         * Whether the node of the step at position is drawn highlighted.
         */
        boolean isHighlighted(int position);
    }
}
