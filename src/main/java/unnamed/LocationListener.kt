/*
 * Single-method callback that receives an Android Location object.
 */
package unnamed

import android.location.Location

interface LocationListener {
  fun onLocation(location: Location)
}
