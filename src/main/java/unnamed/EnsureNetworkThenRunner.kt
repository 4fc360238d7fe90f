/*
 * Function object that, when invoked, prepares the delegate's resources and then runs the optional
 * callback.
 */
package unnamed

internal class EnsureNetworkThenRunner(
    private val helper: CKHomeDelegate,
    private val onDone: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        helper.prepareResourcesThen(OptionalCallbackInvoker(onDone))
    }
}
