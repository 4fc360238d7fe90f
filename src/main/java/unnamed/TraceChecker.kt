package unnamed

/**
 * Exposes a TraceConfig's isTraceEnabled flag as isTracing().
 */
internal fun TraceConfig.isTracing(): Boolean = isTraceEnabled
