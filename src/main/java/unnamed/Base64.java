/*
 * Converts between bytes and Base64 text using only branch-free integer arithmetic for character
 * mapping. encodeToString sizes its output with encodedLength, packs each three-byte group into a
 * 24-bit value and maps every 6-bit slice through encodeStandard or encodeUrlSafe. decodeToBytes
 * maps each character through decodeValue and reassembles groups of four values into up to three
 * bytes. The small comparison helpers return 0 or 1, and select turns such a flag into one of two
 * values without branching.
 */
package unnamed;

import java.util.Arrays;

/**
 * Constant-time Base64 encoding and decoding with the standard or the URL-safe alphabet.
 */
final class Base64
{
    /**
     * Decode Base64 text; characters of both alphabets are accepted, all others are skipped.
     */
    public static byte[] decodeToBytes(String str)
    {
        int sLen = (str != null) ? str.length() : 0;

        if (sLen == 0)
        {
            return new byte[0];
        }

        // Skipped characters are still counted here, so length is an upper bound on the valid
        // characters.
        byte[] input = str.getBytes(Encodings.CHARSET);

        int length = input.length;

        // Each valid character carries 6 bits, so length*6/8 bytes is room enough; the result is
        // trimmed to outLen at the end.
        byte[] tmp = new byte[((length * 6) >> 3)];

        int outLen = 0;

        int value;
        int index;
        int pos = 0;

        while (pos < input.length)
        {

            value = 0;
            index = 0;

            // gather up to four valid characters
            while (index < 4 && pos < length)
            {
                // The input bytes are signed, so any byte of 0x80 or above is negative and gets
                // -1.
                int i = decodeValue(input[pos]);

                if (i >= 0)
                {
                    // Values fill the 24-bit group from the top. For "TWE=" the values are 19, 22
                    // and 4, the '=' is skipped, and value is 19<<18 | 22<<12 | 4<<6.
                    value |= (i << (18 - index * 6));
                    index++;
                }
                pos++;
            }

            // Two values give one byte and three give two. For "TWE=" index is 3, yielding 77 and
            // 97 ("Ma"). A lone trailing value yields nothing.
            if (index >= 2)
            {
                tmp[outLen++] = (byte)(value >> 16);

                if (index >= 3)
                {
                    tmp[outLen++] = (byte)(value >> 8);

                    if (index >= 4)
                    {
                        tmp[outLen++] = (byte)(value);
                    }
                }
            }
        }

        return Arrays.copyOf(tmp, outLen);


    }

    /**
     * Base64-encode the given data.
     *
     * @param data    An array containing the data bytes to be encoded.
     * @param urlSafe true for the URL-safe alphabet without padding, false for the standard padded form.
     * @return String containing Base64-encoded data.
     */
    public static String encodeToString(byte[] data, boolean urlSafe)
    {


        int dataLen = (data != null) ? data.length : 0;

        if (dataLen == 0)
        {
            return "";
        }

        int last2bytes = (dataLen % 3);
        // Bytes up to datasize form complete triplets; last2bytes (0, 1 or 2) are left for the
        // tail. For 5 bytes, datasize is 3 and last2bytes is 2.
        int datasize = (dataLen / 3) * 3;

        int outLen = encodedLength(dataLen, urlSafe);

        byte[] encoded = new byte[outLen];


        int di = 0;
        int ei = 0;

        // encode the complete triplets to the dest array.

        int val;

        for (; di < datasize; di = di + 3)
        {

            // For "Man" (0x4D, 0x61, 0x6E) val is 0x4D616E, whose 6-bit slices 19, 22, 5 and 46
            // encode as "TWFu".
            val = (data[di] & 0xff) << 16 | (data[di + 1] & 0xff) << 8 | (data[di + 2] & 0xff);

            if (urlSafe)
            {
                encoded[ei++] = (byte)Base64.encodeUrlSafe((val >>> 18) & 0x3f);
                encoded[ei++] = (byte)Base64.encodeUrlSafe((val >>> 12) & 0x3f);
                encoded[ei++] = (byte)Base64.encodeUrlSafe((val >>> 6) & 0x3f);
                encoded[ei++] = (byte)Base64.encodeUrlSafe(val & 0x3f);
            }
            else
            {
                encoded[ei++] = (byte)Base64.encodeStandard((val >>> 18) & 0x3f);
                encoded[ei++] = (byte)Base64.encodeStandard((val >>> 12) & 0x3f);
                encoded[ei++] = (byte)Base64.encodeStandard((val >>> 6) & 0x3f);
                encoded[ei++] = (byte)Base64.encodeStandard(val & 0x3f);

            }
        }

        // handle the remaining 1 or 2 bytes; only the standard form is padded

        if (last2bytes > 0)
        {
            int b1 = data[di];
            int val1 = 0;

            if (last2bytes == 2)
            {

                val1 = (data[di + 1] & 0xff) << 2;

            }
            // The leftover byte(s) are aligned so that they start at bit 17 of an 18-bit value.
            // One byte gives two 6-bit slices, the second ending in four zero bits. Two bytes give
            // three slices.
            val1 |= ((b1 & 0xff) << 10);
            if (urlSafe)
            {
                if (last2bytes == 2)
                {
                    // The tail goes into the last slots of the array, counted back from outLen.
                    encoded[outLen - 3] = (byte)Base64.encodeUrlSafe(val1 >> 12);
                    encoded[outLen - 2] = (byte)Base64.encodeUrlSafe((val1 >>> 6) & 0x3f);
                    encoded[--outLen] = (byte)Base64.encodeUrlSafe(val1 & 0x3f);
                }
                else
                {
                    encoded[outLen - 2] = (byte)Base64.encodeUrlSafe(val1 >> 12);
                    encoded[--outLen] = (byte)Base64.encodeUrlSafe((val1 >>> 6) & 0x3f);
                }
            }
            else
            {
                encoded[outLen - 4] = (byte)Base64.encodeStandard(val1 >> 12);
                encoded[outLen - 3] = (byte)Base64.encodeStandard((val1 >>> 6) & 0x3f);
                // One leftover byte ends as "XX==" and two end as "XXX=".
                encoded[outLen - 2] = (byte)(last2bytes == 2 ? Base64.encodeStandard(val1 & 0x3f) : '=');
                encoded[--outLen] = '=';

            }
        }

        return new String(encoded, Encodings.CHARSET);

    }


    static int encodedLength(int dataLen, boolean urlSafe)
    {
        if (dataLen == 0)
        {
            return 0;
        }

        if (urlSafe)
        {
            // Each complete triplet adds four characters and a remainder of r bytes adds r+1
            // unpadded ones. For 5 bytes this gives 4+3 = 7.
            int len = (dataLen / 3) << 2;

            int last2bytes = (dataLen % 3);

            if (last2bytes != 0)
            {
                len += (last2bytes + 1);
            }

            return len;

        }
        else
        {
            // This is ceil(dataLen/3)*4, so 5 bytes take 8 characters.
            return (((dataLen - 1) / 3) + 1) << 2;
        }

    }

    static int decodeValue(byte valAscii)
    {
        // 'A'-'Z' map to 0..25, 'a'-'z' to 26..51 and '0'-'9' to 52..61. Both '+' and '-' give 62,
        // and both '/' and '_' give 63, so either alphabet decodes.
        int v1 = greaterThan(valAscii, 64) & lessThan(valAscii, 91);
        int v2 = greaterThan(valAscii, 96) & lessThan(valAscii, 123);
        int v3 = greaterThan(valAscii, 47) & lessThan(valAscii, 58);
        int v4 = (isEqual(valAscii, 45) | isEqual(valAscii, 43));
        int v5 = isEqual(valAscii, 95);
        int v6 = isEqual(valAscii, 47) | v5;

        // The ranges are disjoint, so at most one select is non-zero and ORing them picks that one
        // value. For 'a' (97): 97-71 = 26.
        int val = select(v1, valAscii - 65, 0) |
            select(v2, valAscii - 71, 0) |
            select(v3, valAscii + 4, 0) |
            select(v4, 62, 0) |
            select(v6, 63, 0);

        // -1 for characters outside both alphabets
        int v = v1 | v2 | v3 | v4 | v6;
        // When no range matched, v is 0 and this ORs in -1. Otherwise it ORs in 0.
        val |= select(v, 0, -1);

        assert (val >= -1 && val <= 63);

        return val;
    }


    // 1 if a > b, else 0, without branching
    static int greaterThan(int a, int b)
    {
        // The subtraction is done in long so it cannot overflow. It is negative exactly when a >
        // b, and >>> 63 keeps only its sign bit.
        return (int)(((long)b - a) >>> 63);
    }

    // 1 if a < b, else 0, without branching
    static int lessThan(int a, int b)
    {
        return (int)(((long)a - b) >>> 63);
    }

    // 1 if a == b, else 0, taken from the sign bit
    static int isEqual(int a, int b)
    {
        int diff = a ^ b;
        // Only diff == 0 makes both diff-1 and ~diff negative. On an int the shift distance is
        // taken mod 32, so >>> 63 acts as >>> 31.
        return ((diff - 1) & ~diff) >>> 63;
    }

    // ifOne when condition is 1, ifZero when condition is 0
    static int select(int condition, int ifOne, int ifZero)
    {
        // condition must be 0 or 1. With 1 the mask is 0 and ifOne results. With 0 the mask is -1,
        // giving ifZero^ifOne^ifOne = ifZero.
        return ((condition - 1) & (ifZero ^ ifOne)) ^ ifOne;
    }

    static byte encodeUrlSafe(int val)
    {
        assert (val >= 0 && val <= 63);
        // For 46, only ge26 & lt52 is 1, giving 46+71 = 117 ('u').
        int lt26 = lessThan(val, 26);
        int ge26 = greaterThan(val, 25);

        int lt52 = lessThan(val, 52);
        int ge52 = greaterThan(val, 51);

        int lt62 = lessThan(val, 62);
        int v62 = isEqual(val, 62);
        int v63 = isEqual(val, 63);

        // upper case, lower case, digits, then '-' and '_'
        return (byte)(select(lt26, val + 65, 0) | select(ge26 & lt52, val + 71, 0) | select(ge52 & lt62, val - 4, 0) | select(v62, 45, 0) | select(v63, 95, 0));

    }

    static byte encodeStandard(int val)
    {
        assert (val >= 0 && val <= 63);
        int lt26 = lessThan(val, 26);
        int ge26 = greaterThan(val, 25);

        int lt52 = lessThan(val, 52);
        int ge52 = greaterThan(val, 51);

        int lt62 = lessThan(val, 62);
        int v62 = isEqual(val, 62);
        int v63 = isEqual(val, 63);

        // upper case, lower case, digits, then '+' and '/'
        return (byte)(select(lt26, val + 65, 0) | select(ge26 & lt52, val + 71, 0) | select(ge52 & lt62, val - 4, 0) | select(v62, 43, 0) | select(v63, 47, 0));

    }


}
