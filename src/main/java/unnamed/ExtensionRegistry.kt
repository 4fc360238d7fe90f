package unnamed

/**
 * Stores the extensions to create and refuses extensions that conflict.
 */
class ExtensionRegistry {
    private val factories = mutableListOf<() -> Extension<*>>()
    /**
     * Entries 0 to 2 match usesCondition0() to usesCondition2().
     */
    private val conditionFlags = arrayOf(false, false, false)

    /**
     * Registers the given [feature]; it is created with [configure] when [invoke] is called.
     */
    fun <ConfigType : Any> install(
            feature: ExtensionFactory<ConfigType, *>,
            configure: ConfigType.() -> Unit = {}
    ) {
        // The check runs before the add, so a rejected feature is never registered.
        checkConflicts(feature)
        // Creation is deferred, and each invoke() runs every factory again, producing new
        // instances.
        factories.add { feature.create(configure) }
    }

    /**
     * Creates the registered extensions.
     */
    operator fun invoke(): List<Extension<*>> =
            factories.map { it() }

    private fun checkConflicts(feature: ExtensionFactory<*, *>) {
        if (feature.usesCondition0() && conditionFlags[0]
                || feature.usesCondition1() && conditionFlags[1]
                || feature.usesCondition2() && conditionFlags[2])
            throw IllegalStateException("Failed to install extension. Please check configured extensions for conflicts.")
        if (feature.usesCondition0()) conditionFlags[0] = true
        if (feature.usesCondition1()) conditionFlags[1] = true
        if (feature.usesCondition2()) conditionFlags[2] = true
    }
}
