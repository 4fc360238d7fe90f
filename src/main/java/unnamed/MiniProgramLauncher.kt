package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * Opens the maker's mini apps (such as "openjob") on the MP SDK, set up and signed in through
 * MpSdkManager at each call.
 */
class MiniProgramLauncher private constructor() {

    fun open(appId: String, routeName: String) {
        MpSdkManager.getMpSdk().open(appId, routeName)
    }

    fun open(appId: String, routeName: String, params: Bundle) {
        MpSdkManager.getMpSdk().open(appId, routeName, params)
    }

    fun openForResult(activity: Activity, appId: String, requestCode: Int, routeName: String, params: Bundle) {
        MpSdkManager.getMpSdk().openForResult(activity, appId, requestCode, routeName, params)
    }

    companion object {
        private val lazyInstance by lazy { MiniProgramLauncher() }

        fun getInstance(): MiniProgramLauncher = lazyInstance
    }
}
