/*
 * Draws a text range as a chip with rounded corners, using background and text colors read from
 * resources. getSize reserves exactly the text's width on the line. draw fills a rounded rectangle
 * of that width from the line's top to its bottom, then draws the text over it.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.norvitix.android.R;

public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * Radius in pixels, used for both corner axes.
     */
    private static int CORNER_RADIUS = 20;
    private int backgroundColor = 0;
    private int textColor = 0;

    public RoundedBackgroundSpan(Context context){
        this.backgroundColor = context.getResources().getColor(R.color.lgy);
        this.textColor = context.getResources().getColor(R.color.dgy);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        RectF rect = new RectF(x, top, x + measureText(paint, text, start, end), bottom);
        // The paint belongs to the caller and is left set to textColor after drawing.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The font metrics are left unchanged, so the line height comes from the paint; the width
        // is rounded, so it can differ slightly from the unrounded width used in draw.
        return Math.round(paint.measureText(text, start, end));
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
