/*
 * Pairs a KeyDescriptor with key bytes, passing them through ByteArrayUtil.copy both when stored
 * and when returned.
 */
package unnamed;

public class CacheKey extends BaseKey {
    byte[] value;

    public byte[] getBytes() {
        return ByteArrayUtil.copy(this.value);
    }

    public CacheKey(KeyDescriptor keyDescriptor, byte[] bytes) {
        super(false, keyDescriptor);
        this.value = ByteArrayUtil.copy(bytes);
    }
}
