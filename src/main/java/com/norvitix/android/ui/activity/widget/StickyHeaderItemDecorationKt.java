package com.norvitix.android.ui.activity.widget;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class StickyHeaderItemDecorationKt {
    public static void advance(Object a0, Object a1) {
        unnamed.CipherCursors.exhaust(a0);
    }

    public static void advanceBlock(Object a0, Object a1) {
        unnamed.CipherCursors.exhaust(a0);
    }

    public static void advanceCipherBlock(Object a0, Object a1) {
        unnamed.CipherCursors.exhaust(a0);
    }

    public static void advanceIndex(Object a0, Object a1) {
        unnamed.CipherCursors.exhaust(a0);
    }

    public static void nextBlock(Object a0, Object a1) {
        unnamed.CipherCursors.exhaust(a0);
    }
}
