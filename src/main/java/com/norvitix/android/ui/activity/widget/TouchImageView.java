/*
 * Applies zoom and pan as a canvas transform around NetworkImageView's own drawing. Two detectors
 * see every touch: the scale detector changes scale, and the gesture detector pans while zoomed
 * and resets on a double tap. Both clamp through clampTranslation and redraw. While zoomed,
 * onTouchEvent claims every event; only at scale 1 do touches reach the base class.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A NetworkImageView that can be pinch-zoomed (1x to 4x), panned while zoomed, and reset with a
 * double tap. canScroll() tells whether the image is zoomed in, so that the page may use swipes
 * only when it is not.
 */
public class TouchImageView extends NetworkImageView {
    private static final float MAX_SCALE = 4f;
    /**
     * Kept between 1 and MAX_SCALE by onScale.
     */
    private float scale = 1f;
    private float transX;
    private float transY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: scale 3 with a pinch factor of 2 gives 6, capped at 4; pinching out
                // below 1 stays at 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // Zooming out shrinks the allowed pan, so the pan is clamped again here.
                clampTranslation();
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!canScroll()) {
                    // At scale 1 there is nothing to pan, and false lets the base class handle the
                    // touch.
                    return false;
                }
                transX -= distanceX;
                transY -= distanceY;
                clampTranslation();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Resets at any scale, including 1.
                scale = 1f;
                transX = 0;
                transY = 0;
                invalidate();
                return true;
            }
        });
    }

    /** True while the image is zoomed in. */
    public boolean canScroll() {
        return scale > 1f;
    }

    private void clampTranslation() {
        // Example: width 400 at scale 2 gives 200, so the zoomed image's edges never move inside
        // the view's edges.
        float maxX = getWidth() * (scale - 1) / 2;
        float maxY = getHeight() * (scale - 1) / 2;
        transX = Math.max(-maxX, Math.min(maxX, transX));
        transY = Math.max(-maxY, Math.min(maxY, transY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        boolean handled = gestureDetector.onTouchEvent(event);
        // While zoomed, every event is consumed even when no gesture used it.
        return handled || canScroll() || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(transX, transY);
        // Scales about the view's centre after the pan, so the clamp limits above match this
        // order.
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
