package unnamed;

/**
 * Null-or-empty check for char sequences.
 */
final class StringChecks {

  /** Returns true if the string is null/empty-string. */
  public static boolean isNullOrEmpty(CharSequence str) {
    // The null test comes first, so length() is never called on null.
    return str == null || str.length() == 0;
  }
}
