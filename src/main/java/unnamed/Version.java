/*
 * Holds a version as numeric segments and orders versions segment by segment, with a shorter
 * version first when it is a prefix of the other. Parsing keeps only the digit runs of a string
 * and drops trailing zero segments. As a result, "1.0", "1" and "1.0.0" all compare equal. equals
 * and compareTo both go through compare.
 */
package unnamed;

public class Version implements Comparable {

  private static final long UNSET = -1L;
  private static final int HASH_PRIME = 92821;
  private final long[] segments;

  @Override
  public int compareTo(Object other) {
    return compare((Version) other);
  }

  public Version(final long[] segments) {
    this.segments = segments;
  }

  @Override
  public String toString() {
    // An empty version, as parsed from null or "0", prints as "0".
    if (segments.length == 0) {
      return "0";
    }
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(segments[0]);
    for (int i = 1; i < segments.length; i++) {
      stringBuilder.append('.');
      stringBuilder.append(segments[i]);
    }
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof Version)) {
      return false;
    }
    return compare((Version) other) == 0;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    for (final long segment : this.segments) {
      // The cast keeps only the low 32 bits of each segment; equal versions still hash alike
      // because equal versions have identical segment arrays after parsing.
      hash = hash * HASH_PRIME + (int) segment;
    }
    return hash;
  }

  public int compare(final Version other) {
    for (int i = 0; i < segments.length && i < other.segments.length; i++) {
      final int c = compareLong(segments[i], other.segments[i]);
      if (c != 0) {
        return c;
      }
    }
    // With the shared prefix equal, the longer version is greater, e.g. 1.2 < 1.2.1.
    return compareLong(segments.length, other.segments.length);
  }

  public static Version parse(final String str) {
    // Null parses to the empty version, which equals a parsed "0".
    if (str == null) {
      return new Version(new long[0]);
    }
    // Splitting on non-digit runs can leave an empty first part, e.g. "v1.20-rc3" gives "", "1",
    // "20", "3", so segments 1.20.3.
    final String[] parts = str.split("[^0-9]+");
    final long[] digits = new long[parts.length];
    int ptr = 0;
    for (final String part : parts) {
      if (!part.isEmpty()) {
        digits[ptr] = Long.parseLong(part);
        ptr++;
      }
    }
    // Drop trailing zero segments
    while (ptr > 0) {
      // Scanning stops at the last nonzero segment, so "1.0.0" keeps only 1 and "0.0" keeps
      // nothing.
      if (digits[ptr - 1] > 0) {
        break;
      }
      ptr--;
    }
    final long[] valSegments = new long[ptr];
    System.arraycopy(digits, 0, valSegments, 0, ptr);

    return new Version(valSegments);
  }

  private int compareLong(final long x, final long y) {
    return x < y ? -1 : x > y ? 1 : 0;
  }
}
