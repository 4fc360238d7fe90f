/*
 * Holds a key, an integer mode and an optional initialization vector as SecretParameters, storing
 * and returning the arrays as given without copying.
 */
package unnamed;

public class KeyModeIvParameters implements SecretParameters {

    private final byte[] key;
    private final int mode;
    private final byte[] iv;

    public byte[] getKey() {
        return key;
    }

    public int getMode() {
        return mode;
    }

    public byte[] getIv() {
        return iv;
    }

    public KeyModeIvParameters(byte[] key, int mode, byte[] iv) {
        super();
        this.key = key;
        this.mode = mode;
        this.iv = iv;
    }

    /**
     * Leaves the IV null.
     */
    public KeyModeIvParameters(byte[] key, int mode) {
        this(key, mode, null);
    }
}
