package unnamed

/**
 * A screen that can ask a guest to log in and run an action once the login succeeds (the social
 * screen does it for the sheets it opens).
 */
interface LoginRequestHandler {
    fun requestLogin(onSuccess: () -> Unit)
}
