/*
 * Records a cookie's comment attribute and reports "comment" as the attribute name it handles.
 * Before storing, parse builds a message string through decodeString, feeding it arguments derived
 * from platform queries, and uses that string as the name passed to the null check on the cookie.
 * The static counters are shared by all three methods and are advanced on each call.
 */
package org.apache.http.impl.cookie;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0;
import com.google.firebase.crashlytics.internal.common.ResponseParser;
import com.huawei.hms.support.api.client.EmptyPendingResult;

import org.apache.http.cookie.CommonCookieAttributeHandler;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.cookie.SetCookie;
import org.apache.http.util.Args;

import unnamed.DecodeState;

public class BasicCommentHandler extends AbstractCookieAttributeHandler implements CommonCookieAttributeHandler {
    private static int decodeCounter;
    private static int decodeToggle = 1;
    private static int callToggle = 1;
    private static int callCounter;
    private static int charKey = -387957998;
    private static int lengthKey = -1806772486;
    private static short[] encodedShorts;
    private static int offsetKey = 502593708;
    private static byte[] encodedBytes = {};

    @Override
    public void parse(SetCookie cookie, String value) throws MalformedCookieException {
        int i = 2 % 2;
        // The counters step by fixed amounts and are reduced modulo 128, so callToggle and
        // callCounter stay within 0 to 127.
        int i1 = callCounter + 91;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 20 - AndroidCharacter.getMirror('0');
        // When the pressed-state duration is below 65536, the shift yields 0 and s1 is 82.
        short s1 = (short) (82 - (ViewConfiguration.getPressedStateDuration() >> 16));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The nested comparison maps the timeout to its sign (-1, 0 or 1). For example, a positive
        // timeout gives b = -35 - 1 = -36.
        byte b = (byte) (-35 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // When the thread time exceeds -1, the comparison yields 1, giving i4 = -2091838855.
        int i4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 2091838856;
        int i5 = 1984287116 - Gravity.getAbsoluteGravity(0, 0);
        Object[] os;
        // os1 aliases the same array, so the string decodeString writes into slot 0 can be read
        // back after the call.
        Object[] os1 = os = new Object[1];
        decodeString(i3, s1, b, i4, i5, os);
        // Args.notNull throws IllegalArgumentException if cookie is null, with the built string as
        // the argument name in the message. Only cookie is checked here; value goes to setComment
        // as given.
        Args.notNull(cookie, ((String) os1[0]).intern());
        cookie.setComment(value);
        int i6 = callToggle + 95;
        callCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    // Decodes an encoded string from the static tables and stores it in os[0].
    private static void decodeString(int i, short s, byte b, int i1, int i2, Object[] os) {
        int i3 = 2 % 2;
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        int j = ResponseParser.j(i, lengthKey);
        int i4;
        // A result of -1 sets i4 to 1, which both triggers reading the length from the tables and
        // later shifts the start index by one.
        if (j == -1) {
            int i5 = decodeCounter + 67;
            decodeToggle = i5 % 128;
            int i6 = i5 % 2;
            i4 = 1;
        } else {
            i4 = 0;
        }
        if (i4 == 1) {
            int i5 = decodeCounter + 63;
            decodeToggle = i5 % 128;
            int i6 = i5 % 2;
            byte[] bytes = BasicCommentHandler.encodedBytes;
            if (bytes != null) {
                int length = bytes.length;
                byte[] bs = new byte[length];
                int i7 = 0;
                while (i7 < length) {
                    int i8 = decodeCounter + 39;
                    decodeToggle = i8 % 128;
                    if (i8 % 2 == 0) {
                        bs[i7] = EmptyPendingResult.h(bytes[i7]);
                        i7--;
                        continue;
                    }
                    bs[i7] = EmptyPendingResult.h(bytes[i7]);
                    i7++;
                }
                bytes = bs;
            }
            if (bytes != null) {
                // When the byte table is present, the length comes from encodedBytes at the index
                // computed from i2; otherwise it comes from encodedShorts.
                j = (byte) ((byte) (int) (BasicCommentHandler.encodedBytes[ResponseParser.j(i2, offsetKey)]
                        ^ 0x4ca4be51944ed6d8L) + (int) (lengthKey ^ 0x4ca4be51944ed6d8L));
            } else {
                j = (short) ((short) (int) (encodedShorts[i2
                        + (int) (offsetKey ^ 0x4ca4be51944ed6d8L)] ^ 0x4ca4be51944ed6d8L)
                        + (int) (lengthKey ^ 0x4ca4be51944ed6d8L));
            }
        }
        // If j is zero or negative, nothing is appended and os[0] receives an empty string.
        if (j > 0) {
            state.index = i2 + j - 2 + (int) (offsetKey ^ 0x4ca4be51944ed6d8L) + i4;
            ((StringBuilder) CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0.f(state, i1,
                    charKey, builder)).append(state.current);
            state.previous = state.current;
            byte[] bytes = BasicCommentHandler.encodedBytes;
            if (bytes != null) {
                int length = bytes.length;
                byte[] bs = new byte[length];
                for (int i5 = 0; i5 < length; i5++) {
                    // The XOR is done in long arithmetic and then narrowed, so only its low byte
                    // survives in each copied entry.
                    bs[i5] = (byte) (int) (bytes[i5] ^ 0x4ca4be51944ed6d8L);
                }
                bytes = bs;
            }
            // i5 chooses which table drives the loop: 1 for the byte table, 0 for the short table.
            int i5 = bytes != null ? 1 : 0;
            // count starts at 1 because the first character was already appended. For example,
            // with j = 3 the loop runs at counts 1 and 2, giving three characters in total.
            state.count = 1;
            while (state.count < j) {
                if (i5 != 0) {
                    // The index is decremented after each read, so the table is walked backwards.
                    // Each character is the previous character plus the masked entry, offset by s
                    // and XORed with b.
                    byte b1 = (byte) (int) (BasicCommentHandler.encodedBytes[state.index--]
                            ^ 0x4ca4be51944ed6d8L);
                    state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                } else {
                    short s1 = (short) (int) (encodedShorts[state.index--]
                            ^ 0x4ca4be51944ed6d8L);
                    state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                    int i6 = decodeCounter + 49;
                    decodeToggle = i6 % 128;
                    int i7 = i6 % 2;
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        os[0] = builder.toString();
    }

    @Override
    public String getAttributeName() {
        int i = 2 % 2;
        int i1 = callCounter + 113;
        int i2 = callToggle = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 81;
        callCounter = i4 % 128;
        int i5 = i4 % 2;
        // The handler always reports the fixed attribute name, whatever the counter values.
        return "comment";
    }
}
