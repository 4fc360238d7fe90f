/*
 * Runs a Facebook login through the SDK's LoginManager, reports the outcome to a dialog, and can
 * revoke the app's permissions. One CallbackManager per helper collects login results, so the host
 * activity must forward its activity results to handleActivityResult before any callback fires.
 * logInWithPermissions registers the callback first and then starts the login; on success a Graph
 * "me" request runs asynchronously before the dialog hears back. The helper is a lazily created
 * singleton, with a separate cached instance that callers can replace.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.belritec.util.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class FacebookLoginHelper private constructor() {
    companion object {
        @Volatile
        private var instance: FacebookLoginHelper? = null

        const val SIZE = 8

        /**
         * Adds the friend list to the basic set; used when the region allows it.
         */
        private val FRIEND_PERMISSIONS = arrayOf("public_profile", "email", "user_friends")
        private val BASIC_PERMISSIONS = arrayOf("public_profile", "email")

        @JvmStatic
        fun getInstance(): FacebookLoginHelper? {

            // The outer check skips locking once the instance exists; the inner check, made under
            // the lock, stops two threads from both creating one.
            if (instance == null) {
                synchronized(FacebookLoginHelper::class.java) {
                    if (instance == null) {
                        instance = FacebookLoginHelper()
                    }
                }
            }

            return instance
        }

        /**
         * Set when the companion loads, so it is the same object getInstance returns until
         * setCachedInstance replaces it.
         */
        private var cachedInstance: FacebookLoginHelper = getInstance()!!

        @JvmStatic
        fun setCachedInstance(url: FacebookLoginHelper) {
            cachedInstance = url
        }

        @JvmStatic
        fun getCachedInstance(): FacebookLoginHelper {
            return cachedInstance
        }
    }

    /**
     * Shared by every login this helper starts; LoginManager delivers results through it.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    fun logInWithPermissions(activity: Activity?, client: FullServiceSettleAccountsDialog?) {

        // Without a dialog, no login is started, because there is nothing to report to.
        val dialog = client ?: return

        // Past this point activity must be non-null; a null activity throws here. The country
        // comes from the region id in the app's settings.
        val countryInfo = RegionManager.getInstance(activity!!).getCountry(
            (NorviTixApplication.getInstance(
                arrayOfNulls<Any>(0),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getSettingManager().getRegionId())

        // Registered before the login starts, so the callback is in place when the result arrives.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {

                    Log.d("FB Success")

                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { jsObject: JSONObject?, response: GraphResponse? ->
                        if (response?.error != null) {
                            dialog.onFacebookLoginResult(
                                true,
                                response.error?.errorMessage,
                                loginResult.accessToken.userId
                            )
                        } else {

                            Log.d("Success")

                            try {

                                // The JSON is only logged; success is reported with the message
                                // "OK".
                                Log.v("FB", jsObject.toString())
                                // the data response is good
                                dialog.onFacebookLoginResult(false, "OK", loginResult.accessToken.userId)
                            } catch (e: Exception) {
                                Log.e("Error", e)
                                Log.v("FB", "Parse Error")
                                // An exception from the logging or from the dialog's own handler
                                // is reported again, as a "Parse Error" failure.
                                dialog.onFacebookLoginResult(
                                    true,
                                    "Parse Error",
                                    loginResult.accessToken.userId
                                )
                            }
                        }
                    }
                    request.executeAsync()
                }

                override fun onCancel() {
                    Log.v("FB", "Cancelled")
                    // A cancellation carries no user id.
                    dialog.onFacebookLoginResult(true, "Cancelled", null)
                }

                override fun onError(e: FacebookException) {
                    // For authorization errors, the current session, if any, is logged out and the
                    // dialog is not called.
                    if (e is FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                    } else {
                        Log.v("FB", e.toString())
                        dialog.onFacebookLoginResult(true, e.toString(), null)
                    }

                }
            })

        // A missing country or a null flag both count as enabled, so friend permissions are
        // requested unless the flag is false.
        if (countryInfo?.isFacebookFriendEnabled != false) {
            LoginManager.getInstance().logInWithReadPermissions(activity, listOf(*FRIEND_PERMISSIONS))
        } else {
            LoginManager.getInstance().logInWithReadPermissions(activity, listOf(*BASIC_PERMISSIONS))
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns whether the CallbackManager handled this result.
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Resumes with true when no token exists. Otherwise it resumes with false once the DELETE
     * completes. The callback does not inspect the response, so a failed request also logs out and
     * returns false.
     */
    suspend fun revokePermissions(): Boolean = suspendCancellableCoroutine { continuation ->
        // Make sure the user's logged in or else there's no need to revoke
        if (AccessToken.getCurrentAccessToken() == null) {
            continuation.resume(true)
            return@suspendCancellableCoroutine
        }

        // Make request to revoke permissions
        GraphRequest(AccessToken.getCurrentAccessToken(),
            "/me/permissions/",
            null,
            HttpMethod.DELETE,
            GraphRequest.Callback {
                LoginManager.getInstance().logOut()
                continuation.resume(false)
            }).executeAsync()
    }

}
