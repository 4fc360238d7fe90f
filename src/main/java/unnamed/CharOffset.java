package unnamed;

/**
 * Seed-to-key resolvers of the obfuscator's string decoders. They decode nothing: every seed
 * resolves to 0.
 */
public final class CharOffset {
    public static final CharOffset INSTANCE = new CharOffset();

    public int fromSeed(long seed) {
        return 0;
    }
}
