/*
 * Wraps a byte array by reference, without copying it.
 */
package unnamed;

public class BytesHolder implements ReactNativeHost
{
    byte[] bytes;
    
    public BytesHolder(final byte[] bytes) {
        this.bytes = bytes;
    }
    
    public byte[] getBytes() {
        return this.bytes;
    }
}
