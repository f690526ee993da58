// Stand-in for SmartRefreshLayout 1.x (not served by Maven): a layout that keeps a RefreshHeader
// child above its content child. autoRefresh() or pulling the content down past the header's height
// starts a refresh (state Refreshing, header shown, OnRefreshListener called); finishRefresh() hides
// the header again and goes back to None.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final RefreshKernel kernel = new RefreshKernel() {
    };
    private final int touchSlop;
    private RefreshHeader header;
    private View content;
    private boolean headerInitialized;
    private OnRefreshListener onRefreshListener;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging;
    private int dragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /** Starts a refresh unless one is already going; returns whether it started one. */
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            if (header != null) {
                header.onFinish(this, true);
            }
            // The header goes away at once; the library keeps it shown for the delay that the
            // header's onFinish returns, then closes it.
            dragOffset = 0;
            setState(RefreshState.None);
            requestLayout();
        }
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    private void startRefresh() {
        if (header != null) {
            int height = headerHeight();
            header.onReleased(this, height, maxDragHeight(height));
            header.onStartAnimator(this, height, maxDragHeight(height));
        }
        dragOffset = 0;
        setState(RefreshState.Refreshing);
        requestLayout();
        // The listener is called at once, inside autoRefresh() or the releasing touch event, while
        // the library first animates the header open and calls it afterwards.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private static int maxDragHeight(int headerHeight) {
        return headerHeight * 5 / 2;
    }

    /** The first child that is a RefreshHeader is the header, the first other child the content. */
    private void findChildren() {
        header = null;
        content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Known before the first layout, so an autoRefresh() in onCreate reaches the header.
        findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        if (header != null) {
            View view = header.getView();
            measureChildWithMargins(view, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            if (!headerInitialized) {
                headerInitialized = true;
                header.onInitialized(kernel, view.getMeasuredHeight(), maxDragHeight(view.getMeasuredHeight()));
            }
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While refreshing the whole header shows; while pulled, as much as was pulled.
        int offset = state == RefreshState.Refreshing ? headerHeight() : dragOffset;
        int top = getPaddingTop() + offset;
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            content.layout(left, top + lp.topMargin,
                    left + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            view.layout(getPaddingLeft(), top - view.getMeasuredHeight(),
                    getPaddingLeft() + view.getMeasuredWidth(), top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (handleDownAndStartDrag(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handleDownAndStartDrag(event) || !dragging) {
            // Keep the gesture while idle so a pull can start on content that takes no touches.
            return header != null && state == RefreshState.None;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int height = headerHeight();
                // The header follows the finger at half speed.
                dragOffset = Math.max(0, (int) (event.getY() - downY - touchSlop) / 2);
                header.onMoving(true, height == 0 ? 0f : dragOffset / (float) height, dragOffset,
                        height, maxDragHeight(height));
                setState(dragOffset >= height && height > 0
                        ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    dragOffset = 0;
                    setState(RefreshState.None);
                    requestLayout();
                }
                break;
        }
        return true;
    }

    /**
     * Remembers where a gesture starts, and starts a pull when the finger moves down by more than
     * the touch slop while idle and the content is scrolled to its top. Returns whether a pull
     * started with this event.
     */
    private boolean handleDownAndStartDrag(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && header != null && state == RefreshState.None
                && event.getY() - downY > touchSlop
                && (content == null || !content.canScrollVertically(-1))) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
