/*
 * Draws one filled triangle whose corners touch the view's edges. Colour and direction can be
 * changed at any time, and each change redraws the view.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled triangle of one colour pointing in one direction (the values of EnumTriangleDirection:
 * 0 up, 1 down, 2 right, 3 left), drawn to the view's bounds.
 */
public class TriangleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Starts at 0, so a new view points up; any value other than 1, 2 or 3 also draws upwards.
     */
    private int direction;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corners use the current size, so the triangle stretches with the view.
        float w = getWidth(), h = getHeight();
        path.reset();
        switch (direction) {
        case 1:
            // Base along the top edge, tip at the bottom centre.
            path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h);
            break;
        case 2:
            // Base along the left edge, tip at the middle of the right edge.
            path.moveTo(0, 0); path.lineTo(w, h / 2); path.lineTo(0, h);
            break;
        case 3:
            path.moveTo(w, 0); path.lineTo(0, h / 2); path.lineTo(w, h);
            break;
        default:
            path.moveTo(w / 2, 0); path.lineTo(w, h); path.lineTo(0, h);
            break;
        }
        // Closing joins the last corner to the first, so the fill covers the whole triangle.
        path.close();
        canvas.drawPath(path, paint);
    }
}
