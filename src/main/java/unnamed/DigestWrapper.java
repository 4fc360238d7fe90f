/*
 * Wraps a Digest and forwards update, reset, doFinal, size and name calls to it. It also carries
 * one of two sets of extra data, chosen by the constructor: an algorithm and secret, or a PRF, key
 * material, seed and chain. The fields of the set not given stay null. finishDigest ends the
 * wrapper's use, because it drops the inner digest.
 */
package unnamed;

public class DigestWrapper
    implements Digest
{
    private final Algorithm algorithm;
    private final Object secret;
    private final byte[] seed;
    private final Prf prf;
    private final KeyMaterial keyMaterial;
    private final byte[][] chain;

    /**
     * Volatile, so other threads see the null written by finishDigest. After that, every method
     * here that forwards to the digest throws NullPointerException.
     */
    private volatile Digest digest;
    private Param[] params;

    /**
     * Neither constructor sets params, so they stay null until this is called. It returns this so
     * the call can be chained after construction.
     */
    DigestWrapper setParams(Param[] params)
    {
        this.params = params;

        return this;
    }

    @Override
    public void update(byte[] buf, int off, int len)
    {
        digest.update(buf, off, len);
    }

    @Override
    public void update(byte ch)
    {
        digest.update(ch);
    }

    @Override
    public void reset()
    {
        digest.reset();
    }

    Param[] getParams()
    {
        return params;
    }

    public Object getSecret()
    {
        return secret;
    }

    KeyMaterial getKeyMaterial()
    {
        return keyMaterial;
    }

    // Finishes the wrapped digest into a 34-byte buffer and releases it
    byte[] finishDigest()
    {
        // The result is always 34 bytes long, and any bytes beyond what doFinal writes stay zero.
        byte[] result = new byte[34];

        digest.doFinal(result, 0);

        this.digest = null;

        return result;
    }

    public Algorithm getAlgorithm()
    {
        return algorithm;
    }

    Prf getPrf()
    {
        return prf;
    }

    byte[][] getChain()
    {
        return chain;
    }

    @Override
    public int getDigestSize()
    {
        return digest.getDigestSize();
    }

    byte[] getSeed()
    {
        return seed;
    }

    @Override
    public String getAlgorithmName()
    {
        return digest.getAlgorithmName();
    }

    @Override
    public int doFinal(byte[] output, int outOff)
    {
        return digest.doFinal(output, outOff);
    }

    public DigestWrapper(Algorithm algorithm, Object secret, Digest digest)
    {
        this.algorithm = algorithm;
        this.secret = secret;
        this.digest = digest;
        this.seed = null;
        this.prf = null;
        this.keyMaterial = null;
        this.chain = null;
    }

    public DigestWrapper(Prf prf, KeyMaterial keyMaterial, Digest digest, byte[] seed, byte[][] chain)
    {
        this.prf = prf;
        this.keyMaterial = keyMaterial;
        this.digest = digest;
        this.seed = seed;
        this.chain = chain;
        this.algorithm = null;
        this.secret = null;
    }
}
