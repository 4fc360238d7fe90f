package unnamed;

/**
 * Defines a provider of {@link CustomTabsClient23} instances.
 */
public interface ClientProvider<T> {

    /**
     * @return A {@link CustomTabsClient23}.
     */
    CustomTabsClient23<T> getClient();
}
