/*
 * Byte data that also records how many padding bits it carries.
 */
package unnamed;

public class PaddedByteData extends ByteData {
    private int paddingBits;

    public PaddedByteData(byte[] bytes, int paddingBits) {
        super(bytes);
        this.paddingBits = paddingBits;
    }
}
