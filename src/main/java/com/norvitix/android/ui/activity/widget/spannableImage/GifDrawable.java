/*
 * Holds the decoded frames of a GifHelper as an AnimationDrawable, with its own frame index that
 * callers step through nextFrame. Each frame becomes a BitmapDrawable sized to its bitmap and
 * added with the delay GifHelper reports. The drawable's own bounds come from the first frame.
 * After each step the optional UpdateListener is called so the owner can redraw.
 */
package com.norvitix.android.ui.activity.widget.spannableImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class GifDrawable extends AnimationDrawable {
    private int mCurrentIndex;
    private UpdateListener mListener;

    public interface UpdateListener {
        void update();
    }

    public GifDrawable(Context context, GifHelper gif, UpdateListener uListener) {
        super();

        mCurrentIndex = 0;

        // With zero frames nothing is added and the bounds stay unset.
        for (int i = 0; i < gif.getFrameCount(); i++) {
            Bitmap frame = gif.getFrame(i);
            BitmapDrawable d = new BitmapDrawable(context.getResources(), frame);
            d.setBounds(0, 0, frame.getWidth(), frame.getHeight());
            addFrame(d, gif.getDelay(i));

            if (i == 0) {
                setBounds(0, 0, frame.getWidth(), frame.getHeight());
            }
        }

        mListener = uListener;
    }

    public void nextFrame() {
        // Wraps to the start: with 3 frames, index 2 becomes 0. With no frames the modulo by zero
        // throws ArithmeticException.
        mCurrentIndex = (mCurrentIndex + 1) % getNumberOfFrames();

        if (mListener != null) {
            mListener.update();
        }
    }

    public int getFrameDuration() {
        // The delay of the current frame as given to addFrame, in milliseconds.
        return getDuration(mCurrentIndex);
    }

    public Drawable getDrawable() {
        return getFrame(mCurrentIndex);
    }

    public void setUpdateListener(UpdateListener uListener) {
        mListener = uListener;
    }
}
