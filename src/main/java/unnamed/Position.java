package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class Position {
    public static int r(Object a0, Object a1, char a2, Object a3, Object a4, char a5, Object a6, Object a7, char a8, Object a9, Object a10, char a11, Object a12) {
        return 0;
    }
}
