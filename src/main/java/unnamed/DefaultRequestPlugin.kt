/*
 * Installs DefaultRequestFeature on a client config and runs the caller's block as its builder
 * setup.
 */
package unnamed

internal val defaultRequestKey = createKey("io.ktor.client.plugins.DefaultRequest")

public fun ClientConfig<*>.configureDefaultRequest(block: DefaultRequestFeature.Builder.() -> Unit) {
    install(DefaultRequestFeature) {
        block()
    }
}
