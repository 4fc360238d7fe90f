package unnamed;

/**
 * The obfuscator's string-table loader and seed resolver. It decodes nothing: no table class is
 * loaded (null) and every seed resolves to 0.
 */
public final class KeyTable {
    public static Object load(int length, int offset, char key) {
        return null;
    }

    public static final class Resolver {
        public static int resolve(int seed) {
            return 0;
        }

        public static int resolve(long seed) {
            return 0;
        }
    }
}
