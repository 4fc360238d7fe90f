/*
 * Implements the SDK entry point that launches mini-apps through MPSDKManager and keeps the SDK's
 * environment and language settings. A lifecycle callback registered at construction records the
 * last created activity, the currently resumed activity and the appIds of started
 * MPSDKAsyncReactActivity screens. The open methods use these to choose a host context and to tell
 * MPSDKManager whether the appId is not among the tracked ones. Environment and language are
 * cached in atomic references and backed by a private SharedPreferences file. The file name and
 * keys come from companion decoders that run when the class loads, before any instance exists.
 */
package com.norvitix.mpsdk.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.view.ViewConfiguration
import android.webkit.WebView

import androidx.fragment.app.Fragment

import unnamed.Position
import unnamed.GridDistance
import com.facebook.react.MPSDKAsyncReactActivity
import unnamed.AuxEffectInfo
import com.norvitix.android.mobile.gms.R
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.enums.ContainerEnvEnum
import com.norvitix.mpsdk.enums.EnvironmentEnum
import com.norvitix.mpsdk.models.LanguageEnum
import com.norvitix.mpsdk.models.toLanguageEnum
import com.norvitix.mpsdk.network.ApiConstants
import com.norvitix.mpsdk.network.manager.DomainManager
import com.norvitix.mpsdk.react.MPSDKManager
import com.norvitix.mpsdk.utils.AppHelpfulLocaleUtil
import com.norvitix.mpsdk.utils.NotificationCenterUtil
import com.norvitix.mpsdk.utils.NotificationType
import com.belritec.util.Log
import unnamed.VEKeyValue

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.YieldKt
import kotlinx.coroutines.cancelChildren

import unnamed.DecodeState
import unnamed.IndexHolder

/**
 * Needs a Context whose applicationContext is an Application, because the constructor casts it
 * twice and would throw ClassCastException otherwise. As a CoroutineScope it launches on the main
 * dispatcher under sdkJob.
 */
@Suppress("DEPRECATION")
class MPSDKImpl internal constructor(context: Context) : MPSDK(), CoroutineScope {

    companion object {
        private const val REQUEST_CODE_MAX = 60000

        // Running counters mixed into the string decoders below.
        private var counterEven = 0
        /**
         * Each decoder updates both counters with arithmetic mod 128, so they stay in 0..127. They
         * are shared by every call, so a decoder's branch choices depend on the calls that ran
         * before it.
         */
        private var counterOdd = 1

        // Lookup tables for the string decoders.
        private var shiftTable: CharArray? = charArrayOf()
        private var pairTable: CharArray? = charArrayOf()
        /**
         * Converted by YieldKt.s before decodePairs uses it as the grid width for row and column
         * index arithmetic.
         */
        private var pairTableWidth: Char = '\u2d28'

        /**
         * Computed once when the class loads and then interned. It names the preferences file that
         * the constructor opens.
         */
        private val SDK_SHARED_PREF_NAME: String =
            decodeShifted(intArrayOf(), byteArrayOf(), true).intern()

        /**
         * compareTo returns -1, 0 or 1, so the decoded length is 7, 8 or 9. Color.blue(0) is 0, so
         * the key byte is 5.
         */
        private val PREF_KEY_LANG: String = decodePairs(
            AudioTrack.getMinVolume().compareTo(0.0f) + 8,
            charArrayOf(),
            (5 - Color.blue(0)).toByte()
        ).intern()

        /**
         * currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and the length is 11.
         * Any cache size below 2^24 shifts to 0, which gives key 16.
         */
        private val PREF_KEY_ENV: String = decodePairs(
            12 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            charArrayOf(),
            (16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
        ).intern()

        @JvmField
        val CLIENT_USER_ID: String = decodeShifted(intArrayOf(), byteArrayOf(), true).intern()

        // Slices the shift table, optionally chains each char with the previous one,
        // then rotates, reverses and offsets the result.
        private fun decodeShifted(spec: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val spec = spec.copyOf(4) // empty in the first commit: the missing ints stay zero
            // The loops keep their index in this shared holder instead of a local variable,
            // because CursorStep.p takes the holder.
            val cursor = IndexHolder()
            val start = spec[0]
            val length = spec[1]
            val offset = spec[2]
            val rotation = spec[3]
            // Each char is run through VEKeyValue.l into a fresh array, so shiftTable itself stays
            // unchanged and every call converts the table again.
            var table = shiftTable
            if (table != null) {
                counterOdd = (counterEven + 77) % 128
                val size = table.size
                val converted = CharArray(size)
                for (i in 0 until size) {
                    counterEven = (counterOdd + 125) % 128
                    converted[i] = VEKeyValue.l(table[i])
                }
                table = converted
            }
            var chars = CharArray(length)
            // Precondition: start + length must lie within the converted table, or arraycopy
            // throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            // Chains the chars: each output char is combined with the previous output char, using
            // GridDistance.k where the flag byte is 1 and CharMix.o otherwise. The seed is 1 or 0
            // depending on the parity of counterEven + 33. flags must hold at least length
            // entries.
            if (flags != null) {
                val step = counterEven + 33
                counterOdd = step % 128
                val chained = CharArray(length)
                cursor.index = 0
                var previous = if (step % 2 == 0) '\u0001' else '\u0000'
                counterOdd = (counterEven + 25) % 128
                while (cursor.index < length) {
                    chained[cursor.index] = if (flags[cursor.index] == 1.toByte()) {
                        GridDistance.k(chars[cursor.index], previous)
                    } else {
                        unnamed.CharMix.o(chars[cursor.index], previous)
                    }
                    previous = chained[cursor.index]
                    unnamed.CursorStep.p(cursor, cursor)
                }
                chars = chained
            }
            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab": "cde" moves to 0..2 and "ab" to 3..4. rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    counterOdd = (counterEven + 73) % 128
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Lowers every char code by offset. For example, 'd' with offset 3 becomes 'a'.
            if (offset > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - offset
                    cursor.index++
                    counterEven = (counterOdd + 23) % 128
                }
            }
            return String(chars)
        }

        // Decodes char pairs through a square lookup table, then applies a running xor mask.
        private fun decodePairs(length: Int, input: CharArray, key: Byte): String {
            val input = input.copyOf(length) // empty in the first commit: the missing chars stay zero
            val state = DecodeState()
            // Each table char goes through YieldKt.s into a new array. If pairTable is null, table
            // stays null, and any pair lookup below throws at table!!.
            val source = pairTable
            val table: CharArray?
            if (source != null) {
                table = CharArray(source.size)
                for (i in source.indices) {
                    table[i] = YieldKt.s(source[i])
                }
            } else {
                table = source
            }
            val width = YieldKt.s(pairTableWidth)
            val output = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last char is decoded alone by subtracting key, and the pair
            // loop covers the rest. For length 9, pairedLength is 8 and output[8] = input[8] -
            // key.
            if (length % 2 != 0) {
                counterEven = (counterOdd + 71) % 128
                pairedLength = length - 1
                output[pairedLength] = (input[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                counterEven = (counterOdd + 107) % 128
                while (state.position < pairedLength) {
                    state.firstChar = input[state.position]
                    state.secondChar = input[state.position + 1]
                    // Two equal chars bypass the table and are each lowered by key.
                    if (state.firstChar == state.secondChar) {
                        counterOdd = (counterEven + 101) % 128
                        output[state.position] = (state.firstChar.code - key).toChar()
                        output[state.position + 1] = (state.secondChar.code - key).toChar()
                    } else if (Position.r(
                            state, state, width, state, state, width, state, state, width,
                            state, state, width, state
                        ) == state.secondColumn
                    ) {
                        counterOdd = (counterEven + 61) % 128
                        val firstIndex = AuxEffectInfo.v(
                            state, state, width, width, state, state, width, width, state, width, state
                        )
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        output[state.position] = table!![firstIndex]
                        output[state.position + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // Adding width - 1 mod width moves each column one step left with
                        // wraparound. At width 5, column 0 becomes 4 and column 3 becomes 2.
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                        val firstIndex = state.firstRow * width.code + state.firstColumn
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        output[state.position] = table!![firstIndex]
                        output[state.position + 1] = table[secondIndex]
                    } else {
                        // Otherwise the two chars swap columns and keep their own rows, like
                        // opposite corners of a rectangle.
                        val firstIndex = state.firstRow * width.code + state.secondColumn
                        val secondIndex = state.secondRow * width.code + state.firstColumn
                        output[state.position] = table!![firstIndex]
                        output[state.position + 1] = table[secondIndex]
                    }
                    state.position += 2
                }
            }
            // counterEven does not change inside this loop, so step keeps one parity for the whole
            // loop. For length 8 with odd step, all 8 chars are xored with 0x359a. With even step,
            // only indices 0, 54, 108 and so on are xored with 0x7dee.
            var i = 0
            while (i < length) {
                val step = counterEven + 93
                counterOdd = step % 128
                if (step % 2 == 0) {
                    output[i] = (output[i].code xor 0x7dee).toChar()
                    i += 54
                    continue
                }
                output[i] = (output[i].code xor 0x359a).toChar()
                i++
            }
            return String(output)
        }
    }

    /**
     * Kept exactly as passed, possibly an Activity, and handed to MPSDKManager.getInstance and to
     * notifications. appContext is used for preferences and lifecycle registration.
     */
    private val mContext = context
    private val appContext: Context = context.applicationContext
    /**
     * With a SupervisorJob, a failing child does not cancel its siblings. Both contexts below
     * share this job, so cancelling its children reaches work started in either one.
     */
    private val sdkJob = SupervisorJob()
    private val sdkIOContext: CoroutineContext = sdkJob + Dispatchers.IO
    /**
     * A getter, so each access builds a new context from the same job on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext get() = sdkJob + Dispatchers.Main
    /**
     * Holds the most recently created activity until that same activity is destroyed.
     */
    private val createdActivity: AtomicReference<Activity> = AtomicReference()
    /**
     * Holds the resumed activity and becomes null when it pauses, unless a newer activity has
     * already replaced it.
     */
    private val frontActivity: AtomicReference<Activity> = AtomicReference()
    /**
     * Both caches start null and are filled by the setters or on the first read from preferences.
     */
    private val languageEnumRef: AtomicReference<LanguageEnum> = AtomicReference()
    private val environmentEnumRef: AtomicReference<EnvironmentEnum> = AtomicReference()
    private val sdkPref: SharedPreferences = (appContext as Application).getSharedPreferences(
        SDK_SHARED_PREF_NAME,
        Context.MODE_PRIVATE
    )
    /**
     * appIds of started MPSDKAsyncReactActivity screens, newest first and without duplicates. The
     * open methods pass its absence as their last argument.
     */
    private val mpsdkActivities = mutableListOf<String>()
    /**
     * Stays OJ until init supplies another value.
     */
    private var mContainerEnv: ContainerEnvEnum = ContainerEnvEnum.OJ

    init {
        (appContext as Application).registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Log.d("onActivityCreated: $activity")
                createdActivity.set(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                Log.d("onActivityStarted: $activity")
                // An appId is added only once. Because the destroy callback removes it, the id
                // disappears after the first destroy of any activity carrying it.
                if (activity is MPSDKAsyncReactActivity && !mpsdkActivities.contains(activity.appId)) {
                    mpsdkActivities.add(0, activity.appId)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                Log.d("onActivityResumed: $activity")
                frontActivity.set(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                Log.d("onActivityPaused: $activity")
                // Algorithm: compare-and-set, only the same activity can do the setting job.
                if (frontActivity.compareAndSet(activity, null)) {
                    Log.d("Release activity: $activity")
                }
            }

            override fun onActivityStopped(activity: Activity) {
                Log.d("onActivityStopped: $activity")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                Log.d("onActivityDestroyed: $activity")

                if (activity is MPSDKAsyncReactActivity) {
                    mpsdkActivities.remove(activity.appId)
                }
                // Algorithm: compare-and-set, only the same activity can do the setting job.
                if (createdActivity.compareAndSet(activity, null)) {
                    Log.d("Release activity: $activity")
                }
            }
        })
    }

    private fun getWebView(activity: Activity): WebView? {
        try {
            var clazz: Class<*> = activity.javaClass
            while (Activity::class.java.isAssignableFrom(clazz)) {
                for (f in clazz.declaredFields) {
                    if (WebView::class.java.isAssignableFrom(f.type)) {
                        f.isAccessible = true
                        return f.get(activity) as WebView
                    }
                    if (Fragment::class.java.isAssignableFrom(f.type)) {
                        f.isAccessible = true
                        val fragment = f.get(activity) as Fragment
                        var fragmentClass: Class<*> = fragment.javaClass
                        while (Fragment::class.java.isAssignableFrom(fragmentClass)) {
                            for (ff in fragmentClass.declaredFields) {
                                if (WebView::class.java.isAssignableFrom(ff.type)) {
                                    ff.isAccessible = true
                                    return ff.get(fragment) as WebView
                                }
                            }
                            fragmentClass = fragmentClass.superclass
                        }
                    }
                }
                clazz = clazz.superclass
            }
        } catch (ex: Exception) {
            // Any reflection failure means no web view could be found.
        }
        return null
    }

    /* Open RN App*/

    override fun openAppNonNew(activity: Context, appId: String, initialRouteName: String, initialParams: Bundle?) {
        // The caller supplies the context, and only the tracked appIds are consulted here.
        MPSDKManager.getInstance(mContext).openAppNonNew(
            activity, appId, initialRouteName, initialParams, mpsdkActivities.contains(appId).not()
        )
    }

    override fun openAppNonNew(appId: String, initialRouteName: String, initialParams: Bundle?) {
        // Falls back from the resumed activity to the last created one, then to the application
        // context. After a pause with no resume, frontActivity is null, so the created activity is
        // used.
        val targetActivity = frontActivity.get() ?: createdActivity.get() ?: appContext
        MPSDKManager.getInstance(mContext).openAppNonNew(
            targetActivity,
            appId,
            initialRouteName,
            initialParams,
            mpsdkActivities.contains(appId).not()
        )
    }

    override fun openAppNonNew(appId: String, initialRouteName: String) {
        val targetActivity = frontActivity.get() ?: createdActivity.get() ?: appContext
        MPSDKManager.getInstance(mContext).openAppNonNew(
            targetActivity, appId, initialRouteName, null, mpsdkActivities.contains(appId).not()
        )
    }

    /**
     * The open overloads route through openApp, which, unlike openAppNonNew, skips createdActivity
     * and falls straight back to appContext.
     */
    override fun open(appId: String) {
        openApp(appId)
    }

    override fun open(appId: String, initialParams: Bundle) {
        openApp(appId, initialParams = initialParams)
    }

    override fun open(appId: String, initialRouteName: String) {
        openApp(appId, initialRouteName = initialRouteName)
    }

    override fun open(appId: String, initialRouteName: String, initialParams: Bundle) {
        openApp(
            appId,
            initialRouteName = initialRouteName,
            initialParams = initialParams
        )
    }

    /**
     * Null route or params are passed through unchanged, so MPSDKManager decides the defaults.
     */
    private fun openApp(appId: String, initialRouteName: String? = null, initialParams: Bundle? = null) {
        val targetActivity = frontActivity.get() ?: appContext
        MPSDKManager.getInstance(mContext).openApp(
            activity = targetActivity, appId = appId,
            initialRouteName = initialRouteName, initialParams = initialParams,
            mpsdkActivities.contains(appId).not()
        )
    }

    /* Open RN App for result */

    override fun openForResult(activity: Activity, appId: String, code: Int) {
        // The result overloads all require an explicit Activity and pass the request code through
        // unchanged.
        openAppForResult(activity, appId, code)
    }

    override fun openForResult(activity: Activity, appId: String, code: Int, initialParams: Bundle) {
        openAppForResult(activity, appId, code, initialParams = initialParams)
    }

    override fun openForResult(activity: Activity, appId: String, code: Int, initialRouteName: String) {
        openAppForResult(activity, appId, code, initialRouteName = initialRouteName)
    }

    override fun openForResult(
        activity: Activity,
        appId: String,
        code: Int,
        initialRouteName: String,
        initialParams: Bundle
    ) {
        openAppForResult(activity, appId, code, initialRouteName, initialParams)
    }

    private fun openAppForResult(
        activity: Activity,
        appId: String,
        code: Int,
        initialRouteName: String? = null,
        initialParams: Bundle? = null
    ) {
        MPSDKManager.getInstance(mContext).openAppForResult(
            activity,
            appId,
            code,
            initialRouteName,
            initialParams,
            mpsdkActivities.contains(appId).not()
        )
    }

    override fun init(
        isGuest: Boolean,
        ssoUserId: String?,
        oAuthAccessToken: String?,
        oAuthRefreshToken: String?,
        appVersion: String?,
        containerEnv: ContainerEnvEnum?
    ) {
        // A null appVersion leaves ApiConstants.APP_VERSION as it was, while a null containerEnv
        // resets the value to OJ.
        appVersion?.let {
            ApiConstants.APP_VERSION = it
        }
        setContainerEnv(containerEnv ?: ContainerEnvEnum.OJ)
        // Runs after the version and container settings are applied.
        DomainManager.getInstance().updateHTTPCookies()
    }

    private fun setContainerEnv(containerEnv: ContainerEnvEnum) {
        mContainerEnv = containerEnv
    }

    override fun getContainerEnv(): ContainerEnvEnum {
        return mContainerEnv
    }

    override fun setEnvironment(environment: EnvironmentEnum) {
        environmentEnumRef.set(environment)
        // Stores the enum ordinal, so reordering EnvironmentEnum changes what a stored value
        // means. apply writes asynchronously, while the in-memory reference is updated at once.
        sdkPref.edit().putInt(PREF_KEY_ENV, environment.ordinal).apply()
        Log.d(decodeShifted(intArrayOf(), byteArrayOf(), false).intern() + environment.name)
    }

    override fun getEnvironment(): EnvironmentEnum {
        // Reads preferences only while the cache is empty, defaulting to the Staging ordinal. A
        // stored ordinal with no matching value is not cached, so it is looked up again on every
        // call and Staging is returned.
        val ee = if (environmentEnumRef.get() == null) {
            val listEE = EnvironmentEnum.values()
            val foundEE = listEE.firstOrNull {
                it.ordinal == sdkPref.getInt(PREF_KEY_ENV, EnvironmentEnum.Staging.ordinal)
            }

            if (foundEE != null) environmentEnumRef.set(foundEE)

            foundEE
        } else {
            environmentEnumRef.get()
        }

        return ee ?: EnvironmentEnum.Staging
    }

    override fun setAppLanguage(language: String?) {
        // An unknown or null code resolves through fromLangCode with the system-derived language
        // as the second argument. The cached enum's code is then persisted.
        languageEnumRef.set(
            LanguageEnum.fromLangCode(
                language,
                AppHelpfulLocaleUtil
                    .getDefaultLangFromSystemSetting(LanguageEnum.toAvailableLocaleList())
                    .toLanguageEnum()
            )
        )
        sdkPref.edit().putString(PREF_KEY_LANG, languageEnumRef.get()?.acceptLangCode).apply()
        // Listeners get the resolved code, which falls back to the system language when none is
        // stored.
        NotificationCenterUtil.postNotification(
            mContext,
            NotificationType.MPSDKLanguageChangedNotification,
            Bundle().apply {
                putString(
                    decodeShifted(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 0, 0, 0), false).intern(),
                    getLanguageNonNull()
                )
            }
        )
        // elapsedRealtime is never negative, so the length is 15 or 16. Thread priorities span
        // -20..19, so (p + 20) shr 6 is 0 and the key is 77.
        val languageLogPrefix = decodePairs(
            SystemClock.elapsedRealtime().compareTo(0L) + 15,
            charArrayOf(),
            (77 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte()
        ).intern()
        Log.d(languageLogPrefix + languageEnumRef.get()?.acceptLangCode)
    }

    override fun getAppLanguage(): String? {
        // Returns null when nothing is cached and nothing is stored. A successful read from
        // preferences is cached for later calls.
        val le: LanguageEnum? = if (languageEnumRef.get() != null) {
            languageEnumRef.get()
        } else {
            LanguageEnum.fromLangCode(
                sdkPref.getString(PREF_KEY_LANG, null),
                null
            )?.also { languageEnumRef.set(it) }
        }

        return le?.acceptLangCode
    }

    /**
     * Only children are cancelled and sdkJob stays active, so the scope can launch again
     * afterwards.
     */
    internal fun cancelJob() {
        sdkIOContext.cancelChildren()
        sdkJob.cancelChildren()
        // A scroll bar size below 256 gives length 11, and a key repeat delay below 65536 gives
        // key 88.
        Log.d(
            decodePairs(
                11 - (ViewConfiguration.getScrollBarSize() shr 8),
                charArrayOf(),
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 88).toByte()
            ).intern()
        )
    }

    internal fun getLanguageNonNull(): String {
        // Never null: it falls back to the system setting matched against the available locales.
        return getAppLanguage() ?: AppHelpfulLocaleUtil
            .getDefaultLangFromSystemSetting(LanguageEnum.toAvailableLocaleList())
            .toLanguageEnum().acceptLangCode
    }

    internal fun getLocale(): Locale {
        // Resolves through the same code as getLanguageNonNull, so the locale always matches that
        // language.
        return LanguageEnum.fromLangCode(getLanguageNonNull()).locale
    }
}
