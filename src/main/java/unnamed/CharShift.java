package unnamed;

/**
 * Seed-to-key resolvers of the obfuscator's string decoders. They decode nothing: every seed
 * resolves to 0.
 */
public final class CharShift {
    public static final class Keys {
        public static int offsetFor(long seed) {
            return 0;
        }
    }
}
