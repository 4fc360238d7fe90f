/*
 * Holds the RSA numbers n, e and d plus optional key parameters, with equality and hashing based
 * on the three numbers alone.
 */
package unnamed;

import java.math.BigInteger;

public class RsaKey implements KeyMaterial {

    private BigInteger n;
    private BigInteger e;
    private BigInteger d;
    private KeyParameters parameters;

    @Override
    public int hashCode() {
        // XOR of the three hashes stays consistent with equals, which compares the same three
        // numbers; parameters are ignored by both methods.
        return getE().hashCode() ^ getN().hashCode()
                ^ getD().hashCode();
    }

    public KeyParameters getParameters() {
        return parameters;
    }

    public BigInteger getE() {
        return e;
    }

    public BigInteger getN() {
        return n;
    }

    public BigInteger getD() {
        return d;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RsaKey)) {
            return false;
        }
        RsaKey other = (RsaKey) o;
        return other.getE().equals(e)
                && other.getN().equals(n)
                && other.getD().equals(d);
    }

    /**
     * Arguments arrive in the order e, n, d, not in the order the fields are declared.
     */
    public RsaKey(BigInteger e, BigInteger n, BigInteger d, KeyParameters parameters) {
        this.d = d;
        this.e = e;
        this.n = n;
        this.parameters = parameters;
    }

    /**
     * This constructor leaves parameters null, so getParameters returns null for keys built this
     * way.
     */
    public RsaKey(BigInteger e, BigInteger n, BigInteger d) {
        this.d = d;
        this.e = e;
        this.n = n;
    }
}
