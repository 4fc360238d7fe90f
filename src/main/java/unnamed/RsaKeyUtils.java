/*
 * Converts JDK RSA key interfaces into RsaKeyParams and checks key type identifiers against the
 * RSA identifiers it supports. A key class that already carries its params returns them as they
 * are. Otherwise new params are built from the key's components, using the CRT form when those
 * components are available. Helpers render a BigInteger's two's-complement bytes through
 * ByteStringFormatter.
 */
package unnamed;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class RsaKeyUtils {

    public static final KeyTypeId[] SUPPORTED_TYPES = new KeyTypeId[] {
            RsaKeyTypeIds.rsaEncryption,AltKeyTypeIds.rsa, RsaKeyTypeIds.rsaOaep, RsaKeyTypeIds.rsaPss
    };

    public static boolean containsAny(final KeyTypeId m) {
        // A linear scan comparing with sameAs; returns true at the first match, in the array's
        // order.
        for (int i = 0; i != SUPPORTED_TYPES.length; i++) {
            if (m.sameAs(SUPPORTED_TYPES[i])) {
                return true;
            }
        }
        return false;
    }

    static RsaKeyParams toPublicParams(final RSAPublicKey m) {
        // A key that already holds params returns them directly instead of rebuilding them.
        if (m instanceof ParamsBackedRsaPublicKey) {
            final ParamsBackedRsaPublicKey key = (ParamsBackedRsaPublicKey) m;
            return key.getPublicKeyParams();
        }
        return new RsaKeyParams(false, m.getModulus(), m.getPublicExponent());
    }

    static RsaKeyParams toPrivateParams(final RSAPrivateKey m) {
        if (m instanceof ParamsBackedRsaPrivateKey) {
            final ParamsBackedRsaPrivateKey key = (ParamsBackedRsaPrivateKey) m;
            return key.getPrivateKeyParams();
        }
        // A CRT key keeps all eight of its components (modulus, both exponents, both primes, both
        // prime exponents and the coefficient), so the CRT data is preserved.
        if (m instanceof RSAPrivateCrtKey) {
            final RSAPrivateCrtKey key2 = (RSAPrivateCrtKey) m;
            return new RsaCrtKeyParams(key2.getModulus(), key2.getPublicExponent(), key2.getPrivateExponent(), key2.getPrimeP(), key2.getPrimeQ(), key2.getPrimeExponentP(), key2.getPrimeExponentQ(), key2.getCrtCoefficient());
        }
        // For any other private key, only the modulus and private exponent survive, and the first
        // argument is true to mark the params as private.
        return new RsaKeyParams(true, m.getModulus(), m.getPrivateExponent());
    }

    static String toByteString(final BigInteger n) {
        // toByteArray includes a sign bit, so for example 255 becomes two bytes, 00 FF, not one.
        final byte[] bs = n.toByteArray();
        return new ByteStringFormatter(bs).toString();
    }

    static String toFixedByteString(final BigInteger n) {
        final byte[] bs = n.toByteArray();
        // Uses the same two's-complement bytes, with 32 passed to the formatter as a second
        // argument.
        return new ByteStringFormatter(bs, 32).toString();
    }
}
