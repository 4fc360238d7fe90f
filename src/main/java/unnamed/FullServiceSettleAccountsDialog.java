package unnamed;

/**
 * The social login client: the screen that starts a Facebook or Google sign-in and receives the
 * Facebook result (FacebookLoginHelper reports the error flag, a message and the Facebook user id).
 */
public interface FullServiceSettleAccountsDialog
{
    void onFacebookLoginResult(boolean isError, String message, String userId);

    void loginWithFacebook();

    void loginWithGoogle();
}
