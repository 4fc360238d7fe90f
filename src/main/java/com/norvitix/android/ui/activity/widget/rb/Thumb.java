/*
 * Holds the position, pressed state and paints of one circular drag handle. The owner sets its x,
 * hit-tests touches with isInTargetZone, then calls press or release; draw paints the circle in
 * the colour for the current state. The y is fixed at construction, so the thumb only moves
 * horizontally.
 */
package com.norvitix.android.ui.activity.widget.rb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/** One draggable thumb of the RangeBar: a filled circle that grows its touch zone when pressed. */
class Thumb {

    // The touch zone reaches at least this far (dp) from the centre, so small thumbs stay easy to hit.
    private static final float MINIMUM_TARGET_RADIUS_DP = 24;

    private final float mTargetRadiusPx;
    private final float mRadiusPx;
    private final Paint mPaintNormal;
    private final Paint mPaintPressed;
    private final float mY;
    /**
     * Starts at 0 until the owner calls setX.
     */
    private float mX;
    private boolean mIsPressed;

    Thumb(Context context, float y, int thumbColorNormal, int thumbColorPressed, float thumbRadiusDP) {
        float density = context.getResources().getDisplayMetrics().density;
        mRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thumbRadiusDP,
                context.getResources().getDisplayMetrics());
        // The hit radius is the larger of 24 dp in pixels and the drawn radius. For example, at
        // density 2 a 10 dp thumb draws at 20 px but hits within 48 px.
        mTargetRadiusPx = Math.max(MINIMUM_TARGET_RADIUS_DP * density, mRadiusPx);
        mPaintNormal = new Paint();
        mPaintNormal.setColor(thumbColorNormal);
        mPaintNormal.setAntiAlias(true);
        mPaintPressed = new Paint();
        mPaintPressed.setColor(thumbColorPressed);
        mPaintPressed.setAntiAlias(true);
        mY = y;
    }

    /**
     * Half width and half height both equal the radius, since the thumb is a circle.
     */
    float getHalfWidth() {
        return mRadiusPx;
    }

    float getHalfHeight() {
        return mRadiusPx;
    }

    float getX() {
        return mX;
    }

    void setX(float x) {
        mX = x;
    }

    boolean isPressed() {
        return mIsPressed;
    }

    void press() {
        mIsPressed = true;
    }

    void release() {
        mIsPressed = false;
    }

    /**
     * The zone is a square of side twice the target radius around the centre, not a circle, so
     * touches near its corners also count.
     */
    boolean isInTargetZone(float x, float y) {
        return Math.abs(x - mX) <= mTargetRadiusPx && Math.abs(y - mY) <= mTargetRadiusPx;
    }

    void draw(Canvas canvas) {
        canvas.drawCircle(mX, mY, mRadiusPx, mIsPressed ? mPaintPressed : mPaintNormal);
    }
}
