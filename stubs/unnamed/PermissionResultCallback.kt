package unnamed

/**
 * Stand-in for the video editor SDK's missing PermissionResultCallback (outside code, not served by
 * any registry): told of a permission request's result by the BasePermissionActivity it registered
 * with; ignores it unless overridden.
 */
interface PermissionResultCallback {
    fun onPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
}
