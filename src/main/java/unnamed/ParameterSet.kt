/*
 * A parameter holder built from a name-to-values map, empty by default, that passes true to its
 * base.
 */
package unnamed

class ParameterSet(parameters: Map<String, List<String>> = emptyMap()) :
    ParameterHolder(true, parameters), Prepareable {

    override fun toString(): String {
        return "Parameters ${getParameters()}"
    }
}
