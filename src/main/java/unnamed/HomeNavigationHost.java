package unnamed;

/**
 * The home screen as the deep-link router sees it: a route that would open a second listing on
 * top of home asks first whether home has deep links held back.
 */
public interface HomeNavigationHost {
    boolean isDeepLinkSuppressed();
}
