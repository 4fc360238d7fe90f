/*
 * Gathers the extension each loaded plugin supplies for a format, in plugin order, and skips
 * plugins that return null.
 */
package unnamed

import kotlinx.serialization.SerialFormat

internal fun serializersFor(format: SerialFormat): List<SerialFormatExtension> {
    val context = mutableListOf<SerialFormatExtension>()
    for (plugin in plugins()) {
        plugin.extensionFor(format)
                ?.let { context.add(it) }
    }

    return context
}
