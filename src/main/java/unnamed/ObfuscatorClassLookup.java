package unnamed;

/**
 * The obfuscator's class lookup (the class named by an encrypted string). It decodes nothing: no
 * class is loaded (null).
 */
public final class ObfuscatorClassLookup {
    private ObfuscatorClassLookup() {
    }

    public static Object resolveClass(int length, int offset, char key) {
        return null;
    }
}
