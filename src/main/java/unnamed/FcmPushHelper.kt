package unnamed

import android.content.Context

/**
 * The Firebase Cloud Messaging push manager: keeps the registration (sender id) and the device's
 * push token, and tells the token callback given to [register] of every new token.
 */
class FcmPushHelper : PushManager() {

    override fun hasHeaders(gcmDeviceId: HashMap<String, String>): Boolean {
        return !gcmDeviceId[SENDER_ID_KEY].isNullOrEmpty()
    }

    override fun isTokenValid(authToken: String): Boolean {
        return authToken.isNotBlank()
    }

    override fun saveHeaders(context: Context, gcmDeviceIDHash: HashMap<String, String>) {
        if (!hasHeaders(gcmDeviceIDHash)) return
        prefs(context).edit().putString(SENDER_ID_KEY, gcmDeviceIDHash[SENDER_ID_KEY]).apply()
    }

    override fun getDeviceId(context: Context): String {
        return getToken(context) ?: ""
    }

    override fun getToken(context: Context?): String? {
        return prefs(context ?: return null).getString(TOKEN_KEY, null)
    }

    /**
     * A new token from Firebase: stored, then handed to the token callback.
     */
    fun registerToken(context: Context, token: String) {
        if (!isTokenValid(token)) return
        prefs(context).edit().putString(TOKEN_KEY, token).apply()
        tokenCallback?.onTokenReceived(token)
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS_NAME = "SP_FCM_PUSH"
        private const val SENDER_ID_KEY = "SENDER-ID"
        private const val TOKEN_KEY = "token"
    }
}
