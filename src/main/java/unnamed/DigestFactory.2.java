/*
 * Static factory in which each method builds and returns a new Digest object, so no instance is
 * shared between callers. The small and large families pass a size argument to one shared
 * implementation class, while the remaining methods construct their classes without arguments.
 */
package unnamed;

public final class DigestFactory {
    public static Digest createSmall256() {
        return new SmallDigest(256);
    }

    public static Digest createSmall224() {
        return new SmallDigest(224);
    }

    public static Digest createPlain() {
        return new PlainDigest();
    }

    public static Digest createLarge512() {
        return new LargeDigest(512);
    }

    public static Digest createLarge384() {
        return new LargeDigest(384);
    }

    public static Digest createLarge256() {
        return new LargeDigest(256);
    }

    public static Digest createLarge224() {
        return new LargeDigest(224);
    }

    public static Digest createBasic() {
        return new BasicDigest();
    }

    /**
     * Returns a ConfigIdentifierProvider typed only as a Digest.
     */
    public static Digest createConfigIdentifierProvider() {
        return new ConfigIdentifierProvider();
    }

    public static Digest createStandard() {
        return new StandardDigest();
    }

    public static Digest createSimple() {
        return new SimpleDigest();
    }

    public static Digest createDirect() {
        return new DirectDigest();
    }
}
