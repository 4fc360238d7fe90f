/*
 * Handles the "secure" cookie attribute: parse marks a SetCookie secure after a null check, match
 * accepts a cookie unless it is secure and its origin is not, and getAttributeName reports the
 * literal attribute name. The null-check messages are built at call time by decodeString, which
 * maps a static char table through DecoderCharMap, offsets it by a key from KeyTransform and
 * writes the resulting String into a one-slot array. All methods share static counters, each
 * advanced by a constant and reduced modulo 128, whose parity picks between branches, so the
 * branch taken depends on earlier calls across every instance.
 */
package org.apache.http.impl.cookie;

import android.view.View;

import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;

import org.apache.http.cookie.CommonCookieAttributeHandler;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.cookie.SetCookie;
import org.apache.http.util.Args;

import unnamed.DecodeCursor;
import unnamed.KeyTransform;

public class BasicSecureHandler extends AbstractCookieAttributeHandler implements CommonCookieAttributeHandler {
    private static int callCounterA = 0;
    private static int callCounterB = 1;
    private static int separatorState = 1;
    private static boolean authFlag = true;
    private static int hierarchyState = 0;
    private static boolean secondBranchFlag = true;
    private static char[] encodedChars = new char[]{};
    /**
     * Input to KeyTransform; the transformed value is subtracted from every decoded char.
     */
    private static int keyValue = -188615728;

    @Override // org.apache.http.cookie.CookieAttributeHandler
    public void parse(SetCookie setCookie, String str) throws MalformedCookieException {
        int i = 2 % 2;
        int i2 = hierarchyState + 67;
        separatorState = i2 % 128;
        int i3 = i2 % 2;
        Object[] objArr = new Object[1];
        // makeMeasureSpec(0, 0) is 0, so the table offset passed is 127.
        decodeString(null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, new byte[]{}, null, objArr);
        Args.notNull(setCookie, ((String) objArr[0]).intern());
        // The attribute value str is not read; the attribute's presence alone makes the cookie
        // secure.
        setCookie.setSecure(true);
        int i4 = separatorState + 61;
        hierarchyState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // org.apache.http.cookie.CookieAttributeHandler
    public boolean match(Cookie cookie, CookieOrigin cookieOrigin) {
        int i = 2 % 2;
        boolean z = false;
        int i2 = hierarchyState + 63;
        separatorState = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = new Object[1];
            // With a positive CPU time, signum is 1 and the offset is 12 >> 1 = 6; a zero CPU time
            // gives 12.
            decodeString(null, 12 >> Long.signum(android.os.Process.getElapsedCpuTime()), new byte[]{}, null, objArr);
            Args.notNull(cookie, ((String) objArr[0]).intern());
            Args.notNull(cookieOrigin, "Cookie origin");
            // A cookie without the secure flag matches any origin, secure or not.
            if (!cookie.isSecure()) {
                return true;
            }
        } else {
            Object[] objArr = new Object[1];
            decodeString(null, Long.signum(android.os.Process.getElapsedCpuTime()) + 126, new byte[]{}, null, objArr);
            Args.notNull(cookie, ((String) objArr[0]).intern());
            Args.notNull(cookieOrigin, "Cookie origin");
            if (!cookie.isSecure()) {
                return true;
            }
        }
        // A secure cookie reaching here is rejected for a non-secure origin and accepted
        // otherwise.
        if (!cookieOrigin.isSecure()) {
            int i3 = hierarchyState + 45;
            separatorState = i3 % 128;
            if (i3 % 2 == 0) {
                int i6 = 5 % 4;
            }
            return z;
        }
        int i4 = separatorState + 1;
        hierarchyState = i4 % 128;
        if (i4 % 2 == 0) {
            return true;
        }
        int i5 = 2 / 2;
        return true;
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decodeString(int[] iArr, int i, byte[] bArr, char[] cArr, Object[] objArr) {
        int i2 = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] cArr2 = encodedChars;
        // Builds a same-length copy of the table with each char mapped through DecoderCharMap.z,
        // leaving the static array unchanged.
        if (cArr2 != null) {
            int length = cArr2.length;
            char[] cArr3 = new char[length];
            int i4 = 0;
            while (i4 < length) {
                int i5 = callCounterB + 89;
                callCounterA = i5 % 128;
                if (i5 % 2 != 0) {
                    cArr3[i4] = DecoderCharMap.z(cArr2[i4]);
                } else {
                    cArr3[i4] = DecoderCharMap.z(cArr2[i4]);
                    i4++;
                }
            }
            cArr2 = cArr3;
        }
        int A = KeyTransform.instance.transform(keyValue);
        // authFlag selects the byte-array source; the other two branches read cArr or iArr
        // instead.
        if (authFlag) {
            cursor.length = bArr.length;
            char[] cArr4 = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int i6 = callCounterB + 13;
                callCounterA = i6 % 128;
                if (i6 % 2 != 0) {
                    cArr4[cursor.index] = (char) (cArr2[bArr[(cursor.length - 1) % cursor.index] >> i] / A);
                } else {
                    // Reads the source from its last element backwards, so output position 0 uses
                    // bArr[length - 1]; with length 3, positions 0, 1, 2 read bArr[2], bArr[1],
                    // bArr[0], each shifted by i to index the mapped table and then reduced by the
                    // key.
                    cArr4[cursor.index] = (char) (cArr2[bArr[(cursor.length - 1) - cursor.index] + i] - A);
                }
                // cursor.index is changed only by this helper call here, so the loop ends only
                // through it.
                ToastBridgeExtension.H(cursor, cursor);
            }
            objArr[0] = new String(cArr4);
        } else if (secondBranchFlag) {
            int i8 = callCounterA + 59;
            callCounterB = i8 % 128;
            // Parity of the advanced counter chooses whether writing starts at index 1 or 0;
            // starting at 1 leaves cArr5[0] as the default zero char.
            if (i8 % 2 == 0) {
                cursor.length = cArr.length;
                char[] cArr5 = new char[cursor.length];
                cursor.index = 1;
                while (cursor.index < cursor.length) {
                    cArr5[cursor.index] = (char) (cArr2[cArr[(cursor.length - 1) - cursor.index] - i] - A);
                    ToastBridgeExtension.H(cursor, cursor);
                }
                objArr[0] = new String(cArr5);
            } else {
                cursor.length = cArr.length;
                char[] cArr6 = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    cArr6[cursor.index] = (char) (cArr2[cArr[(cursor.length - 1) - cursor.index] - i] - A);
                    ToastBridgeExtension.H(cursor, cursor);
                }
                objArr[0] = new String(cArr6);
            }
        } else {
            cursor.length = iArr.length;
            char[] cArr7 = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                // Same reversed lookup as the other branches, with the offset subtracted and the
                // index advanced directly.
                cArr7[cursor.index] = (char) (cArr2[iArr[(cursor.length - 1) - cursor.index] - i] - A);
                cursor.index++;
            }
            objArr[0] = new String(cArr7);
        }
    }

    @Override // org.apache.http.cookie.CommonCookieAttributeHandler
    public String getAttributeName() {
        // Both writes to separatorState start from the same hierarchyState, so the second wins;
        // with hierarchyState 0 it ends as 105.
        int i = 2 % 2;
        int i2 = hierarchyState;
        int i3 = i2 + 27;
        separatorState = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 105;
        separatorState = i5 % 128;
        int i6 = i5 % 2;
        return "secure";
    }
}
