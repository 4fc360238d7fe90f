/*
 * Permission result callback. A grant shows asset loading, then prepares resources before onDone;
 * a denial does nothing.
 */
package unnamed

internal class PermissionResultHandler(
    private val helper: CKHomeDelegate,
    private val onDone: (() -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) helper.showLoadingThen(EnsureNetworkThenRunner(helper, onDone))
    }
}
