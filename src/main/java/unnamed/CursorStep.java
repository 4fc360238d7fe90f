package unnamed;

/**
 * Called by the obfuscator's string decoders (the obfuscator kept it as a method of a generated R
 * class). It decodes nothing: a cursor step ends the decoding loop.
 */
public class CursorStep {
    public static void p(Object a0, Object a1) {
        unnamed.CipherCursors.exhaust(a0);
    }
}
