/*
 * Exposes native SDK features to React Native JavaScript under the module name "MpSdkModule". It
 * offers constants, HTTP requests and multipart uploads, user and system info, analytics logging,
 * app-module launching, and SDK broadcasts relayed as JS device events. A JS request call goes to
 * uploadFile for uploads, which builds multipart parts and re-enters the four-argument request.
 * That request runs an APIAction on an IO coroutine and settles the promise from its callbacks.
 * Broadcast receivers are registered once on the first addListener call and unregistered in
 * removeListeners and onCatalystInstanceDestroy; most other bridge methods delegate to the
 * MPSDKManager singleton.
 */
package com.norvitix.mpsdk.reactmodule

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.text.TextUtils
import android.view.ViewConfiguration
import com.facebook.react.MPSDKAsyncReactActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.common.api.internal.zaaj
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.R
import com.norvitix.mpsdk.models.react.ManifestModel
import com.norvitix.mpsdk.react.MPSDKManager
import com.norvitix.mpsdk.utils.FileUtil
import com.norvitix.mpsdk.utils.NotificationCenterUtil
import com.norvitix.mpsdk.utils.NotificationType
import com.norvitix.mpsdk.utils.PermissionsUtil
import com.norvitix.mpsdk.utils.ReactNativeUtil
import com.belritec.util.Log
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import unnamed.CharDecodeState
import unnamed.CharDecodeSteps

/**
 * The wrapper's base context is treated as the hosting activity by finish, the failure message
 * lookup and the new-route filter; manifest may be absent or hold null.
 */
class MPSDKBaseModule(
    context: ReactApplicationContext,
    private val contextWrapper: MutableContextWrapper,
    private val manifest: AtomicReference<ManifestModel?>?
) :
    ReactContextBaseJavaModule(context) {

    /**
     * Set after the three receivers are registered so that later addListener calls from JS don't
     * register them again; nothing here resets it.
     */
    private var hasAddListener = false
    private val gson = Gson()

    override fun getName() = "MpSdkModule"

    /**
     * JS reads these once as module constants; "manifest" is Gson JSON text, and Gson renders a
     * null reference or null value as the string "null".
     */
    override fun getConstants(): MutableMap<String, Any> {
        val constants: MutableMap<String, Any> = HashMap()

        constants["APIMethodGet"] = APIMethod.APIMethodGet.code
        constants["APIMethodPost"] = APIMethod.APIMethodPost.code
        constants["APIMethodPut"] = APIMethod.APIMethodPut.code
        constants["APIMethodDelete"] = APIMethod.APIMethodDelete.code
        constants["APIMethodUpload"] = APIMethod.APIMethodUpload.code
        // Same code that the failure paths pass to resolveError, so JS can compare against it.
        constants["HttpNetworkError"] = -1

        constants["manifest"] = gson.toJson(manifest?.get())

        constants["AppModuleWebPage"] = AppModule.WebPage.code
        constants["AppModulePoiList"] = AppModule.PoiList.code
        constants["AppModuleMemberLogin"] = AppModule.MemberLogin.code
        constants["AppModuleAccountSetting"] = AppModule.AccountSetting.code
        constants["AppModuleSMSVerification"] = AppModule.SMSVerification.code
        constants["AppModulePdfViewer"] = AppModule.PdfViewer.code
        constants["AppModuleNotification"] = AppModule.Notification.code
        constants["AppModuleOpenPush"] = AppModule.OpenPush.code
        constants["AppModuleMemberLogout"] = AppModule.MemberLogout.code
        constants["AppModuleSettingLanguage"] = AppModule.SettingLanguage.code
        constants["AppModuleOTP"] = AppModule.OTP.code
        constants["AppModuleConnect"] = AppModule.Connect.code
        constants["AppModuleMemberRegister"] = AppModule.Register.code

        return constants
    }

    /**
     * Only finishes and removes the task when the base context is an Activity; the back-to-home
     * handler is still called, if set, in every case.
     */
    @ReactMethod
    fun finish() {
        (contextWrapper.baseContext as? Activity)?.apply {
            finishAndRemoveTask()
        }

        MPSDK.getInstance().backToHomeHandler?.onBackToHome()
    }

    @ReactMethod
    fun hideSplashScreen() {
        (currentActivity as? MPSDKAsyncReactActivity)?.hideLaunchScreen()
    }

    @ReactMethod
    fun request(url: String, params: ReadableMap, promise: Promise) {
        // A missing "method" falls back to the GET code; only the upload code is diverted, and
        // uploadFile later calls the four-argument overload with prepared parts.
        var method = if (!params.hasKey("method"))
            APIMethod.APIMethodGet.code else params.getInt("method")

        when (method) {
            APIMethod.APIMethodUpload.code -> {
                uploadFile(url, params, promise)
            }
            else -> request(url, params, null, promise)
        }
    }

    /**
     * Each call launches on a fresh IO coroutine scope not tied to the module's lifecycle, so the
     * promise is settled later from APIAction callbacks.
     */
    fun request(
        url: String,
        params: ReadableMap,
        requestBodyMap: HashMap<String, RequestBody>?,
        promise: Promise
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val body = params.getMap("body")
            val headers = HashMap<String, String?>()

            val apiMethod = if (!params.hasKey("method")) {
                APIMethod.APIMethodGet
            } else {
                APIMethod.valueOf(params.getInt("method"))
            }

            // A missing "timeout" defaults to 30000.0; the value is handed unchanged to APIAction.
            val timeout = if (params.hasKey("timeout")) params.getDouble("timeout") else 30000.0

            val headerMap = params.getMap("headers")
            // Copies every header into a plain map so the anonymous APIAction can return it from
            // getHttpHeader.
            headerMap?.let {
                val iterator = headerMap.keySetIterator()
                while (iterator.hasNextKey()) {
                    val key = iterator.nextKey()
                    val value = headerMap.getString(key)
                    headers[key] = value
                }
            }

            // The anonymous action only answers getters from values captured above; execute drives
            // the request and calls onSuccess or onFailure.
            val apiAction: APIAction = object : APIAction(timeout = timeout){
                override fun getMethod(): APIMethod {
                    return apiMethod
                }

                override fun getHttpHeader(): HashMap<String, String?>? {
                    return headers
                }

                override fun getUrl(): String {
                    return url
                }

                override fun getBody(): ReadableMap? {
                    return body
                }

                override fun onSuccess(response: ResponseBody) {
                    this@MPSDKBaseModule.writeToPromise(promise, convert(response))
                }

                // Failure resolves rather than rejects: JS gets code -1 and a map whose "error" is
                // the localized apiFailed string, not the throwable's message.
                override fun onFailure(throwable: Throwable) {
                    val error = contextWrapper.baseContext.resources.getString(R.string.apiFailed)
                    val map = Arguments.createMap()
                    map.putString("error", error)
                    promise.resolveError(-1, map)
                }

                override fun getRequestBodyMap(): HashMap<String, RequestBody>? {
                    return requestBodyMap
                }

            }
            apiAction.execute()
        }
    }

    /**
     * Parses the whole response stream as a JSON object; with an Any value type Gson yields Double
     * for numbers, nested maps and lists for the rest.
     */
    fun convert(value: ResponseBody): HashMap<String, Any> {
        val type = object : TypeToken<HashMap<String?, Any?>?>() {}.type
        return gson.fromJson(value.charStream(), type)
    }


    @ReactMethod
    fun uploadFile(url: String, params: ReadableMap, promise: Promise) {
        try {
            var body = params.getMap("body") ?: throw Exception("File path is not available.")
            val fileSizeLimitString = body.getString(FILE_SIZE_LIMIT)
            val fileSizeLimit: Double =
                if (fileSizeLimitString == null) 0.0 else fileSizeLimitString.toDouble()
            var filePath = body.getString("filePath") ?: throw Exception("File path is not available.")
            val uploadParams: WritableMap = Arguments.createMap()
            val uploadFile =
                FileUtil.getUploadFile(contextWrapper.applicationContext, filePath, fileSizeLimit)
            val filedataKey = "file"
            // filePath and the limit are removed so they are not sent as text parts next to the
            // file.
            val map = ReactNativeUtil.getInstance().readableMapToHashMap(body)
            map.remove("filePath")
            map.remove(FILE_SIZE_LIMIT)
            // Stops before any parts are built or any request is sent when FileUtil returns no
            // file.
            if (uploadFile == null) return


            val requestBodyMap = HashMap<String, RequestBody>()
            // Each remaining body entry becomes a text/plain part from its toString, for example
            // "type" → "avatar".
            map.keys.forEach {
                val requestBody: RequestBody = textToRequestBody(map[it].toString())
                requestBodyMap[it] = requestBody
            }

            // The file part is added last under the name "file".
            addFileToRequestBody(filedataKey, requestBodyMap, uploadFile)

            val readableMap = ReactNativeUtil.getInstance().readableMapToHashMap(params.getMap("headers"))

            val timeout = if (params.hasKey("timeout")) params.getDouble("timeout") else 30000.0

            // A fresh parameter map carries only headers, the forced upload method and the
            // timeout; the parts travel separately in requestBodyMap.
            uploadParams.putMap("headers", Arguments.makeNativeMap(readableMap))
            uploadParams.putInt("method", APIMethod.APIMethodUpload.code)
            uploadParams.putDouble("timeout", timeout)

            request(url, uploadParams, requestBodyMap, promise)
        } catch (e: Exception) {
            val map = Arguments.createMap()
            map.putString("error", e.localizedMessage ?: "")
            promise.resolveError(-1, map)
        }
    }

    /**
     * Errors resolve with code 0 and the error message; on success the bundle from openAppModule
     * is converted to a native map.
     */
    @ReactMethod
    fun call(appModuleId: Int, params: ReadableMap, promise: Promise) {
        mMPSDKManager.openAppModule(
            appModuleId,
            ReactNativeUtil.getInstance().readableMapToHashMap(params)
        ) { bundle, error ->
            if (error != null) {
                val map = Arguments.createMap()
                map.putString("error", error.localizedMessage ?: "")
                promise.resolveError(0, map)
            } else {
                promise.resolve(Arguments.makeNativeMap(bundle))
            }
        }
    }

    @ReactMethod
    fun getUserInfo(promise: Promise) {
        promise.resolve(mMPSDKManager.getUserInfo())
    }

    /**
     * Blocking variant: runs synchronously on the JS thread and returns the same data as
     * getUserInfo.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getUserInfoSync(): WritableMap {
        return mMPSDKManager.getUserInfo()
    }

    @ReactMethod
    fun getSystemInfo(promise: Promise) {
        val result = mMPSDKManager.getSystemInfo()
        promise.resolve(result)
    }

    /**
     * Blocking counterpart of getSystemInfo, returning the same manager data directly.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getSystemInfoSync(): WritableMap {
        return mMPSDKManager.getSystemInfo()
    }

    @ReactMethod
    fun setAllowsSplashAd(allowsSplashAd: Boolean) {
        mMPSDKManager.setAllowsSplashAd(allowsSplashAd)
    }

    @ReactMethod
    fun logScreenView(params: ReadableMap) {
        // Silently ignored when screenName is absent.
        val screenName = params.getString(KEY_SCREEN_NAME) ?: return
        mMPSDKManager.getTrackingScreenHandler()?.onPage(screenName)
    }

    @ReactMethod
    fun logEvent(params: ReadableMap) {
        val eventName: String? = params.getString(KEY_EVENT_NAME)
        val eventAction: String? = params.getString(KEY_EVENT_ACTION)
        val eventLabel: String? = params.getString(KEY_EVENT_LABEL)
        // The event is forwarded only when all three strings are present; any missing one drops
        // it.
        if (eventName != null && eventAction != null && eventLabel != null) {
            mMPSDKManager.getTrackingEventHandler()?.onEvent(eventName, eventAction, eventLabel)
        }
    }

    @ReactMethod
    fun log(tag: String, message: String) {
        // Tag and message are joined as "[tag] message", e.g. "Home" and "ready" give "[Home]
        // ready".
        mMPSDKManager.getLogHandler()?.onLog("[" + tag + "] " + message)
    }

    @ReactMethod
    fun addListener(eventName: String) {
        if (!hasAddListener) {
            NotificationCenterUtil.addObserver(
                reactApplicationContext,
                NotificationType.MPSDKReceivedNewRouteNotification,
                newRouteNotificationResponseHandler
            )
            NotificationCenterUtil.addObserver(
                reactApplicationContext,
                NotificationType.MPSDKUserLoggedInNotification,
                userLoggedInNotificationResponseHandler
            )
            NotificationCenterUtil.addObserver(
                reactApplicationContext,
                NotificationType.MPSDKLanguageChangedNotification,
                languageChangedNotificationResponseHandler
            )
            hasAddListener = true
        }
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // Only a count of 0 triggers removal, and only the new-route receiver is removed; the
        // login and language receivers stay registered.
        if (count == 0) {
            NotificationCenterUtil.removeObserver(
                reactApplicationContext,
                newRouteNotificationResponseHandler
            )
        }
    }


    @ReactMethod
    fun areNotificationsEnabled(promise: Promise) {
        val result =
            PermissionsUtil.getInstance(reactApplicationContext).checkNotificationPermission()

        promise.resolve(result)
    }

    /**
     * Re-fetched from MPSDKManager.getInstance on every access instead of being held in a field.
     */
    private val mMPSDKManager: MPSDKManager
        get() = MPSDKManager.getInstance(reactApplicationContext)

    /**
     * Relays route broadcasts to JS only when the extra under a key built by decodeString equals
     * the host activity's app id, so broadcasts for other activities are dropped. When the base
     * context is not MPSDKAsyncReactActivity the id is null and only a missing or null extra
     * matches.
     */
    private val newRouteNotificationResponseHandler: BroadcastReceiver =
        object : BroadcastReceiver() {
            // Key mixed into every character by decodeString
            private val decodeKey = 870187387

            // Rebuilds an encoded string: shifts and masks each char, rotates the result and optionally reverses it
            private fun decodeString(
                offset: Int,
                length: Int,
                rotation: Int,
                reverse: Boolean,
                chars: CharArray
            ): String {
                // The loop depends on CharDecodeSteps.advance to move state.index forward. Each
                // char is shifted by offset and then passed with decodeKey to zaaj.m.
                val state = CharDecodeState()
                var decoded = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = chars[state.index]
                    decoded[state.index] = state.current + offset
                    decoded[state.index] = zaaj.m(decoded[state.index], decodeKey)
                    CharDecodeSteps.advance(state, state)
                }
                // Rotates left by rotation places, so rotation must not exceed length or arraycopy
                // throws. Example: length 5, rotation 2, "abcde": copy[0..2) "ab" lands at
                // decoded[3..5) and copy[2..5) "cde" at decoded[0..3), giving "cdeab".
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
                }
                // Builds the mirror image into a new array, e.g. "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = decoded[length - state.index - 1]
                        CharDecodeSteps.advance(state, state)
                    }
                    decoded = reversed
                }
                return String(decoded)
            }

            override fun onReceive(context: Context, intent: Intent) {
                // Every extra is logged at debug level before the app-id filter is applied.
                Log.d("-------------", Arguments.makeNativeMap(intent.extras).toString())
                // The lookup key is computed at run time from the arguments below and interned
                // before indexing the extras.
                val appId = intent.extras?.get(
                    decodeString(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 215,
                        TextUtils.indexOf("", '0') + 6,
                        4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        true,
                        charArrayOf()
                    ).intern()
                )
                val currentActivityAppId = (contextWrapper.baseContext as? MPSDKAsyncReactActivity)?.getAppId()
                if (appId == currentActivityAppId) {
                    sendEvent(
                        MPSDKNewRouteEventName,
                        Arguments.makeNativeMap(intent.extras)
                    )
                }
            }
        }
    private val userLoggedInNotificationResponseHandler: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sendEvent(MPSDKUserLoggedInEventName, null)
            }
        }
    private val languageChangedNotificationResponseHandler =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sendEvent(
                    MPSDKLanguageChangedEventName,
                    Arguments.makeNativeMap(intent.extras)
                )
            }
        }

    /**
     * Emits through RCTDeviceEventEmitter; params may be null, as the login receiver passes.
     */
    private fun sendEvent(eventName: String, params: WritableMap?) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }


    /**
     * Encodes the file name into the part key, e.g. "Scan.PDF" gives `file"; filename="Scan.PDF`.
     * The PDF test lowercases first, so it ignores case. Other files get a generated temporary
     * name built from their suffix.
     */
    private fun addFileToRequestBody(
        fileDataKey: String,
        requestBodyMap: HashMap<String, RequestBody>,
        file: File
    ) {
        val filename : String = file.name

        if (filename.lowercase(Locale.getDefault()).endsWith(".pdf")) {
            val imgTag = String.format("$fileDataKey\"; filename=\"" + file.name)
            requestBodyMap[imgTag] = pdfFileToRequestBody(file)
        } else {
            val imgTag = String.format("$fileDataKey\"; filename=\"" + with(FileUtil) { filename.getFileSuffix().generateTmpFileName() })
            requestBodyMap[imgTag] = imgFileToRequestBody(file)
        }
    }

    private fun textToRequestBody(value: String): RequestBody {
        // Every non-file body value is sent with the text/plain media type.
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    private fun pdfFileToRequestBody(file: File): RequestBody {
        return file.asRequestBody("Content-Disposition".toMediaTypeOrNull())
    }

    private fun imgFileToRequestBody(file: File): RequestBody {
        return file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
    }

    /**
     * Removes the new-route and login receivers by notification type through the base context.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        NotificationCenterUtil.removeObserver(
            reactApplicationContext.baseContext,
            NotificationType.MPSDKReceivedNewRouteNotification
        )
        NotificationCenterUtil.removeObserver(
            reactApplicationContext.baseContext,
            NotificationType.MPSDKUserLoggedInNotification
        )
    }

    /**
     * Event names are the names JS subscribes to; the KEY_ constants name the fields read by
     * logEvent, logScreenView and uploadFile.
     */
    companion object {
        private const val MPSDKNewRouteEventName = "MPSDKNewRoute"
        private const val MPSDKUserLoggedInEventName = ""
        private const val MPSDKLanguageChangedEventName = "MPSDKLanguageChanged"

        private const val KEY_EVENT_NAME = "event"
        private const val KEY_EVENT_ACTION = "eventAction"
        private const val KEY_EVENT_LABEL = "eventLabel"
        private const val KEY_SCREEN_NAME = "screenName"
        private const val FILE_SIZE_LIMIT = "fileSizeLimit"

        private const val STATUS_CODE_NOT_PROCESS = 0
        private const val STATUS_CODE_FAILED = 1
        private const val STATUS_CODE_CANCELED = 2
    }
}
