/*
 * Pairs other cipher parameters with a private copy of len key bytes starting at off, so later
 * changes to the caller's array do not affect it. getKey returns that internal copy itself.
 */
package unnamed;

public class WrappedCipherParameters implements CipherParameters {

    public CipherParameters getParameters() {
        return parameters;
    }

    private CipherParameters parameters;

    public byte[] getKey() {
        return key;
    }

    private byte[] key;

    public WrappedCipherParameters (CipherParameters params, byte[] key, int off, int len) {
        this.key = new byte[len];
        this.parameters = params;
        // An off or len outside the array throws IndexOutOfBoundsException.
        System.arraycopy(key, off, this.key, 0, len);

    }

    public WrappedCipherParameters (CipherParameters params, byte[] key) {
        this(params, key, 0, key.length);
    }

}
