/*
 * Defines an abstract login service reached through one process-wide instance: a concrete subclass
 * is stored with register and later fetched with getInstance, which throws until register has run.
 * Subclasses supply setup, credential login, callback-based login and activity-result handling.
 * onActivityResult passes a null callback to handleActivityResult, so no LoginCallback is notified
 * through that path.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

abstract class AutoLoginManager {
    companion object {

        /**
         * Holds the most recently registered instance; each register call overwrites the one
         * before.
         */
        private var mInstance: AutoLoginManager? = null

        @JvmStatic
        @Synchronized
        fun register(instance: AutoLoginManager): AutoLoginManager? {
            mInstance = instance
            return mInstance
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): AutoLoginManager {
            // Both accessors synchronize on the companion, so a register on one thread is visible
            // to a later getInstance on another.
            if (mInstance == null) {
                throw NullPointerException("AutoLoginManager not init!")
            }
            return mInstance!!
        }
    }

    /**
     * 登入結果回調
     */
    interface LoginCallback {
        fun onResult(result: String, message: String)
    }

    abstract fun init(context: Context, serverUrl: String)

    /**
     * 執行登入
     *
     * @param userName  帳號
     * @param password  密碼
     * @param onFinish  執行結束
     */
    abstract fun autoLogin(context: Activity, userName: String, password: String, onFinish: () -> Unit)

    abstract fun login(context: Activity, loginCallback: LoginCallback)

    /**
     * Handles an activity result without a login callback.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
            handleActivityResult(requestCode, resultCode, data, null)

    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, loginCallback: LoginCallback?): Boolean

    /**
     * Forgets the saved credential of the account (logout).
     */
    abstract fun removeAutoLogin(context: Context, account: String?)
}
