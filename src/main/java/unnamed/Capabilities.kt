package unnamed

/**
 * Returns the Engine capabilities.
 *
 */
public fun capabilities(): PropertyKey<Map<VideoProperty<*>, Any>> = engineCapabilities

/**
 * Returns the set of capabilities known.
 *
 */
public fun capabilityKeySet(): Set<Capabilities.Capability> = capabilityKeys

/**
 * The same key instance is returned on every call.
 */
private val engineCapabilities = PropertyKey<Map<VideoProperty<*>, Any>>("EngineCapabilities")

/**
 * The set holds only Capabilities.DEFAULT.
 */
private val capabilityKeys: Set<Capabilities.Capability> = setOf(
  Capabilities.DEFAULT,
)
