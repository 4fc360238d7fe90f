/*
 * Declares a set of config entries tied to its provider, with lookups that resolve or adapt single
 * elements and filter or test entry lists.
 */
package unnamed

interface ConfigElementSet<ConfigType> {

    fun getEntries(): List<ConfigEntry>

    fun getProvider(): ConfigProvider<ConfigType, out ConfigElementSet<ConfigType>>

    fun resolveElement(element: ConfigElement): ConfigElement?

    fun adaptElement(element: ConfigElement): ConfigElement?

    fun filterEntries(entries: List<ConfigEntry>): List<ConfigEntry>

    fun containsEntries(entries: List<ConfigEntry>): Boolean
}
