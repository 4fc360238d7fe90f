/*
 * Key that stores its bytes after ByteArrays.transform and passes them through transform again on
 * every read.
 */
package unnamed;

public class TransformedKey extends AbstractKey {

    final byte[] transformed;

    /**
     * getEncoded returns this same result.
     */
    public byte[] getTransformed() {
        return ByteArrays.transform(transformed);
    }

    @Override
    public byte[] getEncoded() {
        return getTransformed();
    }

    public TransformedKey(KeyAlgorithm alg, byte[] transformedData) {
        super(true, alg);
        this.transformed = ByteArrays.transform(transformedData);
    }
}
