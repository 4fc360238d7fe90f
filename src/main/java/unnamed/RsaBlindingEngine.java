/*
 * Wraps a core RSA engine and blinds private-key operations with a random factor r, so the
 * exponentiation never runs on the raw input. init passes the parameters to the core engine, then
 * keeps the key and a random source, which is set only for private keys. processBlock turns the
 * input bytes into a number, sends it through blind, and converts the result back to bytes. init
 * must run before processBlock.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RsaBlindingEngine implements AsymmetricCipher {
    private static final BigInteger ONE = BigInteger.valueOf(1L);
    private SecureRandom random;
    private AsymmetricKey key;
    private RsaCoreEngine engine;

    public RsaBlindingEngine()
    {
        this.engine = new RsaCoreEngine();
    }

    @Override
    public void init(boolean forEncryption, CipherParams param)
    {
        this.engine.init(forEncryption, param);

        if ((param instanceof ParamsWithRandom))
        {
            ParamsWithRandom rParam = (ParamsWithRandom)param;
            this.key = ((AsymmetricKey)rParam.getParameters());
            // Public keys skip blinding, so they need no random source.
            this.random = (this.key instanceof RsaPrivateKey) ? rParam.getRandom() : null;
        }
        else
        {
            this.key = ((AsymmetricKey)param);
            this.random = (this.key instanceof RsaPrivateKey) ? RandomProvider.getSecureRandom() : null;
        }
    }

    @Override
    public int getInputBlockSize()
    {
        return this.engine.getInputBlockSize();
    }

    @Override
    public int getOutputBlockSize()
    {
        return this.engine.getOutputBlockSize();
    }

    @Override
    public byte[] processBlock(byte[] in, int inOff, int inLen)
    {
        // The key stays null until init has run.
        if (this.key == null) {
            throw new IllegalStateException("RSA engine not initialised");
        }
        BigInteger m = this.engine.toBigInteger(in, inOff, inLen);
        m = blind(m);

        return this.engine.toBytes(m);
    }

    // With a public exponent available, processes r^e * m and multiplies the result by r^-1 (mod n).
    private BigInteger blind(BigInteger m)
    {
        Object key = this.key;
        if ((key instanceof RsaPrivateKey))
        {
            RsaPrivateKey k = (RsaPrivateKey)key;
            BigInteger e = k.getPublicExponent();
            // Without a public exponent, the value goes unblinded to the plain process call at the
            // end.
            if (e != null)
            {
                BigInteger n = k.getModulus();
                // r is drawn between 1 and n−1 so that it has an inverse mod n.
                BigInteger r = BigIntegerUtil.randomInRange(ONE, n.subtract(ONE), this.random);

                BigInteger blindedValue = r.modPow(e, n);

                BigInteger rInv = BigIntegerUtil.modInverse(n, r);

                // Holds r^e·m mod n despite its name. With n=33, e=3, r=2 and m=4, this gives 8·4
                // mod 33 = 32.
                BigInteger unblindedValue = blindedValue.multiply(m).mod(n);

                // A private-key process turns r^e·m into r·m^d, so multiplying by r^-1 leaves m^d.
                // With d=7, 32^7 mod 33 = 32, and 17·32 mod 33 = 16, which equals 4^7 mod 33.
                unblindedValue = rInv.multiply(this.engine.process(unblindedValue)).mod(n);
                return unblindedValue;
            }
        }
        // Public keys and keys without a public exponent reach this line.
        return this.engine.process(m);
    }
}
