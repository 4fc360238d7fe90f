/*
 * Builds header strings by passing a new buffer to the inherited getAuthRequestContext and
 * returning what that call leaves in it.
 */
package unnamed;

public class HttpHeaderBuilder extends PlacesStatusCodes{
  public static String build(ErrorConstants header) {
    StringBuffer bytes = new StringBuffer();
    getAuthRequestContext("", false, header, bytes);
    return bytes.toString();
  }

  /**
   * Converts the header with containerColor_0d7_KjUmaterial3_release_2, then hands the result to
   * the ErrorConstants overload.
   */
  public static String build(ViewOscillatorElevationSet header) {
    return build(header.containerColor_0d7_KjUmaterial3_release_2());
  }
}
