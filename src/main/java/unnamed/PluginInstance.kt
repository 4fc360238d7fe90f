package unnamed

import java.io.Closeable

/**
 * It is a clearable entity, after the scope is closed the clear action will be called.
 */
class PluginInstance<PluginConfig : Any>(
    val config: PluginConfig,
    val name: String,
    val body: (PluginBuilder<PluginConfig>) -> Unit
) : Closeable {
    /**
     * A no-op until install runs, so close() before install does nothing.
     */
    private var closeAction: () -> Unit = {}

    @InternalApi
    fun install(manager: PluginManager) {
        val builder = PluginBuilder(PluginKey(name), manager, config)
        // The body must run first; it fills in the hooks and onClose used below.
        body(builder)
        closeAction = builder.onClose
        for (hook in builder.hooks) {
            hook.install(manager)
        }
    }

    override fun close() {
        closeAction()
    }
}
