/*
 * Draws the span of a range bar between two thumbs, plus small dots at the evenly spaced positions
 * inside that span. The bar geometry is fixed at construction, and the thumbs' current x and
 * half-width are read at each draw.
 */
package com.norvitix.android.ui.activity.widget.rb;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

class ConnectingLine {

    private final Paint mPaint;
    private final float mLeftX;
    private final float mY;
    private final float mConnectingLineWeight;
    private float mBarLength;
    private int mNumSegments;
    private final Paint mTickPaint;
    private final float mTickRadius;

    ConnectingLine(Context context, float leftMargin, float y, float barLength, int numSegments, float connectingLineWeight, int connectingLineColor) {
        Resources resources = context.getResources();

        // The weight is given in dp and converted to pixels for the stroke width; the tick radius
        // below is a fixed 3 dp.
        mConnectingLineWeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                connectingLineWeight, resources.getDisplayMetrics());

        mPaint = new Paint();
        mPaint.setColor(connectingLineColor);
        mPaint.setStrokeWidth(mConnectingLineWeight);
        mPaint.setAntiAlias(true);

        mTickPaint = new Paint();
        mTickPaint.setColor(Color.parseColor("#4c000000"));
        mTickPaint.setAntiAlias(true);
        mTickRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                resources.getDisplayMetrics());

        mY = y;
        // Stored as the number of gaps between numSegments evenly spaced positions.
        mNumSegments = numSegments - 1;
        mBarLength = barLength;
        mLeftX = leftMargin;
    }

    void draw(Canvas canvas, Thumb leftThumb, Thumb rightThumb) {
        float leftX = leftThumb.getX();
        float rightX = rightThumb.getX();
        canvas.drawLine(leftX, mY, rightX, mY, mPaint);
        drawTicks(canvas, leftThumb, rightThumb);
    }

    private void drawTicks(Canvas canvas, Thumb leftThumb, Thumb rightThumb) {
        // The usable track leaves out half a thumb at each end. For example, barLength 300, half
        // widths of 10 and numSegments 5 give 4 gaps of 70 px, with candidate ticks at mLeftX+10,
        // +80, +150 and +220; the loop stops before the last position.
        float segmentSize = (mBarLength - leftThumb.getHalfWidth() - rightThumb.getHalfWidth()) / mNumSegments;
        float tickY = mY;
        for (int i = 0; i < mNumSegments; i++) {
            float tickX = (i * segmentSize) + mLeftX + leftThumb.getHalfWidth();
            // Ticks at or beyond either thumb are skipped, so dots appear only strictly between
            // the thumbs.
            if (tickX <= leftThumb.getX() || tickX >= rightThumb.getX()) {
                continue;
            }
            canvas.drawCircle(tickX, tickY, mTickRadius, mTickPaint);
        }
    }
}
