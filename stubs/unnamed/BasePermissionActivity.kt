package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the video editor SDK's missing BasePermissionActivity (outside code, not served by
 * any registry): an activity that passes permission results on to the callbacks registered with it.
 */
open class BasePermissionActivity : AppCompatActivity() {
    private val permissionCallbacks = ArrayList<PermissionResultCallback>()

    fun addPermissionCallback(callback: PermissionResultCallback) {
        if (!permissionCallbacks.contains(callback)) permissionCallbacks.add(callback)
    }

    fun removePermissionCallback(callback: PermissionResultCallback) {
        permissionCallbacks.remove(callback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionCallbacks.toList().forEach { it.onPermissionResult(requestCode, permissions, grantResults) }
    }
}
