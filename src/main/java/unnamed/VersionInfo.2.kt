/*
 * Holds one shared InfoConfig, created once when this file's class loads.
 */
package unnamed

val info = InfoConfig()
