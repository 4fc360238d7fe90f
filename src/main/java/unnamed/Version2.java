/*
 * Immutable version made of major, minor and patch numbers, an optional pre-release label and
 * Maven-style group and artifact ids. A null group or artifact is stored as an empty string, so
 * equality, hashing and ordering call methods on them without null checks. Equality and ordering
 * both look at group, artifact and the three numbers but ignore the pre-release label. As a
 * result, 1.2.3-beta and 1.2.3 with the same ids are equal and compare as 0.
 */
package unnamed;

import java.io.Serializable;

public class Version2 implements Comparable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Shared instance returned by zero(); isZero tests identity against it, so a separately built
     * 0.0.0 is not reported as zero.
     */
    private final static Version2 ZERO = new Version2(0, 0, 0, null, null, null);

	final protected int major;

	final protected int minor;

	final protected int patch;

	final protected String preRelease;

	final protected String group;

	final protected String artifact;

	@Override
	public int compareTo(final Object o) {
		// Casts without a check, so an argument that is not a Version2 throws ClassCastException.
		return compareToVersion((Version2) o);
	}

    /**
     * @deprecated Use the full constructor.
     */
    @Deprecated
    public Version2(final int maj, final int min, final int pat, final String pre) {
        this(maj, min, pat, pre, null, null);
    }

	public Version2(final int maj, final int min, final int pat, final String pre,
            final String group, final String artifact) {
		major = maj;
		minor = min;
		patch = pat;
		preRelease = pre;
		this.group = (group == null) ? "" : group;
		this.artifact = (artifact == null) ? "" : artifact;
	}

	public static Version2 zero() {
	    return ZERO;
	}

    public boolean isZero() {
        return (this == ZERO);
    }

    public boolean hasPreRelease() {
        // An empty label counts as absent, so toString then prints no dash.
        return (preRelease != null) && (preRelease.length() > 0);
    }

    @Deprecated
    public boolean isZeroLegacy() { return isZero(); }

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getPatch() {
		return patch;
	}

    public String getGroup() { return group; }
    public String getArtifact() { return artifact; }

    /**
     * Method that returns concatenation of Maven-style components:
     * "&lt;group&gt;/&lt;artifact&gt;/&lt;version&gt;"
     */
    public String toFullString() {
        // With empty ids, version 1.2.3 gives "//1.2.3".
        return group + "/" + artifact + "/" + toString();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(major);
        sb.append('.');
        sb.append(minor);
        sb.append('.');
        sb.append(patch);
        if (hasPreRelease()) {
            sb.append('-');
            sb.append(preRelease);
        }

        return sb.toString();
    }

	@Override
	public int hashCode() {
		// Addition binds tighter than XOR, so this is artifact hash XOR (group hash + major -
		// minor + patch); pre-release is left out, matching equals.
		return artifact.hashCode() ^ group.hashCode() + major - minor + patch;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (o == null)
			return false;
		// Requires the exact same class, so a subclass instance is never equal to a plain
		// Version2.
		if (o.getClass() != getClass())
			return false;
		final Version2 other = (Version2) o;
		return (other.major == major) && (other.minor == minor)
            && (other.patch == patch)
		    && other.artifact.equals(artifact)
		    && other.group.equals(group)
		    ;
	}

    /**
     * Compares by group, artifact, major, minor and patch; the pre-release part is not compared.
     */
    public int compareToVersion(final Version2 other) {
        if (other == this)
            return 0;
        // Each field is compared only when all earlier ones tie; e.g. 1.4.0 against 1.2.9 with
        // equal ids stops at minor with 4 - 2 = 2.
        int diff = group.compareTo(other.group);
        if (diff == 0) {
            diff = artifact.compareTo(other.artifact);
            if (diff == 0) {
                diff = major - other.major;
                if (diff == 0) {
                    diff = minor - other.minor;
                    if (diff == 0) {
                        diff = patch - other.patch;
                    }
                }
            }
        }
        return diff;
    }
}
