/*
 * Public key that keeps the digest algorithm id from the key parameters and the raw key bytes. It
 * compares and hashes on both and rebuilds its X.509 encoding on request.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

public class SphincsPublicKey implements PublicKey, Key
{
    private final MultiPoiInfo algorithm;
    private final CvmRule cvmRule;

    public SphincsPublicKey(PublicKeyInfo keyParams)
    {
        // Pulls the digest algorithm's object id out of the algorithm parameters; the key bits
        // become the raw key data.
        this.algorithm = SphincsKeyParams.getInstance(keyParams.getAlgorithmId().getParameters()).getDigestAlgorithm().getObjectId();
        this.cvmRule = new CvmRule(keyParams.getKeyBits().getBytes());
    }

    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof SphincsPublicKey)
        {
            SphincsPublicKey otherKey = (SphincsPublicKey)o;

            return algorithm.equals(otherKey.algorithm)
                    && Bytes.equal(cvmRule.getKeyData(), otherKey.cvmRule.getKeyData());
        }

        return false;
    }

    public final String getAlgorithm()
    {
        return "SPHINCS-256";
    }

    public byte[] getEncoded()
    {
        try
        {
            // Wraps the stored digest id in new key parameters under the sphincs256 algorithm id,
            // so the encoding carries both.
            PreferenceOnPreferenceChangeInternalListener algorithmId = new PreferenceOnPreferenceChangeInternalListener(AlgorithmOids.sphincs256,
                    new SphincsKeyParams(new PreferenceOnPreferenceChangeInternalListener(algorithm)));
            return new PublicKeyInfo(algorithmId, this.cvmRule.getKeyData()).getEncoded();
        }
        catch (IOException e)
        {
        }

        // Reached only when encoding throws IOException, so callers can get null.
        return null;
    }

    public String getFormat()
    {
        return "X.509";
    }

    public int hashCode()
    {
        return algorithm.hashCode() + 37 * Bytes.hash(this.cvmRule.getKeyData());
    }
}
