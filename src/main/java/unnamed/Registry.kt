/*
 * Looks up RegistryEntry values by string key and checks whether a key is present.
 */
package unnamed

interface Registry {
    fun get(key: String): RegistryEntry

    fun contains(key: String): Boolean
}
