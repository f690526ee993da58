/*
 * Looks up CategoryActivity's map_view, va_page and bottom_sheet in the given source and stores
 * each, cast to its declared type, in the activity's fields. unbind nulls those fields once and
 * throws IllegalStateException if called again. No click listeners are bound.
 */
package com.valtavan.app.customer.ui.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.valtavan.app.customer.R;

public class CategoryActivity_ViewBinding implements Unbinder {
    private CategoryActivity target;

    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, with the field named in
        // the message.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.va_page = Utils.findRequiredViewAsType(source, R.id.va_page, "field 'va_page'", ViewAnimator.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CategoryActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMapView = null;
        target.va_page = null;
        target.bottomSheet = null;
    }
}
