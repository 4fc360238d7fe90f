package unnamed

import android.content.Intent

/**
 * A payment flow that is waiting for an activity result (PaymentMethodsFragment.pendingResultHandler):
 * it takes the result it owns, runs work once it is ready, and is released with the fragment.
 */
interface PaymentResultHandler {
    /** True when the result belonged to this flow and was handled. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun runWhenReady(block: (Any?) -> Unit)

    fun release()
}
