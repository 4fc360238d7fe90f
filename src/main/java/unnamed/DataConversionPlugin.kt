/*
 * Singleton plugin registered under the key DataConversion. prepare casts the given lambda, runs
 * it on a fresh Config and wraps that config in a DataConversion. install casts the prepared
 * object back and hands it to installPlugin.
 */
package unnamed

object DataConversionPlugin : ClientPlugin {

    private val key: PluginKey<DataConversion>

    init {
        key=PluginKey("DataConversion")
    }
    override fun getKey(): PluginKey<DataConversion> {
        return key;
    }

    @Suppress("UNCHECKED_CAST")
    override fun prepare(function: Function1<*, *>): Any = create(function as (DataConversion.Config) -> Unit)

    override fun install(plugin: Any, host: PluginHost) = installPlugin(plugin as DataConversion , host)

    fun create(function: (DataConversion.Config) -> Unit): DataConversion {
        val config = DataConversion.Config()
        function(config)
        return DataConversion(config)
    }
    fun installPlugin(plugin: DataConversion, host: PluginHost) {
    }
}
