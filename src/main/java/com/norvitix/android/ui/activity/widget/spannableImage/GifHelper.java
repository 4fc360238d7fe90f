package com.norvitix.android.ui.activity.widget.spannableImage;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The GIF reader the spannable GIF image uses (read a stream, then frames and delays by index),
 * over Glide's served GIF decoder. All frames are decoded when the stream is read.
 */
public class GifHelper {
    private final StandardGifDecoder decoder = new StandardGifDecoder(new FrameBitmapProvider());
    private final List<Bitmap> frames = new ArrayList<>();

    /** Reads and decodes a whole GIF; returns the decoder status (0 = ok). A null stream is an open error. */
    public int read(InputStream is) {
        frames.clear();
        int status = decoder.read(is, 0);
        if (status == GifDecoder.STATUS_OK) {
            for (int i = 0; i < decoder.getFrameCount(); i++) {
                decoder.advance();
                Bitmap frame = decoder.getNextFrame();
                if (frame == null) {
                    break;
                }
                frames.add(frame);
            }
        }
        return status;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap getFrame(int n) {
        return n >= 0 && n < frames.size() ? frames.get(n) : null;
    }

    /** The display time of frame n in milliseconds. */
    public int getDelay(int n) {
        return decoder.getDelay(n);
    }

    /** Frames are kept, so every frame gets its own bitmap and nothing is pooled. */
    private static class FrameBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
