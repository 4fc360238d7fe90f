package org.apache.http.impl.cookie;

import com.alipay.security.mobile.module.c.c;
import com.google.common.base.Equivalence;
import unnamed.CachedSQLiteTableManager;

import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.cookie.SetCookie;
import org.apache.http.util.Args;
import org.emvco.threeds.core.MessageExtension;

import unnamed.DecodeCursor;

public class BasicSecureHandlerHC4 extends AbstractCookieAttributeHandlerHC4 {
    private static int decodeCounter;
    private static int decodeShadowCounter = 1;
    private static int callCounterShadow = 1;
    private static int callCounter;
    private static char[] encodedChars = {'\ufa74', '\ufad5', '\ufad6', '\ufaab', '\ufabc',
            '\ufab9'};

    @Override
    public void parse(SetCookie setCookie, String value) throws MalformedCookieException {
        int i = 2 % 2;
        int i1 = callCounter + 81;
        callCounterShadow = i1 % 128;
        Object obj;
        if (i1 % 2 == 0) {
            int[] iArr = {0, 6, 86, 4};
            byte[] bytes = {1, 0, 0, 0, 0, 0};
            Object[] objArr = new Object[1];
            decode(iArr, false, bytes, objArr);
            obj = objArr[0];
        } else {
            int[] iArr = {0, 6, 86, 4};
            byte[] bytes = {1, 0, 0, 0, 0, 0};
            Object[] objArr = new Object[1];
            decode(iArr, false, bytes, objArr);
            obj = objArr[0];
        }
        Args.notNull(setCookie, ((String) obj).intern());
        setCookie.setSecure(true);
        int i2 = callCounterShadow + 103;
        callCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean match(Cookie cookie, CookieOrigin cookieOrigin) {
        int i = 2 % 2;
        int i1 = callCounterShadow + 29;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean z = true;
        if (i2 != 0) {
            int[] iArr = {0, 6, 86, 4};
            byte[] bytes = {1, 0, 0, 0, 0, 0};
            Object[] objArr = new Object[1];
            decode(iArr, false, bytes, objArr);
            Args.notNull(cookie, ((String) objArr[0]).intern());
            Args.notNull(cookieOrigin, "Cookie origin");
            if (!cookie.isSecure()) {
                int i3 = callCounterShadow + 5;
                callCounter = i3 % 128;
                int i4 = i3 % 2;
                return z;
            }
        } else {
            int[] iArr = {0, 6, 86, 4};
            byte[] bytes = {1, 0, 0, 0, 0, 0};
            Object[] objArr = new Object[1];
            decode(iArr, false, bytes, objArr);
            Args.notNull(cookie, ((String) objArr[0]).intern());
            Args.notNull(cookieOrigin, "Cookie origin");
            if (!cookie.isSecure()) {
                int i3 = callCounterShadow + 5;
                callCounter = i3 % 128;
                int i4 = i3 % 2;
                return z;
            }
        }
        if (cookieOrigin.isSecure()) {
            int i3 = callCounterShadow + 105;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
        } else {
            z = false;
        }
        int i3 = callCounterShadow + 5;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    // Rebuilds an obfuscated string from the encoded table and stores it in os[0].
    private static void decode(int[] is, boolean z, byte[] bs, Object[] os) {
        int i = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        int i1 = is[0];
        int i2 = is[1];
        int i3 = is[2];
        int i4 = is[3];
        char[] chars = encodedChars;
        if (chars != null) {
            int length = chars.length;
            char[] cs = new char[length];
            int i5 = 0;
            while (i5 < length) {
                int i6 = decodeCounter + 9;
                decodeShadowCounter = i6 % 128;
                if (i6 % 2 == 0) {
                    cs[i5] = Equivalence.y(chars[i5]);
                    i5 %= 0;
                    continue;
                }
                cs[i5] = Equivalence.y(chars[i5]);
                i5++;
            }
            chars = cs;
        }
        char[] cs = new char[i2];
        System.arraycopy(chars, i1, cs, 0, i2);
        if (bs != null) {
            int i5 = decodeShadowCounter + 11;
            decodeCounter = i5 % 128;
            char[] cs1;
            char c1;
            if (i5 % 2 != 0) {
                cs1 = new char[i2];
                cursor.position = 1;
                c1 = '\u0001';
            } else {
                cs1 = new char[i2];
                cursor.position = 0;
                c1 = '\0';
            }
            int i6 = decodeShadowCounter + 107;
            decodeCounter = i6 % 128;
            int i7 = i6 % 2;
            while (cursor.position < i2) {
                if (bs[cursor.position] == 1) {
                    cs1[cursor.position] = c.z(cs[cursor.position], c1);
                } else {
                    cs1[cursor.position] = MessageExtension.A(cs[cursor.position], c1);
                    int i8 = decodeShadowCounter + 53;
                    decodeCounter = i8 % 128;
                    int i9 = i8 % 2;
                }
                c1 = cs1[cursor.position];
                CachedSQLiteTableManager.C(cursor, cursor);
            }
            cs = cs1;
        }
        if (i4 > 0) {
            int i5 = decodeCounter + 41;
            decodeShadowCounter = i5 % 128;
            int i6 = i5 % 2;
            char[] cs1 = new char[i2];
            System.arraycopy(cs, 0, cs1, 0, i2);
            int i7 = i2 - i4;
            System.arraycopy(cs1, 0, cs, i7, i4);
            System.arraycopy(cs1, i4, cs, 0, i7);
        }
        if (z) {
            char[] cs1 = new char[i2];
            cursor.position = 0;
            while (cursor.position < i2) {
                cs1[cursor.position] = cs[i2 - cursor.position - 1];
                cursor.position++;
            }
            cs = cs1;
        }
        if (i3 > 0) {
            int i5 = decodeCounter + 121;
            decodeShadowCounter = i5 % 128;
            if (i5 % 2 == 0) {
                cursor.position = 1;
            } else {
                cursor.position = 0;
            }
            while (cursor.position < i2) {
                cs[cursor.position] = (char) (cs[cursor.position] - is[2]);
                cursor.position++;
            }
        }
        os[0] = new String(cs);
    }
}
