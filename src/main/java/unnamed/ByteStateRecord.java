/*
 * Byte-array record: the array goes through ByteArrayUtils.copy when it is stored and again when
 * getData returns it.
 */
package unnamed;

public class ByteStateRecord extends DataRecord {
    private final byte[] data;

    public byte[] getData() {
        return ByteArrayUtils.copy(this.data);
    }

    public ByteStateRecord(RecordSnapshot snapshot, byte[] data) {
        super(true, snapshot);
        this.data = ByteArrayUtils.copy(data);
    }
}
