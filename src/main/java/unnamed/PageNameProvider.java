package unnamed;

/**
 * Provides the name "page".
 */
public class PageNameProvider extends NameProvider {
  /**
   * Returned unchanged by getName for every instance.
   */
  public static final String PAGE = "page";

  @Override
  public String getName() {
    return PAGE;
  }
}
