/*
 * Holds an RSA key in Chinese Remainder Theorem form: the public exponent, the primes p and q, the
 * exponents dP and dQ, and the coefficient qInv. The modulus and private exponent are passed to
 * the parent type. Every value is stored as given and read back through getters.
 */
package unnamed;

import java.math.BigInteger;

public class CrtKeyParams extends peekDrawer {
    private BigInteger publicExponent;
    private BigInteger p;
    private BigInteger q;
    private BigInteger dP;
    private BigInteger dQ;
    private BigInteger qInv;

    public BigInteger getQInv() {
        return this.qInv;
    }

    public BigInteger getQ() {
        return this.q;
    }

    public BigInteger getPublicExponent() {
        return this.publicExponent;
    }

    public BigInteger getP() {
        return this.p;
    }

    public BigInteger getDQ() {
        return this.dQ;
    }

    public BigInteger getDP() {
        return this.dP;
    }

    public CrtKeyParams(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger p, BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv, boolean isPrivate) {
        // The parent always receives true as its first argument from this constructor.
        super(true, modulus, privateExponent, isPrivate);
        this.publicExponent = publicExponent;
        this.p = p;
        this.q = q;
        this.dP = dP;
        this.dQ = dQ;
        this.qInv = qInv;
    }

    public CrtKeyParams(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger p, BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv) {
        // Sets the final flag to false.
        this(modulus, publicExponent, privateExponent, p, q, dP, dQ, qInv, false);
    }
}
