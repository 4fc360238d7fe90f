/*
 * Gets and refreshes OAuth tokens for the SDK and keeps them in AuthStore. User, guest and
 * refresh-token logins all go through reGrantOAuth2Authorize. It builds a parameter map from
 * client credentials, device id, region and a grant type, then sends it with AccountManagerRequest
 * on an IO coroutine. The result goes to a callback as a status code and an OAuthLightModel.
 * runRefreshTokenBlocking does the refresh synchronously on the calling thread, using another
 * endpoint and camelCase keys for the OJ container. Some parameter names and grant-type values are
 * built at run time by decodeString.
 */
package com.norvitix.mpsdk.network.manager

import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import unnamed.GZipEncoding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.callback.MpSdkManagerMemberLogoutCompletionHandler
import com.norvitix.mpsdk.constants.MPSDKConstant
import com.norvitix.mpsdk.enums.AccountType
import com.norvitix.mpsdk.enums.ContainerEnvEnum
import com.norvitix.mpsdk.enums.EnvironmentEnum
import com.norvitix.mpsdk.models.internal.OAuthLightModel
import com.norvitix.mpsdk.network.ApiConstants
import com.norvitix.mpsdk.network.AuthStore
import com.norvitix.mpsdk.utils.DeviceUtil
import com.norvitix.mpsdk.utils.RegionUtil
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import unnamed.IndexAdvancer
import unnamed.IntPair
import kotlin.math.sign

/**
 * Holds only a Context. Every request reads SDK-wide settings from MPSDK and persistent auth state
 * from AuthStore.
 */
internal class AccountManager(
    private val context: Context) {

    companion object {

        /**
         * Set once by getInstance and never reset, so the Context given on the first call is kept
         * for the life of the process.
         */
        private var instance : AccountManager? = null

        /**
         * Used only in decodeString, where it is XORed with a second fixed constant to form the
         * mask applied to every decoded character.
         */
        private const val CIPHER_KEY = -598696650839995779L


        @JvmStatic
        fun getInstance(context: Context): AccountManager {
            // Double-checked creation: the unlocked read skips the lock once an instance exists,
            // and the second check inside the lock stops two racing threads from each building
            // one.
            return instance ?: synchronized(AccountManager::class.java) {
                instance ?: AccountManager(context).also { instance = it }
            }
        }

        // Decodes an obfuscated string literal
        private fun decodeString(seed: Int, encoded: CharArray): String {
            // A single IntPair carries both the seed and the loop index, and it is passed to
            // GZipEncoding.t and IndexAdvancer.advance as both arguments, so those calls share one
            // state object.
            val pair = IntPair()
            pair.seed = seed
            val length = encoded.size
            val decoded = LongArray(length)
            pair.index = 0
            // The loop relies on IndexAdvancer.advance to move pair.index forward; the loop ends
            // only once the index reaches encoded.size.
            while (pair.index < encoded.size) {
                decoded[pair.index] = GZipEncoding.t(encoded[pair.index], pair, pair) xor (CIPHER_KEY xor 0xe542919d462fd653uL.toLong())
                IndexAdvancer.advance(pair, pair)
            }
            val chars = CharArray(length)
            pair.index = 0
            while (pair.index < encoded.size) {
                // toInt keeps the low 32 bits of each Long and toChar keeps the low 16 bits of
                // that, so any higher bits of the decoded value are dropped.
                chars[pair.index] = decoded[pair.index].toInt().toChar()
                IndexAdvancer.advance(pair, pair)
            }
            return String(chars)
        }
    }

    /**
     * A CoroutineContext rather than a scope. It pairs the IO dispatcher with a name taken from
     * the class, so the request block in withContext runs on IO under that name.
     */
    private val coroutineIOScope = Dispatchers.IO + CoroutineName(javaClass.name)

    /**
     * Missing credentials are allowed: reGrantOAuth2Authorize leaves null username or password out
     * of the request instead of failing.
     */
    fun performUserLogin(userName: String, password: String, regionId: Int, callback: ((Int, OAuthLightModel?) -> Unit)?) {
        reGrantOAuth2Authorize(userName, password, AccountType.Normal, regionId, callback)
    }

    fun performGuestLogin(regionId: Int, callback: ((Int, OAuthLightModel?) -> Unit)?) {
        reGrantOAuth2Authorize(accountType = AccountType.Guest, regionId = regionId, callback = callback)
    }

    fun refreshToken(regionId: Int, callback: ((Int, OAuthLightModel?) -> Unit)?) {
        reGrantOAuth2Authorize(accountType = AccountType.RefreshToken, regionId = regionId, callback = callback)
    }

    /**
     * Returns at once and reports through callback from an IO thread. The code is -1 when no
     * response exists, otherwise the HTTP status. The model is non-null only when the body parsed.
     */
    private fun reGrantOAuth2Authorize(userName: String? = null, password: String? = null, accountType: AccountType, regionId: Int, callback: ((Int, OAuthLightModel?) -> Unit)?) {
        val oAuthURL = ApiConstants.getNorviTixHttpsApiEndpoint(RegionUtil.countryMapping("$regionId")) + "/oauth2/token"
        val hashMap: HashMap<String, Any?> = HashMap()
        // For the OJ container only the client id key changes to camelCase; the secret, grant type
        // and token keys below stay snake_case in this method.
        if(MPSDK.getInstance().getContainerEnv() == ContainerEnvEnum.OJ) {
            hashMap["clientId"] = MPSDKConstant.CLIENT_ID
        }else{
            hashMap["client_id"] = MPSDKConstant.CLIENT_ID
        }
        when(MPSDK.getInstance().getEnvironment()) {
            // Only Staging uses the staging secret; every other environment value gets the
            // production secret.
            EnvironmentEnum.Staging -> hashMap["client_secret"] = ApiConstants.CLIENT_SECRET_FOR_STAGING
            else -> hashMap["client_secret"] = ApiConstants.CLIENT_SECRET_FOR_PRODUCTION
        }
        hashMap["X-deviceId"] = DeviceUtil.getDeviceUUID(context)
        hashMap["regionid"] = regionId

        when(accountType) {
            AccountType.Normal -> {
                // The guest flag is written before the request is sent, so it changes even if the
                // login later fails.
                AuthStore.setIsGuest(context, false)
                // The seed comes from a runtime value plus a constant. The same encoded characters
                // are decoded again below to name the password parameter.
                hashMap["grant_type"] = decodeString(54270 - SystemClock.elapsedRealtime().sign,
                    charArrayOf('\u9c5e', '\u4fb2', '\u3ba7', '\ue7aa', '\ud3ad', '\ubfb0', '\u6bb2', '\u57a1')).intern()
                if(userName != null) {
                    hashMap["username"] = userName
                }
                if(password != null) {
                    hashMap[decodeString(Process.getGidForName("") + 54270,
                        charArrayOf('\u9c5e', '\u4fb2', '\u3ba7', '\ue7aa', '\ud3ad', '\ubfb0', '\u6bb2', '\u57a1')).intern()] = password
                }
            }
            else -> {
                if (accountType == AccountType.RefreshToken) {
                    hashMap["grant_type"] = ApiConstants.GRANT_TYPE_REFRESH
                    // With no stored refresh token, an empty string is sent rather than omitting
                    // the field.
                    hashMap["refresh_token"] = AuthStore.getOAuthRefreshToken(context) ?: ""
                }
                if (accountType == AccountType.Guest) {
                    AuthStore.setIsGuest(context, true)
                    // Same seed constant and encoded characters as the OJ fallback grant type in
                    // runRefreshTokenBlocking, with a different runtime term added.
                    hashMap["grant_type"] = decodeString(KeyEvent.getDeadChar(0, 0) + 63929,
                        charArrayOf('\u9c69', '\u65e2', '\u6f39', '\u7176', '\u7abe')).intern()
                }
            }
        }

        // A new scope is made per call. The launch returns immediately, so callers must not expect
        // the callback before this method returns.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            var httpResponse: Response<ResponseBody>? = null
            try {
                httpResponse = withContext(coroutineIOScope) {
                    AccountManagerRequest(oAuthURL, hashMap)
                }
            } catch (e: HttpException) {
                // HttpException carries a real status, which is passed on. Any other failure, such
                // as a network error, is reported as -1.
                Log.e("HTTP Exception", e)
                callback?.invoke(e.code(), null)
                return@launch
            } catch (e: Exception) {
                Log.e("Exception", e)
                callback?.invoke(-1, null)
                return@launch
            }

            // isSuccessful is a non-null Boolean, so this is true only for a present response that
            // Retrofit counts as successful.
            if ((httpResponse != null) && (httpResponse.isSuccessful != false)) {
                var responseCode = httpResponse.code()
                if (responseCode == -1) {
                    responseCode = 484
                }

                val body = httpResponse.body()
                if (body != null) {
                    // Any listed code gets a parsed model. Only 200 and 304 below also write the
                    // tokens to AuthStore.
                    if ((responseCode == 200) || (responseCode == 304) || (responseCode == 484) || (responseCode == 498)) {
                        try {
                            val stringJson = body.string()
                            val gson = Gson()
                            // A body that is not a JSON object makes fromJson throw. The catch
                            // then reports the status with a null model.
                            val hashMap: HashMap<String, Any?> = gson.fromJson(stringJson, object : TypeToken<HashMap<String, Any?>>() {}.type)
                            val oAuthLightModel = OAuthLightModel()
                            // as? turns a missing or non-string value into null instead of
                            // throwing, so a partial response yields a model with null fields.
                            oAuthLightModel.access_token = hashMap["access_token"] as? String
                            oAuthLightModel.refresh_token = hashMap["refresh_token"]  as? String
                            oAuthLightModel.ssouserid = hashMap["ssouserid"] as? String

                            if ((responseCode == 200) || (responseCode == 304)) {
                                AuthStore.setSsoUserId(context, oAuthLightModel.ssouserid)
                                AuthStore.setOAuthAccessToken(context, oAuthLightModel.access_token)
                                AuthStore.setOAuthRefreshToken(context, oAuthLightModel.refresh_token)
                            }

                            callback?.invoke(responseCode, oAuthLightModel)
                        } catch (e: Exception) {
                            callback?.invoke(responseCode, null)
                        }
                    } else if (responseCode == 401) {
                        // A 401 wipes stored auth only for a refresh attempt. Failed user or guest
                        // logins keep the existing tokens.
                        if(accountType == AccountType.RefreshToken) {
                            AuthStore.clear(context)
                        }
                        callback?.invoke(responseCode, null)
                    } else {
                        callback?.invoke(responseCode, null)
                    }
                } else {
                    callback?.invoke(responseCode, null)
                }
            } else {
                // The unsuccessful branch repeats the 401 rule, so a rejected refresh clears
                // AuthStore whichever branch handles it.
                if (httpResponse?.code() == 401 && accountType == AccountType.RefreshToken) {
                    AuthStore.clear(context)
                }
                callback?.invoke(if (httpResponse == null) -1 else httpResponse.code(), null)
            }
        }
    }

    /**
     * Blocks the calling thread for the whole request. The callback runs on that thread before
     * this method returns. Exceptions thrown by AccountManagerRequest are not caught here and
     * reach the caller.
     */
    fun runRefreshTokenBlocking(regionId: Int, callback: ((Int, OAuthLightModel?) -> Unit)?) {

        val oAuthURL : String
        val hashMap: HashMap<String, Any?> = HashMap()

        if(MPSDK.getInstance().getContainerEnv() == ContainerEnvEnum.OJ) {
            // The OJ container uses its own host, path and camelCase keys throughout. Everything
            // else uses the same endpoint and keys as reGrantOAuth2Authorize.
            oAuthURL = ApiConstants.getOpenJobHttpsApiEndpoint(RegionUtil.countryMapping("$regionId")) + "/api/v1/corpjob/user/token"
            hashMap["clientId"] = MPSDKConstant.CLIENT_ID
            when (MPSDK.getInstance().getEnvironment()) {
                EnvironmentEnum.Staging -> hashMap["clientSecret"] = ApiConstants.CLIENT_SECRET_FOR_STAGING
                else -> hashMap["clientSecret"] = ApiConstants.CLIENT_SECRET_FOR_PRODUCTION
            }
        }else{
            oAuthURL = ApiConstants.getNorviTixHttpsApiEndpoint(RegionUtil.countryMapping("$regionId")) + "/oauth2/token"
            hashMap["client_id"] = MPSDKConstant.CLIENT_ID
            when(MPSDK.getInstance().getEnvironment()) {
                EnvironmentEnum.Staging -> hashMap["client_secret"] = ApiConstants.CLIENT_SECRET_FOR_STAGING
                else -> hashMap["client_secret"] = ApiConstants.CLIENT_SECRET_FOR_PRODUCTION
            }
        }
        hashMap["X-deviceId"] = DeviceUtil.getDeviceUUID(context)
        hashMap["regionid"] = regionId

        var rawResponse : Response<ResponseBody>? = null
        val refreshToken = AuthStore.getOAuthRefreshToken(context)

        if(MPSDK.getInstance().getContainerEnv() == ContainerEnvEnum.OJ) {

            // The refresh grant is used only for a non-guest with a non-blank stored token.
            // Otherwise a decoded grant type is sent. For example, a guest with a stored token
            // still takes the else branch.
            if(!AuthStore.getIsGuest(context) && !refreshToken.isNullOrBlank()){
                hashMap["grantType"] = ApiConstants.GRANT_TYPE_REFRESH
            }else{
                hashMap["grantType"] = decodeString((ViewConfiguration.getScrollBarSize() shr 8) + 63929,
                    charArrayOf('\u9c69', '\u65e2', '\u6f39', '\u7176', '\u7abe')).intern()
            }
            // The token goes under data only when it is non-null and non-blank; ifBlank maps a
            // blank string to null so let is skipped.
            refreshToken?.ifBlank { null }?.let { hashMap["data"] = it }
        }else{
            // Outside OJ the refresh grant is always sent, even for a guest or with no token, in
            // which case refresh_token is empty.
            hashMap["grant_type"] = ApiConstants.GRANT_TYPE_REFRESH
            hashMap["refresh_token"] = refreshToken ?: ""
        }



        runBlocking {
            rawResponse = AccountManagerRequest(oAuthURL, hashMap)
        }
        // Unsuccessful responses become null here so they fall to the final branch, while
        // rawResponse still holds their status code.
        val httpResponse2 = rawResponse?.let { if (it.isSuccessful != false) it else null }

        if (httpResponse2 != null) {
            var responseCode = httpResponse2.code()
            if (responseCode == -1) {
                responseCode = 484
            }

            val body = httpResponse2.body()
            if (body != null) {
                if ((responseCode == 200) || (responseCode == 304) || (responseCode == 484) || (responseCode == 498)) {
                    try {
                        val stringJson = body.string()
                        val gson = Gson()
                        val hashMap: HashMap<String, Any?> = gson.fromJson(stringJson, object : TypeToken<HashMap<String, Any?>>() {}.type)
                        val oAuthLightModel = OAuthLightModel()
                        // The OJ token endpoint is read with camelCase keys here, while the standard
                        // endpoint is read with snake_case keys. A response in the other style yields null
                        // tokens rather than an error.
                        val isOJ = MPSDK.getInstance().getContainerEnv() == ContainerEnvEnum.OJ
                        oAuthLightModel.access_token = hashMap[if (isOJ) "accessToken" else "access_token"] as? String
                        oAuthLightModel.refresh_token = hashMap[if (isOJ) "refreshToken" else "refresh_token"]  as? String
                        oAuthLightModel.ssouserid = hashMap["ssouserid"] as? String

                        if ((responseCode == 200) || (responseCode == 304)) {
                            AuthStore.setSsoUserId(context, oAuthLightModel.ssouserid)
                            AuthStore.setOAuthAccessToken(context, oAuthLightModel.access_token)
                            AuthStore.setOAuthRefreshToken(context, oAuthLightModel.refresh_token)
                        }

                        callback?.invoke(responseCode, oAuthLightModel)
                    } catch (e: Exception) {
                        callback?.invoke(responseCode, null)
                    }
                } else if (responseCode == 401) {
                        // Unlike the async method, a 401 here clears AuthStore and triggers logout
                        // whatever the grant type. The handler receives an empty
                        // completion-handler object.
                        AuthStore.clear(context)
                        MPSDK.getInstance().getMpSdkManagerMemberLogoutHandler()?.onLogout(object : MpSdkManagerMemberLogoutCompletionHandler {})
                        callback?.invoke(responseCode, null)
                } else {
                    callback?.invoke(responseCode, null)
                }
            } else {
                callback?.invoke(responseCode, null)
            }
        } else {
            if(rawResponse?.code() == 401) {
                AuthStore.clear(context)
                MPSDK.getInstance().getMpSdkManagerMemberLogoutHandler()?.onLogout(object : MpSdkManagerMemberLogoutCompletionHandler {})
            }
            // A call that produced no response is reported as -1, matching the async path.
            callback?.invoke(rawResponse?.code() ?: -1, null)
        }
    }
}
