/*
 * Turns a digest object identifier into a new engine on each call, testing it with equals against
 * four known constants in order.
 */
package unnamed;

class DigestProvider {
    // picks the digest implementation matching the given OID
    static MessageDigestEngine createDigest(ObjectIdentifier oid) {
        if (oid.equals(DigestOids.DEFAULT_DIGEST_OID)) {
            return new DefaultDigest();
        }
        if (oid.equals(DigestOids.ALTERNATE_DIGEST_OID)) {
            return new AlternateDigest();
        }
        if (oid.equals(DigestOids.DIGEST_128_OID)) {
            return new VariableSizeDigest(128);
        }
        if (oid.equals(DigestOids.DIGEST_256_OID)) {
            return new VariableSizeDigest(256);
        }
        // No constant matched, so the unknown identifier is reported through an
        // IllegalArgumentException that carries its text.
        StringBuilder sb = new StringBuilder();
        sb.append("unrecognized digest OID: ");
        sb.append(oid);
        throw new IllegalArgumentException(sb.toString());
    }
}
