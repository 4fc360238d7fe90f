/*
 * Copies the activity names the SDK reports on resume and stop into static fields on
 * NorviTixSuperActivity, and each call overwrites the last value.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.mpsdk.callback.MpSdkManagerActivityHandler

class ActivityStateHandler : MpSdkManagerActivityHandler {
    override fun onResume(currentActivity: String) {
        NorviTixSuperActivity.currentActivity = currentActivity
    }

    override fun onStop(stoppedActivity: String) {
        NorviTixSuperActivity.stoppedActivity = stoppedActivity
    }
}
