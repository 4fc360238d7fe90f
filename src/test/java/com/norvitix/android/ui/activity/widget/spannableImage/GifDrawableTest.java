/*
 * Reads a small in-memory GIF with GifHelper and expects read to return 0. The result is wrapped
 * in a GifDrawable, and the test checks the frame count, each frame's duration in milliseconds,
 * the bounds, and the current duration after advancing one frame.
 */
package com.norvitix.android.ui.activity.widget.spannableImage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GifDrawableTest {
    // A 1x1 GIF of two frames (red for 100 ms, blue for 250 ms).
    private static final byte[] GIF = {
            'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF,
            0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
            0x21, (byte) 0xF9, 4, 0, 25, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4C, 1, 0,
            0x3B};

    @Test
    public void everyFrameOfTheGifBecomesAFrameWithItsDelay() {
        Context context = RuntimeEnvironment.getApplication();
        GifHelper gif = new GifHelper();
        assertEquals(0, gif.read(new ByteArrayInputStream(GIF)));

        GifDrawable drawable = new GifDrawable(context, gif, null);

        assertEquals(2, drawable.getNumberOfFrames());
        assertEquals(100, drawable.getDuration(0));
        assertEquals(250, drawable.getDuration(1));
        assertEquals(1, drawable.getBounds().width());
        // nextFrame moves from frame 0 to frame 1, so the current frame duration becomes the
        // second frame's 250 ms.
        drawable.nextFrame();
        assertEquals(250, drawable.getFrameDuration());
    }
}
