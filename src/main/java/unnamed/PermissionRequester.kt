package unnamed

import androidx.fragment.app.FragmentActivity
import com.volcengine.ckbase.permission.PermissionRequestFragment

/**
 * Asks for [permissions] through the CK base's PermissionRequestFragment, added to the activity
 * (once) for the request; the callback gets (all granted, granted list, denied list).
 */
class PermissionRequester(private val activity: FragmentActivity, private val permissions: List<String>) {
    private var callback: ((Boolean, List<String>, List<String>) -> Unit)? = null

    fun onResult(callback: (Boolean, List<String>, List<String>) -> Unit): PermissionRequester {
        this.callback = callback
        return this
    }

    fun request() {
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(TAG) as? PermissionRequestFragment
            ?: PermissionRequestFragment().also { manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss() }
        fragment.requestPermission(permissions, callback)
    }

    companion object {
        private const val TAG = "PermissionRequestFragment"
    }
}
