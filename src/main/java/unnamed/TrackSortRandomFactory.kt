/*
 * Supplies a new, unseeded java.util.Random on every invocation.
 */
package unnamed

import java.util.Random

internal object TrackSortRandomFactory : () -> Random {
    override fun invoke(): Random {
        return Random()
    }
}
