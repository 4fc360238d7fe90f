/*
 * Adds client headers to each request passing through this OkHttp interceptor and, on a 401 reply,
 * hands the chain to a token refresh that may retry the request. intercept copies the original
 * request into a builder and adds the user agent, send time, device id, language, a random trace
 * id and, when one is stored, a bearer token. It then proceeds once. The response sits in a Ref
 * holder so TokenRefreshAction can close it and swap in the retried response, and intercept
 * returns whatever the holder contains after the refresh call.
 */
package com.norvitix.mpsdk.network.manager

import android.content.Context
import android.telephony.cdma.CdmaCellLocation
import android.view.ViewConfiguration

import unnamed.SiftingAppenderBase

import unnamed.IndexableBuilder
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.common.MPSDKImpl
import com.norvitix.mpsdk.network.ApiConstants
import com.norvitix.mpsdk.network.AuthStore
import com.norvitix.mpsdk.utils.DeviceUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.jvm.internal.Ref

import okhttp3.Interceptor
import okhttp3.Response

import unnamed.StyleBubbleViewOnBubbleShowListener
import unnamed.ObfuscatorCharMap

class ApiManagerInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val isRefreshTokenRequest = chain.request().header("") == "true"
        val requestBuilder = chain.request().newBuilder().addHeader("User-Agent", DeviceUtil.getUserAgentHeader(ApiConstants.APP_TYPE, ApiConstants.APP_VERSION))
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The X-SendDate pattern is built at run time from encodedChars. Offset and length come
        // from ViewConfiguration values shifted right by 16, and the key character is 14343 plus
        // the sign (-1, 0 or 1) of degrees.
        val dateFormat = decodeString(
                ViewConfiguration.getFadingEdgeLength() shr 16,
                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 14343).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 26
        ).intern()
        // Formatted with the default locale, so the send time text follows the device locale
        // settings.
        requestBuilder.addHeader("X-SendDate", SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date()))
        requestBuilder.addHeader("X-deviceId", DeviceUtil.getDeviceUUID(context))
        requestBuilder.addHeader("accept-language", (MPSDK.getInstance() as MPSDKImpl).getLanguageNonNull())
        // A new trace id is made for each call, and a retry after refresh reuses the same builder,
        // so the retried request carries the same id.
        val traceId = UUID.randomUUID().toString()
        requestBuilder.addHeader("X-OR-Client-TraceId", traceId)
        val accessToken = AuthStore.getOAuthAccessToken(context)
        // Without a stored token the request goes out without Authorization, and a 401 still leads
        // to a refresh attempt.
        if (accessToken != null) {
            requestBuilder.addHeader("Authorization", "Bearer $accessToken")
        }
        // Held in a Ref so the refresh callback can replace the response that intercept returns.
        val response = Ref.ObjectRef<Response>()
        response.element = chain.proceed(requestBuilder.build())
        // Requests flagged as refresh requests skip this branch, so a failing refresh call does
        // not start another refresh.
        if (response.element.code == 401 && !isRefreshTokenRequest) {
            // If the callback reports a status other than 200 or 304, the holder is left alone and
            // the original 401 response is returned.
            AccountManager.getInstance(context).runRefreshTokenBlocking(0, TokenRefreshAction(response, context, chain, requestBuilder))
        }
        return response.element
    }

    companion object {
        private val encodedChars = charArrayOf()
        private const val decodeKey = 405664588862237869L

        // Decodes an obfuscated string stored in encodedChars.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // Two passes over length positions both use state.getPercentDownloaded as the index.
            // The first decodes each char of encodedChars from offset using its index, decodeKey
            // and key, and the second narrows each Long to a Char.
            val state = StyleBubbleViewOnBubbleShowListener()
            val decoded = LongArray(length)
            state.getPercentDownloaded = 0
            while (state.getPercentDownloaded < length) {
                decoded[state.getPercentDownloaded] = ObfuscatorCharMap.decodeChar(SiftingAppenderBase.D(encodedChars[state.getPercentDownloaded + offset]), state.getPercentDownloaded, decodeKey, key)
                IndexableBuilder.B(state, state)
            }
            val chars = CharArray(length)
            // The index is reset here because both loops share the same state field.
            state.getPercentDownloaded = 0
            while (state.getPercentDownloaded < length) {
                chars[state.getPercentDownloaded] = decoded[state.getPercentDownloaded].toInt().toChar()
                IndexableBuilder.B(state, state)
            }
            return String(chars)
        }
    }
}
