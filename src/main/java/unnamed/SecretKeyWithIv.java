/*
 * Wraps a secret key together with an initialization vector so the pair can travel as one
 * SecretKey. Algorithm, format, encoding, hash code and equality all come from the wrapped key,
 * and the IV is only reachable through getIv.
 */
package unnamed;

import javax.crypto.SecretKey;

public final class SecretKeyWithIv implements SecretKey
{
    private final SecretKey key;
    private final byte[] iv;
    
    public byte[] getIv() {
        return ByteArrayUtil.clone(this.iv);
    }
    
    @Override
    public String getAlgorithm() {
        return this.key.getAlgorithm();
    }
    
    @Override
    public String getFormat() {
        return this.key.getFormat();
    }
    
    @Override
    public byte[] getEncoded() {
        return this.key.getEncoded();
    }
    
    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
    
    /**
     * Passes o straight to the wrapped key, so a wrapper compared with another wrapper gets
     * whatever that key's equals decides.
     */
    @Override
    public boolean equals(final Object o) {
        return this.key.equals(o);
    }
    
    /**
     * The array is passed through ByteArrayUtil.clone before being stored.
     */
    public SecretKeyWithIv(final SecretKey key, final byte[] array) {
        this.key = key;
        this.iv = ByteArrayUtil.clone(array);
    }
}
