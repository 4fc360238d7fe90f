/*
 * Sizes a network image view from its width and a width-to-height ratio, and optionally draws a
 * four-sided border. The ratio comes from the first attribute of the RatioNetWorkImageView
 * styleable and defaults to 1, which gives a square. The border paint is a 2dp stroke, and each
 * line is inset so the stroke stays inside the view. Drawing the border depends on a flag:
 * setBorderVisible only stores it, while updateBorderVisible also schedules a redraw.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.norvitix.android.R;

public class RatioNetWorkImageView extends NetworkImageView {
    /**
     * Width divided by height; the view's height is derived from it in onMeasure.
     */
    private float mRatio = 1f;
    private Paint mBorderPaint;
    private boolean mIsVisible;
    /**
     * Inset of the vertical border lines from the left and right edges; mStartY does the same for
     * the top and bottom edges.
     */
    private float mStartX;
    private float mStartY;

    public RatioNetWorkImageView(final Context context) {
        super(context);
        this.init(null, context);
    }

    public RatioNetWorkImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs, context);
    }

    public RatioNetWorkImageView(final Context context, final AttributeSet attrs,
        final int defStyle) {
        super(context, attrs, defStyle);
        this.init(attrs, context);
    }

    private void init(final AttributeSet attrs, final Context context) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioNetWorkImageView);
            // Index 0 is the first attribute in the styleable array; 1 is used when the attribute
            // is absent.
            mRatio = array.getFloat(0, 1f);
            array.recycle();
        }

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(context.getResources().getColor(R.color.dgy));

        float width = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources()
                .getDisplayMetrics());
        mBorderPaint.setStrokeWidth(width);
        // Half the stroke width minus one pixel; at a density of 2, the 2dp stroke is 4 px wide,
        // so the lines sit 1 px in from each edge.
        mStartY = mStartX = width / 2 - 1;
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Height is the given width divided by the ratio, truncated to an int; a width of 300 with
        // a ratio of 1.5 gives a height of 200.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width / mRatio),
            widthMode));
    }

    public boolean getBorderVisible() {
        return mIsVisible;
    }

    /**
     * Changes only the flag; the border appears or disappears on the next redraw, whenever that
     * happens.
     */
    public void setBorderVisible(boolean isVisible) {
        mIsVisible = isVisible;
    }

    public void updateBorderVisible(boolean isVisible) {
        mIsVisible = isVisible;
        // postInvalidate schedules a redraw, and it can be called from a thread other than the UI
        // thread.
        this.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsVisible) {
            // Draws the top, left, right and bottom edges in that order, each one inset by the
            // same half-stroke offset.
            canvas.drawLine(0, mStartY, getWidth(), mStartY, mBorderPaint);
            canvas.drawLine(mStartX, 0, mStartX, getHeight(), mBorderPaint);
            canvas.drawLine(getWidth() - mStartX, 0, getWidth() - mStartX, getHeight(), mBorderPaint);
            canvas.drawLine(0, getHeight() - mStartY, getWidth(), getHeight() - mStartY,
                mBorderPaint);
        }
    }
}
