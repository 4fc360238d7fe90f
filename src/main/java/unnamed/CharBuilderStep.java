package unnamed;

/**
 * Called by the obfuscator's string decoders (the obfuscator kept it as a synthetic lambda class of a
 * library). It decodes nothing: the builder comes back as it was.
 */
public class CharBuilderStep {
    public static Object f(Object state, int a1, int a2, Object builder) {
        return builder;
    }
}
