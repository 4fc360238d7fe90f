package com.google.android.gms.common.api.internal;

/**
 * Called by the obfuscator's string decoders (the obfuscator placed it under this name; it is no
 * Google Play services class). It decodes nothing: a keyed map returns its input.
 */
public class zaaj {
    public static char m(char a0, int a1) {
        return a0;
    }
}
