package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class PairCipherState {
    public int position;
    public char first;
    public char second;
    public int row1;
    public int row2;
    public int column1;
    public int column2;
}
