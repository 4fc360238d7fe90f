/*
 * Shows a network-loaded image and, while selected, strokes a 3dp anti-aliased ring in color
 * resource y over it; each constructor builds the paint, and setSelected redraws only on a change.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import androidx.core.content.ContextCompat;

public class GuideItemImageView extends NetworkImageView {
    private Paint strokePaint;
    private int strokeWidth;

    public GuideItemImageView(Context context) {
        super(context);
        initPaint();
    }

    public GuideItemImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public GuideItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        strokePaint = new Paint();
        // 3dp in pixels for the display density, truncated; e.g. 9 at density 3.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources()
                .getDisplayMetrics());
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.y));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Width sets both the center and the radius, so the ring fits only a square view.
        int imgSize = getWidth();

        if (isSelected()) {
            float cx = imgSize >> 1;
            float cy = imgSize >> 1;
            // Subtraction binds before the shift: width 100 and stroke 9 give (91 >> 1) + 1 = 46.
            float radius = (imgSize - strokeWidth >> 1) + 1;

            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Skipping invalidate when the state is unchanged avoids needless redraws.
        if (selected != isSelected()) {
            invalidate();
        }
        super.setSelected(selected);
    }
}
