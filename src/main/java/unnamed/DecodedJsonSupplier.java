/*
 * Builds a JSON object for the payload: provide() copies every entry of baseJson into a new
 * JSONObject, then adds context.details.value under a key string that xorDecode assembles at run
 * time from fixed character arrays. If reading the value, decoding the key or the put throws
 * anything, that one entry is skipped and the copied object is still returned. The static counters
 * and stateValue are shared by all instances and rewritten on each call; their results feed only
 * those statics and discarded locals.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import bytekn.foundation.encryption.Padding;

import unnamed.ByteOutput;

import org.json.JSONObject;

public class DecodedJsonSupplier implements Payloads.Provider {
    private static int counterA;
    private static int counterB = 1;
    private static int stateValue = 1;
    private static char xorKeyChar = '\u0abc';
    private static long xorKeyLong = -4834138420240466106L;
    private static int seed;
    private static int xorKeyInt = -1146811716;
    /**
     * Supplies details.value, the one value added on top of the base entries.
     */
    public final PayloadContext context;
    /**
     * Source of the entries copied into each new result; it is read, not changed.
     */
    public final JSONObject baseJson;

    @Override
    public Object provide() {
        int i = 2 % 2;
        JSONObject jsonObject = new JSONObject();
        // Copying into a fresh object keeps baseJson untouched, so each provide() call starts
        // again from the same base.
        JsonSupport.Merger.putAll(this.baseJson, jsonObject);
        putValue: {
            try {
                String str = this.context.details.value;
                char[] input = {'\u895a', '\u6742', '\uc7e9', '\ue111'};
                // getPackedPositionGroup(0L) returns 0, so mask works out to 4551.
                char mask = (char) (ExpandableListView.getPackedPositionGroup(0L) + 4551);
                // TextUtils.indexOf on an empty string finds nothing and returns -1, so shift is
                // -379108728 + 1 = -379108727.
                int shift = -379108728 - TextUtils.indexOf("", '0', 0);
                char[] key = {'\ub5fa', '\ua1da', '\u5270', '\udb11'};
                char[] encoded = {'\u271b', '\ucc8c', '\u91f7', '\u6a03', '\u4893'};
                Object[] result = new Object[1];
                xorDecode(input, mask, shift, key, encoded, result);
                // The decoded key is interned before use; a key of any length goes in, since the
                // put is not checked.
                jsonObject.put(((String) result[0]).intern(), str);
            } catch (Throwable th) {
                // Leaving the labelled block on failure also skips the stateValue update just
                // below, but the method still returns the copy.
                break putValue;
            }
            int next = seed + 103;
            stateValue = next % 128;
            if (next % 2 == 0) {
                int ignored = 4 / 2;
            }
        }
        int next = seed + 117;
        stateValue = next % 128;
        if (next % 2 == 0) {
            int ignored = 98 / 0;
        }
        return jsonObject;
    }

    // Decodes the encoded characters using the given key material into result[0].
    private static void xorDecode(char[] input, char mask, int shift, char[] key, char[] encoded, Object[] result) {
        int i = 2 % 2;
        DecodeState state = new DecodeState();
        int length = input.length;
        char[] work = new char[length];
        int keyLength = key.length;
        char[] keyWork = new char[keyLength];
        // The inputs are copied into working arrays, so the caller's literal arrays are never
        // modified by the decoding.
        System.arraycopy(input, 0, work, 0, length);
        System.arraycopy(key, 0, keyWork, 0, keyLength);
        // Only the first input character and the third key character are adjusted, so key must
        // have at least three entries.
        work[0] ^= mask;
        keyWork[2] += (char) shift;
        int outLength = encoded.length;
        char[] out = new char[outLength];
        state.index = 0;
        int next = counterB + 109;
        counterA = next % 128;
        int parity = next % 2;
        // One output character is produced per encoded character, so the string's length equals
        // encoded.length (5 here).
        while (state.index < outLength) {
            int step = counterA + 89;
            counterB = step % 128;
            int stepParity = step % 2;
            // Both indexes come from the shared state, and each step reads or writes work and
            // keyWork at those positions.
            int srcIndex = ((SingleValueAnimationKt.getJSHierarchy) null).a(state);
            int dstIndex = ByteOutput.b(state);
            // This call leaves its result in state.value, which becomes the new work character on
            // the next line but one.
            Padding.getAuthRequestContext.c(state, work[state.index % 4] * 32718, keyWork[srcIndex]);
            keyWork[dstIndex] = RFC2109SpecProvider.e(work[dstIndex] * 32718, keyWork[srcIndex]);
            work[dstIndex] = state.value;
            int index = state.index;
            char c = encoded[state.index];
            // Each output character is the updated work character XORed with the encoded one and
            // with three terms derived from the static key fields; the cast keeps the low 16 bits.
            out[index] = (char) (int) (work[dstIndex] ^ c
                    ^ (xorKeyLong ^ 0x67f8e2c8bba50abcL)
                    ^ (int) (xorKeyInt ^ 0x67f8e2c8bba50abcL)
                    ^ (char) (int) (xorKeyChar ^ 0x67f8e2c8bba50abcL));
            state.index++;
        }
        result[0] = new String(out);
    }

    public DecodedJsonSupplier(PayloadContext context, JSONObject baseJson) {
        this.context = context;
        this.baseJson = baseJson;
    }
}
