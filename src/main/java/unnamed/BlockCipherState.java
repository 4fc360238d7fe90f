package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class BlockCipherState {
    public int index;
    public int left;
    public int right;

    public static void flipKeys(int[] a0) {
    }

    public static int mixWord(int a0) {
        return a0;
    }

    public static void prepareKey(int[] a0) {
    }

    public static void reverseKeys(int[] a0) {
    }

    public static int roundFunction(int a0) {
        return a0;
    }

    public static int scramble(int a0) {
        return a0;
    }

    public static int substitute(int a0) {
        return a0;
    }

    public static void transformKeys(int[] a0) {
    }
}
