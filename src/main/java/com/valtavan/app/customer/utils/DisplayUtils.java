/*
 * Converts dp to pixels with the system display metrics. It also renders a Drawable into an
 * ARGB_8888 bitmap wrapped as a map BitmapDescriptor. Any side with no intrinsic size falls back
 * to dpToPx(100).
 */
package com.valtavan.app.customer.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;

/**
 * 屏幕尺寸与图像转换的工具类
 */
public final class DisplayUtils {

    /**
     * Side in dp used when a drawable has no intrinsic size.
     */
    private static final int DEFAULT_SIZE_DP = 100;

    private DisplayUtils() {
    }

    /**
     * Uses the system display density, so no Context is needed.
     */
    public static int dpToPx(int dp) {
        // At density 3, 100 dp gives 300 px; at density 1.5, 1 dp gives Math.round(1.5f) = 2 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Draws the drawable at its intrinsic size into a bitmap for a map overlay.
     */
    public static BitmapDescriptor toBitmapDescriptor(Drawable drawable) {
        // Drawables without an intrinsic size report -1, and a zero or negative side would make
        // createBitmap throw, hence the fallback.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : dpToPx(DEFAULT_SIZE_DP);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : dpToPx(DEFAULT_SIZE_DP);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap; otherwise the drawable paints at whatever bounds it
        // already had, possibly none.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
