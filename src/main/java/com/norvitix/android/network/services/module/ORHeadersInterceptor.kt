/*
 * Adds headers to each request that passes through this interceptor and saves the session and
 * checksum values the server returns. intercept builds the request with addRequestHeader and
 * proceeds. On a 401 or 403 it runs refreshToken once, rebuilds the headers from the token
 * AuthStore now holds, and retries a single time. Several header names and preference keys come
 * from decodeString, which depends on cipherKey having been filled by values() in the companion's
 * init block. Response headers are written to SharedPreferences, so the next request can read them
 * back.
 */
package com.norvitix.android.network.services.module

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.manager.AccountManager
import com.norvitix.android.network.models.AccountType
import com.norvitix.android.network.models.OAuthModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.MetaDataStore
import com.norvitix.android.network.store.SourceStore
import com.norvitix.android.network.utils.DeviceUtil
import com.norvitix.android.ui.activity.widget.advanceBlock
import com.belritec.util.Log
import unnamed.AVMDLTaskEventID

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.sign

import kotlinx.coroutines.runBlocking

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import unnamed.CipherBlock
import unnamed.CipherRound

/**
 * context supplies string resources and the device id. sharedPref carries the session and checksum
 * values from one call to the next.
 */
class ORHeadersInterceptor(private val context: Context, private val sharedPref: SharedPreferences) : Interceptor {

    companion object {
        /**
         * Stays null until values() runs. The !! operators in decodeString throw
         * NullPointerException if it is still null.
         */
        private var cipherKey: IntArray? = null

        /**
         * Runs when the companion is first loaded, so the key is set before any decodeString call.
         */
        init {
            values()
        }

        // Decodes an obfuscated string: each pair of ints is one block run through 16 Feistel rounds.
        private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
            // state holds the block index and the two 32-bit halves shared with CipherRound.mix
            // and advanceBlock.
            val state = CipherBlock()
            val block = CharArray(4)
            // Each int carries two 16-bit chars, so 14 ints fill 28 slots. length then trims the
            // result at the end, and a length above data.size * 2 makes String throw
            // IndexOutOfBoundsException.
            val chars = CharArray(data.size * 2)
            val decodedKey = cipherKey?.map { AVMDLTaskEventID.d(it) }?.toIntArray()
            // subkeys is a new array on every call, so whatever permuteKeys does to it never
            // carries into the next decode.
            val subkeys = IntArray(decodedKey!!.size)
            val decodedKeyCopy = cipherKey?.map { AVMDLTaskEventID.d(it) }?.toIntArray()
            System.arraycopy(decodedKeyCopy!!, 0, subkeys, 0, decodedKey.size)
            state.index = 0
            // Reading data[state.index + 1] requires every data array passed in to have an even
            // size. The loop depends on advanceBlock to move state.index.
            while (state.index < data.size) {
                // Splits each int into its high and low 16 bits and then rejoins them. For
                // example, 0x00010002 becomes chars 1 and 2, and left becomes 0x00010002 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherBlock.permuteKeys(subkeys)
                // Sixteen rounds use subkeys 0 to 15 and swap the halves after each round. The
                // swap and the xors with subkeys 16 and 17 below need an 18-entry key.
                for (round in 0..15) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherRound.mix(state, CipherBlock.roundFunction(state.left), state, state)
                    state.left = state.right
                    state.right = mixed
                }
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // The unsigned shift keeps the high half without sign extension, and toChar keeps
                // only the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherBlock.permuteKeys(subkeys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                advanceBlock(state, state)
            }
            // Returns its result through the caller's one-slot array rather than a return value.
            out[0] = String(chars, 0, length)
        }

        /**
         * Replaces cipherKey with a new 18-entry array, matching the indices 0 to 17 that
         * decodeString reads.
         */
        fun values() {
            // Placeholder for the 18 subkeys of the string cipher.
            cipherKey = IntArray(18)
        }
    }

    /**
     * Any response other than 401 or 403 is returned after its headers are saved. If the refresh
     * fails, the original unauthorized response is returned. There is at most one retry.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Builds from originalRequest here and again at the retry, because addHeader appends and
        // rebuilding from an already decorated request would duplicate headers.
        val requestBuilder = addRequestHeader(originalRequest, context, sharedPref)

        val request = requestBuilder.build()
        log(request)

        var response = chain.proceed(request)
        
        if (response.code != 401 && response.code != 403) {
            // run returns the response itself, and the Headers value from interceptResponseHeader
            // is discarded.
            return interceptResponseHeader(response.headers, sharedPref.edit()).run {
                response;
            }
        }

        // refreshToken is a plain function, so runBlocking simply runs it on the calling OkHttp
        // thread until it finishes.
        if (runBlocking { refreshToken() }) {
            val newRequest = addRequestHeader(originalRequest, context, sharedPref).build()
            // Releases the first response before the chain is asked to proceed a second time.
            response.close()
            response = chain.proceed(newRequest)
        }

        return interceptResponseHeader(response.headers, sharedPref.edit()).run {
            response
        }
    }

    /**
     * Returns true only when a non-empty access token was received and saved. An IOException is
     * logged and yields false, and any other exception propagates out of intercept.
     */
    private fun refreshToken(): Boolean {
        Log.d("AuthenticationInterceptorRefreshToken: refreshToken()")
        var isAuthorized = false

        val application = NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        // Locking the application object serializes concurrent refreshes, but each waiting thread
        // still performs its own re-grant once it enters.
        synchronized(application) {
            val accountManager = AccountManager.getInstance()
            try {
                // Uses RefreshToken only when a non-empty access token is stored. A null or empty
                // token falls back to Guest.
                val accountType = if (AuthStore.getOAuthAccessToken() != null) {
                    if ((AuthStore.getOAuthAccessToken() as String).isNotEmpty()) {
                        AccountType.RefreshToken
                    } else {
                        AccountType.Guest
                    }
                } else {
                    AccountType.Guest
                }
                val oAuthModel: OAuthModel = accountManager.reGrantOAuth2Authorize(
                    NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                    null, null, "", "", "", accountType, "0", "", ""
                )
                // A null or empty token is routed to the catch below, so nothing is stored and
                // false is returned.
                if (TextUtils.isEmpty(oAuthModel.access_token)) {
                    throw IOException("oAuthModel.access_token == null")
                }
                // All four values are set before save() persists them.
                AuthStore.setOAuthAccessToken(oAuthModel.access_token)
                AuthStore.setOAuthRefreshToken(oAuthModel.refresh_token)
                AuthStore.setOAuthSSOUserID(oAuthModel.ssouserid)
                AuthStore.setEats365AccessToken(oAuthModel.eats365_token)
                AuthStore.save(NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
                isAuthorized = true
            } catch (e: IOException) {
                Log.e("Error on auth user token", e)
            }
        }
        return isAuthorized
    }

    /**
     * Returns a builder rather than a request, so the caller decides when to build.
     */
    private fun addRequestHeader(
        request: Request,
        context: Context,
        sharedPref: SharedPreferences
    ): Request.Builder {
        val builder = request.newBuilder()
        // The User-Agent looks like "<api_user_agent>/7.8.0 (Android; 34) [<model>]".
        builder.addHeader(
            "Accept-Language",
            context.getString(R.string.accept_language)
        ).addHeader(
            "User-Agent",
            context.getString(R.string.api_user_agent) + "/7.8.0 (Android; " + Build.VERSION.SDK_INT + ") [" + Build.MODEL + "]"
        )
        val dateFormat = arrayOfNulls<Any>(1)
        decodeString(
            26 - ExpandableListView.getPackedPositionForGroup(0).sign,
            intArrayOf(1325489837, -1041570029, 1379773567, -872083135, 1514643690, -1190737308, -1042953035, -417074429,
                -769275632, 2141411354, 222562294, -771868416, 1181125295, -1900901455),
            dateFormat
        )
        // Locale.ENGLISH keeps any month or day names in the date independent of the device
        // language.
        builder.addHeader("X-SendDate", SimpleDateFormat((dateFormat[0] as String).intern(), Locale.ENGLISH).format(Date())).addHeader("X-deviceId", DeviceUtil.getDeviceUUID(context))

        val sessionKey = arrayOfNulls<Any>(1)
        decodeString(
            9 - ((Process.getThreadPriority(0) + 20) shr 6),
            intArrayOf(1207207029, 237360645, -808285506, 1569791046, 643866541, -1056801662),
            sessionKey
        )
        // The ?: "" covers a platform null from getString, so a missing value behaves like an
        // empty one.
        val sessionId = sharedPref.getString((sessionKey[0] as String).intern(), "") ?: ""
        // A value is present only after interceptResponseHeader has stored one from an earlier
        // response.
        if (sessionId.isNotEmpty()) {
            val sessionHeaderName = arrayOfNulls<Any>(1)
            decodeString(
                6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                intArrayOf(2106077228, -1171065404, 371808835, -432689048),
                sessionHeaderName
            )
            builder.addHeader((sessionHeaderName[0] as String).intern(), "sessionid=$sessionId")
        }

        val checksumKey = arrayOfNulls<Any>(1)
        // Built from the same data array as the key at the checksum write in
        // interceptResponseHeader.
        decodeString(
            17 - TextUtils.getOffsetBefore("", 0),
            intArrayOf(1207207029, 237360645, 1224586495, -718725126, -209002677, 766419622, 1523946459, -1804837405,
                -1079683359, 1519891320),
            checksumKey
        )
        val clientChecksum = sharedPref.getString((checksumKey[0] as String).intern(), "") ?: ""
        if (clientChecksum.isNotEmpty()) {
            // Echoes back the checksum the server sent most recently.
            builder.addHeader("X-OR-Checksum", clientChecksum)
        }
        val access_token = AuthStore.getOAuthAccessToken()
        // Only a null token is skipped. An empty token still sends "Bearer ".
        if (access_token != null) {
            builder.addHeader("Authorization", "Bearer $access_token")
        }
        val source = SourceStore.getSource()
        if (source != null) {
            val sourceHeaderName = arrayOfNulls<Any>(1)
            decodeString(
                12 - Gravity.getAbsoluteGravity(0, 0),
                intArrayOf(-123051126, -1248948124, -82268166, 997880734, 1417091856, -1418025942),
                sourceHeaderName
            )
            builder.addHeader(
                (sourceHeaderName[0] as String).intern(),
                source
            )
        }

        val imageProfileId = MetaDataStore.getImageProfileId()
        // Values of -1 and below mean no profile. A value of 0 is still sent.
        if (imageProfileId > -1) {
            builder.addHeader("X-OR-ImageProfileId", imageProfileId.toString())
        }
        return builder
    }

    /**
     * Both edits go through one editor and a single apply(), which updates the in-memory
     * preferences immediately, so the next addRequestHeader call sees the new values.
     */
    private fun interceptResponseHeader(headers: Headers, prefEditor: SharedPreferences.Editor): Headers {
        val headerName = arrayOfNulls<Any>(1)
        decodeString(
            9 - TextUtils.indexOf("", '0'),
            intArrayOf(160447166, 967572007, 2106077228, -1171065404, 371808835, -432689048),
            headerName
        )
        // OkHttp's Headers.get returns the last value for that name, or null when the name is
        // absent.
        val headerValue = headers.get((headerName[0] as String).intern())
        if (headerValue != null) {
            val prefix = arrayOfNulls<Any>(1)
            decodeString(
                9 - Color.green(0),
                intArrayOf(1207207029, 237360645, -808285506, 1569791046, 643866541, -1056801662),
                prefix
            )
            // When the value lacks the prefix, the stored session is left unchanged.
            if (headerValue.startsWith((prefix[0] as String).intern())) {
                // Takes the value of the first cookie pair, so "k=abc; Path=/" yields "abc". A
                // first segment without "=" yields an empty value, and "=" inside the value is kept.
                val sessionValue = headerValue.split(";")[0].substringAfter("=", "")
                val sessionKey = arrayOfNulls<Any>(1)
                decodeString(
                    Process.getElapsedCpuTime().sign + 8,
                    intArrayOf(1207207029, 237360645, -808285506, 1569791046, 643866541, -1056801662),
                    sessionKey
                )
                prefEditor.putString((sessionKey[0] as String).intern(), sessionValue)
            }
        }
        
        val clientChecksum = headers.get("X-OR-Checksum")
        // Stored whenever the header is present, even if it is empty. An empty value then makes
        // addRequestHeader skip the checksum header.
        if (clientChecksum != null) {
            val maxVolume = AudioTrack.getMaxVolume()
            val checksumKey = arrayOfNulls<Any>(1)
            decodeString(
                18 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1),
                intArrayOf(1207207029, 237360645, 1224586495, -718725126, -209002677, 766419622, 1523946459,
                    -1804837405, -1079683359, 1519891320),
                checksumKey
            )
            prefEditor.putString((checksumKey[0] as String).intern(), clientChecksum)
        }

        // Runs even when neither value was put.
        prefEditor.apply()
        return headers
    }

    private fun log(request: Request) {
    }
}
