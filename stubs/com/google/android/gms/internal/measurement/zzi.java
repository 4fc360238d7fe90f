package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the obfuscator's byte-table step that the app's string decoders call under this
 * Play-services name. Encrypted strings stay encrypted: the byte is handed back unchanged.
 */
public final class zzi {
    private zzi() {
    }

    public static byte t(byte value) {
        return value;
    }
}
