/*
 * Frames an image under a round cutter and returns the framed square as a bitmap. One Matrix holds
 * the image transform: fitToCutter sets it when a bitmap arrives or the view resizes, the pinch
 * and drag detectors change it, and getCroppedBitmap inverts it to map the cutter back into bitmap
 * pixels. onDraw shades everything outside the circle on every frame.
 */
package com.valtavan.app.customer.ui.custom.cookiecutter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows an image under a round cutter in the middle of the view. The user drags and pinches the
 * image to frame it; getCroppedBitmap() cuts the framed square out of the image's own pixels.
 */
public class CookieCutterImageView extends ImageView {

    /**
     * View-to-image transform shared by fitting, the gestures and cropping; every change is pushed
     * with setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mask = new Path();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector moveDetector;

    public CookieCutterImageView(Context context) {
        this(context, null);
    }

    public CookieCutterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CookieCutterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ImageView applies setImageMatrix only under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        // Translucent black that shades the area outside the cutter.
        maskPaint.setColor(0x99000000);
        // With even-odd filling, the circle inside the full rectangle becomes a hole, so only the
        // outside is shaded.
        mask.setFillType(Path.FillType.EVEN_ODD);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the fingers' focus keeps the point under them still; the zoom has
                // no lower or upper limit.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        moveDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Each new bitmap drops the old framing and starts fitted again.
        fitToCutter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout the width is 0 and fitToCutter returns early, so the fit is done
        // again here once the size is known.
        fitToCutter();
    }

    /**
     * Scales the image so that it just covers the cutter, and centres it.
     */
    private void fitToCutter() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0) {
            return;
        }
        float size = getCutter().width();
        // The larger ratio makes both sides cover the cutter: a 320 px cutter over a 640x480 image
        // gives max(0.5, 0.667) = 0.667, a 427x320 image.
        float scale = Math.max(size / drawable.getIntrinsicWidth(), size / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled image in the view, which is also the cutter's centre.
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    /**
     * The square around the round cutter, in view pixels.
     */
    private RectF getCutter() {
        // The radius is 40% of the shorter side, so a 400x800 view gets a 320 px square centred at
        // (200, 400).
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        return new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a drag can act together; returning true
        // keeps the rest of the gesture coming here.
        scaleDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the mask shades it.
        super.onDraw(canvas);
        RectF cutter = getCutter();
        mask.reset();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addCircle(cutter.centerX(), cutter.centerY(), cutter.width() / 2, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
    }

    /**
     * The part of the image inside the cutter, in the bitmap's own pixels; the whole bitmap when
     * the cutter lies outside it.
     */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        // Precondition: the drawable must be a BitmapDrawable, as setImageBitmap gives; any other
        // drawable throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Matrix toBitmap = new Matrix();
        // The inverse maps view pixels to drawable units, and the post-scale turns those into
        // bitmap pixels, which differ when the drawable is density-scaled.
        matrix.invert(toBitmap);
        toBitmap.postScale((float) bitmap.getWidth() / drawable.getIntrinsicWidth(),
                (float) bitmap.getHeight() / drawable.getIntrinsicHeight());
        RectF area = getCutter();
        // mapRect stores the bounds of the mapped rectangle back into area.
        toBitmap.mapRect(area);
        Rect crop = new Rect();
        area.round(crop);
        // intersect clips the crop to the bitmap, so a cutter hanging past an edge gives a smaller
        // and possibly non-square result; with no overlap at all the whole bitmap is returned.
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }
}
