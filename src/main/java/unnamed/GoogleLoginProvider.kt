/*
 * Connects an Activity to Google Sign-In and reports the resulting ID token through a
 * ResultCallback. onActivityCreated builds the client; loginWithCallback needs it to exist, while
 * signOut and onDestroyActivity skip the client call, or resume with false, when it is absent.
 * loginWithCallback tries a silent sign-in and falls back to the interactive sign-in screen, whose
 * result returns through onActivityResult. Both paths end in handleSignInResult, which calls the
 * callback only when an ID token is present. The inherited resizeFlag and pendingFlag are updated
 * when the interactive result arrives.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.norvitix.android.network.models.AccountType
import com.norvitix.android.network.models.OAuthModel
import com.belritec.util.Log
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleLoginProvider : SNSConnectManager() {

    /**
     * Built in onActivityCreated and replaced each time that runs; it stays null before the first
     * call.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    companion object {
        private const val SERVER_CLIENT_ID =
            "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"

        /**
         * The same code launches the sign-in intent in startSignIn and identifies its result in
         * onActivityResult.
         */
        private const val REQUEST_CODE = 0

        /**
         * Runs when an asynchronous silent sign-in finishes; if the activity is finishing, it
         * neither delivers a result nor opens the sign-in screen on a closing activity.
         */
        private fun handleSilentSignInComplete(
            activity: Activity,
            instance: GoogleLoginProvider,
            task: Task<GoogleSignInAccount>,
            onDownload: SNSConnectManager.ResultCallback,
            completedTask: Task<GoogleSignInAccount>
        ) {
            if (activity.isFinishing) {
                return
            }
            // If the silent sign-in didn't succeed, fall back to the interactive sign-in screen.
            if (completedTask.isSuccessful) {
                instance.handleSignInResult(task, onDownload)
            } else {
                instance.startSignIn(activity) // startActivityForResult with the sign-in intent
            }
        }

        private fun handleSignOutComplete(
            instance: GoogleLoginProvider,
            activity: Activity,
            task: Task<Void>
        ) {
            // sign out task is done
            instance.startSignIn(activity) // startActivityForResult with the sign-in intent
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Asking for an ID token with the server client ID is what lets handleSignInResult find a
        // non-null idToken; requestEmail adds the email address to the account.
        val gso = GoogleSignInOptions.Builder()
            .requestEmail()
            .requestIdToken(SERVER_CLIENT_ID)
            .build()
        googleSignInClient = GoogleSignIn.getClient(activity, gso)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onDownload: SNSConnectManager.ResultCallback
    ): Boolean {
        var handled = false
        // Results with any other request code are left alone and the method reports false.
        if (requestCode == REQUEST_CODE) {
            // A cancelled or failed sign-in clears resizeFlag, while pendingFlag is cleared
            // whatever the outcome.
            if (resultCode != Activity.RESULT_OK) {
                resizeFlag = false
            }
            pendingFlag = false

            // handleSignInResult reads this task at once, and a failed sign-in surfaces there as
            // an ApiException.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            Log.d("googleLogin", "onActivityResult: $data")
            handleSignInResult(task, onDownload)
            handled = true
        }
        return handled
    }

    override fun loginWithCallback(
        activity: Activity,
        onDownload: SNSConnectManager.ResultCallback
    ) {
        // Throws NullPointerException if onActivityCreated has not built the client yet.
        val client = googleSignInClient!!
        val task = client.silentSignIn()
        // A silent sign-in that has already finished is handled right away; otherwise the listener
        // later chooses between the result and the interactive screen.
        if (task.isComplete) {
            handleSignInResult(task, onDownload)
        } else {
            val instance = this
            task.addOnCompleteListener { completedTask ->
                handleSilentSignInComplete(
                    activity,
                    instance,
                    task,
                    onDownload,
                    completedTask
                )
            }
        }
    }

    override fun onDestroyActivity(activity: Activity) {
        val client = googleSignInClient
        if (client != null) {
            val task = client.signOut()
            if (task != null) {
                val instance = this
                // Passing the activity scopes the listener to it, so the library removes the
                // listener when that activity stops.
                task.addOnCompleteListener(activity) { completedTask ->
                    handleSignOutComplete(
                        instance,
                        activity,
                        completedTask
                    )
                }
            }
        }
    }

    /**
     * Gives null when there is no signed-in account or its id is empty; otherwise it wraps the id
     * as a Google AccountInfo.
     */
    override fun createAccountSession(activity: Activity): SNSConnectManager.AccountInfo? {
        val account = GoogleSignIn.getLastSignedInAccount(activity)
        return account
            ?.id
            ?.takeIf { it.isNotEmpty() }
            ?.let { SNSConnectManager.AccountInfo(AccountType.Google, it) }
    }

    override fun startLoginFlow(
        activity: Activity,
        requestCode: Int,
        oAuthModel: OAuthModel,
        isSdkModeBoolean: Boolean
    ) {
        // The connect activity is addressed by class name and receives the OAuthModel and SDK-mode
        // flag as extras; its result comes back under the caller's requestCode, not REQUEST_CODE.
        val intent = Intent().apply {
            setClassName(activity, "com.norvitix.android.ui.activity.member.ConnectGoogleActivity")
            putExtra("OAuthModel", oAuthModel)
            putExtra("isEnableSDKMode", isSdkModeBoolean)
        }
        activity.startActivityForResult(intent, requestCode)
    }

    // Signs out of Google and resumes with whether the sign-out succeeded
    override suspend fun signOut(): Boolean {
        // Resumes from the sign-out listener; with no client it resumes with false at once.
        return suspendCancellableCoroutine { continuation ->
            googleSignInClient
                ?.signOut()
                ?.addOnCompleteListener { task ->
                    continuation.resume(task.isSuccessful) {
                        continuation.cancel(it)
                    }
                }
                ?: continuation.resume(false) { continuation.cancel(it) }
        }
    }

    // =========================================================
    // Private
    // =========================================================

    private fun startSignIn(activity: Activity) {
        // The result of this intent comes back through onActivityResult under REQUEST_CODE.
        val intent = googleSignInClient?.signInIntent
        Log.d("googleLogin", "startConnect")

        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    private fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount>,
        onDownload: SNSConnectManager.ResultCallback
    ) {
        try {
            // A failed sign-in throws ApiException here, and a successful account without an ID
            // token sends nothing to onDownload.
            val account = completedTask.getResult(ApiException::class.java)
            val idToken: String? = account?.idToken
            Log.d("handleSiginResult(): hasIdToken=${idToken != null}")
            Log.d("googleLogin", "handleSignInResult: hasIdToken=${idToken != null}")
            if (idToken != null) {
                // The account id is passed with the token and can be null.
                onDownload.onSnsConnected(idToken, account?.id)
            }
        } catch (e: ApiException) {
            // Failures are only logged, so onDownload receives no call when sign-in fails.
            Log.e("signInResult:failed", e)
        }
    }

}
