package unnamed;

/**
 * Seed-to-key resolvers of the obfuscator's string decoders. They decode nothing: every seed
 * resolves to 0.
 */
public final class OffsetProvider {
    public static final OffsetProvider INSTANCE = new OffsetProvider();

    public int getOffset(long seed) {
        return 0;
    }
}
