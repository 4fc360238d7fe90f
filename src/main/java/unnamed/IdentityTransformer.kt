/*
 * Implements Transformer as a pass-through: both directions return the given BitString unchanged
 * and ignore the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

object IdentityTransformer : Transformer {
    override fun transformInput(scope: CoroutineScope, value: BitString): BitString {
        return value
    }

    override fun transformOutput(scope: CoroutineScope, value: BitString): BitString {
        return value
    }
}
