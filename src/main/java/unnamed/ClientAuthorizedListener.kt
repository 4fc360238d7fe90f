package unnamed

/**
 * A host told that the partner client clientKey was authorized for the signed-in member
 * (isDeepLink: the partner asked for a destination in the app).
 */
interface ClientAuthorizedListener {
    fun onClientAuthorized(clientKey: String?, isDeepLink: Boolean)
}
