/*
 * Accepts a key and a nonce as raw byte arrays through two setters.
 */
package unnamed;

public interface KeyNonceSetter {

    void setKey(byte[] key);

    void setNonce(byte[] nonce);
}
