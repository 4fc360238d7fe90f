/*
 * Pairs an integer type with a title resource id, and is Serializable.
 */
package unnamed

import java.io.Serializable

data class LandmarkTypeInfo(val type: Int, val titleRes: Int) : Serializable
