package com.peltero.calvitec.EMV.EmvReader.utils;

/** Text helpers of the EMV reader; hex output as the SDK's BytesUtils (upper case, no separator). */
public final class BytesUtils {

    private BytesUtils() {
    }

    public static String bytesToStringNoSpace(byte[] bytes) {
        return com.peltero.calvitec.Utils.BytesUtils.bytesToStringNoSpace(bytes);
    }

    /** The text with pad characters added on the left up to length; longer text stays as it is. */
    public static String padleft(String text, int length, char pad) {
        StringBuilder sb = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            sb.append(pad);
        }
        return sb.append(text).toString();
    }

    /** The text with pad characters added on the right up to length; longer text stays as it is. */
    public static String padright(String text, int length, char pad) {
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < length) {
            sb.append(pad);
        }
        return sb.toString();
    }
}
