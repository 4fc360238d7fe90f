package com.ss.ttvideoengine;

/**
 * Stand-in for the obfuscator's string-table helper that the app's decoders call under this
 * ByteDance VOD SDK name (BookingRenameAccountFragment, PhoneRegisterInputUserInfoFragment,
 * BasicCommentHandlerHC4). Encrypted strings stay encrypted: it gives a length of 0, so the
 * decoders produce an empty string and decode nothing.
 */
public final class TTVideoEngineLooperThread {
    private TTVideoEngineLooperThread() {
    }

    public static int r(int value, long key) {
        return 0;
    }
}
