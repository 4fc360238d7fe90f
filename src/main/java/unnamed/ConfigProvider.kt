/*
 * Exposes a single read-only ProviderConfig to whatever implements it.
 */
package unnamed

interface ConfigProvider {
    val config: ProviderConfig
}
