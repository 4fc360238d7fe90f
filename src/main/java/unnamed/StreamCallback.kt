/*
 * Callback with one completion signal and one error signal carrying a NetException.
 */
package unnamed

import com.ss.ugc.android.editor.base.network.NetException

interface StreamCallback {
    fun onComplete()
    fun onError(exception: NetException)
}
