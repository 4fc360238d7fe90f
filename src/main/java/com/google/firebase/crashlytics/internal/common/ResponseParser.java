package com.google.firebase.crashlytics.internal.common;

/**
 * Called by the obfuscator's string decoders (the obfuscator placed it under this name; it is no
 * Firebase class). It decodes nothing: a decoded length is 0, so the decoded string is empty.
 */
public class ResponseParser {
    public static int j(int a0, int a1) {
        return 0;
    }
}
