package unnamed;

/**
 * Seed-to-key resolvers of the obfuscator's string decoders. They decode nothing: every seed
 * resolves to 0.
 */
public final class KeyShift {
    public static final class Table {
        public static int offset(long seed) {
            return 0;
        }
    }
}
