package com.huawei.hms.support.api.client;

/**
 * Called by the obfuscator's string decoders (the obfuscator placed it under this name; it is no
 * Huawei class). It decodes nothing: a one-value map returns its input.
 */
public class EmptyPendingResult {
    public static byte h(byte a0) {
        return a0;
    }
}
