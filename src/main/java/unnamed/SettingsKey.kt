/*
 * Builds a string key from a Settings instance's runtime class and hash code.
 */
package unnamed

fun Settings<*>.keyOf(): String = classKey()

private fun Settings<*>.classKey(): String = this::class.java.toString() + "_" + hashCode()
