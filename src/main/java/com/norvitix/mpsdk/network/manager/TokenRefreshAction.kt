/*
 * Serves as the callback for the token refresh, which passes it a status code and a model. On 200
 * or 304 it closes the 401 response, rewrites Authorization from AuthStore and sends the request
 * again through the same chain, storing the result in the shared Ref.
 */
package com.norvitix.mpsdk.network.manager

import android.content.Context

import com.norvitix.mpsdk.models.internal.OAuthLightModel
import com.norvitix.mpsdk.network.AuthStore

import kotlin.jvm.internal.Ref

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// Retries the request with the new access token once the token refresh succeeded.
internal class TokenRefreshAction(private val response: Ref.ObjectRef<Response>, private val context: Context, private val chain: Interceptor.Chain, private val requestBuilder: Request.Builder) : (Int, OAuthLightModel?) -> Unit {
    override fun invoke(statusCode: Int, model: OAuthLightModel?) {
        when(statusCode)
        {
            // Any other status leaves the original 401 in place, and the model is never read.
            200,304 ->
            {
                // Closed before retrying so the failed response is released, and the holder is
                // overwritten right after.
                response.element.close()
                val accessToken = AuthStore.getOAuthAccessToken(context)
                if (accessToken != null) {
                    // Removing first avoids sending two Authorization headers, since the builder
                    // may still carry the old token added in intercept.
                    requestBuilder.removeHeader("Authorization")
                    requestBuilder.addHeader("Authorization", "Bearer $accessToken")
                }
                response.element = chain.proceed(requestBuilder.build())
            }
        }
    }
}
