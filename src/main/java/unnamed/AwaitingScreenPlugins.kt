/*
 * Loads SerialFormatPlugin implementations through ServiceLoader once, and plugins() returns that
 * same list each time.
 */
package unnamed

import java.util.ServiceLoader

// Plugins registered through ServiceLoader
private val pluginList = ServiceLoader.load(SerialFormatPlugin::class.java, SerialFormatPlugin::class.java.classLoader).toList()

internal fun plugins() = pluginList
