/*
 * Keeps arbitrary values under generated Int keys; peek reads a value and leaves it, while take
 * also removes it.
 */
package unnamed

object ObjectRegistry {

	private val values = mutableMapOf<Int, Any>()

	fun store(value: Any): Int {
		return KeySource.instance.nextInt().also { values[it] = value }
	}

	private fun lookup(key: Int) = values[key]

	fun remove(key: Int) = values.remove(key)

	@Suppress("UNCHECKED_CAST")
	fun <T> peek(key: Int): T? = lookup(key) as? T

	@Suppress("UNCHECKED_CAST")
	fun <T> take(key: Int): T? = remove(key) as? T

}
