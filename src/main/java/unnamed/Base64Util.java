/*
 * Converts bytes to Base64 text and back in the standard or URL-safe alphabet. encode packs three
 * bytes into four six-bit indexes and, for URL-safe output, omits '=' padding by sizing through
 * encodedLength. decode first calls normalize, which pads the text and rewrites URL-safe
 * characters to standard ones, so decode reads only STANDARD_DECODE.
 */
package unnamed;

import java.util.Arrays;

final class Base64Util {

    private final static char[] STANDARD_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private final static char[] URL_SAFE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();

    /**
     * Maps a character code to its six-bit value or -1; callers index these tables with a char, so
     * input characters must be below 256.
     */
    private final static int[] STANDARD_DECODE = new int[256];
    private final static int[] URL_SAFE_DECODE = new int[256];

    static {
        Arrays.fill(STANDARD_DECODE, -1);
        for (int i = 0, iS = STANDARD_ALPHABET.length; i < iS; i++)
            STANDARD_DECODE[STANDARD_ALPHABET[i]] = i;
        // '=' decodes as 0, so padding counts as a valid character and contributes only zero bits.
        STANDARD_DECODE[61] = 0;

        Arrays.fill(URL_SAFE_DECODE, -1);
        for (int i = 0, iS = URL_SAFE_ALPHABET.length; i < iS; i++)
            URL_SAFE_DECODE[URL_SAFE_ALPHABET[i]] = i;
        URL_SAFE_DECODE[61] = 0;
    }


    /**
     * Canonical gives the unpadded length, four per full group plus leftover bytes + 1: 5 bytes
     * give 4 + 3 = 7. Otherwise it counts whole padded groups: ((5 - 1) / 3 + 1) * 4 = 8.
     */
    public static int encodedLength(int origLength, boolean canonical) {
        if (origLength == 0) {
            return 0;
        }
        if (canonical) {
            int tmp = (origLength / 3) << 2;
            int left = origLength % 3;
            if (left != 0)
                tmp += left + 1;
            return tmp;
        } else {
            return ((((origLength - 1) / 3) + 1) << 2);
        }
    }


    /**
     * Adds '=' until the count of alphabet characters and '=' is a multiple of four, ignoring
     * other characters, then maps '_' to '/' and '-' to '+'; "abcde" gains three '='.
     */
    public static String normalize(String base64) {
        int counter = 0;
        int last = base64.length();
        for (int i = 0; i < last; i++) {
            char ch = base64.charAt(i);
            if (STANDARD_DECODE[ch] == -1 && URL_SAFE_DECODE[ch] == -1)
                counter++;
        }
        int psz = (last - counter) % 4;
        psz = (psz == 0) ? 0 : (4 - psz);
        char[] dst = new char[last + psz];
        base64.getChars(0, last, dst, 0);
        for (int i = 0; i < psz; i++)
            dst[last + i] = '=';
        for (int i = 0; i < dst.length; i++) {
            char ch = dst[i];
            if (ch == '_') {
                dst[i] = '/';
            } else if (ch == '-') {
                dst[i] = '+';
            }
        }
        return new String(dst);
    }


    public static int countInvalidChars(String base64) {
        int counter = 0;
        int last = base64.length();
        for (int i = 0; i < last; i++) {
            char ch = base64.charAt(i);
            if (STANDARD_DECODE[ch] == -1 && URL_SAFE_DECODE[ch] == -1)
                counter++;
        }
        return counter;
    }


    /**
     * safe is also passed as canonical, so URL-safe output is unpadded; null and empty input give
     * an empty array.
     */
    public static char[] encode(byte[] src, boolean safe) {
        char[] alphabet;
        if (safe) {
            alphabet = URL_SAFE_ALPHABET;
        } else {
            alphabet = STANDARD_ALPHABET;
        }

        int tail;
        int nullSafeSrcLength = (src != null ? src.length : 0);
        if (nullSafeSrcLength == 0) {
            return new char[0];
        }

        int blockSize = (nullSafeSrcLength / 3) * 3;
        int leftSize = nullSafeSrcLength - blockSize;
        int res = encodedLength(nullSafeSrcLength, safe);
        char[] dst = new char[res];

        int n, code, index, pos;
        for (index = 0, pos = 0; index < blockSize; index += 3) {
            n = ((src[index] & 255) << 16) | ((src[index+1] & 255) << 8) | (src[index+2] & 255);
            if (safe) {
                dst[pos] = alphabet[(n >>> 18) & 63];
                dst[pos+1] = alphabet[(n >>> 12) & 63];
                dst[pos+2] = alphabet[(n >>> 6) & 63];
                dst[pos+3] = alphabet[n & 63];
            } else {
                dst[pos] = alphabet[(n >>> 18) & 63];
                dst[pos+1] = alphabet[(n >>> 12) & 63];
                dst[pos+2] = alphabet[(n >>> 6) & 63];
                dst[pos+3] = alphabet[n & 63];
            }
            pos += 4;
        }
        // Leftover bytes form an 18-bit tail, first byte at bits 10 to 17 and second at bits 2 to
        // 9, so the last index carries two zero bits. One byte 0xFF gives tail 0x3FC00 and indexes
        // 63 and 48: "_w" when safe, "/w==" otherwise.
        if (leftSize > 0) {
            code = src[blockSize] & 255;
            if (leftSize == 2) {
                tail = (src[nullSafeSrcLength - 1] & 255) << 2;
            } else {
                tail = 0;
            }
            tail |= (code << 10);
            if (safe) {
                if (leftSize == 2) {
                    dst[res-3] = alphabet[tail >> 12];
                    dst[res-2] = alphabet[(tail >>> 6) & 63];
                    dst[res-1] = alphabet[tail & 63];
                } else {
                    dst[res-2] = alphabet[tail >> 12];
                    dst[res-1] = alphabet[(tail >>> 6) & 63];
                }
            } else {
                dst[res-4] = alphabet[tail >> 12];
                dst[res-3] = alphabet[(tail >>> 6) & 63];
                dst[res-2] = (leftSize == 2 ? alphabet[tail & 63] : '=');
                dst[res-1] = '=';
            }
        }
        return dst;
    }


    public static String encodeToString(byte[] arrayOfByte, boolean urlSafe) {
        char[] array = encode(arrayOfByte, urlSafe);
        return new String(array);
    }


    public static byte[] decode(String src) {
        if (src == null || src.isEmpty()) {
            return new byte[0];
        }

        String base = normalize(src);
        int length = base.length();
        int shift = 0;
        int countLen = length - countInvalidChars(base);
        if (countLen % 4 != 0) {
            return new byte[0];
        }
        // Walks back over trailing characters valued 0 or -1, counting '=' among them, and stops
        // at the first positive value.
        while (length > 1) {
            int value = STANDARD_DECODE[base.charAt(--length)];
            if (value <= 0) {
                if (base.charAt(length) == '=')
                    shift++;
            } else
                break;
        }
        // Six bits per character, eight per byte: "/w==" gives 4 * 6 / 8 = 3, minus 2 padding, so
        // 1 byte.
        int groupSize = ((countLen * 6) >> 3) - shift;
        byte[] res = new byte[groupSize];
        int index = 0;
        for (int i = 0; i < groupSize; ) {
            int accum = 0, j = 0;
            // Gathers four valid characters into 24 bits; an invalid one undoes j++ so it takes no
            // slot.
            while (j < 4) {
                int value = STANDARD_DECODE[base.charAt(index++)];
                if (value >= 0) {
                    accum |= (value << (18 - j * 6));
                } else
                    j--;
                j++;
            }
            res[i++] = (byte) (accum >> 16);
            // These checks drop bytes that come only from padding.
            if (i < groupSize) {
                res[i++] = (byte) (accum >> 8);
                if (i < groupSize)
                    res[i++] = (byte) accum;
            }
        }
        return res;
    }
}
