/*
 * Holds a byte array and its origin, and the array is stored and returned as given, not copied.
 */
package unnamed;

public class Util extends BaseEntry {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public Util(byte[] data, EntryOrigin dataSource) {
        super(false, dataSource);
        this.data = data;
    }
}
