/*
 * An image span that centres its drawable vertically on the text line and can shift it right by a
 * set offset. getSize widens the line metrics so the drawable fits, and draw places it midway
 * between the paint's ascent and descent. When a length is given and the span range differs from
 * it, a flag shared by both methods changes the next calls. After a draw, the next measure reports
 * zero width, and the next draw only clears the flag.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, int resourceID) {
        super(context, resourceID);
    }

    public CenterImageSpan(Drawable b, Integer length) {
        super(b);
        mLength = length;
    }

    public CenterImageSpan(Drawable b) {
        this(b, null);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        if (mLength != null && mLength != end - start && hasDrawn) return 0;

        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // Example: a font top of -40 and bottom of 10 give fontHeight 12, and a drawable 60
            // high gives drawHeight 30. That yields ascent -42 and descent 18, a 60-pixel line
            // matching the drawable.
            int fontHeight = (fmPaint.bottom - fmPaint.top) / 4;
            int drawHeight = (rect.bottom - rect.top) / 2;
            int centerY = drawHeight - fontHeight;

            fm.ascent = -drawHeight - fontHeight;
            fm.top = fm.ascent;
            fm.bottom = centerY;
            fm.descent = centerY;
        }
        // The width includes translateX, so the shift also reserves space after the image.
        return rect.right + translateX;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mLength != null && mLength != end - start && hasDrawn) {
            hasDrawn = false;
            return;
        }
        Drawable d = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Example: baseline 100, ascent -40 and descent 10 give a midpoint of 85. A drawable
        // bottom of 60 then gives transY 55, so the image spans 55..115, centred on 85.
        int transY = ((y + fmPaint.descent + y + fmPaint.ascent) / 2) - (d.getBounds().bottom / 2);
        // save and restore keep the translation from affecting whatever the canvas draws next.
        canvas.save();
        canvas.translate(x + translateX, transY);
        d.draw(canvas);
        canvas.restore();
        if (mLength != null && mLength != end - start) {
            hasDrawn = true;
        }
    }

    public void setTranslateX(int translateX) {
        this.translateX = translateX;
    }

    private int translateX;
    private boolean hasDrawn = false;
    private Integer mLength;
}
