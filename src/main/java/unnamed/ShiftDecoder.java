package unnamed;

/**
 * Seed-to-key resolvers of the obfuscator's string decoders. They decode nothing: every seed
 * resolves to 0.
 */
public final class ShiftDecoder {
    public static final ShiftDecoder DEFAULT = new ShiftDecoder();

    public int decode(long seed) {
        return 0;
    }
}
