/*
 * Pairs one name with its string values and prints them as Headers.
 */
package unnamed

class Headers(name: String, values: List<String>) : NamedStringValues(true, name, values), PropertyName {

    override fun toString(): String {
        return "Headers " + entries()
    }
}
