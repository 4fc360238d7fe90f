package com.norvitix.mpsdk.network

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import unnamed.SiftingAppenderBase

import unnamed.GZipEncoding
import unnamed.IndexableBuilder
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.network.manager.DomainManager
import com.norvitix.mpsdk.utils.NotificationCenterUtil
import com.norvitix.mpsdk.utils.NotificationType

import `in`.co.ophio.secure.core.ObscuredPreferencesBuilder

import unnamed.CharCipher
import unnamed.IndexCounter
import unnamed.IntPair
import unnamed.IntPairStepper

/**
 * Class for storing isNewUser, isGuest, oAuthAccessToken, oAuthRefreshToken, and ssoUserId.
 */
object AuthStore {

    private var xorKey: Long = 0L

    private var cipherTable: CharArray = charArrayOf()

    private var cipherSeed: Long = 0L

    init {
        initCipherState()
    }

    private val SECURE_STORE_FILE = decodeXor(52553, charArrayOf()).intern()

    private val SECURE_PREF_KEY = decodeXor(25423, charArrayOf()).intern()

    private var secureSharedPreferences: SharedPreferences? = null

    private var isNewUser: Boolean = false

    private var oAuthAccessToken: String? = null

    private var oAuthRefreshToken: String? = null

    private var ssoUserId: String? = null

    private var isGuest: Boolean = true

    /**
     * Lazily creates the obscured preferences file, wrapped so that it does not crash.
     */
    private fun Context.getSecureSharedPreferences(): SharedPreferences {
        synchronized(this@AuthStore) {
            var preferences = secureSharedPreferences
            if (preferences == null) {
                preferences = NoCrashObscuredSharedPreferences(
                    ObscuredPreferencesBuilder()
                        .setApplication(applicationContext as Application)
                        .obfuscateValue(true)
                        .obfuscateKey(true)
                        .setSharePrefFileName(SECURE_STORE_FILE)
                        .setSecret(SECURE_PREF_KEY)
                        .createSharedPrefs()
                )
                secureSharedPreferences = preferences
            }
            return preferences
        }
    }

    /**
     * Returns the SSO user ID.
     */
    fun getSsoUserId(context: Context): String? {
        ssoUserId = MPSDK.getInstance().authStoreHandler?.getSsoUserId()
        return ssoUserId
    }

    /**
     * Sets the SSO user ID.
     * @param ssoUserId SSO user ID.
     */
    fun setSsoUserId(context: Context, ssoUserId: String?) {
        this.ssoUserId = ssoUserId
        MPSDK.getInstance().authStoreHandler?.setSsoUserId(ssoUserId)
        val editor = context.run { getSecureSharedPreferences().edit() }
        editor.putString(decodeFromTable(23525.toChar(), 42, 9).intern(), ssoUserId)
        editor.apply()
    }

    /**
     * Returns whether this user is a guest user.
     * @return True if this is a guest user, false otherwise.
     */
    fun getIsGuest(context: Context): Boolean {
        isGuest = MPSDK.getInstance().authStoreHandler?.isGuest() ?: true
        return isGuest
    }

    /**
     * Sets whether this user is a guest user.
     * @param isGuest True if this is a guest user, false otherwise.
     * Setting it to false posts the logged-in notification.
     */
    fun setIsGuest(context: Context, isGuest: Boolean) {
        this.isGuest = isGuest
        MPSDK.getInstance().authStoreHandler?.setIsGuest(isGuest)
        val editor = context.run { getSecureSharedPreferences().edit() }
        editor.putBoolean(decodeXor(24611, charArrayOf()).intern(), isGuest)
        editor.apply()
        if (!isGuest) {
            NotificationCenterUtil.postNotification(context, NotificationType.MPSDKUserLoggedInNotification, null)
        }
    }

    /**
     * Returns whether this user is a new user.
     * @return True if this is a new user, false otherwise.
     */
    fun getIsNewUser(context: Context): Boolean {
        return isNewUser
    }

    /**
     * Sets whether this user is a new user.
     * @param isNewUser True if this is a new user, false otherwise.
     */
    fun setIsNewUser(context: Context, isNewUser: Boolean) {
        this.isNewUser = isNewUser
        val editor = context.run { getSecureSharedPreferences().edit() }
        editor.putBoolean(decodeFromTable(0.toChar(), 0, 9).intern(), isNewUser)
        editor.apply()
    }

    /**
     * Returns the user's OAuth access token.
     * @return User's OAuth access token, null if cannot find.
     */
    fun getOAuthAccessToken(context: Context): String? {
        oAuthAccessToken = MPSDK.getInstance().authStoreHandler?.getOAuthAccessToken()
        return oAuthAccessToken
    }

    /**
     * Sets the user's OAuth access token.
     * @param oAuthAccessToken User's OAuth access token.
     */
    fun setOAuthAccessToken(context: Context, oAuthAccessToken: String?) {
        this.oAuthAccessToken = oAuthAccessToken
        MPSDK.getInstance().authStoreHandler?.setOAuthAccessToken(oAuthAccessToken)
        val editor = context.run { getSecureSharedPreferences().edit() }
        editor.putString(decodeFromTable(0.toChar(), 9, 16).intern(), oAuthAccessToken)
        editor.apply()
        // to update cookie header as access token changed
        DomainManager.getInstance().updateHTTPCookies()
    }

    /**
     * Returns the user's OAuth refresh token.
     * @return User's OAuth refresh token, null if cannot find.
     */
    fun getOAuthRefreshToken(context: Context): String? {
        oAuthRefreshToken = MPSDK.getInstance().authStoreHandler?.getOAuthRefreshToken()
        return oAuthRefreshToken
    }

    /**
     * Sets the user's OAuth refresh token.
     * @param oAuthRefreshToken User's OAuth refresh token.
     */
    fun setOAuthRefreshToken(context: Context, oAuthRefreshToken: String?) {
        this.oAuthRefreshToken = oAuthRefreshToken
        MPSDK.getInstance().authStoreHandler?.setOAuthRefreshToken(oAuthRefreshToken)
        val editor = context.run { getSecureSharedPreferences().edit() }
        editor.putString(decodeFromTable(1180.toChar(), 25, 17).intern(), oAuthRefreshToken)
        editor.apply()
    }

    /**
     * Clears MPSDK auth info.
     */
    fun clear(context: Context) {
        MPSDK.getInstance().authStoreHandler?.setOAuthAccessToken(null)
        MPSDK.getInstance().authStoreHandler?.setOAuthRefreshToken(null)
        MPSDK.getInstance().authStoreHandler?.setSsoUserId(null)
        MPSDK.getInstance().authStoreHandler?.setIsGuest(true)
        oAuthAccessToken = null
        oAuthRefreshToken = null
        ssoUserId = null
        isGuest = true
        isNewUser = false
        context.getSecureSharedPreferences().edit().clear().apply()
    }

    /**
     * Decodes an obfuscated string by xoring each encoded char with the fixed keys.
     */
    private fun decodeXor(seed: Int, encoded: CharArray): String {
        val pair = IntPair()
        pair.first = seed
        val length = encoded.size
        val decoded = LongArray(length)
        pair.second = 0
        while (pair.second < encoded.size) {
            val index = pair.second
            val value = GZipEncoding.t(encoded[pair.second], pair, pair)
            decoded[index] = -0x1abd6e62b9d029adL xor xorKey xor value
            IntPairStepper.advance(pair, pair)
        }
        val chars = CharArray(length)
        pair.second = 0
        while (pair.second < encoded.size) {
            chars[pair.second] = decoded[pair.second].toInt().toChar()
            IntPairStepper.advance(pair, pair)
        }
        return String(chars)
    }

    /**
     * Decodes an obfuscated string from a slice of the cipher table.
     */
    private fun decodeFromTable(key: Char, offset: Int, length: Int): String {
        val counter = IndexCounter()
        val decoded = LongArray(length)
        counter.index = 0
        while (counter.index < length) {
            decoded[counter.index] = CharCipher.decode(
                SiftingAppenderBase.D(cipherTable[counter.index + offset]),
                counter.index,
                cipherSeed,
                key
            )
            IndexableBuilder.B(counter, counter)
        }
        val chars = CharArray(length)
        counter.index = 0
        while (counter.index < length) {
            chars[counter.index] = decoded[counter.index].toInt().toChar()
            IndexableBuilder.B(counter, counter)
        }
        return String(chars)
    }

    private fun initCipherState() {
        xorKey = -5503112429729635590L
        cipherTable = charArrayOf()
        cipherSeed = -4938555201462233523L
    }
}
