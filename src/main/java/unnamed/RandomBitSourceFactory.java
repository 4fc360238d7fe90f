/*
 * Creates seed sources that draw bytes from one shared SecureRandom, each reporting the requested
 * bit length and the fixed flag given at construction.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomBitSourceFactory
    implements SeedSourceFactory
{
    private final SecureRandom random;
    private final boolean fixed;

    public RandomBitSourceFactory(SecureRandom random, boolean fixed)
    {
        this.random = random;
        this.fixed = fixed;
    }

    @Override
    public SeedSource createSeedSource(final int bitLength)
    {
        return new SeedSource()
        {
            @Override
            public boolean isFixed()
            {
                return fixed;
            }

            @Override
            public byte[] generateBytes()
            {
                if (random instanceof DeterministicRandom || random instanceof TestRandom)
                {
                    // Bits round up to whole bytes: 256 bits gives (256 + 7) / 8 = 32 bytes and
                    // 257 gives 33. For these two types nextBytes is used, so the output follows
                    // the instance's own stream rather than generateSeed.
                    byte[] bs = new byte[(bitLength + 7) / 8];
                    random.nextBytes(bs);
                    return bs;
                }
                return random.generateSeed((bitLength + 7) / 8);
            }

            @Override
            public int getBitLength()
            {
                return bitLength;
            }
        };
    }
}
