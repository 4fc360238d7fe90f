/*
 * Builds a TransportBackend, lets the lambda configure it, then wraps it in
 * TransportBackendComponent.
 */
package unnamed

object BackendFactory : ConfigurableFactory<TransportBackend> {
    override fun create(function: (TransportBackend) -> Unit): ConfiguredComponent {
        val backend = TransportBackend()
        function.invoke(backend)
        return TransportBackendComponent(backend)
    }
}
