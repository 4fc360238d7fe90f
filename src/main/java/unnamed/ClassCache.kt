/*
 * One shared, mutable top-level map from string keys to Class objects.
 */
package unnamed

val classCache: MutableMap<String, Class<*>> = mutableMapOf()
