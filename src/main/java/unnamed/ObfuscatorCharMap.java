package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a keyed map returns its input.
 */
public class ObfuscatorCharMap {
    public static long decodeChar(char a0, int a1, long a2, char a3) {
        return a0;
    }
}
