/*
 * A fragment that runs runtime permission requests and reports each result to a callback supplied
 * by the caller. Each requestPermission call takes a fresh request code, stores the callback under
 * it and asks the system. onRequestPermissionsResult splits the answer into granted and denied
 * lists, invokes that callback and drops it. Once no request is pending, the fragment removes
 * itself.
 */
package com.volcengine.ckbase.permission

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/**
 * 请求权限的Fragment
 *
 */
class PermissionRequestFragment : Fragment() {
    private var nextRequestCode = 0
    private val callbacks = mutableMapOf<Int, ((Boolean, List<String>, List<String>) -> Unit)?>()

    fun requestPermission(
        permissions: List<String>,
        callback: ((Boolean, List<String>, List<String>) -> Unit)?
    ) {
        // Codes count up from 0, so overlapping requests through one fragment map to distinct
        // callbacks.
        val requestCode = nextRequestCode++
        callbacks[requestCode] = callback
        requestPermissions(permissions.toTypedArray(), requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val callback = callbacks[requestCode]
        val deniedList = mutableListOf<String>()
        val grantedList = mutableListOf<String>()
        // grantResults is indexed in step with permissions.
        permissions.forEachIndexed { index, permission ->
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permission)
            } else {
                deniedList.add(permission)
            }
        }
        // The first argument is true only when something was granted and nothing was denied, so an
        // empty result counts as not granted.
        callback?.invoke(grantedList.isNotEmpty() && deniedList.isEmpty(), grantedList, deniedList)
        callbacks.remove(requestCode)
        // The entry is removed before this check, so the fragment detaches after its last pending
        // request answers; commitAllowingStateLoss keeps removal from throwing if state was
        // already saved.
        if (callbacks.isEmpty()) {
            fragmentManager
                ?.beginTransaction()
                ?.remove(this)
                ?.commitAllowingStateLoss()
        }
    }
}
