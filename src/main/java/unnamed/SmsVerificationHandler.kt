/*
 * Handles the SDK's SMS verification request the same way login is handled. It takes the app's
 * current activity and gets or creates an MpSdkFragment on it. That fragment then opens phone
 * verification with the area code id, area code, phone, email and the SDK's completion handler,
 * and the outcome reaches the SDK only through that handler.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.jobs.rn.MpSdkFragment
import com.norvitix.mpsdk.callback.MpSdkManagerSMSVerificationCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerSMSVerificationHandler

class SmsVerificationHandler : MpSdkManagerSMSVerificationHandler {
    override fun onVerify(
        phoneAreaCodeId: Long,
        phoneAreaCode: Int,
        phone: String,
        email: String,
        completionHandler: MpSdkManagerSMSVerificationCompletionHandler
    ) {
        val context = (NorviTixApplication.getJSHierarchy(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).currentActivity
        // If no usable AppCompatActivity is current, verification does not start and the
        // completion handler is not invoked here.
        if (context != null && !context.isFinishing) {
            val fragment: AppCompatActivity? = if (context is AppCompatActivity) {
                context as AppCompatActivity
            } else null
            if (fragment != null) {
                val mpSdkFragment = MpSdkManager.getOrCreateMpSdkFragment(fragment)
                mpSdkFragment?.openPhoneVerification(
                    phoneAreaCodeId,
                    phoneAreaCode,
                    phone,
                    email,
                    completionHandler
                )
            }
        }
    }
}
