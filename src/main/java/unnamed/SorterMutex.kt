/*
 * Holds a lambda that builds a new, unlocked Mutex per call.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

internal val sorterMutex = {
    Mutex()
}
