package com.bytedance.ttsdk.ttmp;

/**
 * Stand-in for the obfuscator's character step that the app's string decoders call under this
 * ByteDance SDK name. Encrypted strings stay encrypted: it decodes nothing and hands the builder
 * back as it was.
 */
public final class R {
    private R() {
    }

    public static Object q(Object state, int seed, long key, StringBuilder builder) {
        return builder;
    }
}
