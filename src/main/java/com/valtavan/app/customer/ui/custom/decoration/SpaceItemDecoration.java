/*
 * Offsets each RecyclerView item by space pixels before it, and after it when it is the last item,
 * along the orientation it was built with. The setters change the gap and the edge flags, which
 * getItemOffsets reads on each layout pass.
 */
package com.valtavan.app.customer.ui.custom.decoration;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of space pixels between the items of a list along its orientation. includeFirst and
 * includeLast also put the gap before the first and after the last item; includeEdge sets both.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    /**
     * Defaults to 0, so no gap shows until setSpace is called.
     */
    private int space;
    private boolean includeFirst;
    private boolean includeLast;

    public SpaceItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    /**
     * Sets both flags; a later setIncludeFirst or setIncludeLast still overrides one of them.
     */
    public void setIncludeEdge(boolean includeEdge) {
        includeFirst = includeEdge;
        includeLast = includeEdge;
    }

    public void setIncludeFirst(boolean includeFirst) {
        this.includeFirst = includeFirst;
    }

    public void setIncludeLast(boolean includeLast) {
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Every item but the first takes the gap before it, so each pair of neighbours has exactly
        // one gap: three items with space 8 get leading gaps 0, 8, 8.
        int before = position > 0 || includeFirst ? space : 0;
        // The last item is found from the state's item count, so the trailing gap follows the item
        // count on each layout pass.
        int after = position == state.getItemCount() - 1 && includeLast ? space : 0;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
