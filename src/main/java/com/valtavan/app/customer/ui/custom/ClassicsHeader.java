/*
 * Pull-to-refresh header for SmartRefreshLayout, built in code as a horizontal row holding a
 * progress image, an arrow image and a title label. The refresh layout drives it through
 * RefreshHeader callbacks. onStateChanged swaps the arrow and progress images and rotates the
 * arrow, and onFinish reports how long the header stays before it closes. Most other callbacks are
 * empty, so the drag position and colors do not change the view.
 */
package com.valtavan.app.customer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.app.customer.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private TextView titleText;
    private ImageView arrowView;
    private ImageView progressView;

    public ClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by all three constructors. Children are added in the order progress, arrow, title,
     * which is their left-to-right order in the row. Both images are 20dp squares, and the row is
     * at least 60dp tall.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setTextColor(getResources().getColor(R.color.martini));
        // The size is in points, a physical unit, so the system font-scale setting does not change
        // it.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 26);
        arrowView = new ImageView(context);
        arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        progressView = new ImageView(context);
        progressView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        progressView.setImageResource(R.drawable.animated_drawable_pull_to_refresh);
        arrowView.setImageResource(R.drawable.ic_pull);
        addView(progressView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(arrowView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(titleText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int ... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean fromDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        titleText.setText(success ? "" : "");
        // The return value is the delay in milliseconds the refresh layout waits before closing
        // the header, here half a second.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, com.scwang.smartrefresh.layout.constant.RefreshState oldState, com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        // None and PullDownToRefresh share the idle look: the arrow is shown and turned back to 0
        // degrees, and the progress image is hidden. Refreshing hides the arrow and shows the
        // progress image. ReleaseToRefresh turns the arrow half a turn, animated, to show that
        // letting go will refresh. Any other state leaves the view as it is.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText("");
                arrowView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                // Animates back from 180 degrees when the user pulls back above the release point.
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                titleText.setText("");
                progressView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                titleText.setText("");
                arrowView.animate().rotation(180);
                break;
        }
    }
}
