/*
 * Generic contract exposing readiness, loading and cancellation state, an updater, and a configure
 * step returning an extension.
 */
package unnamed

import kotlin.jvm.functions.Function1

interface ConfigurableHolder<ConfigType, ExtensionType : ConfigExtension<ConfigType>> {
    val isCancelled: Boolean
    fun isReady(): Boolean
    fun isLoading(): Boolean
    fun getUpdater(): Updater<ExtensionType>
    fun configure(block: Function1<ConfigType, Unit>): ExtensionType
}
