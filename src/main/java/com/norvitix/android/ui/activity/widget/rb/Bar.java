/*
 * Holds the geometry of the range bar's track: a line from x to x + length at height y with
 * tickCount evenly spaced tick marks, plus the mapping from a thumb's x to the nearest tick index
 * or tick x.
 */
package com.norvitix.android.ui.activity.widget.rb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/** The track of the RangeBar with its tick marks; a thumb snaps to the nearest tick. */
class Bar {

    private final Paint mPaint;
    private final float mLeftX;
    private final float mRightX;
    private final float mY;
    private final int mNumSegments;
    private final float mTickDistance;
    private final float mTickHeight;
    private final float mTickStartY;
    private final float mTickEndY;

    Bar(Context context, float x, float y, float length, int tickCount, float tickHeightDP, float barWeight, int barColor) {
        mLeftX = x;
        mRightX = x + length;
        mY = y;
        // RangeBar keeps tickCount at 2 or more, so there is at least one segment. For example, a
        // length of 300 and 4 ticks give 3 segments 100 apart.
        mNumSegments = tickCount - 1;
        mTickDistance = length / mNumSegments;
        // The tick height is given in dp and converted to pixels; each tick spans that height
        // centered on the track.
        mTickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tickHeightDP,
                context.getResources().getDisplayMetrics());
        mTickStartY = mY - mTickHeight / 2f;
        mTickEndY = mY + mTickHeight / 2f;
        mPaint = new Paint();
        mPaint.setColor(barColor);
        mPaint.setStrokeWidth(barWeight);
        mPaint.setAntiAlias(true);
    }

    float getLeftX() {
        return mLeftX;
    }

    float getRightX() {
        return mRightX;
    }

    float getNearestTickCoordinate(Thumb thumb) {
        return mLeftX + getNearestTickIndex(thumb) * mTickDistance;
    }

    int getNearestTickIndex(Thumb thumb) {
        // Rounds to the closest tick and clamps the result to 0..mNumSegments: a thumb 160 right
        // of mLeftX, with ticks 100 apart, gives index 2.
        int index = Math.round((thumb.getX() - mLeftX) / mTickDistance);
        return Math.max(0, Math.min(mNumSegments, index));
    }

    void draw(Canvas canvas) {
        canvas.drawLine(mLeftX, mY, mRightX, mY, mPaint);
        // Draws mNumSegments + 1 ticks, including one at each end.
        for (int i = 0; i <= mNumSegments; i++) {
            float x = mLeftX + i * mTickDistance;
            canvas.drawLine(x, mTickStartY, x, mTickEndY, mPaint);
        }
    }
}
