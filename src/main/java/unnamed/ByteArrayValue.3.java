/*
 * Stores its own copy of the given bytes, so later writes to the caller's array don't reach it;
 * getData hands out that stored array itself.
 */
package unnamed;

public class ByteArrayValue extends TimedValue {
    private final byte[] data;

    public byte[] getData() {
        return data;
    }

    public byte[] getDataCopy() {
        return ByteArrayUtils.copy(data);
    }

    public ByteArrayValue(TimeService timeService, byte[] data) {
        super(false, timeService);
        // A null data argument throws NullPointerException here when its length is read.
        this.data = new byte[data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);
    }
}
