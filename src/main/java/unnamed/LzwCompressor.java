/*
 * Encodes a byte array with variable-width LZW. A table maps byte sequences, held as ByteKey, to
 * codes. compress writes a clear code, then one code for each longest known sequence, then the end
 * code, each through BitWriter at the current codeSize bits. The width grows when nextCode reaches
 * 2^codeSize, or one less with earlyChange, up to 12 bits; at that limit a clear code is written
 * and the table is rebuilt. The listener sees every written code, and all table state lives in the
 * instance and is reset at the start of each compress call.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LzwCompressor {

    private final int minCodeSize;
    private final int bufferSize;
    private final boolean earlyChange;
    private final CodeListener listener;

    /**
     * With minCodeSize 8 the clear code is 256 and the end code 257; neither is ever a table
     * entry.
     */
    private final int clearCode;
    private final int endCode;
    /**
     * Bit width of each written code, kept between minCodeSize and 12.
     */
    private int codeSize;
    /**
     * Next free table code; after resetTable it is 2^minCodeSize + 2, e.g. 258.
     */
    private int nextCode = -1;

    /**
     * Keys are ByteKey views on the input array; values are codes boxed as Integer.
     */
    private final Map codeTable = new HashMap();

    public interface CodeListener {
        void onInit(int clearCode, int endCode);
        void onWrite(int code);
        void onClear(int code);
        void onEnd(int code);
    }

    public LzwCompressor(
            int minCodeSize,
            int bufferSize,
            boolean earlyChange) {
        this(minCodeSize, bufferSize, earlyChange, null);
    }

    public LzwCompressor(
            int minCodeSize,
            int bufferSize,
            boolean earlyChange,
            CodeListener listener) {
        this.listener = listener;
        this.bufferSize = bufferSize;
        this.earlyChange = earlyChange;
        this.minCodeSize = minCodeSize;
        clearCode = (1 << minCodeSize);
        endCode = clearCode + 1;
        if (listener != null) {
            listener.onInit(clearCode, endCode);
        }
        resetTable();
    }

    private final void resetTable() {
        codeSize = minCodeSize;
        codeTable.clear();
        // Adds the single bytes 0 to 2^minCodeSize - 1; with minCodeSize below 8, any larger byte
        // in the input has no code and makes compress throw IOException.
        for (nextCode = 0; nextCode < (1 << codeSize) + 2; ++nextCode) {
            if (nextCode == clearCode || nextCode == endCode) {
                continue;
            }
            Object key = keyFor((byte) nextCode);
            codeTable.put(key, new Integer(nextCode));
        }
    }

    private final void resetCodes() {
        resetTable();
        // After a reset, codes are one bit wider than minCodeSize, e.g. 9 bits for 8.
        increaseCodeSize();
    }

    private final void increaseCodeSize() {
        // The width stops at 12 bits; addEntry then clears the table instead of growing it.
        if (codeSize != 12) {
            ++codeSize;
        }
    }

    private final Object keyFor(byte b) {
        return keyOf(new byte[] { b }, 0, 1);
    }

    private final Object keyOf(byte[] b, int offset, int length) {
        return new ByteKey(b, offset, length);
    }

    private final boolean containsSequence(byte[] data, int offset, int length) {
        return codeTable.containsKey(keyOf(data, offset, length));
    }

    private final int codeOf(byte[] data, int offset, int length)
        throws IOException {
        Object key = keyOf(data, offset, length);
        Object code = codeTable.get(key);
        if (code == null) {
            throw new IOException("CodeFromString");
        }
        return ((Integer) code).intValue();
    }

    private final boolean addSequence(
            BitWriter writer,
            byte[] data,
            int offset,
            int length)
        throws IOException {
        Object key = keyOf(data, offset, length);
        return addEntry(writer, key);
    }

    private final boolean addEntry(BitWriter writer, Object key)
        throws IOException {
        boolean isReset = false;
        int size = (1 << codeSize);
        // earlyChange grows the width one code sooner: at 9 bits, at code 511 instead of 512.
        int atLimit = earlyChange ? size - 1 : size;
        if (nextCode == atLimit) {
            if (codeSize >= 12) {
                // The clear code is written at 12 bits before the reset, and the sequence that
                // triggered it is not added.
                emitClear(writer);
                resetCodes();
                isReset = true;
            }
            else {
                increaseCodeSize();
            }
        }
        if (!isReset) {
            codeTable.put(key, new Integer(nextCode));
            ++nextCode;
        }
        return isReset;
    }

    private final void emitCode(BitWriter writer, int code)
        throws IOException {
        if (listener != null) {
            listener.onWrite(code);
        }
        writeCode(writer, code);
    }

    private final void emitClear(BitWriter writer) throws IOException {
        if (listener != null) {
            listener.onClear(clearCode);
        }
        writeCode(writer, clearCode);
    }

    private final void emitEnd(BitWriter writer) throws IOException {
        if (listener != null) {
            listener.onEnd(endCode);
        }
        writeCode(writer, endCode);
    }

    private final void writeCode(BitWriter writer, int code)
        throws IOException {
        // Each code uses the width current at that moment, so a width change in addEntry applies
        // to the next code written.
        writer.write(code, codeSize);
    }

    public byte[] compress(byte[] pixels) throws IOException {
        ByteArrayOutputStream buffer =
            new ByteArrayOutputStream(pixels.length);
        BitWriter writer = new BitWriter(buffer, bufferSize);

        // The table is rebuilt at the start of each call, so one compressor can be reused;
        // resetCodes repeats the rebuild and sets the first width.
        resetTable();
        resetCodes();
        emitClear(writer);

        int start = 0;
        int length = 0;

        // At each step start + length equals i, so containsSequence tests the current sequence
        // plus byte i; on a miss the longest match is written, the match plus byte i becomes a new
        // entry, and matching restarts at byte i.
        for (int i = 0; i < pixels.length; i++) {
            boolean found = containsSequence(pixels, start, length + 1);
            if (found) {
                ++length;
            }
            else {
                int code = codeOf(pixels, start, length);
                emitCode(writer, code);
                addSequence(writer, pixels, start, length + 1);
                start = i;
                length = 1;
            }
        }

        // now we have to flush the current sequence
        int code = codeOf(pixels, start, length);
        // An empty input reaches here with length 0, which has no table entry, so codeOf throws
        // IOException.
        emitCode(writer, code);
        emitEnd(writer);

        writer.flush();
        return buffer.toByteArray();
    }

    static final class ByteKey {

        /**
         * A reference into the input array, not a copy, so the array must stay unchanged while the
         * table is in use.
         */
        private final byte[] data;
        private final int offset;
        private final int length;
        private final int hash;

        public ByteKey(byte[] data) {
            this(data, 0, data.length);
        }

        public ByteKey(byte[] data, int offset, int length) {
            this.data = data;
            this.offset = offset;
            this.length = length;

            // Mixes the length, each unsigned byte and its index; equals compares this hash first,
            // then the length and the bytes.
            int hashCode = length;
            for (int i = 0; i < length; ++i) {
                hashCode = hashCode + (hashCode << 8)
                    ^ ((int) data[i + offset] & 255)
                    ^ i;
            }
            hash = hashCode;
        }

        @Override
        public final int hashCode() {
            return hash;
        }

        @Override
        public final boolean equals(Object o) {
            ByteKey other = (ByteKey) o;
            if (other.hash != hash) {
                return false;
            }
            if (other.length != length) {
                return false;
            }
            for (int i = 0; i < length; ++i) {
                if (other.data[other.offset + i] != data[offset + i]) {
                    return false;
                }
            }
            return true;
        }

    }

}
