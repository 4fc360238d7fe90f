/*
 * Represents a parameter set with no names or entries, where getAll returns null for every name
 * and equality holds against any ParameterValues that reports itself empty.
 */
package unnamed

internal object EmptyParameterValues : ParameterValues {

	override fun names(): Set<String> = emptySet()

	override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet<Map.Entry<String, List<String>>>()

	override fun toString() = "Parameters ${entries()}"

	override fun equals(other: Any?) = other is ParameterValues && other.isEmpty()

	override fun getAll(name: String): List<String>? = null

	override fun isEmpty() = true

	override fun isCaseInsensitive() = true
}
