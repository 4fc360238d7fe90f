/*
 * Base activity that passes its creation and activity results to the shared SNSConnectManager
 * instance and gives subclasses helpers to start a login, read the current OAuthModel and check
 * for a session; the outcome of a login reaches the subclass through onSnsConnected.
 */
package com.norvitix.android.sns

import android.content.Intent
import android.os.Bundle
import com.norvitix.android.network.models.OAuthModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import unnamed.SNSConnectManager

abstract class SNSConnectActivityBase: NorviTixSuperActivity(), SNSConnectManager.ResultCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SNSConnectManager.getInstance()
            .onActivityCreated(this, savedInstanceState)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The manager returns true when it consumed the result, and only otherwise does the
        // superclass see it, so other request codes still get normal handling.
        if (!SNSConnectManager.getInstance()
                .onActivityResult(requestCode, resultCode, data, this)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun loginWithGoogle() {
        SNSConnectManager.getInstance().apply {
            resizeFlag = true
            pendingFlag = true
            // Both flags are set on the shared manager first, and this activity is passed as both
            // host and ResultCallback.
            loginWithCallback(this@SNSConnectActivityBase, this@SNSConnectActivityBase)
        }
    }

    fun currentOAuthModel(): OAuthModel? = SNSConnectManager.getInstance().oAuthModel

    fun destroySnsActivity() {
        SNSConnectManager.getInstance().onDestroyActivity(this)
    }

    /**
     * Logged in means createAccountSession returned non-null; as a suspend call it must run in a
     * coroutine.
     */
    suspend fun isLoggedIn(): Boolean = SNSConnectManager.getInstance().createAccountSession(this) != null

    // Result callback from SnsConnectManager, handled by each subclass
    abstract override fun onSnsConnected(provider: String?, token: String?)
}
