/*
 * Declares a factory that builds a LocationHandler for a given activity and location id.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

interface LocationHandlerFactory {
    fun create(v: FragmentActivity, locationID: LocationId): LocationHandler
}
