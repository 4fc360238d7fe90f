/*
 * Keeps a key and round count as cipher parameters, rejecting keys over 255 bytes.
 */
package unnamed;

public class SecretKeyHolder implements CipherParams {
    private int rounds;
    private byte[] key;

    public SecretKeyHolder(byte[] key, int rounds) {
        if (key.length > 255) {
            throw new IllegalArgumentException
                    ("RC5 key length can be no greater than 255");
        }
        // Stores a copy, so later changes to the caller's array do not alter it.
        this.key = new byte[key.length];
        this.rounds = rounds;
        System.arraycopy(key, 0, this.key, 0, key.length);
    }
}
