package unnamed

val callLogger = TypedKey<CallLogger>("CallLogger")

val disableLogging = TypedKey<Unit>("DisableLogging")

/**
 * Installs the HTTP logging plugin with the given configuration.
 */
fun visit(out: PluginConfig<*>, function: (HttpLogger.Config) -> Unit = {}) {
    // The default empty lambda installs the logger with its default configuration.
    out.install(
        HttpLogger.plugin as ClientPlugin,
        function
    )
}
