/*
 * Declares a callback that receives Android Location updates one at a time.
 */
package unnamed

import android.location.Location

interface LocationConsumer {

    fun onLocationReceived(location: Location)
}
