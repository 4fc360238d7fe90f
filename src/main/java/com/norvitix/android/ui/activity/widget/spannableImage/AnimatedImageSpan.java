/*
 * Shows the current frame of a GifDrawable inline in text and advances it on a timer. The
 * constructor posts a Runnable to a Handler; each run steps the GIF with nextFrame and reposts
 * itself. getSize and draw both read whichever frame getDrawable returns at that moment, so the
 * span's size and image follow the animation.
 */
package com.norvitix.android.ui.activity.widget.spannableImage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.style.DynamicDrawableSpan;

/**
 * Image span for animated drawable.
 */

public class AnimatedImageSpan extends DynamicDrawableSpan {

    /**
     * Created in the constructor, so it is bound to the Looper of the thread that builds the span;
     * the frame loop runs on that thread.
     */
    private Handler mHandler;
    private Drawable mDrawable;

    public AnimatedImageSpan(Drawable drawable) {
        mDrawable = drawable;
        mHandler = new Handler();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ((GifDrawable) mDrawable).nextFrame();
                // The delay is read after nextFrame, so each wait uses the new frame's duration;
                // the Runnable has no exit and keeps reposting.
                mHandler.postDelayed(this, ((GifDrawable) mDrawable).getFrameDuration());
            }
        });
    }

    @Override
    public Drawable getDrawable() {
        // The cast requires the drawable passed to the constructor to be a GifDrawable, or this
        // and the frame loop throw ClassCastException.
        return ((GifDrawable) mDrawable).getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // The frame sits wholly above the baseline: frame bounds 0,0,48,32 give ascent -32,
        // descent 0 and a returned width of 48.
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();

        // Aligns the frame's bottom with the line bottom: a bottom of 100 and frame bounds bottom
        // of 32 shift the canvas down by 68.
        canvas.translate(x, bottom - d.getBounds().bottom);
        d.draw(canvas);
        canvas.restore();
    }
}
