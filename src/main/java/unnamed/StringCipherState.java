package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class StringCipherState {
    public int index;
    public int position;
    public int key;

    public static char[] prepare(long a0, char[] a1, int a2) {
        return new char[0];
    }
}
