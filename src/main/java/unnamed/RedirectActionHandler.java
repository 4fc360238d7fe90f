package unnamed;

/**
 * Handles action redirect operations.
 */
public interface RedirectActionHandler {

    /**
     * Handles the given redirect action.
     *
     * @param options the redirect action to handle
     */
    void setCustomHttpHeaders(final RedirectAction options);
}
