/*
 * Maps an exact digest name to a new DigestProvider for SHA-1, SHA-224, SHA-256, SHA-384 or
 * SHA-512, and rejects any other name.
 */
package unnamed;

class DigestFactory
{
    static DigestProvider getDigest(String digestName)
    {
        if (digestName.equals("SHA-1"))
        {
            return new Sha1Digest();
        }
        if (digestName.equals("SHA-224"))
        {
            return new Sha224Digest();
        }
        if (digestName.equals("SHA-256"))
        {
            return new Sha256Digest();
        }
        if (digestName.equals("SHA-384"))
        {
            return new Sha384Digest();
        }
        if (digestName.equals("SHA-512"))
        {
            return new Sha512Digest();
        }

        // Matching is case-sensitive, so "sha-256" or "SHA256" ends up here, and a null name fails
        // at the first equals call.
        throw new IllegalArgumentException("unrecognised digest algorithm: " + digestName);
    }

}
