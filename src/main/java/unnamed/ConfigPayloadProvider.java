/*
 * Builds a JSON payload that holds a copy of the configuration under "config" and a value read
 * from the context's details under a key that decode produces at run time. The key's length comes
 * from the thread priority and its shift from the sign of the uptime. Static fields hold the
 * substitution table, its width key and counters; the counter writes don't reach the payload,
 * though decodeSeed steers decode's final masking. A failure while filling the payload returns
 * whatever has been built so far.
 */
package unnamed;

import android.os.SystemClock;

import unnamed.Position;
import unnamed.AuxEffectInfo;

import unnamed.YieldKt;

import org.json.JSONObject;

public class ConfigPayloadProvider implements PayloadEncoder.Provider {
    private static int decodeState;
    private static int decodeSeed = 1;
    private static int callState = 1;
    private static int callSeed;
    /**
     * Each entry is passed through YieldKt.s before decode uses it as a lookup table.
     */
    private static char[] decodeTable = {};
    /**
     * Passed through YieldKt.s to give the row width that turns a row and column into a table
     * index.
     */
    private static char tableWidthKey = '\u2d2c';
    public final PayloadContext context;
    public final JSONObject config;

    public ConfigPayloadProvider(PayloadContext context, JSONObject config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public Object provide() {
        int ignored = 2 % 2;
        JSONObject payload = new JSONObject();
        JSONObject configCopy = new JSONObject();
        // The payload receives configCopy, filled from config, rather than the config object
        // itself.
        JsonHelper.Companion.copyInto(this.config, configCopy);
        try {
            String value = this.context.details.value;
            char[] encodedKey = {};
            // For Android priorities in the range -20 to 19, priority + 20 lies between 0 and 39,
            // and shifting that right by 6 gives 0, so keyLength is 5.
            int keyLength = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long uptimeMillis = SystemClock.uptimeMillis();
            // The sign of the uptime maps to -1, 0 or 1, so the shift is 54, 55 or 56; a positive
            // uptime gives 56.
            byte keyShift = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 55);
            Object[] decoded = new Object[1];
            decode(encodedKey, keyLength, keyShift, decoded);
            payload.put(((String) decoded[0]).intern(), value);
            payload.put("config", configCopy);
        } catch (Throwable th) {
            return payload;
        }
        // These counter updates touch only callState; the returned payload is the same either way.
        int next = callSeed + 27;
        callState = next % 128;
        int parity = next % 2;
        return payload;
    }

    // Restores an obfuscated string: pairwise substitution over the decoded table, then an XOR mask.
    private static void decode(char[] encoded, int length, byte shift, Object[] result) {
        int ignored = 2 % 2;
        CipherState state = new CipherState();
        char[] table = ConfigPayloadProvider.decodeTable;
        char[] decodedTable;
        // A null table is kept as null; any later pair lookup would then throw, and provide's
        // catch handles that.
        if (table != null) {
            int tableLength = table.length;
            decodedTable = new char[tableLength];
            int i = 0;
            while (i < tableLength) {
                decodedTable[i] = YieldKt.s(table[i]);
                i++;
                int next = decodeSeed + 59;
                decodeState = next % 128;
                int parity = next % 2;
            }
        } else {
            decodedTable = table;
        }
        char width = YieldKt.s(tableWidthKey);
        char[] output = new char[length];
        int pairedLength;
        // An odd length leaves the last char without a partner, so it is only shifted down. For
        // example, with length 5, index 4 becomes encoded[4] - shift and the pairs cover indices 0
        // to 3.
        if (length % 2 != 0) {
            pairedLength = length - 1;
            output[pairedLength] = (char) (encoded[pairedLength] - shift);
        } else {
            pairedLength = length;
        }
        if (pairedLength > 1) {
            int next = decodeSeed + 43;
            decodeState = next % 128;
            int parity = next % 2;
            state.index = 0;
            while (state.index < pairedLength) {
                state.first = encoded[state.index];
                state.second = encoded[state.index + 1];
                // An identical pair skips the table, and both chars are simply shifted down.
                if (state.first == state.second) {
                    int step = decodeSeed + 5;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    output[state.index] = (char) (state.first - shift);
                    output[state.index + 1] = (char) (state.second - shift);
                } else if (Position.r(state, state, width, state, state, width, state, state, width, state, state, width, state) == state.secondColumn) {
                    int firstIndex = AuxEffectInfo.v(state, state, width, width, state, state, width, width, state, width, state);
                    int secondIndex = (state.secondRow * width) + state.secondColumn;
                    output[state.index] = decodedTable[firstIndex];
                    output[state.index + 1] = decodedTable[secondIndex];
                } else if (state.firstRow == state.secondRow) {
                    // When both chars are in the same row, each column steps one place left and
                    // wraps around. Adding width before subtracting keeps the result non-negative;
                    // for example, with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                    state.firstColumn = ((state.firstColumn + width) - 1) % width;
                    state.secondColumn = ((state.secondColumn + width) - 1) % width;
                    int firstIndex = (state.firstRow * width) + state.firstColumn;
                    int secondIndex = (state.secondRow * width) + state.secondColumn;
                    output[state.index] = decodedTable[firstIndex];
                    output[state.index + 1] = decodedTable[secondIndex];
                } else {
                    // When the rows and columns both differ, the two columns are swapped between
                    // the rows, taking the opposite corners of the rectangle.
                    int firstIndex = (state.firstRow * width) + state.secondColumn;
                    int secondIndex = (state.secondRow * width) + state.firstColumn;
                    output[state.index] = decodedTable[firstIndex];
                    output[state.index + 1] = decodedTable[secondIndex];
                }
                state.index += 2;
            }
        }
        int i = 0;
        while (i < length) {
            int next = decodeSeed + 79;
            decodeState = next % 128;
            // The parity of decodeSeed + 79 picks the mask. An odd sum XORs with 0x54ac and jumps
            // 74 places; an even sum XORs each char with 0x359a. With decodeSeed at its initial 1,
            // the sum is 80, so every char gets 0x359a.
            if (next % 2 != 0) {
                output[i] ^= 0x54ac;
                i += 74;
                continue;
            }
            output[i] ^= 0x359a;
            i++;
        }
        result[0] = new String(output);
    }
}
