/*
 * Pairs a byte array with int flags as a key whose equals and hashCode both depend on the two
 * together, so equal content gives an equal key.
 */
package unnamed;

public class ArrayKey {
    private byte[] data;
    private int flags;

    public ArrayKey(byte[] bytes, int flags) {
        this.data = ByteArrays.copy(bytes);
        this.flags = flags;
    }

    public int hashCode() {
        // XORing the flags into the array hash keeps equal keys hashing alike, since equal keys
        // share flags and data.
        return this.flags ^ ByteArrays.hash(this.data);
    }

    public byte[] getData() {
        return ByteArrays.copy(this.data);
    }

    public int getFlags() {
        return this.flags;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ArrayKey)) {
            return false;
        }
        ArrayKey arrayKey = (ArrayKey) obj;
        if (arrayKey.flags != this.flags) {
            return false;
        }
        return ByteArrays.areEqual(this.data, arrayKey.data);
    }
}
