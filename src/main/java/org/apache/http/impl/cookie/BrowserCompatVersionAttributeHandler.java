/*
 * Cookie attribute handler that parses the version attribute as a decimal int and stores it on the
 * cookie. parse rejects a null cookie with a message built by decode, throws
 * MalformedCookieException for a null value, and falls back to version 0 when the text is not a
 * valid int. decode turns the static encodedChars table into a string through a fixed order of
 * steps: per-char mapping, slicing, optional chaining, rotation, optional reversal and a
 * subtractive shift, each driven by its int[] argument. Static counters stepped along the way are
 * shared by all calls.
 */
package org.apache.http.impl.cookie;

import com.alipay.security.mobile.module.c.c;
import com.google.common.base.Equivalence;
import unnamed.CachedSQLiteTableManager;

import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.cookie.SetCookie;
import org.apache.http.util.Args;
import org.emvco.threeds.core.MessageExtension;

import unnamed.DecodeCursor;

public class BrowserCompatVersionAttributeHandler extends AbstractCookieAttributeHandlerHC4 {
    private static int decodeCounter;
    private static int decodeShadowCounter = 1;
    private static int callCounter = 1;
    private static int callCounterShadow;
    private static char[] encodedChars = {'\ufac3', '\ufacf', '\ufacf', '\ufabb', '\ufad9', '\ufac5'};

    /**
     * Bad text does not fail: "2" gives version 2, "-1" gives -1, while "abc", "" or a number
     * beyond int range gives 0.
     */
    @Override
    public void parse(SetCookie setCookie, String value) throws MalformedCookieException {
        int i = 2 % 2;
        int i1 = callCounter + 121;
        callCounterShadow = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        // The labeled block routes a null value to the exception after it; every other path
        // returns inside the block.
        missingValue: {
            // Both branches decode the same table and differ only in the reversal flag; on a first
            // call callCounter is 1, i1 is 122 and i2 is 0, so the reversing branch runs.
            if (i2 != 0) {
                int[] iArr = {0, 6, 106, 4};
                Object[] objArr = new Object[1];
                decode(iArr, false, null, objArr);
                Args.notNull(setCookie, ((String) objArr[0]).intern());
                if (value == null) {
                    break missingValue;
                }
            } else {
                int[] iArr = {0, 6, 106, 4};
                Object[] objArr = new Object[1];
                decode(iArr, true, null, objArr);
                Args.notNull(setCookie, ((String) objArr[0]).intern());
                if (value == null) {
                    break missingValue;
                }
            }
            try {
                i3 = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // i3 is still 0 here because parseInt threw before assigning it.
                setCookie.setVersion(i3);
                return;
            }
            // Only a successful parse updates callCounter, which steers the branch chosen on the
            // next call.
            int i4 = callCounterShadow + 1;
            callCounter = i4 % 128;
            int i5 = i4 % 2;
            setCookie.setVersion(i3);
            return;
        }
        throw new MalformedCookieException("Missing value for version attribute");
    }

    // Rebuilds an obfuscated string from the encoded table and stores it in os[0].
    private static void decode(int[] is, boolean z, byte[] bs, Object[] os) {
        int i = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        // The four ints are start offset, output length, subtraction shift and rotation count; {0,
        // 6, 106, 4} spans the whole six-char table.
        int i1 = is[0];
        int i2 = is[1];
        int i3 = is[2];
        int i4 = is[3];
        char[] chars = encodedChars;
        if (chars != null) {
            int i5 = decodeCounter + 11;
            decodeShadowCounter = i5 % 128;
            int i6 = i5 % 2;
            int length = chars.length;
            char[] cs = new char[length];
            for (int i7 = 0; i7 < length; i7++) {
                cs[i7] = Equivalence.y(chars[i7]);
            }
            chars = cs;
        }
        char[] cs = new char[i2];
        System.arraycopy(chars, i1, cs, 0, i2);
        // bs marks, per position, which of two helpers combines the char with the previous output
        // char; parse passes null, so its calls do not run this step.
        if (bs != null) {
            char[] cs1 = new char[i2];
            cursor.position = 0;
            char c1 = '\0';
            while (cursor.position < i2) {
                if (bs[cursor.position] == 1) {
                    int i5 = decodeCounter + 67;
                    decodeShadowCounter = i5 % 128;
                    if (i5 % 2 == 0) {
                        cs1[cursor.position] = c.z(cs[cursor.position], c1);
                        throw null;
                    }
                    cs1[cursor.position] = c.z(cs[cursor.position], c1);
                } else {
                    cs1[cursor.position] = MessageExtension.A(cs[cursor.position], c1);
                }
                c1 = cs1[cursor.position];
                CachedSQLiteTableManager.C(cursor, cursor);
            }
            cs = cs1;
        }
        // Rotates right by i4: with length 6 and i4 of 4, "abcdef" becomes "efabcd".
        if (i4 > 0) {
            char[] cs1 = new char[i2];
            System.arraycopy(cs, 0, cs1, 0, i2);
            int i5 = i2 - i4;
            System.arraycopy(cs1, 0, cs, i5, i4);
            System.arraycopy(cs1, i4, cs, 0, i5);
        }
        // Writes the chars in reverse order, so position k takes the char from i2 - 1 - k.
        if (z) {
            char[] cs1 = new char[i2];
            cursor.position = 0;
            while (cursor.position < i2) {
                cs1[cursor.position] = cs[i2 - cursor.position - 1];
                cursor.position++;
                int i5 = decodeShadowCounter + 69;
                decodeCounter = i5 % 128;
                int i6 = i5 % 2;
            }
            cs = cs1;
        }
        // Subtracts is[2] from every char; char arithmetic wraps, so a char of 100 minus 106
        // becomes 65530 rather than going negative.
        if (i3 > 0) {
            cursor.position = 0;
            while (cursor.position < i2) {
                int i5 = decodeShadowCounter + 75;
                decodeCounter = i5 % 128;
                int i6 = i5 % 2;
                cs[cursor.position] = (char) (cs[cursor.position] - is[2]);
                cursor.position++;
            }
        }
        os[0] = new String(cs);
    }
}
