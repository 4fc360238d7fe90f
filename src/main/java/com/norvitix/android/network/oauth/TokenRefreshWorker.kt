/*
 * Refreshes the stored OAuth tokens as periodic background work. setupWorkManager enqueues a
 * unique 59-minute job that runs only while a network connection is available. Each run calls
 * doWork, which hands off to refreshToken. refreshToken picks a grant type from the stored access
 * token, asks AccountManager to re-grant, then writes the returned tokens into AuthStore and saves
 * it. It reports the outcome as a Boolean, which doWork maps to a WorkManager result.
 */
package com.norvitix.android.network.oauth

import android.content.Context
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.manager.AccountManager
import com.norvitix.android.network.models.AccountType
import com.norvitix.android.network.models.OAuthModel
import com.norvitix.android.network.store.AuthStore
import com.belritec.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit

class TokenRefreshWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {
    /**
     * Runs on a WorkManager background thread; a false refresh becomes Result.failure, not
     * Result.retry.
     */
    override fun doWork(): Result {
        return if (refreshToken()) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    /**
     * Re-grants the OAuth authorization (with the refresh token when an access token is stored,
     * otherwise as guest) and saves the new tokens.
     */
    private fun refreshToken(): Boolean {
        Log.d("AuthenticationInterceptorRefreshToken: refreshToken()")
        val accountManager: AccountManager = AccountManager.getInstance()
        return try {
            // Example: a stored token "abc" selects RefreshToken, while an empty string or null
            // selects Guest.
            val accountType: AccountType = if (AuthStore.getOAuthAccessToken() != null) {
                if (AuthStore.getOAuthAccessToken()!!.isNotEmpty()) AccountType.RefreshToken else AccountType.Guest
            } else {
                AccountType.Guest
            }
            // Only the application instance and accountType change between calls; every other
            // argument is a fixed null, empty string or "0".
            val oAuthModel: OAuthModel = accountManager.reGrantOAuth2Authorize(
                NorviTixApplication.getAppInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication,
                null,
                null,
                "",
                "",
                "",
                accountType,
                "0",
                "",
                ""
            )

            // An empty or null access token counts as a failed grant. Throwing IOException sends
            // it down the same catch path as a network error, so nothing is written to AuthStore.
            if (TextUtils.isEmpty(oAuthModel.access_token)) {
                throw IOException("oAuthModel.access_token == null")
            }
            // Save the tokens from the OAuthModel
            AuthStore.setOAuthAccessToken(oAuthModel.access_token)
            AuthStore.setOAuthRefreshToken(oAuthModel.refresh_token)
            AuthStore.setOAuthSSOUserID(oAuthModel.ssouserid)
            AuthStore.setEats365AccessToken(oAuthModel.eats365_token)
            // save runs after all four setters, with the application instance fetched the same way
            // as for the grant call.
            AuthStore.save(
                NorviTixApplication.getAppInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication
            )
            true
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception type propagates out of this
            // method.
            Log.e("Error on auth user token", e)
            false
        }
    }

    companion object {
        @JvmStatic
        fun setupWorkManager(context: Context) {
            val constraints: Constraints = Constraints.Builder().apply {
                setRequiredNetworkType(NetworkType.CONNECTED)
            }.build()
            val request: PeriodicWorkRequest =
                PeriodicWorkRequest.Builder(
                    TokenRefreshWorker::class.java,
                    59L,
                    TimeUnit.MINUTES
                )
                    .apply {
                        setConstraints(constraints)
                    }.build()
            // KEEP leaves a job already enqueued under TAG in place, so repeated calls neither
            // replace it nor restart its schedule.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }

        /**
         * Unique work name that identifies the periodic job in WorkManager.
         */
        const val TAG = "refreshToken"
    }
}
