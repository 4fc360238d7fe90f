/*
 * A SecureRandom whose bytes come from a RandomBitGenerator instead of the superclass engine,
 * passing the prediction-resistance flag to every generate call. Seeds go to a separate delegate
 * SecureRandom. setSeed and nextBytes lock on this instance, but generateSeed does not.
 */
package unnamed;

import java.security.SecureRandom;

public class GeneratorSecureRandom extends SecureRandom {
    private final SecureRandom delegate;
    private final RandomBitGenerator source;
    private final boolean predictionResistant;

    @Override
    public void setSeed(byte[] seed) {
        // The null check matters because the Random superclass constructor calls an overridden
        // setSeed before delegate is assigned.
        synchronized (this) {
            if (this.delegate != null)
                this.delegate.setSeed(seed);
        }
    }

    @Override
    public void setSeed(long seed) {
        synchronized (this) {
            if (this.delegate != null)
                this.delegate.setSeed(seed);
        }
    }

    @Override
    public void nextBytes(byte[] bytes) {
        synchronized (this) {
            // A negative result means the generator must be reseeded before retrying.
            if (this.source.generate(bytes, this.predictionResistant) < 0) {
                // After the reseed, generation is retried once with the same buffer and flag.
                this.source.reseed();
                this.source.generate(bytes, this.predictionResistant);
            }
        }
    }

    @Override
    public byte[] generateSeed(int numBytes) {
        // Seed bytes come from the generator's entropy source, not from the generated stream.
        return EntropyUtil.generateSeed(this.source.getEntropySource(), numBytes);
    }

    GeneratorSecureRandom(SecureRandom delegate, RandomBitGenerator source, boolean predictionResistant) {
        this.delegate = delegate;
        this.source = source;
        this.predictionResistant = predictionResistant;
    }
}
