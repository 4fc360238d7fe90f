package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class CipherOps {
    public static int combine(Object a0, int a1, Object a2, Object a3) {
        return 0;
    }
}
