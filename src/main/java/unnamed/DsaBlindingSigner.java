/*
 * Produces and checks DSA signatures over a message that is already reduced to a digest, using the
 * domain parameters p, q and g from the key. init must run first. For signing it stores a private
 * key, optionally with a SecureRandom, and for verifying it stores a public key. It keeps a
 * wrapped random only when signing with a non-deterministic k. sign draws k from the KCalculator,
 * adds a multiple of q to the exponent when it computes r, and then forms s. verify recomputes v
 * from r, s and y and compares it with r.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DsaBlindingSigner implements DsaSigner {

    /**
     * Holds a private key after signing init and a public key after verifying init, and sign and
     * verify cast it to match.
     */
    private AsymmetricKeyParams key;
    private SecureRandom random;

    /**
     * Supplies the per-signature nonce k, either random or derived from q, x and the message.
     */
    private final KCalculator kCalculator;

    @Override
    public boolean verify(byte[] message, BigInteger r, BigInteger s) {

        DsaDomainParams dsaDomainParams = this.key.getDomainParams();
        BigInteger q = dsaDomainParams.getQ();

        BigInteger e = truncateMessage(q, message);

        BigInteger ZERO = BigInteger.valueOf(0);

        boolean verified = false;
        // Both r and s must lie strictly between 0 and q, and any other value fails without
        // further work.
        if (ZERO.compareTo(r) < 0 && q.compareTo(r) > 0
                && ZERO.compareTo(s) < 0 && q.compareTo(s) > 0) {
            BigInteger w = BigIntegers.modInverse(q, s);

            BigInteger u1 = e.multiply(w).mod(q);
            BigInteger u2 = r.multiply(w).mod(q);

            BigInteger p = dsaDomainParams.getP();
            u1 = dsaDomainParams.getG().modPow(u1, p);
            u2 = ((DsaPublicKeyParams) this.key).getY().modPow(u2, p);

            // The signature holds when g^(e/s) * y^(r/s) mod p mod q equals r.
            BigInteger v = u1.multiply(u2).mod(p).mod(q);

            verified = v.equals(r);
        }

        return verified;
    }

    protected SecureRandom maybeRandom(boolean isBlindingOn, SecureRandom
            secureRandom) {
        SecureRandom wrappedRandom = null;

        // With blinding off the result is null, so random stays null when verifying and when k is
        // deterministic.
        if (isBlindingOn == true) {
            wrappedRandom = RandomUtil.wrap(secureRandom);
        }

        return wrappedRandom;
    }

    /*
     * initialise the signer for use, with the mode determining whether we are signing or verifying.
     */
    @Override
    public void init(boolean forSigning, CipherParams params) {

        SecureRandom secureRandom = null;
        if (forSigning == true) {
            if (params instanceof ParametersWithRandom) {
                ParametersWithRandom rParams = (ParametersWithRandom) params;

                this.key = (DsaPrivateKeyParams) rParams.getParameters();
                secureRandom = rParams.getRandom();
            } else {
                this.key = (DsaPrivateKeyParams) params;
            }
        } else {
            this.key = (DsaPublicKeyParams) params;
        }

        RandomUtil.checkSigner(SignerUtil.getSigner("DSA", this.key, forSigning));

        // Only signing with a random k needs the stored random.
        boolean isBlindingOn = forSigning == true && kCalculator.isDeterministic() == false;
        this.random = maybeRandom(isBlindingOn, secureRandom);
    }

    @Override
    public BigInteger getOrder() {
        return this.key.getDomainParams().getQ();
    }

    /*
     * generate a signature for the given message using the key we were initialised with.
     */
    @Override
    public BigInteger[] sign(byte[] message) {
        DsaDomainParams dsaDomainParams = this.key.getDomainParams();
        BigInteger q = dsaDomainParams.getQ();

        BigInteger e = truncateMessage(q, message);

        BigInteger x = ((DsaPrivateKeyParams) this.key).getX();

        if (kCalculator.isDeterministic() == true) {
            this.kCalculator.initDeterministic(q, x, message);
        } else {
            this.kCalculator.initRandom(q, this.random);
        }

        BigInteger k = this.kCalculator.nextK();
        BigInteger blindingFactor = blindingFactor(q, random);

        BigInteger p = dsaDomainParams.getP();
        // blindingFactor is a multiple of q, and g has order q modulo p, so g^(k + c*q) equals g^k
        // mod p: the exponent changes but r does not.
        BigInteger r = dsaDomainParams.getG().modPow(k.add(blindingFactor), p);
        r = r.mod(q);

        /*
         * Compute:   s = (k^-1 * (e + x*r)) mod q
         */
        BigInteger kInverse = BigIntegers.modInverseSafe(q, k);
        BigInteger s = kInverse.multiply(e.add(x.multiply(r))).mod(q);

        return new BigInteger[]{r, s};
    }

    private BigInteger blindingFactor(BigInteger p, SecureRandom secureRandom) {
        // A 7-bit value plus 128 lies in 128..255, so the multiplier is never zero. For example, 5
        // gives 133 * q.
        BigInteger randomBits = BigIntegers.randomBits(7, RandomUtil.wrap(secureRandom));
        randomBits = randomBits.add(BigInteger.valueOf(128));
        return randomBits.multiply(p);
    }

    private BigInteger truncateMessage(BigInteger q, byte[] b) {
        BigInteger e;
        // When q has at least as many bits as the message, the whole message is read as a positive
        // integer.
        if (q.bitLength() >= b.length * 8) {
            e = new BigInteger(1, b);
        } else {
            /*
             * Use only the leftmost bytes of the message, as many as
             * fit in the bit length of q.
             */
            int xLength = q.bitLength() / 8;
            // A 160-bit q with a 32-byte message keeps the first 20 bytes. A bit length that is
            // not a multiple of 8 rounds down to whole bytes.
            byte[] x = new byte[xLength];
            System.arraycopy(b, 0, x, 0, xLength);
            e = new BigInteger(1, x);
        }

        return e;
    }

    public DsaBlindingSigner(KCalculator kCalculator) {
        this.kCalculator = kCalculator;
    }

    public DsaBlindingSigner() {
        // By default k comes from a RandomKCalculator.
        this.kCalculator = new RandomKCalculator();
    }
}
