package unnamed;

/**
 * Called by the obfuscator's string decoders (the obfuscator kept it as a method of a generated R
 * class). It decodes nothing: a mix gives 0.
 */
public class CharMix {
    public static char o(char a0, char a1) {
        return '\0';
    }
}
