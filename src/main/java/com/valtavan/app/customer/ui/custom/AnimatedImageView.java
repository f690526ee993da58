/*
 * ImageView that shows a SmartRefresh ProgressDrawable and runs its animation only while the view
 * is attached to a window. All constructors chain to the last one, which installs the drawable
 * once. The drawable starts in onAttachedToWindow and stops in onDetachedFromWindow, so a detached
 * view does not keep animating.
 */
package com.valtavan.app.customer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class AnimatedImageView extends ImageView {
    /**
     * One drawable per view instance, shared by the attach and detach callbacks.
     */
    private ProgressDrawable animationDrawable = new ProgressDrawable();

    public AnimatedImageView(Context context) {
        this(context, null);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageDrawable(animationDrawable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animationDrawable.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animationDrawable.stop();
        super.onDetachedFromWindow();
    }
}
