package unnamed

/** A yes/no state the app asks for on demand (GlobalModule binds the network's). */
interface StatusChecker {
    fun check(): Boolean
}
