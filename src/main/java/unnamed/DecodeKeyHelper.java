package unnamed;

/**
 * Seed-to-key resolvers of the obfuscator's string decoders. They decode nothing: every seed
 * resolves to 0.
 */
public final class DecodeKeyHelper {
    public static final DecodeKeyHelper INSTANCE = new DecodeKeyHelper();

    public int resolve(long seed) {
        return 0;
    }
}
