/*
 * Sets up one shared MPSDK instance and offers helpers that work through it. The SDK is built
 * lazily on first use, given an environment and the app's callback handlers, and then cached in
 * the companion. Each getMpSdk call runs init again with the current AuthStore credentials and
 * sets the mapped app language. The SDK fragment is looked up on, or added to, the current
 * activity under a tag that decryptString builds from a char array, and openJobNotification goes
 * through that fragment. Notification-settings navigation and two loaders that run on the IO
 * dispatcher complete the helpers.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import unnamed.DataStoreUtils
import unnamed.Interceptor4addFatigueAction
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.ApiConstants
import com.norvitix.android.network.LoggerUtil
import com.norvitix.android.network.models.ShareSettingListModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.jobs.rn.MpSdkFragment
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobNotificationCompletionHandler
import com.norvitix.mpsdk.enums.ContainerEnvEnum
import com.norvitix.mpsdk.enums.EnvironmentEnum
import com.belritec.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private and every member sits in the companion, so callers use these members
 * without creating an instance.
 */
class MpSdkManager private constructor() {

    companion object {
        const val DEFAULT_VALUE = 0
        private const val TAG_MPSDK = "MPSDK"
        /**
         * Stays null until the first getOrCreateMpSdk call; it is assigned only there, so one
         * configured instance is reused from then on.
         */
        private var mpSdk: MPSDK? = null

        /**
         * These four keys are read only by decryptString, where the two mix keys are XORed with a
         * 64-bit constant and cut down to a char, while the two round keys go to
         * Interceptor4addFatigueAction.u unchanged.
         */
        private val firstMixKey = '\ub9e0'
        private val secondRoundKey = '\ucab2'
        private val firstRoundKey = '\u0a42'
        private val secondMixKey = '\u99e2'

        private fun getOrCreateMpSdk(): MPSDK? {
            if (mpSdk == null) {
                mpSdk = createMpSdk()
            }
            return mpSdk
        }

        /**
         * init runs on every call, not only when the SDK is created, so the SDK receives the guest
         * flag, user ID and tokens that AuthStore holds at that moment.
         */
        fun getMpSdk(): MPSDK {
            val mpsdk = getOrCreateMpSdk()!!
            mpsdk.init(AuthStore.getIsGuest(), AuthStore.getOAuthSSOUserID(), AuthStore.getOAuthAccessToken(), AuthStore.getOAuthRefreshToken(), ApiConstants.APP_VERSION, ContainerEnvEnum.OR)

            val app = NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
            val appLanguage = app.getAppSettings().locale.toString()
            // The app locale string is compared with each locale resource in turn. For example, a
            // locale equal to R.string.locale_th gives "th-TH", and any locale with no match falls
            // back to "en-US".
            val lang = when (appLanguage) {
                app.getString(R.string.locale_en) -> {
                    "en-US"
                }
                app.getString(R.string.locale_id) -> {
                    "id-ID"
                }
                app.getString(R.string.locale_ja) -> {
                    "ja-JP"
                }
                app.getString(R.string.locale_th) -> {
                    "th-TH"
                }
                app.getString(R.string.locale_zh_cn) -> {
                    "zh-CN"
                }
                app.getString(R.string.locale_zh_hk) -> {
                    "zh-HK"
                }
                app.getString(R.string.locale_zh_tw) -> {
                    "zh-TW"
                }
                else -> {
                    "en-US"
                }
            }
            mpsdk.setAppLanguage(lang)
            return mpsdk
        }

        // Decodes an obfuscated string of the given length into out[0].
        private fun decryptString(length: Int, encrypted: CharArray, out: Array<Any?>) {
            // Works on pairs of chars with 16 rounds per pair. The array size must be even, or
            // reading encrypted[cursor.position + 1] throws. The loop ends only because
            // DataStoreUtils.w moves cursor.position forward.
            val cursor = DecryptCursor()
            val decrypted = CharArray(encrypted.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < encrypted.size) {
                block[0] = encrypted[cursor.position]
                block[1] = encrypted[cursor.position + 1]
                // sum is an Int that starts at 58224 and drops by 40503 after each round, so the
                // 16 rounds use values from 58224 down to 58224 - 15 * 40503 = -549321.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // Each round first rewrites the second char from the first, then rewrites the
                    // first char from the new second. block[1] is therefore stored before the
                    // second call reads mixed.
                    val mixed = Interceptor4addFatigueAction.u(
                        high,
                        (low.code + sum) xor ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x9980280e9c6049ffUL.toLong()).toInt().toChar().code),
                        low.code ushr 5,
                        firstRoundKey
                    )
                    block[1] = mixed
                    block[0] = Interceptor4addFatigueAction.u(
                        block[0],
                        (mixed.code + sum) xor ((mixed.code shl 4) + (secondMixKey.code.toLong() xor 0x9980280e9c6049ffUL.toLong()).toInt().toChar().code),
                        mixed.code ushr 5,
                        secondRoundKey
                    )
                    sum -= 40503
                }
                // Each output pair is written to the same indexes as its input pair, so decrypted
                // lines up index for index with encrypted.
                decrypted[cursor.position] = block[0]
                decrypted[cursor.position + 1] = block[1]
                DataStoreUtils.w(cursor, cursor)
            }
            // Only the first length chars are kept, and a length larger than encrypted.size
            // throws. The six-char tag arrays used here make three pairs.
            out[0] = String(decrypted, 0, length)
        }

        /**
         * Configures the shared instance once: first the environment, then the tracking,
         * navigation, login, logging, notification and auth handlers.
         */
        private fun createMpSdk(): MPSDK {
            val instance = MPSDK.getInstance()
            // Both checks test a fixed literal that contains neither "staging" nor "preprod" in
            // any case, so the Production branch is the one taken.
            when {
                "googlePlayProdAssetDelivery".contains("staging", true) -> {
                    MPSDK.getInstance().setEnvironment(EnvironmentEnum.Staging)
                }
                "googlePlayProdAssetDelivery".contains("preprod", true) -> {
                    MPSDK.getInstance().setEnvironment(EnvironmentEnum.Preproduction)
                }
                else -> {
                    MPSDK.getInstance().setEnvironment(EnvironmentEnum.Production)
                }
            }
            instance.apply {
                setTrackingEventHandler { category, action, label ->
                    (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).let {
                        // Each event label gets the current city as a prefix; for example, city 12
                        // and label "open" give "CityID:12;open".
                        AnalyticsTracker.getInstance().trackEvent(it, category.orEmpty(), action.orEmpty(), "CityID:" + it.getAppSettings().getCityId() + ";" + label)
                    }
                }
                setTrackingScreenHandler { screenName ->
                    AnalyticsTracker.getInstance().trackScreen(NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication, screenName.orEmpty())
                }
                setWebPageHandler(WebPageHandler())
                setAccountSettingHandler(AccountSettingHandlerImpl())
                setMemberLoginHandler(MemberLoginHandler())
                setSMSVerificationHandler(SmsVerificationHandler())
                setMpSdkManagerPoiListHandler(PoiListHandlerImpl())
                setPdfViewerHandler(PdfViewerHandler())
                setBackToHomeHandler(BackToHomeHandler())
                setWindowFocusedHandler(WindowFocusHandlerImpl())
                setActivityHandler(ActivityStateHandler())
                setLogHandler { message ->
                    LoggerUtil.log(message)
                }
                setOpenJobNotificationHandler(OpenJobNotificationHandler())
                setMpSdkManagerOpenPushHandler(OpenPushHandler())
                setAuthStoreHandler(AuthStoreHandler())
            }
            return instance
        }

        /**
         * Does nothing, and never calls the completion handler, when there is no current activity,
         * when it is finishing, when it is not an AppCompatActivity, or when the fragment cannot
         * be found or created.
         */
        internal fun openJobNotification(
            topicIDs: ArrayList<ShareSettingListModel>?,
            openJobNotificationCompletionHandler: MpSdkManagerOpenJobNotificationCompletionHandler
        ) {
            val context = (NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getCurrentActivity()
            if (context != null && !context.isFinishing) {
                val activity = context as? AppCompatActivity
                activity?.let {
                    getOrCreateMpSdkFragment(it)?.let {
                        it.openPushNotification(topicIDs, openJobNotificationCompletionHandler)
                    }
                }
            }
        }

        private fun findMpSdkFragment(activity: AppCompatActivity): MpSdkFragment? {
            val supportFragmentManager = activity.supportFragmentManager
            // The tag length is worked out at runtime. Both this method and
            // getOrCreateMpSdkFragment decode the same six chars, so the lookup finds the added
            // fragment only when both lengths agree.
            val tagLength = KeyEvent.getModifierMetaStateMask().toByte() + 6
            val encryptedTag = charArrayOf('\u9207', '\ud1cb', '\u1881', '\ub232', '\u1be2', '\u5a91')
            val out = arrayOfNulls<Any>(1)
            decryptString(tagLength, encryptedTag, out)
            // intern returns the canonical String instance. A fragment of another type stored
            // under this tag gives null through as?.
            return supportFragmentManager.findFragmentByTag((out[0] as String).intern()) as? MpSdkFragment
        }

        internal fun getOrCreateMpSdkFragment(activity: AppCompatActivity): MpSdkFragment? {
            var mpSdkFragment: MpSdkFragment? = findMpSdkFragment(activity)
            if (mpSdkFragment == null) {
                try {
                    val sdkFragment = MpSdkFragment()
                    mpSdkFragment = sdkFragment
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    // TextUtils.indexOf finds nothing in an empty string and returns -1, so the
                    // tag length here is 4 - (-1) = 5.
                    val tagLength = 4 - TextUtils.indexOf("", '0', 0, 0)
                    val encryptedTag = charArrayOf('\u9207', '\ud1cb', '\u1881', '\ub232', '\u1be2', '\u5a91')
                    val out = arrayOfNulls<Any>(1)
                    decryptString(tagLength, encryptedTag, out)
                    transaction
                        .add(sdkFragment, (out[0] as String).intern())
                        .commitNowAllowingStateLoss()
                } catch (e: Exception) {
                    // Any failure while creating or adding the fragment is logged and returned as
                    // null instead of being thrown, so callers must handle a missing fragment.
                    Log.e("getMpSdkFragment error", e)
                    return null
                }
            }
            return mpSdkFragment
        }

        internal fun openNotificationSettings(context: Context) {
            try {
                // open this app's notification settings
                val intent = Intent()
                // Both branches use the same action and differ only in their extras: older
                // releases read app_package and app_uid, while Android 8 and later read
                // Settings.EXTRA_APP_PACKAGE.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    // for Android 8 and above
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                // Exceptions from startActivity, such as when no activity can handle the intent,
                // are caught and only logged.
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.e("Error", e)
            }
        }

        /**
         * Runs fetchPushSettings on the IO dispatcher, so callers can suspend from the main
         * thread.
         */
        internal suspend fun loadShareSettings(): List<ShareSettingListModel>? =
            withContext(Dispatchers.IO) { fetchPushSettings() }

        /**
         * TokenSaveSuspendLambda is passed directly as the block, so it runs on the IO dispatcher
         * and its result is returned.
         */
        internal suspend fun loadFlag(): Boolean? =
            withContext(Dispatchers.IO, TokenSaveSuspendLambda())
    }
}
