package unnamed;

/**
 * Seed-to-key resolvers of the obfuscator's string decoders. They decode nothing: every seed
 * resolves to 0.
 */
public final class DecodeKeys {
    public static final DecodeKeys instance = new DecodeKeys();
    public static final DecodeKeys provider = instance;

    public int keyFor(int seed) {
        return 0;
    }

    public int keyFor(long seed) {
        return 0;
    }

    public static final class Offsets {
        public static int resolve(long seed) {
            return 0;
        }
    }
}
