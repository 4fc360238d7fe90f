/*
 * Parameters holding a single name together with its list of values.
 */
package unnamed

class SingleParameters(name: String, values: List<String>): SingleStringValues(true, name, values),Parameters {
    override fun toString() = "Parameters ${entries()}"
}
