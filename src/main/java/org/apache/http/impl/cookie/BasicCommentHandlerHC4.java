/*
 * Cookie attribute handler that stores the attribute value as the cookie's comment. parse first
 * builds the message for its null check by calling decode with arguments taken from platform
 * opacity, timeout and clock calls. It then rejects a null cookie through Args.notNull and passes
 * the value to setComment unchanged. decode assembles the message one character at a time from the
 * static encodedBytes table, each character built on the one before it, and hands it back through
 * a one-element array. Both methods also step static counters shared by all calls, with no
 * locking.
 */
package org.apache.http.impl.cookie;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.bytedance.ttsdk.ttmp.R;
import com.google.android.gms.internal.measurement.zzi;
import com.ss.ttvideoengine.TTVideoEngineLooperThread;

import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.cookie.SetCookie;
import org.apache.http.util.Args;

import unnamed.DecodeState;

public class BasicCommentHandlerHC4 extends AbstractCookieAttributeHandlerHC4 {
    /**
     * decodeCounter and decodeShadowCounter are written only in decode and callCounterShadow only
     * in parse; each write takes % 128 of a non-negative sum, so values stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeShadowCounter = 1;
    private static int callCounterShadow = 1;
    private static int lengthKey = 1583794897;
    private static short[] encodedShorts;
    private static int firstCharKey = -344624707;
    private static int offsetKey = 413279657;
    private static int callCounter;
    private static byte[] encodedBytes = {41, 58, 56, 58, 38, -54};

    @Override
    public void parse(SetCookie setCookie, String value) throws MalformedCookieException {
        int i = 2 % 2;
        int i1 = callCounter + 49;
        callCounterShadow = i1 % 128;
        int i2 = i1 % 2;
        // resolveOpacity returns its argument when both arguments are equal, so s1 is 16.
        short s1 = (short) (Drawable.resolveOpacity(0, 0) + 16);
        // Timeouts below 65536 ms shift to 0, which leaves i3 at -8 and i4 at its constant.
        int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) - 8;
        int i4 = -1187311487 - (ViewConfiguration.getTapTimeout() >> 16);
        // i5 adds the sign of the process CPU time to its constant, so a non-negative time adds 0
        // or 1.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i5 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1256998103;
        // b is 1 minus the sign of the time compared with -1, so any time of 0 or more gives b =
        // 0.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte b = (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] os;
        // os1 and os name the same array, so the string decode stores in os[0] is read back as
        // os1[0].
        Object[] os1 = os = new Object[1];
        decode(s1, i3, i4, i5, b, os);
        // Throws IllegalArgumentException with the decoded text as message when setCookie is null;
        // value is not checked, so a null comment is stored as null.
        Args.notNull(setCookie, ((String) os1[0]).intern());
        setCookie.setComment(value);
        int i6 = callCounter + 19;
        callCounterShadow = i6 % 128;
        int i7 = i6 % 2;
    }

    // Rebuilds an obfuscated string from the encoded tables and stores it in os[0].
    private static void decode(short s, int i, int i1, int i2, byte b, Object[] os) {
        int i3 = 2 % 2;
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        // i4 becomes 1 only when this helper returns -1; that flag both triggers recomputing r and
        // is added into the start index later.
        int r = TTVideoEngineLooperThread.r(i, lengthKey);
        int i4;
        if (r == -1) {
            i4 = 1;
        } else {
            i4 = 0;
        }
        if (i4 != 0) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int length = bytes.length;
                byte[] bs = new byte[length];
                for (int i5 = 0; i5 < length; i5++) {
                    bs[i5] = zzi.t(bytes[i5]);
                }
                // The mapped copy only feeds the null check below; the length itself is read from
                // the raw encodedBytes.
                bytes = bs;
            }
            if (bytes != null) {
                int i5 = decodeShadowCounter + 39;
                decodeCounter = i5 % 128;
                int i6 = i5 % 2;
                // The (byte) cast keeps r in -128..127, so a sum that wraps negative leaves r at 0
                // or less.
                r = (byte) ((byte) (int) (encodedBytes[TTVideoEngineLooperThread.r(i1,
                        offsetKey)] ^ 0x797701815e66cad6L)
                        + (int) (lengthKey ^ 0x797701815e66cad6L));
            } else {
                r = (short) ((short) (int) (encodedShorts[i1
                        + (int) (offsetKey ^ 0x797701815e66cad6L)] ^ 0x797701815e66cad6L)
                        + (int) (lengthKey ^ 0x797701815e66cad6L));
                int i5 = decodeCounter + 103;
                decodeShadowCounter = i5 % 128;
                int i6 = i5 % 2;
            }
        }
        // r is the output length: at 0 or less nothing is appended and os[0] receives an empty
        // string.
        if (r > 0) {
            int i5 = decodeCounter + 77;
            decodeShadowCounter = i5 % 128;
            int i6 = i5 % 2;
            // Table entries are read at state.index while the index counts down, so this start
            // index is the far end of the span.
            state.index = i1 + r - 2 + (int) (offsetKey ^ 0x797701815e66cad6L) + i4;
            ((StringBuilder) R.q(state, i2, firstCharKey, builder)).append(state.current);
            state.previous = state.current;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int i7 = decodeCounter + 11;
                decodeShadowCounter = i7 % 128;
                int length;
                byte[] bs;
                if (i7 % 2 == 0) {
                    length = bytes.length;
                    bs = new byte[length];
                } else {
                    length = bytes.length;
                    bs = new byte[length];
                }
                for (int i8 = 0; i8 < length; i8++) {
                    // XOR with the long constant, after which the casts keep only the low 8 bits
                    // of each result.
                    bs[i8] = (byte) (int) (bytes[i8] ^ 0x797701815e66cad6L);
                }
                bytes = bs;
            }
            // i7 selects the byte table when present and the short table otherwise.
            int i7 = bytes != null ? 1 : 0;
            state.position = 1;
            // The first character is already appended, so the loop adds r - 1 more; r = 5 runs
            // positions 1..4 for five characters in all.
            while (state.position < r) {
                if (i7 != 0) {
                    int i8 = decodeCounter + 41;
                    decodeShadowCounter = i8 % 128;
                    int i9 = i8 % 2;
                    byte b1 = (byte) (int) (encodedBytes[state.index--]
                            ^ 0x797701815e66cad6L);
                    // Each character is the previous one plus (b1 + s) as a byte XOR b, so one bad
                    // entry shifts every later character; previous 100, b1 3, s 16 and b 0 give
                    // 119.
                    state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                } else {
                    short s1 = (short) (int) (encodedShorts[state.index--] ^ 0x797701815e66cad6L);
                    state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.position++;
            }
        }
        os[0] = builder.toString();
    }
}
