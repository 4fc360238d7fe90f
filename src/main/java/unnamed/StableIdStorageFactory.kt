/*
 * Single-method factory that builds a StableIdStorageIsolatedStableIdStorage for a given
 * serialization format.
 */
package unnamed

import kotlinx.serialization.SerialFormat

fun interface StableIdStorageFactory {

    fun create(format: SerialFormat): StableIdStorageIsolatedStableIdStorage
}
