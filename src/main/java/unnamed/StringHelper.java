package unnamed;

public final class StringHelper {
  /** Not instantiatable. */
  private StringHelper() {}

  /**
   * Identity function - returns the original {@link String}.
   *
   * @param value The String to return.
   * @return The passed in String.
   */
  public static String identity(final String value) {
    // Returns the argument as is, null included.
    return value;
  }
}
