package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class CharDecoder {
    public static long decode(char a0, int a1, long a2, char a3) {
        return 0L;
    }

    public static long decodeChar(char a0, int a1, long a2, char a3) {
        return 0L;
    }

    public static char decodeChar(int a0, int a1, long a2) {
        return '\0';
    }
}
