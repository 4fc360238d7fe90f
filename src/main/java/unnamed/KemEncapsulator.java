/*
 * Performs RSA-style key encapsulation. A random integer is raised to the public exponent modulo
 * the modulus to form the encapsulation. The same integer, padded to the modulus byte length,
 * seeds the KDF that yields a keyLength-byte shared secret. The KDF and random source are held as
 * fields, so one instance reuses them across calls.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class KemEncapsulator
        implements KemGenerator {
    private static final BigInteger ZERO = BigInteger.valueOf(0L);
    private static final BigInteger ONE = BigInteger.valueOf(1L);
    private final int keyLength;
    private KeyDerivationFunction out;
    private SecureRandom random;

    // Encrypts a random value below the modulus with the public key; the shared secret is derived from that value
    @Override
    public EncapsulatedSecret generateEncapsulated(AsymmetricKey recipientKey) {
        RsaKey key = (RsaKey)recipientKey;
        if (key.isPrivate()) {
            throw new IllegalArgumentException("public key required for encryption");
        }
        ServiceConstraints.check(new ServiceProperties("RSAKem", SecurityStrength.bitsFor(key.getModulus()), key, org.bouncycastle.crypto.CryptoServicePurpose.ENCRYPTION));
        BigInteger modulus = key.getModulus();
        BigInteger exponent = key.getExponent();
        BigInteger r = BigIntegerUtils.randomInRange(ZERO, modulus.subtract(ONE), this.random);
        BigInteger c = r.modPow(exponent, modulus);
        // The ciphertext is padded to the modulus byte length, so a 2047-bit and a 2048-bit
        // modulus both give 256 bytes.
        byte[] encapsulation = BigIntegerUtils.toUnsignedBytes((modulus.bitLength() + 7) / 8, c);
        return new SimpleEncapsulatedSecret(KemEncapsulator.deriveKey(this.out, modulus, r, this.keyLength), encapsulation);
    }

    static byte[] deriveKey(KeyDerivationFunction kdf, BigInteger modulus, BigInteger r, int length) {
        // The KDF is re-initialised on every call with r in the same fixed-width encoding as the
        // ciphertext, and the second KdfParameters argument is null.
        kdf.init(new KdfParameters(BigIntegerUtils.toUnsignedBytes((modulus.bitLength() + 7) / 8, r), null));
        byte[] byArray = new byte[length];
        kdf.generateBytes(byArray, 0, byArray.length);
        return byArray;
    }

    public KemEncapsulator(int keyLength, KeyDerivationFunction kdf, SecureRandom random) {
        this.keyLength = keyLength;
        this.out = kdf;
        this.random = random;
    }

}
