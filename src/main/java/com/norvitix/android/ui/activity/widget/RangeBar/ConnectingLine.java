package com.norvitix.android.ui.activity.widget.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Draws line connecting two thumbs
 */
class ConnectingLine {

    private final float mY;
    private final Paint mPaint;
    private final float mConnectingLineWeight;

    /**
     * Constructor
     *
     * @param y                    Y-position of line
     * @param connectingLineWeight Width of line
     * @param connectingLineColor  Color of line
     */
    ConnectingLine(Context context, float y, float connectingLineWeight, int connectingLineColor) {

        // The weight is given in dp and converted to pixels. For example, 4 dp at density 2.0
        // gives 8 px.
        mConnectingLineWeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                connectingLineWeight,
                context.getResources()
                        .getDisplayMetrics());

        mPaint = new Paint();
        mPaint.setColor(connectingLineColor);
        mPaint.setStrokeWidth(mConnectingLineWeight);
        mPaint.setAntiAlias(true);

        // y is fixed at construction, so the line is always horizontal, running between the two
        // thumbs' x positions.
        mY = y;
    }

    /**
     * Draws line between two thumbs.
     *
     * @param canvas     The canvas to draw upon.
     * @param leftThumb  Left thumb
     * @param rightThumb Right thumb
     */
    void draw(Canvas canvas, Thumb leftThumb, Thumb rightThumb) {

        // Draw the line from left to right thumb
        canvas.drawLine(leftThumb.getX(), mY, rightThumb.getX(), mY, mPaint);
    }

}
