package unnamed;

/**
 * The format that a {@link ByteOutput} reports through getFormat(). Nothing in the app calls a
 * member on it, so it has none.
 */
public class OutputFormat {
}
