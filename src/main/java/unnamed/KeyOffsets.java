package unnamed;

/**
 * Seed-to-key resolvers of the obfuscator's string decoders. They decode nothing: every seed
 * resolves to 0.
 */
public final class KeyOffsets {
    public static int offsetFor(int seed) {
        return 0;
    }

    public static int offsetFor(long seed) {
        return 0;
    }
}
