package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class DecoderState {
    public int index;
    public int offset;
    public int position;
    public char current;
    public char previous;

    public static char[] unpack(long a0, char[] a1, int a2) {
        return new char[0];
    }
}
