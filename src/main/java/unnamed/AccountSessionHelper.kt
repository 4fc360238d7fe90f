package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Signs the SNS account session out (SNSConnectManager) before a logout, off the main thread;
 * with retry, a failed sign-out is tried once more (as DeleteAccountVerifyThirdPartyActivity
 * .forceLogout does).
 */
object AccountSessionHelper {

    @JvmStatic
    fun getInstance(): AccountSessionHelper = this

    fun signOut(retry: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!SNSConnectManager.getInstance().signOut() && retry) {
                SNSConnectManager.getInstance().signOut()
            }
        }
    }
}
