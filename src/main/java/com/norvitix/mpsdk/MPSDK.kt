/*
 * Holds the process-wide SDK entry point: the companion singleton builds one MPSDKImpl, which
 * supplies the environment, language, init and open logic declared abstract here, while this base
 * class keeps the shared state. Host apps register callback handlers through the set methods, and
 * the SDK reads them back through the matching getters, which return null until a handler has been
 * registered. React instance managers are cached by string key as weak references, so the map
 * never keeps one alive. Internal code stores and looks them up, and callers can drop every entry
 * at once.
 */
package com.norvitix.mpsdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import com.facebook.react.ReactInstanceManager
import com.norvitix.mpsdk.callback.MpSdkManagerAccountSettingHandler
import com.norvitix.mpsdk.callback.MpSdkManagerActivityHandler
import com.norvitix.mpsdk.callback.MpSdkManagerAuthStoreHandler
import com.norvitix.mpsdk.callback.MpSdkManagerBackToHomeHandler
import com.norvitix.mpsdk.callback.MpSdkManagerConnectHandler
import com.norvitix.mpsdk.callback.MpSdkManagerMemberLoginHandler
import com.norvitix.mpsdk.callback.MpSdkManagerMemberLogoutHandler
import com.norvitix.mpsdk.callback.MpSdkManagerORNotificationStatusHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOTPVerificationHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobNotificationHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobSettingLanguageHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenPushHandler
import com.norvitix.mpsdk.callback.MpSdkManagerPdfViewerHandler
import com.norvitix.mpsdk.callback.MpSdkManagerPoiListHandler
import com.norvitix.mpsdk.callback.MpSdkManagerRegisterHandler
import com.norvitix.mpsdk.callback.MpSdkManagerSMSVerificationHandler
import com.norvitix.mpsdk.callback.MpSdkManagerWebPageHandler
import com.norvitix.mpsdk.callback.MpSdkManagerWindowFocusedHandler
import com.norvitix.mpsdk.common.MPSDKImpl
import com.norvitix.mpsdk.enums.ContainerEnvEnum
import com.norvitix.mpsdk.enums.EnvironmentEnum
import com.norvitix.mpsdk.exceptions.MPSDKInvalidAppIdException
import com.norvitix.mpsdk.exceptions.MPSDKUnknownException
import com.norvitix.mpsdk.interfaces.ILaunchScreen
import com.norvitix.mpsdk.models.log.MpSdkManagerLogHandler
import com.norvitix.mpsdk.models.track.MpSdkManagerEventHandler
import com.norvitix.mpsdk.models.track.MpSdkManagerScreenHandler
import com.norvitix.mpsdk.utils.singleton.SingletonHolder1
import com.norvitix.mpsdk.views.splashscreen.SplashScreen
import java.lang.ref.WeakReference

abstract class MPSDK  {
    /**
     * Creation is delegated to SingletonHolder1, whose factory lambda builds an MPSDKImpl from the
     * Context it is given.
     */
    companion object: SingletonHolder1<MPSDK, Context>({ MPSDKImpl(this) }) {
        // JvmStatic exposes getInstance as a static method, so Java callers can write
        // MPSDK.getInstance() without going through Companion; the override adds nothing else and
        // returns whatever the holder returns.
        @JvmStatic
        override fun getInstance(): MPSDK {
            return super.getInstance()
        }
    }

    /**
     * Defaults to the SplashScreen object, but it is nullable, so a host may set it to null and
     * any code reading it must handle that case.
     */
    var launchScreen: ILaunchScreen? = SplashScreen
    /**
     * Renames the Java getter to isAllowsSplashAd instead of getAllowsSplashAd, while the setter
     * keeps the name setAllowsSplashAd; the value starts as false.
     */
    @get:JvmName("isAllowsSplashAd")
    var allowsSplashAd: Boolean = false

    abstract fun getEnvironment(): EnvironmentEnum

    abstract fun setEnvironment(environment: EnvironmentEnum)

    abstract fun getAppLanguage(): String?

    abstract fun setAppLanguage(language: String?)

    abstract fun getContainerEnv(): ContainerEnvEnum

    /**
     * Every parameter except isGuest is nullable, so the call compiles with null ids, tokens,
     * version and container environment; what each null means is left to the implementation.
     */
    abstract fun init(
        isGuest: Boolean,
        ssoUserId: String?,
        oAuthAccessToken: String?,
        oAuthRefreshToken: String?,
        appVersion: String?,
        containerEnv: ContainerEnvEnum?
    )

    /**
     * Each open variant declares its exceptions with Throws so that Java callers must catch
     * MPSDKUnknownException and MPSDKInvalidAppIdException; Kotlin callers are not forced to.
     */
    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun open(appId: String)

    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun open(appId: String, initialParams: Bundle)

    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun open(appId: String, initialRouteName: String)

    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun open(appId: String, initialRouteName: String, initialParams: Bundle)

    /**
     * Unlike the other openAppNonNew overloads, this one takes the Context to start from
     * explicitly, and it accepts a null initialParams.
     */
    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun openAppNonNew(activity: Context, appId: String, initialRouteName: String, initialParams: Bundle?)

    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun openAppNonNew(appId: String, initialRouteName: String)

    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun openAppNonNew(appId: String, initialRouteName: String, initialParams: Bundle?)

    /**
     * Each openForResult overload needs an Activity rather than a plain Context, plus an integer
     * code chosen by the caller.
     */
    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun openForResult(activity: Activity, appId: String, code: Int)
    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun openForResult(activity: Activity, appId: String, code: Int, initialParams: Bundle)
    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun openForResult(activity: Activity, appId: String, code: Int, initialRouteName: String)
    @Throws(MPSDKUnknownException::class, MPSDKInvalidAppIdException::class)
    abstract fun openForResult(
        activity: Activity,
        appId: String,
        code: Int,
        initialRouteName: String,
        initialParams: Bundle
    )

    /**
     * Storing under an existing key replaces the earlier reference. Only a WeakReference is kept,
     * so the map does not stop the manager from being garbage collected.
     */
    internal fun setReactInstanceManager(key: String, value: ReactInstanceManager) {
        reactInstanceManagerMap[key] = WeakReference(value)
    }

    /**
     * Removes all cached references at once. There is no per-key removal, so entries whose manager
     * was already collected stay in the map until this runs.
     */
    fun clearReactInstanceManagers() {
        reactInstanceManagerMap.clear()
    }

    /**
     * Each handler slot starts null and changes only through its set method. Those setters take a
     * non-null handler, so a registered handler can be replaced but cannot be cleared back to null
     * through them.
     */
    private var mpSdkManagerConnectHandler: MpSdkManagerConnectHandler? = null
    private var mpSdkManagerAccountSettingHandler: MpSdkManagerAccountSettingHandler? = null
    private var mpSdkManagerSMSVerificationHandler: MpSdkManagerSMSVerificationHandler? = null
    private var mpSdkManagerOTPVerificationHandler: MpSdkManagerOTPVerificationHandler? = null
    private var mpSdkManagerPdfViewerHandler: MpSdkManagerPdfViewerHandler? = null
    private var mpSdkManagerAuthStoreHandler: MpSdkManagerAuthStoreHandler? = null
    private var mpSdkManagerMemberLoginHandler: MpSdkManagerMemberLoginHandler? = null
    private var mpSdkManagerMemberLogoutHandler: MpSdkManagerMemberLogoutHandler? = null
    private var mpSdkManagerRegisterHandler: MpSdkManagerRegisterHandler? = null
    private var mpSdkManagerWebPageHandler: MpSdkManagerWebPageHandler? = null
    private var mpSdkManagerScreenHandler: MpSdkManagerScreenHandler? = null
    private var mpSdkManagerEventHandler: MpSdkManagerEventHandler? = null
    private var mpSdkManagerBackToHomeHandler: MpSdkManagerBackToHomeHandler? = null
    private var mpSdkManagerPoiListHandler : MpSdkManagerPoiListHandler ? =null
    private var mpSdkManagerWindowFocusedHandler: MpSdkManagerWindowFocusedHandler? = null
    private var mpSdkManagerActivityHandler: MpSdkManagerActivityHandler? = null
    private var mpSdkManagerLogHandler: MpSdkManagerLogHandler? = null
    private var mpSdkManagerORNotificationStatusHandler: MpSdkManagerORNotificationStatusHandler? = null
    private var mpSdkManagerOpenJobNotificationHandler: MpSdkManagerOpenJobNotificationHandler? = null
    private var mpSdkManagerOpenJobSettingLanguageHandler : MpSdkManagerOpenJobSettingLanguageHandler? = null
    private var mpSdkManagerOpenPushHandler : MpSdkManagerOpenPushHandler? = null
    /**
     * Keyed by the string passed to setReactInstanceManager. The values are weak, so a cached
     * manager can disappear at any time and lookups must allow for null.
     */
    private val reactInstanceManagerMap = ArrayMap<String, WeakReference<ReactInstanceManager>>()

    fun setConnectHandler(handler: MpSdkManagerConnectHandler) {
        mpSdkManagerConnectHandler = handler
    }

    /**
     * Read side of the setter above; returns null if no handler was registered. The same
     * set-then-read pair repeats for every handler below, some exposed as properties and some as
     * get functions.
     */
    val connectHandler: MpSdkManagerConnectHandler? get() = mpSdkManagerConnectHandler

    fun setAccountSettingHandler(handler: MpSdkManagerAccountSettingHandler) {
        mpSdkManagerAccountSettingHandler = handler
    }

    val accountSettingHandler: MpSdkManagerAccountSettingHandler? get() = mpSdkManagerAccountSettingHandler

    fun setSMSVerificationHandler(handler: MpSdkManagerSMSVerificationHandler) {
        mpSdkManagerSMSVerificationHandler = handler
    }

    /**
     * The upper-case property name is kept as it is; from Java it is reached through
     * getSMSVerificationHandler, which does not clash with the setter function above.
     */
    val SMSVerificationHandler: MpSdkManagerSMSVerificationHandler? get() = mpSdkManagerSMSVerificationHandler

    fun setOTPVerificationHandler(handler: MpSdkManagerOTPVerificationHandler) {
        mpSdkManagerOTPVerificationHandler = handler
    }

    val OTPVerificationHandler: MpSdkManagerOTPVerificationHandler? get() = mpSdkManagerOTPVerificationHandler

    fun setPdfViewerHandler(handler: MpSdkManagerPdfViewerHandler) {
        mpSdkManagerPdfViewerHandler = handler
    }

    val pdfViewerHandler: MpSdkManagerPdfViewerHandler? get() = mpSdkManagerPdfViewerHandler

    fun setAuthStoreHandler(handler: MpSdkManagerAuthStoreHandler) {
        mpSdkManagerAuthStoreHandler = handler
    }

    val authStoreHandler: MpSdkManagerAuthStoreHandler? get() = mpSdkManagerAuthStoreHandler

    fun setMemberLoginHandler(handler: MpSdkManagerMemberLoginHandler) {
        mpSdkManagerMemberLoginHandler = handler
    }

    val memberLoginHandler: MpSdkManagerMemberLoginHandler? get() = mpSdkManagerMemberLoginHandler

    /**
     * This handler, like the PoiList, OpenJobSettingLanguage and OpenPush ones, uses explicit get
     * and set functions instead of a property, so both method names carry the MpSdkManager prefix.
     */
    fun setMpSdkManagerMemberLogoutHandler(handler: MpSdkManagerMemberLogoutHandler) {
        mpSdkManagerMemberLogoutHandler = handler
    }

    fun getMpSdkManagerMemberLogoutHandler(): MpSdkManagerMemberLogoutHandler? = mpSdkManagerMemberLogoutHandler

    fun setRegisterHandler(handler: MpSdkManagerRegisterHandler) {
        mpSdkManagerRegisterHandler = handler
    }

    val registerHandler: MpSdkManagerRegisterHandler? get() = mpSdkManagerRegisterHandler

    fun setWebPageHandler(handler: MpSdkManagerWebPageHandler) {
        mpSdkManagerWebPageHandler = handler
    }

    val webPageHandler: MpSdkManagerWebPageHandler? get() = mpSdkManagerWebPageHandler

    /**
     * The tracking names differ from the field names: trackingScreenHandler reads
     * mpSdkManagerScreenHandler, and trackingEventHandler reads mpSdkManagerEventHandler.
     */
    fun setTrackingScreenHandler(handler: MpSdkManagerScreenHandler) {
        mpSdkManagerScreenHandler = handler
    }

    val trackingScreenHandler: MpSdkManagerScreenHandler? get() = mpSdkManagerScreenHandler

    fun setTrackingEventHandler(handler: MpSdkManagerEventHandler) {
        mpSdkManagerEventHandler = handler
    }

    val trackingEventHandler: MpSdkManagerEventHandler? get() = mpSdkManagerEventHandler

    fun setBackToHomeHandler(handler: MpSdkManagerBackToHomeHandler) {
        mpSdkManagerBackToHomeHandler = handler
    }

    val backToHomeHandler: MpSdkManagerBackToHomeHandler? get() = mpSdkManagerBackToHomeHandler

    fun setMpSdkManagerPoiListHandler(handler: MpSdkManagerPoiListHandler) {
        mpSdkManagerPoiListHandler = handler
    }

    fun getMpSdkManagerPoiListHandler(): MpSdkManagerPoiListHandler? = mpSdkManagerPoiListHandler

    fun setWindowFocusedHandler(handler: MpSdkManagerWindowFocusedHandler) {
        mpSdkManagerWindowFocusedHandler = handler
    }

    val windowFocusedHandler: MpSdkManagerWindowFocusedHandler? get() = mpSdkManagerWindowFocusedHandler

    fun setActivityHandler(handler: MpSdkManagerActivityHandler) {
        mpSdkManagerActivityHandler = handler
    }

    val activityHandler: MpSdkManagerActivityHandler? get() = mpSdkManagerActivityHandler

    fun setLogHandler(handler: MpSdkManagerLogHandler) {
        mpSdkManagerLogHandler = handler
    }

    val logHandler: MpSdkManagerLogHandler? get() = mpSdkManagerLogHandler

    fun setORNotificationStatusHandler(handler: MpSdkManagerORNotificationStatusHandler) {
        mpSdkManagerORNotificationStatusHandler = handler
    }

    /**
     * Like SMSVerificationHandler and OTPVerificationHandler, this upper-case property is exposed
     * on the JVM as getORNotificationStatusHandler.
     */
    val ORNotificationStatusHandler: MpSdkManagerORNotificationStatusHandler? get() = mpSdkManagerORNotificationStatusHandler

    fun setOpenJobNotificationHandler(handler: MpSdkManagerOpenJobNotificationHandler) {
        mpSdkManagerOpenJobNotificationHandler = handler
    }

    val openJobNotificationHandler: MpSdkManagerOpenJobNotificationHandler? get() = mpSdkManagerOpenJobNotificationHandler

    fun setMpSdkManagerOpenJobSettingLanguageHandler(handler: MpSdkManagerOpenJobSettingLanguageHandler) {
        mpSdkManagerOpenJobSettingLanguageHandler = handler
    }

    fun getMpSdkManagerOpenJobSettingLanguageHandler(): MpSdkManagerOpenJobSettingLanguageHandler? = mpSdkManagerOpenJobSettingLanguageHandler

    fun setMpSdkManagerOpenPushHandler(handler: MpSdkManagerOpenPushHandler) {
        mpSdkManagerOpenPushHandler = handler
    }

    fun getMpSdkManagerOpenPushHandler(): MpSdkManagerOpenPushHandler? = mpSdkManagerOpenPushHandler

    /**
     * Returns null in two cases: nothing was stored under key, or an entry exists but its manager
     * has already been collected. For example, if setReactInstanceManager("a", m) runs and m is
     * later collected, this returns null while the stale entry for "a" stays in the map.
     */
    internal fun getReactInstanceManager(key: String): ReactInstanceManager? {
        val reactInstanceManagerRef = reactInstanceManagerMap[key]
        return reactInstanceManagerRef?.get()
    }
}
