/*
 * Keeps the digest algorithm name given at construction, exposes it through getName, and defines
 * two standard algorithm name constants.
 */
package unnamed;

public class DigestAlgorithm extends BinaryFrame {
    protected DigestAlgorithm(final boolean vendorSpecific, final String oid) {
        super(vendorSpecific);
        name = oid;
    }

    public String getName() {
        return name;
    }

    private final String name;

    public static final String SHA3_256 = "SHA3-256";
    public static final String SHA_512_256 = "SHA-512/256";
}
