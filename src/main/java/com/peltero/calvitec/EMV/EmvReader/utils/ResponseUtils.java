package com.peltero.calvitec.EMV.EmvReader.utils;

/** Status words of card responses (ISO 7816-4). */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    /** Whether the response ends with the status word 90 00 (normal processing). */
    public static boolean isSucceed(byte[] response) {
        return response != null && response.length >= 2
                && (response[response.length - 2] & 0xFF) == 0x90 && response[response.length - 1] == 0x00;
    }
}
