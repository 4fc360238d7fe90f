package unnamed;

/**
 * A screen that runs the Facebook login for the lists it hosts (FindFriendsActivity): its pages
 * ask it to start the login, and it receives the result (error flag, message, Facebook user id).
 */
public interface FacebookLoginHost {
    void startFacebookLogin();

    void onFacebookLoginResult(boolean hasError, String message, String userId);

    void onFacebookLoginCancel();
}
