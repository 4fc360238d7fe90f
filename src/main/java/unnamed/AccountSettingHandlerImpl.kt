/*
 * Answers an account-setting request by opening profile editing on the application's current
 * activity, through the MpSdkFragment that MpSdkManager gets or creates for it, and hands over the
 * completion handler. Nothing happens when that activity is missing, is finishing, or is not an
 * AppCompatActivity.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.jobs.rn.MpSdkFragment
import com.norvitix.mpsdk.callback.MpSdkManagerAccountSettingCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerAccountSettingHandler

class AccountSettingHandlerImpl : MpSdkManagerAccountSettingHandler {
    override fun onSet(completionHandler: MpSdkManagerAccountSettingCompletionHandler) {
        // takeIf keeps the activity only when isFinishing is exactly false, so a null current
        // activity also yields null here.
        val currentActivity = (NorviTixApplication.getInstance(
            arrayOfNulls<Any>(0),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication)
            .currentActivity.takeIf { it?.isFinishing == false }
        if (currentActivity != null) {
            val ca = currentActivity.takeIf { it is AppCompatActivity } as? AppCompatActivity
            if (ca != null) {
                val mpSdkFragment = MpSdkManager.getOrCreateMpSdkFragment(ca)
                mpSdkFragment?.openEditProfile(completionHandler)
            }
        }
    }

}
