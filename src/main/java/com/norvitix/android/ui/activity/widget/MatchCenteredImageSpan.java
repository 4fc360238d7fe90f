/*
 * A text span that replaces its characters with a drawable, takes the drawable's intrinsic width,
 * and draws it vertically centered on the middle of the font's ascent and descent.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public class MatchCenteredImageSpan extends ReplacementSpan {

    private final Drawable drawable;

    public MatchCenteredImageSpan(final Context context, final int resId) {

        super();

        drawable = context.getResources().getDrawable(resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line height comes from the text alone.
        return drawable.getIntrinsicWidth();
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // With baseline y 100, ascent -30 and descent 10, the text middle is 90, so a drawable 20
        // tall is drawn from 80.
        final float transY = ((y + fontMetrics.descent + y + fontMetrics.ascent) / 2) - drawable.getIntrinsicHeight() / 2;

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
