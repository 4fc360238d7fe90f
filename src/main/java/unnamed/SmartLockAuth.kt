/*
 * Implements AutoLoginManager on Google Smart Lock for Passwords: login requests a saved password
 * credential, autoLogin saves an account and password, and removeAutoLogin deletes one. Results
 * arrive through Play services task listeners. When Play services needs user interaction, a
 * resolution activity is started with RC_READ or RC_SAVE. The host must then route its activity
 * result into handleActivityResult so that a picked credential reaches the callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.belritec.util.Log

class SmartLockAuth : AutoLoginManager() {

    companion object {
        /**
         * Request codes for the resolution activities; handleActivityResult claims results only
         * for these two values.
         */
        private const val RC_SAVE = 4
        private const val RC_READ = 24324

        private fun onCredentialRequestComplete(
            helper: SmartLockAuth,
            callback: AutoLoginManager.LoginCallback,
            activity: Activity,
            task: Task<CredentialRequestResponse>
        ) {
            if (task.isSuccessful) {
                // A missing response or credential reaches deliverCredential as null and is
                // dropped there.
                helper.deliverCredential(task.result?.credential, callback)
            } else {
                val exception = task.exception
                if (exception is ResolvableApiException) {
                    try {
                        // Only RESOLUTION_REQUIRED opens the picker; other resolvable failures end
                        // here with no callback and no log.
                        if (exception.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                            exception.startResolutionForResult(activity, RC_READ)
                            // The resolving flag is set only after the resolution intent has been
                            // sent without throwing.
                            FrameViewCallback.resolutionState.setResolving(true)
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("Error on start resolution for result", e)
                    }
                } else if (exception is ApiException) {
                    Log.e("SmarLock API error", exception)
                }
            }
        }

        private fun onSaveComplete(
            onDone: () -> Unit, activity: Activity, task: Task<Void>
        ) {
            // onDone runs on success, when the resolution launch fails and when no resolution
            // exists; once the save dialog is launched, this path does not call it.
            if (task.isSuccessful) {
                onDone()
            } else {
                val e = task.exception
                if (e is ResolvableApiException) {
                    try {
                        e.startResolutionForResult(activity, RC_SAVE)
                    } catch (e: IntentSender.SendIntentException) {
                        // Could not resolve the request
                        onDone()
                    }
                } else {
                    // Request has no resolution
                    onDone()
                }
            }
        }
    }

    // Smart Lock talks to Google Play services only; there is no server to set up.
    override fun init(context: Context, serverUrl: String) {
    }

    override fun login(activity: Activity, callback: AutoLoginManager.LoginCallback) {
        // Exceptions from building or sending the request are only logged, and the callback is not
        // invoked for them.
        try {
            Credentials.getClient(activity).request(
                CredentialRequest.Builder()
                    .setPasswordLoginSupported(true).build()
            ).addOnCompleteListener { task ->
                onCredentialRequestComplete(this, callback, activity, task)
            }
        } catch (e: java.lang.Exception) {
            Log.e("Error", e)
        }
    }

    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: AutoLoginManager.LoginCallback?
    ): Boolean {
        // Both request codes report handled whatever the result code; only RC_READ with RESULT_OK
        // passes on a credential, read from the Credential.EXTRA_KEY extra of a possibly null
        // intent.
        var handled = false
        when (requestCode) {
            RC_READ -> {
                if (resultCode == Activity.RESULT_OK) {
                    deliverCredential(data?.getParcelableExtra(Credential.EXTRA_KEY), callback)
                }
                handled = true
            }
            RC_SAVE -> {
                handled = true
            }
        }
        return handled
    }

    override fun autoLogin(
        activity: Activity,
        account: String, pwd: String, onDone: () -> Unit
    ) {
        try {
            val credentialsClient = Credentials.getClient(
                activity, CredentialsOptions.Builder()
                    .forceEnableSaveDialog()
                    .build()
            )

            val credential = Credential.Builder(account).setPassword(pwd).build()
            credentialsClient.save(credential).addOnCompleteListener { saveTask ->
                onSaveComplete(onDone, activity, saveTask)
            }
        } catch (e: Exception) {
            // A synchronous failure still calls onDone, so the caller is not left waiting on this
            // path.
            Log.e("Error", e)
            onDone()
        }
    }

    override fun removeAutoLogin(context: Context, account: String?) {
        Log.d("Remove smart lock: $account")
        val credentialsClient: CredentialsClient
        // Getting the client and deleting are guarded separately: a client failure is logged and
        // stops here, while delete errors are swallowed and the returned task is not observed.
        try {
            credentialsClient = Credentials.getClient(context)
        } catch (e: Exception) {
            Log.e("Error on remove auto login", e)
            return
        }
        try {
            val credential = Credential.Builder(account).build()
            credentialsClient.delete(credential)
        } catch (e: java.lang.Exception) {
            // Ignored
        }
    }

    private fun deliverCredential(credential: Credential?, callback: AutoLoginManager.LoginCallback?) {
        if (credential == null) {
            return
        }
        val user = credential.id
        val passwd = credential.password
        // The callback fires only when the id and password are both non-blank and a callback
        // exists; otherwise the credential is ignored.
        if (user.isNotBlank() && passwd != null && passwd.isNotBlank() && callback != null) {
            callback.onResult(user, passwd)
        }
    }
}
