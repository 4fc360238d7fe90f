package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class BlockState {
    public int index;
    public int left;
    public int right;

    public static int substitute(int a0) {
        return a0;
    }

    public static void swapKeyOrder(int[] a0) {
    }
}
