/*
 * Adapts ForwardingCallback to settable lambdas: onFailure passes its exception to onError,
 * onFinish calls onComplete, and either lambda may stay null.
 */
package unnamed

internal class LambdaCallback(
    delegate: CallbackTarget
) : ForwardingCallback(delegate) {

    // errors are reported only once
    @Volatile
    private var done = false

    var onComplete: (() -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null

    override fun onFailure(e: Exception) {
        if (done) return
        done = true
        onError?.invoke(e)
    }

    override fun onFinish() {
        onComplete?.invoke()
    }
}
