/*
 * Converts a Maps SDK indoor level into the app's IndoorLevelInfo type.
 */
package unnamed

import com.google.android.gms.maps.model.IndoorLevel

fun IndoorLevel.toIndoorLevelInfo(): IndoorLevelInfo = IndoorLevelWrapper(this)
