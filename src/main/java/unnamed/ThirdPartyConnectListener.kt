package unnamed

/**
 * A host told that the member finished binding a partner account (destContent names the partner;
 * resultOk asks for the success message).
 */
interface ThirdPartyConnectListener {
    fun onThirdPartyConnected(destContent: String, resultOk: Boolean)
}
