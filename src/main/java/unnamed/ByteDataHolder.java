/*
 * Plain mutable holder pairing a byte array with a separate integer count.
 */
package unnamed;

public class ByteDataHolder {
    public int count;
    public byte[] data;
}
