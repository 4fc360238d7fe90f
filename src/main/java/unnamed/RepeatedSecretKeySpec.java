/*
 * A SecretKey that carries only an algorithm name; it returns null for both its encoded bytes and
 * its format.
 */
package unnamed;

import javax.crypto.SecretKey;

public class RepeatedSecretKeySpec implements SecretKey {

    private String algorithm;

    public String getAlgorithm() {
        return this.algorithm;
    }

    public RepeatedSecretKeySpec(String algorithm) {
        this.algorithm = algorithm;
    }

    public byte[] getEncoded() {
        return null;
    }

    public String getFormat() {
        return null;
    }

}
