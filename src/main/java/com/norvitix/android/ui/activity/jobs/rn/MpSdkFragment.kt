/*
 * Hosts no UI of its own: the SDK calls its open methods to show app screens for phone
 * verification, profile editing, login and job notification settings, and gets each result back
 * through a completion handler. Each open method stores its handler in a field, then starts the
 * screen through a launcher. That launcher's callback reads the result code or extras and calls
 * onComplete or onCancel on the stored handler. One handler per kind is kept, so a second call
 * made before the first result arrives replaces the earlier handler.
 */
package com.norvitix.android.ui.activity.jobs.rn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.ShareSettingListModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity
import com.norvitix.android.ui.activity.settings.push.PushNotificationActivity
import com.norvitix.mpsdk.callback.MpSdkManagerAccountSettingCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerMemberLoginCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobNotificationCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerSMSVerificationCompletionHandler
import com.norvitix.android.ui.enums.RegisterMethod
import unnamed.ToastUtils

class MpSdkFragment : NorviTixSuperFragment() {
    companion object {
        const val SETTING_TAG = "open_job_setting"
        /**
         * Boolean extra set to true on the verification, profile and login intents, but not on the
         * push notification intent.
         */
        const val REQUEST_FROM_OPEN_JOB = "request_from_open_job"
        /**
         * Sent as the value of the "verification_type" extra, not as a key.
         */
        const val JOB_TYPE = "job_type"
    }

    /**
     * Each handler field stays null until its open method runs, and every callback uses a safe
     * call, so a result that arrives with no stored handler is dropped.
     */
    private var openJobNotificationHandler: MpSdkManagerOpenJobNotificationCompletionHandler? = null
    private var smsVerificationHandler: MpSdkManagerSMSVerificationCompletionHandler? = null
    private var memberLoginHandler: MpSdkManagerMemberLoginCompletionHandler? = null
    private var accountSettingHandler: MpSdkManagerAccountSettingCompletionHandler? = null

    /**
     * The launchers are created as property initialisers, so they are registered while the
     * fragment is being constructed, before it is created, which the Activity Result API requires.
     */
    private val editProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                accountSettingHandler?.onComplete()
            } else {
                // Any code other than RESULT_OK, including a back press, counts as a cancel.
                accountSettingHandler?.onCancel()
            }
        }

    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The tokens are read from AuthStore only after the login screen returns OK, so
                // they are whatever that screen left stored.
                memberLoginHandler?.onComplete(
                    AuthStore.getOAuthAccessToken(),
                    AuthStore.getOAuthRefreshToken(),
                    AuthStore.getOAuthSSOUserID()
                )
            } else {
                memberLoginHandler?.onCancel()
            }
        }

    private val pushNotificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val notificationEnabled =
                result.data?.getBooleanExtra(
                    PushNotificationActivity.IS_JOB_ALERT_OPEN_KEY,
                    false
                ) ?: false
            openJobNotificationHandler?.onComplete(
                notificationEnabled
            )
        }

    private val phoneVerificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                // Remove the PhoneVerificationActivity from the application's activity list
                val start =
                    NorviTixApplication.getInstance(
                        arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                    )
                val activities = (start as NorviTixApplication).getActivities()
                val redundantActivity =
                    activities?.filterIsInstance<PhoneVerificationActivity>()?.firstOrNull()
                // Only the first tracked PhoneVerificationActivity is removed; if none is tracked,
                // the list is left unchanged.
                redundantActivity?.let {
                    val start2 =
                        NorviTixApplication.getInstance(
                            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                        )
                    val activities2 = (start2 as NorviTixApplication).getActivities()
                    activities2?.remove(it)
                }
                // With no data the flag is false. If it is true, the third argument is always
                // true; otherwise it comes from ProfileStore's new-user flag.
                val isBizRegister = result.data?.getBooleanExtra("isBizRegister", false) ?: false
                smsVerificationHandler?.onComplete(
                    AuthStore.getOAuthAccessToken(),
                    AuthStore.getOAuthRefreshToken(),
                    if (isBizRegister) true else ProfileStore.isIsNewUser()
                )
            } else {
                smsVerificationHandler?.onCancel()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the same fragment instance across configuration changes, so the stored handlers
        // are still there when results come back.
        retainInstance = true
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for 1002 and 1003 only show a toast, and only on RESULT_OK. Every other request
        // code goes to the superclass.
        when (requestCode) {
            1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtils.showToast(context, getString(R.string.biz_service_guest_mode_login_successful))
                }
            }
            1003 -> {
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtils.showToast(context, getString(R.string.biz_service_guest_mode_sign_up_successful))
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun openPhoneVerification(
        areaCodeId: Long,
        phoneCode: Int,
        phoneNum: String,
        email: String,
        handler: MpSdkManagerSMSVerificationCompletionHandler
    ) {
        // The handler is stored before launch so the launcher callback can find it.
        smsVerificationHandler = handler
        phoneVerificationLauncher.launch(
            Intent(activity, PhoneVerificationActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // The Long id is passed as an Int, and phoneCode as its decimal string, so 44
                    // becomes "44".
                    putInt("phoneAreaCodeId", areaCodeId.toInt())
                    putString("phoneCode", phoneCode.toString())
                    putString("phoneNum", phoneNum)
                    putString("ARG_EMAIL", email)
                    putBoolean(REQUEST_FROM_OPEN_JOB, true)
                    // The enum's name() string is passed, which is "Job".
                    putString("ARG_BIZSERVICE", RegisterMethod.Job.name)
                    // The value sent is the constant's text "job_type", not a separate type value.
                    putString("verification_type", JOB_TYPE)
                })
            })
    }

    fun openEditProfile(
        handler: MpSdkManagerAccountSettingCompletionHandler
    ) {
        // This overwrites any earlier account-setting handler.
        accountSettingHandler = handler
        editProfileLauncher.launch(
            Intent(activity, EditProfileActivity::class.java).apply {
                putExtra(REQUEST_FROM_OPEN_JOB, true)
            }
        )
    }

    fun openLogin(
        handler: MpSdkManagerMemberLoginCompletionHandler
    ) {
        // The handler is stored first, so a RESULT_OK result triggers a read of the AuthStore
        // tokens for this caller.
        memberLoginHandler = handler
        loginLauncher.launch(
            Intent(
                activity, ORLoginActivity::class.java
            ).apply {
                putExtra(REQUEST_FROM_OPEN_JOB, true)
            }
        )
    }

    fun openPushNotification(
        shareSettingList: ArrayList<ShareSettingListModel>?,
        handler: MpSdkManagerOpenJobNotificationCompletionHandler
    ) {
        openJobNotificationHandler = handler
        pushNotificationLauncher.launch(
            Intent(activity, PushNotificationActivity::class.java).apply {
                // The list may be null and is passed through unchanged.
                putParcelableArrayListExtra(
                    PushNotificationActivity.EXTRA_SETTING_MODELS_KEY,
                    shareSettingList
                )
            }
        )
    }

    override fun getRootViewLayoutId(): Int {
        // The layout is inflated only to satisfy the base fragment.
        return R.layout.fragment_mp_sdk
    }

    override fun initView() {
        // No UI logic needed for pure Host Fragment
    }

    override fun loadData() {
    }
}
