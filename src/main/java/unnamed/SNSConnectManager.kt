/*
 * Keeps one process-wide SNSConnectManager. A concrete subclass is registered through install and
 * later fetched with getInstance, which throws until install has run. Subclasses supply sign-out,
 * login flows, activity lifecycle hooks and activity-result handling. startAuth only forwards to
 * startLoginFlow with openPlatIfNecessary set to false.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norvitix.android.network.models.AccountType
import com.norvitix.android.network.models.OAuthModel

abstract class SNSConnectManager {

    interface ResultCallback{
        fun onSnsConnected(provider: String?, token: String?)
    }

    var oAuthModel: OAuthModel? = null

    internal var sdkModeEnabled: Boolean = false

    internal var resizeFlag: Boolean = false

    internal var pendingFlag: Boolean = false

    abstract suspend fun signOut():Boolean

    fun startAuth(context: Activity, type: Int, oAuthModel: OAuthModel) {
        startLoginFlow(context, type, oAuthModel, false)
    }

    abstract fun startLoginFlow(activity: Activity, type: Int, oAuthModel: OAuthModel, openPlatIfNecessary:Boolean)

    abstract fun loginWithCallback(activity: Activity, closure: ResultCallback)

    abstract fun onDestroyActivity(activity: Activity)

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, closure: ResultCallback):Boolean

    abstract fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)

    abstract fun createAccountSession(activity: Activity):AccountInfo?

     class AccountInfo internal constructor(
        val accountType: AccountType,
        val userId:String
    )

    companion object{
        private var instance :SNSConnectManager?=null

        const val KEY_OAUTH_MODEL = "OAuthModel"
        const val KEY_IS_ENABLE_SDK_MODE = "isEnableSDKMode"

        @JvmStatic
        @Synchronized
        fun install(manager:SNSConnectManager):SNSConnectManager{
            // Replaces any manager installed earlier, and returns the same object so the call can
            // be chained.
            instance = manager
            return manager
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): SNSConnectManager {
            // Throws NullPointerException instead of returning null, so install must be called
            // before any caller asks for the instance.
            if(instance==null){
                throw NullPointerException("SNSConnectManager not init!")
            }
            return instance!!
        }
    }
}
