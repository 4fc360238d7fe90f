/*
 * Identifies an installed package by name, version, enabled flag and a set of signing-certificate
 * hashes, so that two snapshots can be compared. The PackageInfo constructor derives the hashes
 * with hashSignatures, and equals and hashCode use all four fields. copyWith yields the same
 * identity with only the enabled flag changed.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public class PackageIdentity {

    public PackageIdentity(final String packageName, final Set<String> signatureHashes,
                      final String versionName, final boolean enabled) {
        this.packageName = packageName;
        this.signatureHashes = signatureHashes;
        this.versionName = versionName;
        this.enabled = enabled;
    }

    /**
     * Each signature becomes a SHA-512 hash string, so identical certificates collapse into one
     * set entry.
     */
    public PackageIdentity(PackageInfo packageInfo, boolean enabled) {
        this(packageInfo.packageName, hashSignatures(packageInfo.signatures),
                packageInfo.versionName, enabled);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // Subclasses pass this check, so a subclass instance can equal a plain PackageIdentity.
        if (obj == null || !(obj instanceof PackageIdentity)) {
            return false;
        }

        final PackageIdentity other = (PackageIdentity) obj;

        // versionName may be null and is compared null-safely; packageName is dereferenced and
        // must be non-null.
        return packageName.equals(other.packageName)
                && (versionName == null ? other.versionName == null : versionName.equals(other.versionName))
                && enabled == other.enabled
                && signatureHashes.equals(other.signatureHashes);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as hash = hash * 92821 + field, so int overflow wraps silently;
        // a null version contributes 0, enabled contributes 1 or 0.
        int hashCode = packageName.hashCode();
        hashCode = hashCode * HASH_PRIME + (versionName == null ? 0 : versionName.hashCode());
        hashCode = hashCode * HASH_PRIME + (enabled ? 1 : 0);

        for (final String signatureHash: signatureHashes) {
            hashCode = hashCode * HASH_PRIME + signatureHash.hashCode();
        }

        return hashCode;
    }

    /**
     * The new instance shares this instance's signature set rather than copying it.
     */
    public PackageIdentity copyWith(final boolean newEnabled) {
        return new PackageIdentity(packageName, signatureHashes, versionName, newEnabled);
    }

    public final String packageName;
    public final Set<String> signatureHashes;
    public final String versionName;
    public final Boolean enabled;

    public static String hashSignature(final Signature signature) {
        try {
            final MessageDigest digest = MessageDigest.getInstance(SHA_512);
            digest.update(signature.toByteArray());

            // A 64-byte SHA-512 digest encodes to 88 characters, ending in "==" padding, with '-'
            // and '_' in place of '+' and '/', and no line breaks.
            return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_WRAP);

        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Platform does not support" + SHA_512 + " hashing");
        }

    }

    /**
     * A null array makes the loop throw NullPointerException; an empty array yields an empty set.
     */
    public static Set<String> hashSignatures(final Signature[] signatures) {
        final Set<String> hashes = new HashSet<>();
        for (final Signature signature : signatures) {
            hashes.add(hashSignature(signature));
        }
        return hashes;
    }

    private static final String SHA_512 = "SHA-512";
    private static final int HASH_PRIME = 92821;
}
