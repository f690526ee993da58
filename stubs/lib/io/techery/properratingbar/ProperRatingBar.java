// Stand-in for ProperRatingBar (io.techery.properratingbar, not served by Maven): a row of five star
// ticks. A tap on the n-th tick sets the rating to n and calls the RatingListener; setRating only
// redraws. The rating starts at 0.
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProperRatingBar extends LinearLayout {

    private static final int TICKS = 5;
    private static final int SELECTED_COLOR = 0xffffb400;
    private static final int NORMAL_COLOR = 0xffcccccc;

    private int rating;
    private RatingListener listener;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The library reads its prb_ attributes, such as the tick count and the default rating, from
     * attrs. This stub only passes attrs to LinearLayout and always builds five star ticks at
     * rating 0.
     */
    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < TICKS; i++) {
            final int tickRating = i + 1;
            TextView tick = new TextView(context);
            tick.setText("\u2605");
            tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            tick.setOnClickListener(v -> {
                setRating(tickRating);
                if (listener != null) {
                    listener.onRatePicked(this);
                }
            });
            addView(tick);
        }
        redrawTicks();
    }

    private void redrawTicks() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tick = (TextView) getChildAt(i);
            tick.setSelected(i < rating);
            tick.setTextColor(i < rating ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    public int getRating() {
        return rating;
    }

    /** Kept between 0 and the number of ticks. */
    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(TICKS, rating));
        redrawTicks();
    }

    public RatingListener getListener() {
        return listener;
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }
}
