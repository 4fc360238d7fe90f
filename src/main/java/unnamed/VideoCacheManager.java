/*
 * AlgorithmParameterSpec that bundles a BarcodeFormats, a Links, two BigIntegers and an optional
 * seed, with no setters. The constructors chain: the three-argument form sets y to 1, the
 * four-argument form sets seed to null, and the five-argument form normalizes links before storing
 * it. equals and hashCode use only barcodeFormats and links.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

public class VideoCacheManager implements AlgorithmParameterSpec
{
    private BarcodeFormats barcodeFormats;

    private Links links;

    private BigInteger x;
    private BigInteger y;
    private byte[] seed;

    public byte[] getSeed()
    {
        // Returns the stored array itself; it is null when a shorter constructor was used.
        return seed;
    }

    public BigInteger getX()
    {
        return x;
    }


    public BigInteger getY()
    {
        return y;
    }


    public Links getLinks()
    {
        return links;
    }

    public BarcodeFormats getBarcodeFormats()
    {
        return barcodeFormats;
    }

    /**
     * Uses matches rather than equals on the parts and ignores x, y and seed. Two specs differing
     * only in x therefore compare equal.
     */
    public boolean equals(Object o)
    {
        if  (!(o instanceof VideoCacheManager))
        {
            return false;
        }

        VideoCacheManager other = (VideoCacheManager)o;

        return this.getBarcodeFormats().matches(other.getBarcodeFormats())
            && this.getLinks().matches(other.getLinks());
    }

    public int hashCode()
    {
        // Combines only the two fields that equals checks, so equal specs get equal hashes.
        return this.getBarcodeFormats().hashCode() ^ this.getLinks().hashCode();
    }

    public VideoCacheManager(BarcodeFormats barcodeFormats, Links links, BigInteger x, BigInteger y, byte[] seed)
    {
        this.barcodeFormats = barcodeFormats;
        // Normalizing here means equals and hashCode always see the normalized links. A null links
        // throws NullPointerException.
        this.links = links.normalize();
        this.x = x;
        this.y = y;
        this.seed = seed;
    }

    public VideoCacheManager(BarcodeFormats barcodeFormats, Links links, BigInteger x, BigInteger y)
    {
        this(barcodeFormats, links, x, y, null);
    }

    public VideoCacheManager(BarcodeFormats barcodeFormats, Links links, BigInteger x)
    {
        // Here y defaults to 1.
        this(barcodeFormats, links, x, BigInteger.valueOf(1));
    }
}
