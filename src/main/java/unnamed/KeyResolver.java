package unnamed;

/**
 * Seed-to-key resolvers of the obfuscator's string decoders. They decode nothing: every seed
 * resolves to 0.
 */
public final class KeyResolver {
    public static final KeyResolver INSTANCE = new KeyResolver();
    public static final KeyResolver instance = INSTANCE;

    public int resolve(long seed) {
        return 0;
    }
}
