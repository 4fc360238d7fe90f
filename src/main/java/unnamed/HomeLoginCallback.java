package unnamed;

/**
 * A screen that starts a login and is told to refresh once it is done.
 */
public interface HomeLoginCallback {
    void logIn();

    void refreshHome();
}
