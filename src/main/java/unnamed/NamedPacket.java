/*
 * Models a named packet as a header prefix plus a body segment. The public constructor splits raw
 * bytes at index 3 into these two parts, and toByteArray concatenates the prefix with everything
 * the body reads back.
 */
package unnamed;

import java.io.IOException;

public class NamedPacket {

    static final int SEPARATOR_STATE_1 = 1;
    static final int KEEP_HOLDER_STATE = 2;
    static final int PHASE_ZERO = 0;

    public static final int KIND_TEXT = 1;
    public static final int KIND_BINARY = 2;
    public static final int KIND_NONE = 0;
    public static final int KIND_RAW = 3;

    private final byte[] prefix;
    private final String name;
    private final DataSegment body;

    /**
     * The body is read first because its length sizes the result; e.g. a 3-byte prefix and 5-byte
     * tail give 8 bytes, tail copied from index 3.
     */
    public byte[] toByteArray() throws IOException {
        byte[] tail = body.readAll();
        byte[] prefix = this.prefix;
        byte[] result = new byte[prefix.length + tail.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(tail, 0, result, this.prefix.length, tail.length);
        return result;
    }

    public byte[] getPrefixCopy() {
        return ByteUtils.copy(prefix);
    }

    public String getName() {
        return name;
    }

    public DataSegment getBody() {
        return body;
    }

    // The first byte holds the kind (0..3), followed by two zero bytes.
    public static boolean isValid(byte[] bs) {
        // Input shorter than three bytes throws ArrayIndexOutOfBoundsException; Java bytes are
        // signed, so 0x80 to 0xFF are negative and fail the range check.
        byte first = bs[0];
        return (first >= 0 && first <= 3) && bs[1] == 0 && bs[2] == 0;
    }

    NamedPacket(String name, byte[] prefix, DataSegment body) {
        this.prefix = prefix;
        this.name = name;
        this.body = body;
    }

    /**
     * The prefix is the slice from 0 to 3; the rest of bs is wrapped in a DataSegment.
     */
    public NamedPacket(String s, byte[] bs) throws IOException {
        this(s, ByteUtils.slice(bs, 0, 3),
                new DataSegment(ByteUtils.slice(bs, 3, bs.length)));
    }
}
