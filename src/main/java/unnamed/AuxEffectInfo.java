package unnamed;

/**
 * Called by the obfuscator's string decoders. It decodes nothing: a one-value map returns its
 * input, mixes give 0, key schedules leave the keys as they are, buffers come back empty, and a
 * cursor step ends the decoding loop.
 */
public class AuxEffectInfo {
    public static int v(Object a0, Object a1, char a2, char a3, Object a4, Object a5, char a6, char a7, Object a8, char a9, Object a10) {
        return 0;
    }
}
