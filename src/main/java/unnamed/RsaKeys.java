/*
 * Converts Java RSA key objects into RsaKeyParams and lists the algorithm identifiers grouped as
 * RSA.
 */
package unnamed;

import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class RsaKeys
{
    /**
     * Four identifiers: plain RSA from both the key and the certificate identifier sets, plus
     * RSA_OAEP and RSA_PSS.
     */
    public static final MultiPoiInfo[] entries = {
            KeyAlgorithmIds.RSA,
            CertificateAlgorithmIds.RSA,
            KeyAlgorithmIds.RSA_OAEP,
            KeyAlgorithmIds.RSA_PSS
    };

    public static RsaKeyParams fromPublicKey(RSAPublicKey key)
    {
        return new RsaKeyParams(false, key.getModulus(), key.getPublicExponent());
    }

    public static RsaKeyParams fromPrivateKey(RSAPrivateKey key)
    {
        // A CRT key keeps its primes, exponents and coefficient, so the result is a PrepareContext
        // holding all eight values; any other private key carries only the modulus and the private
        // exponent.
        if (key instanceof RSAPrivateCrtKey)
        {
            RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey) key;
            return new PrepareContext(
                    crtKey.getModulus(),
                    crtKey.getPublicExponent(),
                    crtKey.getPrivateExponent(),
                    crtKey.getPrimeP(),
                    crtKey.getPrimeQ(),
                    crtKey.getPrimeExponentP(),
                    crtKey.getPrimeExponentQ(),
                    crtKey.getCrtCoefficient());
        }
        else
        {
            // The true flag marks private parameters, in contrast to false in fromPublicKey.
            return new RsaKeyParams(true, key.getModulus(), key.getPrivateExponent());
        }
    }
}
