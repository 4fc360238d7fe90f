/*
 * Invoked after asset loading; it prepares resources through the delegate, then runs the optional
 * onReady.
 */
package unnamed

internal class ResetThenCallback(
    private val helper: CKHomeDelegate,
    private val onReady: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        helper.prepareResourcesThen(OptionalCallbackRunner(onReady))
    }
}
