/*
 * Static helpers for preparing a directory, packing the current date or time into bytes and
 * converting between hex strings and bytes. Both log methods have empty bodies, so every
 * MhdUtils.log call has no effect.
 */
package com.peltero.MineHades;

import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MhdUtils {
    /**
     * Uppercase hex digits indexed by nibble value, so output strings are always uppercase.
     */
    private static final byte[] hex = "0123456789ABCDEF".getBytes();
    private static boolean debuggable = false;

    /**
     * Creates the directory tree when missing and sets read, write and execute on it. Both the
     * new-directory path and the existing-directory path apply these permissions; the
     * single-argument File setters apply to the owner only.
     */
    static public void checkFile(String dir) {
        MhdUtils.log("checkFile");
        File file = new File(dir);

        if (!file.exists()) {
            if (file.mkdirs()) {
                MhdUtils.log("make dir OK");
                file.setExecutable(true);
                file.setReadable(true);
                file.setWritable(true);
            } else {
                MhdUtils.log("make dir failed");
            }
        } else {
            MhdUtils.log("make dir, dir exist");
            file.setExecutable(true);
            file.setReadable(true);
            file.setWritable(true);

            File[] children = file.listFiles();
            for (File child : children != null ? children : new File[0]) {

            }
        }
    }

    static public String getTime(String fmt) {
        Date now = new Date();
        // Formats with the device's default locale, using SimpleDateFormat pattern syntax.
        SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.getDefault());
        return sdf.format(now);
    }

    static public byte[] getDate2Byte() {
        // Dropping the first two characters of yyyyMMdd leaves six digits, yyMMdd, and each pair
        // of decimal digits is read as hex nibbles into one byte.
        return HexString2Bytes(getTime("yyyyMMdd").substring(2));
    }


    static public byte[] getTime2Byte() {
        // Same digit packing: a time of 13:45:02 gives "134502" and then {0x13, 0x45, 0x02}.
        return HexString2Bytes(getTime("HHmmss"));
    }

    /**
     * Returns null for a null or empty string; with an odd length the last character is ignored,
     * e.g. "1A2" gives {0x1A}.
     */
    public static byte[] HexString2Bytes(String src) {
        if (TextUtils.isEmpty(src)) return null;
        int size = src.length();
        byte[] ret = new byte[size / 2];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (byte) ((parse(src.charAt(i * 2)) << 4) | parse(src.charAt(i * 2 + 1)));
        }
        return ret;
    }

    static public String Bytes2HexString(byte[] b) {
        if ((b == null) || (b.length == 0)) return null;

        byte[] buff = new byte[2 * b.length];
        for (int i = 0; i < b.length; i++) {
            // The mask removes sign extension: byte -1 shifted right by 4 is still -1, and masking
            // gives 15, which maps to 'F'.
            buff[2 * i] = hex[(b[i] >> 4) & 0x0F];
            buff[2 * i + 1] = hex[b[i] & 0x0F];
        }
        return new String(buff);
    }

    static public String Bytes2HexString(byte[] b, int size) {
        // Keeps the first size bytes as 2*size characters; a size larger than b.length makes
        // substring throw.
        return Bytes2HexString(b).substring(0, size * 2);
    }

    public static void log(String str) {
    }

    public static void log(String tag, String str) {
    }

    /**
     * Does no validation: letters map through the low four bits, so 'f' gives 15, while an
     * out-of-range character such as 'g' wraps to 0.
     */
    private static int parse(char c) {
        if (c >= 'a')
            return (c - 'a' + 10) & 0x0f;
        if (c >= 'A')
            return (c - 'A' + 10) & 0x0f;
        return (c - '0') & 0x0f;
    }
}
