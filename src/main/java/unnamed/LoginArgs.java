package unnamed;

/**
 * Argument keys of the login screen (ORLoginActivity's extras become LoginFragment's arguments).
 */
public final class LoginArgs {
    /** A link the caller wants opened once the user has logged in (LoginFragment.onLoginCompleted). */
    public static final String EXTRA_KEY = "extra_after_login_url";

    private LoginArgs() {
    }
}
